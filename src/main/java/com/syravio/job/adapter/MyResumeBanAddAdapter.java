/*
 * Backs a selectable list of search results in which each row shows a name with the current
 * keyword highlighted and marks its image as selected when the row's id is chosen. Selection is
 * kept apart from the row objects, as a list of getJob7733_id values in selectedIds, so it
 * outlives data reloads. updateList keeps only the ids still present, syncSelection selects every
 * loaded row, and clearSelection empties the list. The last two then rebind all data rows so that
 * convert redraws the marks.
 */
package com.syravio.job.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemMyResumeBanAddBinding;
import com.syravio.module.job.MyResumeBanSearchItemTo;
import com.syravio.utils.link.ColorHighlighter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyResumeBanAddAdapter extends BaseQuickAdapter<MyResumeBanSearchItemTo, BaseViewHolder> {

  public String keyword;
  public List selectedIds = new ArrayList();

  public MyResumeBanAddAdapter() {
    super(R.layout.item_my_resume_ban_add);
  }

  @Override
  public void convert(BaseViewHolder holder, MyResumeBanSearchItemTo item) {
    ItemMyResumeBanAddBinding binding = ItemMyResumeBanAddBinding.bind(holder.itemView);
    // The SPANNABLE buffer lets color spans be applied to the stored text after it is set.
    binding.textView.setText(item.getTxtmem_name(), TextView.BufferType.SPANNABLE);
    ColorHighlighter.getInstance().highlight(binding.textView, keyword);
    // The selected state is read fresh on every bind, so any change to selectedIds shows only
    // after the row is rebound.
    binding.imageView.setSelected(selectedIds.contains(item.getJob7733_id()));
  }

  public List getSelectedIds() {
    return selectedIds;
  }

  /**
   * Joins the ids with commas. For example, ids a and b give "a,b", and an empty selection gives
   * an empty string. Each stored id must be a CharSequence, or toArray throws ArrayStoreException.
   */
  public String getSelectedIdsText() {
    return String.join(",",
        (CharSequence[]) selectedIds.toArray(new CharSequence[selectedIds.size()]));
  }

  public void syncSelection() {
    selectedIds.clear();
    for (MyResumeBanSearchItemTo item : getData()) {
      selectedIds.add(item.getJob7733_id());
    }
    // The first data row comes after any headers and, when one is shown, the empty view, so the
    // rebind range starts at that offset.
    int itemCount = getHeaderLayoutCount();
    if (hasEmptyView()) {
      ++itemCount;
    }
    notifyItemRangeChanged(itemCount, getDefItemCount() - itemCount);
  }

  public void clearSelection() {
    selectedIds.clear();
    int itemCount = getHeaderLayoutCount();
    if (hasEmptyView()) {
      ++itemCount;
    }
    notifyItemRangeChanged(itemCount, getDefItemCount() - itemCount);
  }

  public void updateList(String keyword, List list) {
    this.keyword = keyword;
    List dataIds = new ArrayList();
    for (MyResumeBanSearchItemTo item : (List<MyResumeBanSearchItemTo>) list) {
      dataIds.add(item.getJob7733_id());
    }
    // drop selections that are no longer in the new data
    Iterator iterator = selectedIds.iterator();
    while (iterator.hasNext()) {
      if (!dataIds.contains((String) iterator.next())) {
        iterator.remove();
      }
    }
    setList(list);
  }
}
