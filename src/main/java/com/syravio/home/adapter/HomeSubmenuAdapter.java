package com.syravio.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import org.greenrobot.eventbus.EventBus;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.syravio.R;
import com.syravio.common.BaseRecyclerViewAdapter;
import com.syravio.databinding.ItemSubMenuBinding;
import com.syravio.home.HomeSearchResultActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.job.AISearchActivity;
import com.syravio.job.JobManagerActivity;
import com.syravio.job.PostJobActivity;
import com.syravio.login.AuthLoginActivity;
import com.syravio.login.CodeLoginActivity;
import com.syravio.module.broadcast.SubmenuTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.ToLoginParam;

import app.util.ToastUtil;

import java.util.List;

import app.common.SubmenuUnreadStore;
import app.common.DriftBottleQueue;

public class HomeSubmenuAdapter extends BaseRecyclerViewAdapter<SubmenuTo, RecyclerView.ViewHolder> {

  public HomeSubmenuAdapter(Context context) {
    super(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    ItemSubMenuBinding binding = ItemSubMenuBinding.inflate(layoutInflater, parent, false);
    return new MyViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    onBindViewHolder(holder, position, null);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
    // Payloads are ignored, and every bind redraws the whole item.
    bindItem((MyViewHolder) holder, position, null);
  }

  public final void bindItem(MyViewHolder viewHolder, int position, List payloads) {
    ItemSubMenuBinding binding = MyViewHolder.getBinding(viewHolder);
    SubmenuTo submenuBean = items.get(position);
    // The 14sp size is only ever set here and is not reset when RomUtils.isXiaomi() is false.
    if (RomUtils.isXiaomi()) {
      binding.tvTitle.setTextSize(14);
    }
    // Width is split into min(itemCount, 4) columns. If ScreenUtils.getAppScreenWidth() returns 1080, three items get 360
    // each and six items get 270.
    int number = 4;
    if (getItemCount() <= 4) {
      number = getItemCount();
    }
    int w = ScreenUtils.getAppScreenWidth() / number;

    ViewGroup.LayoutParams layoutParams = binding.tvTitle.getLayoutParams();
    layoutParams.width = w;
    binding.tvTitle.setLayoutParams(layoutParams);

    if (TextUtils.isEmpty(submenuBean.getImg())) {
      binding.ivIcon.setImageDrawable(null);
      if (!TextUtils.isEmpty(submenuBean.getBg_color())) {
        // Opacity is a percentage. 50 gives 50 * 255 / 100 = 127 after integer division. bg_color
        // must be parseable by Color.parseColor or it throws IllegalArgumentException.
        int alpha = submenuBean.getOpacity() * 255 / 100;
        int color = ColorUtils.setAlphaComponent(Color.parseColor(submenuBean.getBg_color()), alpha);
        binding.ivIcon.setBackgroundColor(color);
      }
      binding.tv_counselor_time.setText(String.valueOf(submenuBean.getTxtnum()));
      binding.tv_counselor_time.setVisibility(View.VISIBLE);
    } else {
      Glide.with(binding.ivIcon.getContext()).load(submenuBean.getImg()).into(binding.ivIcon);
      binding.ivIcon.setBackground(null);
      binding.tv_counselor_time.setVisibility(View.GONE);
    }
    binding.ivIcon.setRoundPercent(submenuBean.getSetimg());

    binding.tvTitle.setText(submenuBean.getName());

    // The badge needs a positive rednum and approval from SubmenuUnreadStore. Counts above 99 are
    // shown as "99+".
    if (submenuBean.getRednum() > 0 && SubmenuUnreadStore.getInstance().shouldShow(submenuBean.getId())) {
      if (submenuBean.getRednum() > 99) {
        binding.tv_workdiread.setText("99+");
        binding.tv_workdiread.setBackgroundResource(R.drawable.shape_home_submenu_tips_many_bg);
      } else {
        binding.tv_workdiread.setText(String.valueOf(submenuBean.getRednum()));
        binding.tv_workdiread.setBackgroundResource(R.drawable.shape_home_submenu_tips_1bit_bg);
      }
      binding.tv_workdiread.setVisibility(View.VISIBLE);
    } else {
      binding.tv_workdiread.setVisibility(View.GONE);
    }
    // The position is captured at bind time and used later to refresh this item after it is marked
    // read.
    binding.getRoot().setOnClickListener((view) -> {
      onSubmenuClick(submenuBean, position, view);
    });
  }

  /**
   * Dispatch is by to_search, and unknown values open tourl in a full-screen WebViewActivity.
   * "comzhaopin" only acts for a logged-out user: it opens the auth login when JVerification is
   * available, otherwise the code login, with shenfen 2.
   */
  public final void onSubmenuClick(SubmenuTo submenuBean, int position, View view) {
    if (TextUtils.equals("jobadd", submenuBean.getTo_search())) {
      Intent i = new Intent(view.getContext(), PostJobActivity.class);
      view.getContext().startActivity(i);
    } else if (TextUtils.equals("jobsearch", submenuBean.getTo_search())) {
      Intent i = new Intent(view.getContext(), HomeSearchResultActivity.class);
      i.putExtra("KeyWord", submenuBean.getName());
      view.getContext().startActivity(i);
    } else if (TextUtils.equals("joblist", submenuBean.getTo_search())) {
      Intent i = new Intent(view.getContext(), JobManagerActivity.class);
      view.getContext().startActivity(i);
    } else if (TextUtils.equals("piaoliuping", submenuBean.getTo_search())) {
      DriftBottleQueue.getInstance().refresh(view.getContext());
    } else if (TextUtils.equals("aisearch", submenuBean.getTo_search())) {
      Intent i = new Intent(view.getContext(), AISearchActivity.class);
      view.getContext().startActivity(i);
    } else if (TextUtils.equals("comzhaopin", submenuBean.getTo_search())) {
      if (!UserSession.getInstance().isLoggedIn()) {
        Context context = view.getContext();
        Intent intent = null;
        if (JVerificationInterface.checkVerifyEnable(context)) {
          intent = new Intent(context, AuthLoginActivity.class);
        } else {
          intent = new Intent(context, CodeLoginActivity.class);
        }
        ToLoginParam param = new ToLoginParam();
        param.setToShenfen(2);
        intent.putExtra("loginParam", param);
        context.startActivity(intent);
      }
    } else {
      if (TextUtils.isEmpty(submenuBean.getTourl())) {
        ToastUtil.show("参数错误");
      } else {
        Intent i = new Intent(view.getContext(), WebViewActivity.class);
        i.putExtra("isFullScreen", true);
        i.putExtra("URL", submenuBean.getTourl());
        view.getContext().startActivity(i);
      }
    }

    // Runs after navigation. Id "4" posts an Event through EventBus.getDefault().j and is never marked read, while
    // other items with a badge are marked read and rebound to hide it.
    if (TextUtils.equals("4", submenuBean.getId())) {
      EventBus.getDefault().post(new Event<>(EventCode.SUBMENU_TO_REFRESH));
    } else if (submenuBean.getRednum() > 0) {
      SubmenuUnreadStore.getInstance().markRead(submenuBean.getId());
      notifyItemChanged(position);
    }
  }

  public static class MyViewHolder extends RecyclerView.ViewHolder {
    public ItemSubMenuBinding binding;

    public MyViewHolder(ItemSubMenuBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }

    public static ItemSubMenuBinding getBinding(MyViewHolder viewHolder) {
      return viewHolder.binding;
    }
  }
}
