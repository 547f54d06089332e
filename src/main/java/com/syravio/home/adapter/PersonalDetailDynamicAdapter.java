/*
 * Binds each DynamicsTo post into an item_personaldetail row and routes every tap on that row to
 * an OnDynamicActionListener. Both convert overloads lead to bindDynamic, which does one of two
 * things: with the "pay_load_zan_ui" payload it refreshes only the like button, and otherwise it
 * rebinds the content, time and address line, photo taps, inline comments and buttons. Clickable
 * views carry their DynamicsTo through setTag, and the click handlers read it back, so a handler
 * acts on the post bound at click time. The listener may be null, and then every listener-backed
 * tap is ignored.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.DynamicCommonItemCommentBinding;
import com.syravio.databinding.ItemPersonaldetailBinding;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.post.PhotoTo;
import com.syravio.widget.ZanTextView;

import java.util.ArrayList;
import java.util.List;

import app.common.PhoneCopyHelper;
import app.common.PostViewBinder;

public class PersonalDetailDynamicAdapter extends BaseQuickAdapter<DynamicsTo, BaseViewHolder> implements LoadMoreModule {

    public class PersonalDetailsViewHolder extends RecyclerView.ViewHolder {

        protected PersonalDetailsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Null until setListener is called, and each handler below checks for null before calling it.
     */
    public OnDynamicActionListener listener;
    /**
     * Kept on the adapter rather than on a holder, so the same map is handed to
     * PostViewBinder.bindContent on every row bind.
     */
    public SparseBooleanArray expandedStates = new SparseBooleanArray();

    /**
     * onZanSelected and onZanClick receive the adapter position captured when the row was bound,
     * not the position at tap time.
     */
    public interface OnDynamicActionListener {
        void onAddressSelected(DynamicsTo dynamicsTo);
        void onAvatarSelected(DynamicsTo dynamicsTo);
        void onCommentClick(String dynamicId, CommentTo commentTo, View binding);
        void onMoreComments(DynamicsTo dynamicsTo);
        void onPhotoClick(ImageView v, PhotoTo to);
        void onZanCancelled();
        void onZanSelected(int position, View zanContainer, View zanTextView, DynamicsTo dynamicsTo);
        void onZanClick(int position, View zanContainer, View zanTextView, DynamicsTo dynamicsTo);

        void onPhotosShow(ImageView v, SparseArray textViews, List photos, int id);

        void onActionClick(CommentTo commentTo);
    }

    public PersonalDetailDynamicAdapter() {
        super(R.layout.item_personaldetail);
    }

    public void setListener(OnDynamicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Linear scan of the data. It returns null for an empty list, a null or empty id, or no match,
     * and on duplicate ids the first match wins.
     */
    public DynamicsTo findDynamicById(String dynamicId) {
        if (getData().size() > 0 && !TextUtils.isEmpty(dynamicId)) {
            for (DynamicsTo dynamics : getData()) {
                if (TextUtils.equals(dynamics.getHt_id(), dynamicId)) {
                    return dynamics;
                }
            }
        }
        return null;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DynamicsTo dynamicsTo) {
        // An empty payload list sends the call down the full-bind path of bindDynamic.
        convert(baseViewHolder,dynamicsTo,new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, DynamicsTo dynamicsTo, List<?> payloads) {
        super.convert(baseViewHolder, dynamicsTo, payloads);
        bindDynamic(baseViewHolder, dynamicsTo, payloads);
    }

    public final void bindDynamic(BaseViewHolder baseViewHolder,DynamicsTo dynamicsTo,List<?> payloads){
        ItemPersonaldetailBinding binding = ItemPersonaldetailBinding.bind(baseViewHolder.itemView);
        // This position is captured once and closed over by the zan listener below, so it reflects
        // the last full bind.
        int position = baseViewHolder.getBindingAdapterPosition();
        // A partial update that carries "pay_load_zan_ui" refreshes only the like button. All
        // other views and listeners keep what the last full bind set.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("pay_load_zan_ui")) {
            PostViewBinder.bindLikeButton(dynamicsTo, binding.buttonBar);
        }
        else {
            PostViewBinder.bindContent(dynamicsTo,binding.contentBar,true, expandedStates);
            // 附加信息
            binding.contentBar.dynamicItemTime.setVisibility(View.VISIBLE);
            // With no address the line shows only the time. With an address it shows the time, a
            // separator and the address, for example a time plus an address joined by " • ".
            if (TextUtils.isEmpty(dynamicsTo.getAddress())) {
                binding.contentBar.dynamicItemTime.setText(dynamicsTo.getFriendaddtime());
            }
            else {
                binding.contentBar.dynamicItemTime.setText(dynamicsTo.getFriendaddtime() + " • " + dynamicsTo.getAddress());
            }
            binding.contentBar.dynamicItemTime.setTag(dynamicsTo);
            // onAddressClick forwards only when the post has an address, so tapping a time-only
            // line does nothing.
            binding.contentBar.dynamicItemTime.setOnClickListener(v->onAddressClick(dynamicsTo, v));
            binding.contentBar.dynamicImgContainer.setTag(dynamicsTo);
            binding.contentBar.dynamicImgContainer.setOnClickListener(this::onAvatarClick);
            // ImageView children open the multi-photo viewer and RelativeLayout children report a
            // single photo. A child of any other type gets no listener.
            for (int i = 0; i < binding.contentBar.dynamicItemTipList.getChildCount(); ++i) {
                View v = binding.contentBar.dynamicItemTipList.getChildAt(i);
                if (v instanceof ImageView) {
                    v.setOnClickListener(view -> onImageClick(v, binding, dynamicsTo, view));
                }
                else if (v instanceof RelativeLayout) {
                    v.setOnClickListener(this::onPhotoItemClick);
                }
            }
            // A null or empty comment list hides the comment bar.
            bindComments(binding.commentBar.dynamicCommentList,dynamicsTo.getPl());
            PostViewBinder.bindLikeButton(dynamicsTo, binding.buttonBar);
            binding.buttonBar.dynamicItemReportCount.setTag(dynamicsTo);
            binding.buttonBar.dynamicItemReportCount.setOnClickListener(v -> onCommentButtonClick(binding, v));
            binding.buttonBar.dynamicItemZanCount.setTag(dynamicsTo);
            // ZanTextView reports two kinds of event. A toggle to checked calls onZanSelected, and
            // a toggle to unchecked calls onZanCancelled, which takes no arguments. A plain click
            // calls onZanClick. In each case the tag set just above supplies the post.
            binding.buttonBar.dynamicItemZanCount.setClickListener(new ZanTextView.ZanClickListener() {
                @Override
                public void onToggle(View view, boolean isCheck) {
                    if (listener == null) {
                        return;
                    }
                    DynamicsTo d = (DynamicsTo) view.getTag();
                    if (isCheck) {
                        listener.onZanSelected(position, binding.buttonBar.dynamicItemZanCount, view, d);
                    }
                    else {
                        listener.onZanCancelled();
                    }
                }

                @Override
                public void onClick(View view) {
                    if (listener == null) {
                        return;
                    }
                    DynamicsTo d = (DynamicsTo) view.getTag();
                    listener.onZanClick(position, binding.buttonBar.dynamicItemZanCount, view, d);
                }
            });
        }
    }

    public final void onAddressClick(DynamicsTo dynamicsTo, View v) {
        // The address check uses the bound post and the forwarded object comes from the tag, and
        // both are the same object as set in bindDynamic.
        if (listener != null && !TextUtils.isEmpty(dynamicsTo.getAddress())) {
            DynamicsTo d = (DynamicsTo) v.getTag();
            listener.onAddressSelected(d);
        }
    }

    public final void onAvatarClick(View v) {
        if (listener == null) {
            return;
        }
        DynamicsTo d = (DynamicsTo) v.getTag();
        listener.onAvatarSelected(d);
    }

    public final void onCommentButtonClick(ItemPersonaldetailBinding binding, View v) {
        if (listener == null) {
            return;
        }
        DynamicsTo d = (DynamicsTo) v.getTag();
        // The post's hf_num must be empty or a decimal integer, or parseInt throws. Example: with
        // hf_num "5" and 3 loaded comments, 5 > 3 calls onMoreComments. With hf_num "3", or an
        // empty one, it calls onCommentClick with a null comment.
        int count = d.getPl() == null ? 0 : d.getPl().size();
        if (!TextUtils.isEmpty(d.getHf_num()) && Integer.parseInt(d.getHf_num()) > count) {
            listener.onMoreComments(d);
        }
        else {
            listener.onCommentClick(d.getHt_id(), null, binding.buttonBar.getRoot());
        }
    }

    public final void onPhotoItemClick(View v) {
        if (listener != null) {
            // The PhotoTo is read from the tag key R.id.rl_ppp, and the row's first child is cast
            // to ImageView, so the layout must put the image first.
            PhotoTo tag = (PhotoTo) v.getTag(R.id.rl_ppp);
            ImageView imageView = (ImageView) ((RelativeLayout) v).getChildAt(0);
            listener.onPhotoClick(imageView, tag);
        }
    }

    public final void onImageClick(View v, ItemPersonaldetailBinding binding, DynamicsTo dynamicsTo, View view) {
        if (listener != null) {
            // Passes the tapped image, every image view collected from the tip list, the post's
            // picture list and the tapped view's id, so the viewer can start from the tapped
            // photo.
            listener.onPhotosShow((ImageView) v, PostViewBinder.collectImageViews(binding.contentBar.dynamicItemTipList), dynamicsTo.getPiclist(), v.getId());
        }
    }

    public final void onCommentItemClick(CommentTo commentTo, DynamicCommonItemCommentBinding binding, View view) {
        if (listener != null) {
            // The comment's ht_id is converted to a String to match the signature that
            // onCommentButtonClick also uses.
            listener.onCommentClick(String.valueOf(commentTo.getHt_id()), commentTo, binding.getRoot());
        }
    }

    /**
     * The reply-count tap and the comment-zan tap (next method) both call onActionClick with only
     * the comment, so the listener cannot tell which one fired.
     */
    public final void onCommentReplyClick(CommentTo commentTo, View view) {
        if (listener != null) {
            listener.onActionClick(commentTo);
        }
    }

    public final void onCommentTagClick(CommentTo commentTo, View view) {
        if (listener != null) {
            listener.onActionClick(commentTo);
        }
    }

    /**
     * Reuses existing child views instead of clearing the layout. Surplus children are removed
     * from the front, and then each index is rebound, or created when no child exists there.
     * Example: with 5 children and 3 comments, indices 0–1 are removed and the remaining 3 are
     * rebound. With 1 child and 3 comments, child 0 is rebound and two new views are added. On
     * empty input the layout is only hidden, and its children stay.
     */
    private void bindComments(LinearLayoutCompat layout, List<CommentTo> comments) {
        if (comments != null && comments.size() > 0) {
            int count = layout.getChildCount();
            if (count > comments.size()) {
                layout.removeViews(0, count - comments.size());
            }
            for (int i = 0; i < comments.size(); i++) {
                DynamicCommonItemCommentBinding binding;
                View v = layout.getChildAt(i);
                if (v == null) {
                    binding = PostViewBinder.createCommentView(layout.getContext(),comments, i);
                    layout.addView(binding.getRoot());
                }
                else {
                    binding = DynamicCommonItemCommentBinding.bind(v);
                    PostViewBinder.bindComment(layout.getContext(),binding, comments, i);
                }
                // Listeners are reset on every pass, so a reused view points at its current
                // comment and not at the one it showed before.
                bindCommentListeners(binding, comments.get(i));
            }
            layout.setVisibility(View.VISIBLE);
        }
        else {
            layout.setVisibility(View.GONE);
        }
    }

    private void bindCommentListeners(DynamicCommonItemCommentBinding binding, CommentTo commentTo) {
        binding.getRoot().setOnLongClickListener(v -> {
            PhoneCopyHelper.showCopyBalloon(binding.tvTxtContent0, commentTo.getHfcontent());
            // Returns true, so the long press is consumed and no click follows.
            return true;
        });
        binding.getRoot().setOnClickListener(v -> onCommentItemClick(commentTo, binding, v));
        binding.dynamicCommentReplyCount.setOnClickListener(v -> onCommentReplyClick(commentTo, v));
        binding.itemDynamicCommentZan0.setOnClickListener(v -> onCommentTagClick(commentTo, v));
    }
}
