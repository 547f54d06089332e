/*
 * Lays out filter menu entries in a flex grid four to a row and keeps the selection in
 * selectedItems, keyed by item id. Type 0 entries toggle in and out of a multi-selection capped at
 * five. The type -1 entry sits on its own line under an optional title, and picking it replaces
 * the whole selection. Each click changes the map and then calls notifyDataSetChanged, which runs
 * convert again so every item's look matches the map. The selection can be read back as JSON, as
 * ids or as a name, and restoreSelection rebuilds it from that JSON.
 */
package com.syravio.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.syravio.R;
import com.syravio.databinding.ItemHomeFilterAllMenuBinding;
import com.syravio.databinding.ItemHomeFilterMenuBinding;
import com.syravio.module.broadcast.NumberTo;

import org.jetbrains.annotations.NotNull;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.common.JsonUtils;
import app.common.ScreenUtil;

public class HomeFilterMenuAdapter extends BaseMultiItemQuickAdapter<NumberTo.MenuBean, BaseViewHolder> {
  /**
   * Map from menu id to its MenuBean; its values are what getSelectedJson, getSelectedIds and
   * getSelectedName report.
   */
  public Map selectedItems = new HashMap();
  /**
   * Heading shown above the type -1 entry; null or empty hides it.
   */
  public String title;

  public HomeFilterMenuAdapter() {
    addItemType(0, R.layout.item_home_filter_menu);
    addItemType(-1, R.layout.item_home_filter_all_menu);
  }

  public HomeFilterMenuAdapter(String title) {
    this.title = title;
    addItemType(0, R.layout.item_home_filter_menu);
    addItemType(-1, R.layout.item_home_filter_all_menu);
  }

  @Override
  public void convert(@NonNull BaseViewHolder baseViewHolder, NumberTo.MenuBean menuBean) {
    // Items of any other type are left unbound, since only these two layouts are registered.
    if (menuBean.getItemType() == 0) {
      convertMenuItem(baseViewHolder, menuBean);
    } else if (menuBean.getItemType() == -1) {
      convertAllMenuItem(baseViewHolder, menuBean);
    }
  }

  public final void convertAllMenuItem(@NotNull BaseViewHolder baseViewHolder, @NotNull NumberTo.MenuBean menuBean) {
    Context context = baseViewHolder.itemView.getContext();
    ItemHomeFilterAllMenuBinding binding = ItemHomeFilterAllMenuBinding.bind(baseViewHolder.itemView);
    if (TextUtils.isEmpty(title)) {
      binding.mTextTitle.setVisibility(View.GONE);
    } else {
      binding.mTextTitle.setText(title);
      binding.mTextTitle.setVisibility(View.VISIBLE);
    }
    FlexboxLayoutManager.LayoutParams flexParams = (FlexboxLayoutManager.LayoutParams) binding.mLinearContent.getLayoutParams();
    // Forces this entry to start a new flex line; convertMenuItem sets false so ordinary entries
    // flow one after another.
    flexParams.setWrapBefore(true);
    binding.mLinearContent.setLayoutParams(flexParams);

    // Four columns after 66dp of spacing: on a 1080px screen at density 3, (1080 - 198) / 4 =
    // 220px, with integer division dropping the half pixel.
    int width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 66f)) / 4;
    ViewGroup.LayoutParams layoutParams = binding.itemMenu.getRoot().getLayoutParams();
    layoutParams.width = width;
    binding.itemMenu.getRoot().setLayoutParams(layoutParams);
    binding.itemMenu.mTextOne.setText(menuBean.getName());

    // A missing id means unselected; text state, check icon and background are set in both
    // branches because recycled views keep their earlier state.
    if (selectedItems.get(menuBean.getId()) == null) {
      binding.itemMenu.mTextOne.setSelected(false);
      binding.itemMenu.imageOne.setVisibility(View.GONE);
      binding.itemMenu.mViewContent.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
    } else {
      binding.itemMenu.mTextOne.setSelected(true);
      binding.itemMenu.imageOne.setVisibility(View.VISIBLE);
      binding.itemMenu.mViewContent.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
    }
    binding.itemMenu.getRoot().setOnClickListener((view) -> {
      onSingleItemClick(menuBean, view);
    });
  }

  public final void convertMenuItem(@NotNull BaseViewHolder baseViewHolder, @NotNull NumberTo.MenuBean menuBean) {
    Context context = baseViewHolder.itemView.getContext();
    ItemHomeFilterMenuBinding binding = ItemHomeFilterMenuBinding.bind(baseViewHolder.itemView);
    int width = (ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2px(context, 66f)) / 4;
    FlexboxLayoutManager.LayoutParams flexParams = (FlexboxLayoutManager.LayoutParams) binding.mViewContent.getLayoutParams();
    flexParams.width = width;
    flexParams.setWrapBefore(false);
    binding.mViewContent.setLayoutParams(flexParams);
    binding.mTextOne.setText(menuBean.getName());

    if (selectedItems.get(menuBean.getId()) == null) {
      binding.mTextOne.setSelected(false);
      binding.imageOne.setVisibility(View.GONE);
      binding.mViewContent.setBackgroundResource(R.drawable.shape_item_search_hot_flow_bg);
    } else {
      binding.mTextOne.setSelected(true);
      binding.imageOne.setVisibility(View.VISIBLE);
      binding.mViewContent.setBackgroundResource(R.drawable.shape_item_search_persion_area_sel__bg);
    }
    binding.getRoot().setOnClickListener((view) -> {
      onMultiItemClick(menuBean, view);
    });
  }

  public String getSelectedJson() {
    if (selectedItems.size() <= 0) {
      return "";
    }
    return JsonUtils.toJson(selectedItems.values());
  }

  public String getSelectedIds() {
    if (selectedItems.size() <= 0) {
      return "";
    }
    List ids = new ArrayList(selectedItems.size());
    Iterator iterator = selectedItems.values().iterator();

    while (iterator.hasNext()) {
      NumberTo.MenuBean item = (NumberTo.MenuBean) iterator.next();
      ids.add(item.getId());
    }

    // Ids come out in the HashMap's iteration order, which does not follow click order.
    return String.join(",", ids);
  }

  public String getSelectedName() {
    if (selectedItems.size() == 0) {
      return "";
    } else if (selectedItems.size() == 1) {
      Iterator iterator = selectedItems.values().iterator();
      NumberTo.MenuBean menuBean = (NumberTo.MenuBean) iterator.next();
      return menuBean.getName();
    } else {
      // Two or more selections collapse to a fixed label instead of a name.
      return "多地区";
    }
  }

  public final void onSingleItemClick(NumberTo.MenuBean item, View view) {
    // Selecting this entry discards every other choice; clicking it again while selected leaves
    // the selection empty.
    if (selectedItems.get(item.getId()) == null) {
      selectedItems.clear();
      selectedItems.put(item.getId(), item);
    } else {
      selectedItems.remove(item.getId());
    }
    notifyDataSetChanged();
  }

  public final void onMultiItemClick(NumberTo.MenuBean item, View view) {
    if (selectedItems.get(item.getId()) == null) {
      // A new id beyond the fifth is refused with a toast and the map stays as it was; removing
      // has no limit.
      if (selectedItems.size() >= 5) {
        ToastUtil.show("地区最多选五项！");
        return;
      } else if (selectedItems.get("city赣州市") != null) {
        selectedItems.remove("city赣州市");
      }
      selectedItems.put(item.getId(), item);
    } else {
      selectedItems.remove(item.getId());
    }
    notifyDataSetChanged();
  }

  public void restoreSelection(String selectedJson) {
    // Earlier choices are cleared first, so an empty string or an empty or null parsed list falls
    // through to the default below.
    selectedItems.clear();
    if (!TextUtils.isEmpty(selectedJson)) {
      List<NumberTo.MenuBean> list = JsonUtils.parseList(selectedJson, NumberTo.MenuBean.class);
      if (list != null && list.size() > 0) {
        for (NumberTo.MenuBean item : list
        ) {
          selectedItems.put(item.getId(), item);
        }
      }
    }
    // 没有已选项时默认选中第一项
    if (selectedItems.size() <= 0) {
      // Relies on data already being set; called before setList, nothing gets selected.
      if (getDefItemCount() > 0) {
        selectedItems.put(getData().get(0).getId(), getData().get(0));
      }
    }
    notifyDataSetChanged();
  }

  public void setTitle(String title) {
    this.title = title;
    notifyDataSetChanged();
  }
}
