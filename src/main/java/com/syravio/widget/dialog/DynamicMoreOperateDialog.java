/*
 * Offers a per-post action menu in a bottom sheet and forwards the chosen action, together with
 * the post, to a Listener. showMenu stores the post and shows the sheet; it builds the XPopup
 * wrapper only on the first call and reuses it afterwards. doAfterShow then calls refreshButtons,
 * so a reused sheet matches the current post. Every action button dismisses the sheet before
 * calling the listener, and option2View only dismisses.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.syravio.R;
import com.syravio.databinding.DialogDynaicMoreOperateBinding;
import com.syravio.module.post.PostTo;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import com.lxj.xpopup.XPopup;

public class DynamicMoreOperateDialog extends BottomPopupView {

    public interface Listener {
        void onEdit(PostTo dynamic);
        void onBoost(PostTo dynamic);
        void onFollow(PostTo dynamic);
        void onTop(PostTo dynamic);
        void onHide(PostTo dynamic);
    }

    public DialogDynaicMoreOperateBinding binding;
    public Listener listener;
    public PostTo post;

    /**
     * Built once by showMenu and kept, so later calls reuse the same popup instead of building
     * another.
     */
    public BasePopupView popup = null;

    public DynamicMoreOperateDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynaic_more_operate;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogDynaicMoreOperateBinding.bind(getPopupImplView());

        binding.option5View.setOnClickListener(this::onEditClick);
        binding.option3View.setOnClickListener(this::onFollowClick);
        binding.option6View.setOnClickListener(this::onBoostClick);
        binding.option4View.setOnClickListener(this::onTopClick);
        binding.option1View.setOnClickListener(this::onHideClick);
        binding.option2View.setOnClickListener(this::onCloseClick);
    }

    @Override
    public void doAfterShow() {
        super.doAfterShow();
        refreshButtons(post);
    }

    public void setCallback(Listener callback) {
        this.listener = callback;
    }

    public void showMenu(PostTo dynamic) {
        this.post = dynamic;

        if(popup == null) {
            popup = new XPopup.Builder(getContext()).navigationBarColor(ContextCompat.getColor(getContext(), R.color.dialogBackground))
                    .hasShadowBg(Boolean.FALSE).enableDrag(false).asCustom(this);
        }
        // Calling showMenu again while the sheet is open only swaps the stored post; the buttons
        // are not refreshed until the next show.
        if(!popup.isShow()) {
            popup.show();
        }
    }

    public final void refreshButtons(PostTo dynamic) {
        // With no post set, nothing is changed, which also avoids reading the post before showMenu
        // has stored one.
        if (post == null) return;
        // When post.isSelf() is true, the option5 (onEdit) and option3 (onFollow) rows and their
        // dividers are hidden and the option1 (onHide) row is shown; otherwise it is the reverse.
        // The option6 row is never hidden, and option4 only changes its label.
        if (post.isSelf()) {
            binding.option5View.setVisibility(View.GONE);
            binding.bottomDivider.setVisibility(View.GONE);

            binding.option3View.setVisibility(View.GONE);
            binding.middleDivider.setVisibility(View.GONE);

            binding.option1View.setVisibility(View.VISIBLE);
            binding.topDivider.setVisibility(View.VISIBLE);

            binding.option4View.setText("提升热度");
        } else {
            binding.option5View.setVisibility(View.VISIBLE);
            binding.bottomDivider.setVisibility(View.VISIBLE);

            binding.option3View.setVisibility(View.VISIBLE);
            binding.middleDivider.setVisibility(View.VISIBLE);

            binding.option1View.setVisibility(View.GONE);
            binding.topDivider.setVisibility(View.GONE);

            binding.option4View.setText("帮提热度");

            // Follow state comes from the dynamic argument: a value of 1 picks the
            // icon_more_follow_clean drawable and its label, and any other value picks
            // icon_more_follow.
            if (dynamic.getIsguanzhu() == 1) {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_more_follow_clean);
                binding.option3View.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                binding.option3View.setText("取消关注");
            } else {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_more_follow);
                binding.option3View.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                binding.option3View.setText("关注");
            }
        }
    }

    public final void onCloseClick(View view) {
        dismiss();
    }

    private void onEditClick(View view) {
        // The sheet is dismissed before the listener runs, and with no listener set the tap only
        // closes it.
        dismiss();
        if (listener != null) listener.onEdit(post);
    }

    private void onFollowClick(View view) {
        dismiss();
        if (listener != null) listener.onFollow(post);
    }

    private void onBoostClick(View view) {
        dismiss();
        if (listener != null) listener.onBoost(post);
    }

    private void onTopClick(View view) {
        dismiss();
        if (listener != null) listener.onTop(post);
    }

    private void onHideClick(View view) {
        dismiss();
        if (listener != null) listener.onHide(post);
    }
}
