/*
 * Static helpers fill list-item views for posts, comments, job rows and resume rows from PostTo,
 * DynamicsTo and CommentTo objects. The bind methods are written to run again on recycled views:
 * tag and benefit containers reuse their existing children and trim any surplus from the front,
 * while photo grids are cleared and rebuilt on each call. Some results are cached on the data
 * objects themselves, namely the content spannables and the area line, so the first bind fixes
 * that text until the cached value is reset. A comment row is filled by bindComment, which chains
 * bindCommentName, bindCommentBadge, bindReplyQuote and bindCommentContent, and tip popups are
 * built here for the caller to show.
 */
package app.common;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.google.android.flexbox.FixFlexboxLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.databinding.DynamicCommonButtonBinding;
import com.syravio.databinding.DynamicCommonContentBinding;
import com.syravio.databinding.DynamicCommonHeaderBinding;
import com.syravio.databinding.DynamicCommonItemCommentBinding;
import com.syravio.databinding.ItemDynamicPostBinding;
import com.syravio.databinding.ItemDynamicResumeBinding;
import com.syravio.home.DynamicTagActivity;
import com.syravio.home.PaymentWebViewActivity;
import com.syravio.home.WebViewActivity;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.post.JobFuli;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.PostDynamicTypeTo;
import com.syravio.module.post.PostTo;
import com.syravio.module.post.TiPowerTo;
import com.syravio.module.search.NearbyPoiItemTo;
import com.syravio.utils.link.LinkUtils;
import com.syravio.widget.dialog.JYConfirmPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import job.JobDetailBinder;
import app.punch.NearbyPoiManager;
import app.punch.UserSession;
import onlinestatus.OnlineStatusHelper;
import onlinestatus.OnlineStatusTarget;

/**
 * 动态列表项绑定器 - 负责将数据绑定到视图
 */
public abstract class PostViewBinder {

    /**
     * The popup from showTipPopup runs this only when the TiPowerTo rank is 3; ranks 1 and 2 open
     * activities instead and never call it.
     */
    public interface ActionCallback {
        void onConfirm();
    }

    // ==================== 工具方法 ====================

    public static SparseArray collectImageViews(FlexboxLayout view) {
        // Returns null, not an empty array, when the container is null, has no children, or its
        // first child is not an ImageView. A video grid from createVideoView holds a
        // RelativeLayout, so it yields null.
        if (view == null || view.getChildCount() <= 0 || !(view.getChildAt(0) instanceof ImageView)) {
            return null;
        }
        // Keys are child indexes. In a grid built by bindPhotos they match the ids that
        // createPhotoView gives each image, so key 2 maps to the view whose id is 2.
        SparseArray imageViews = new SparseArray(view.getChildCount());
        for (int i = 0; i < view.getChildCount(); i++) {
            imageViews.put(i, (ImageView) view.getChildAt(i));
        }
        return imageViews;
    }

    public static String computeDistance(PostTo postTo) {
        // The last known device location is compared with the post's coordinates. A device
        // latitude or longitude of exactly zero counts as no fix, and the post's zbx and zby
        // strings must be neither empty nor "0".
        BDLocation myLocation = LocationQueryUtil.getLastKnownLocation();
        if (postTo == null
                || myLocation.getLatitude() == 0d
                || myLocation.getLongitude() == 0
                || TextUtils.isEmpty(postTo.getZbx())
                || TextUtils.equals("0", postTo.getZbx())
                || TextUtils.isEmpty(postTo.getZby())
                || TextUtils.equals("0", postTo.getZby())) {
            return "";
        }

        // When LocationQueryUtil.isCityMismatch reports true for the fix, no distance is shown and
        // the caller gets the same empty string as for a missing fix.
        if (LocationQueryUtil.isCityMismatch(myLocation)) {
            return "";
        }
        LatLng locationLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
        // LatLng takes latitude first, so zby supplies the latitude and zbx the longitude;
        // Double.valueOf parses the strings that passed the checks above.
        LatLng endLatLng = new LatLng(Double.valueOf(postTo.getZby()), Double.valueOf(postTo.getZbx()));
        double distance = LocationManager2.getInstance().safeDistance(locationLatLng, endLatLng);
        // safeDistance signals failure with -1, which maps to an empty string like the other
        // rejected cases; any other value goes through NearbyPoiManager's formatter.
        return distance == -1 ? "" : NearbyPoiManager.getInstance().formatDistance(distance);
    }

    /**
     * Decides whether a comment shows the quoted text of the comment it answers. It returns false
     * for an out-of-range position, a null entry, an hf_hf_id of "0", the first position, or a
     * previous entry whose hf_id equals this hf_hf_id. For example, if position 2 has hf_hf_id
     * "17" and position 1 has hf_id 17, the quote is hidden because the answered comment sits
     * right above it. In the remaining cases it shows when hfcontent_s is not empty.
     */
    public static boolean shouldShowQuote(List<CommentTo> list, int position) {
        if (list == null || position < 0 || position >= list.size()) {
            return false;
        }
        CommentTo currentCommentTo = list.get(position);
        if (currentCommentTo == null) {
            return false;
        }
        if ("0".equals(currentCommentTo.getHf_hf_id())) {
            return false;
        }
        if (position == 0) {
            return false;
        }
        CommentTo lastTwoCommentTo = list.get(position - 1);
        // The previous item's hf_id is turned into a string for an exact text match, so "17"
        // matches 17 but "017" would not.
        if (currentCommentTo.getHf_hf_id().equals(String.valueOf(lastTwoCommentTo.getHf_id()))) {
            return false;
        }
        return !TextUtils.isEmpty(currentCommentTo.getHfcontent_s());
    }

    /**
     * Tags come in a fixed order: first p_xueli, p_zhuanyue, p_zhenshu and p_leixin when each is
     * non-empty, then each comma-separated piece of tabtags.
     */
    public static List collectTags(PostTo postTo) {
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(postTo.getP_xueli())) {
            tags.add(postTo.getP_xueli());
        }
        if (!TextUtils.isEmpty(postTo.getP_zhuanyue())) {
            tags.add(postTo.getP_zhuanyue());
        }
        if (!TextUtils.isEmpty(postTo.getP_zhenshu())) {
            tags.add(postTo.getP_zhenshu());
        }
        if (!TextUtils.isEmpty(postTo.getP_leixin())) {
            tags.add(postTo.getP_leixin());
        }
        if (!TextUtils.isEmpty(postTo.getTabtags())) {
            // String.split drops trailing empty pieces, so "a,b," gives two tags, but an inner gap
            // as in "a,,b" yields an empty tag between them.
            tags.addAll(Arrays.asList(postTo.getTabtags().split(",")));
        }
        return tags;
    }

    /**
     * Builds an address line with a location icon in front. Two carrier characters are covered by
     * a CenteredImageSpan sized to the drawable's minimum width and height, then an en space and
     * the address follow. bindContent uses it when isdizhi is "1".
     */
    public static SpannableStringBuilder buildAddressSpan(Context context, String address) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = builder.length();
        builder.append("图标");
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_dynamic_location);
        // A drawable's bounds start empty, so without setBounds the span would draw the icon at
        // zero size.
        drawable.setBounds(
                0,
                0,
                drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
        builder.setSpan(centeredImageSpan, index, builder.length(), 1);
        builder.append("\u2002");
        builder.append(address);
        return builder;
    }

    // ==================== 工厂方法 ====================

    public static TextView createJobFuliView(Context context) {
        // Benefit label for job rows: 12sp text on the job_fuli background, with the text filled
        // in later by bindJobFuliText.
        TextView fuliLabel = new AppCompatTextView(context);
        fuliLabel.setTextSize(12);
        fuliLabel.setTextColor(ContextCompat.getColor(context, R.color.jobListItemTagTv));
        fuliLabel.setBackgroundResource(R.drawable.job_fuli_bg);
        return fuliLabel;
    }

    /**
     * Resume tag chip with 4dp horizontal and 2dp vertical padding and 11sp text. It starts in the
     * unselected color, which bindTabText may switch.
     */
    public static View createTabView(Context context) {
        TextView textView = new AppCompatTextView(context);
        int dp4 = ConvertUtils.dp2px(4);
        int dp2 = ConvertUtils.dp2px(2);
        textView.setPadding(dp4, dp2, dp4, dp2);
        textView.setBackgroundResource(R.drawable.bg_search_resume_lable);
        textView.setTextColor(ContextCompat.getColor(context, R.color.resumeListItemTagTv));
        textView.setTextSize(11);
        return textView;
    }

    public static ImageView createPhotoView(Context context, PhotoTo photoTo, int size, int pos) {
        // Square cell with the given side. Every fourth cell (pos 3, 7, 11, ...) gets no right
        // margin, so four cells plus three 5dp gaps fill one row, which matches the size
        // bindPhotos computes.
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(size, size);
        layoutParams.topMargin = ScreenUtil.dpToPx(context, 5f);
        if ((pos + 1) % 4 == 0) {
            layoutParams.rightMargin = 0;
        } else {
            layoutParams.rightMargin = ScreenUtil.dpToPx(context, 5f);
        }
        ImageView image = new ImageView(context);
        // All images get the same transition name from R.string.transition_image.
        image.setTransitionName(context.getString(R.string.transition_image));
        image.setLayoutParams(layoutParams);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(image)
                .load(photoTo.getBig())
                .placeholder(R.drawable.dynamic_bitmap)
                .error(R.drawable.dynamic_bitmap)
                .fallback(R.drawable.dynamic_bitmap)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5)))
                .into(image);
        // The view id is the photo's index in the list, so getId() on a cell gives its position in
        // the list stored in its tag.
        image.setId(pos);
        return image;
    }

    /**
     * Builds one video cell: a thumbnail ImageView filling a RelativeLayout of the given size,
     * with the play icon centered over it because it is added second. An empty thumb URL shows the
     * local video bitmap without a Glide request; otherwise the thumbnail loads with rounded
     * corners and DiskCacheStrategy.ALL.
     */
    public static RelativeLayout createVideoView(Context context, int size, PhotoTo photoTo) {
        ImageView image = new ImageView(context);
        RelativeLayout container = new RelativeLayout(context);
        FlexboxLayout.LayoutParams containerLayoutParams = new FlexboxLayout.LayoutParams(size, size);
        RelativeLayout.LayoutParams videoLayoutParams = new RelativeLayout.LayoutParams(size, size);
        container.setLayoutParams(containerLayoutParams);
        image.setLayoutParams(videoLayoutParams);
        AppCompatImageView player = new AppCompatImageView(context);
        player.setBackgroundResource(com.syravio.R.drawable.rc_icon_video_play);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(image);
        container.addView(player, layoutParams);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The thumbnail always gets id 0, since a grid holds only one video cell.
        image.setId(0);
        if (TextUtils.isEmpty(photoTo.getThumb())) {
            image.setImageResource(R.drawable.dynamic_bitmap_video);
        } else {
            Glide.with(context)
                    .load(photoTo.getThumb())
                    .placeholder(R.drawable.dynamic_bitmap_video)
                    .error(R.drawable.dynamic_bitmap_video)
                    .fallback(R.drawable.dynamic_bitmap_video)
                    .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(5)))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(image);
        }
        return container;
    }

    // ==================== 数据绑定方法 ====================

    public static void bindTags(PostTo postTo, FixFlexboxLayout container) {
        // Reuses the container's existing chips: surplus children are removed from the front,
        // missing ones are created and appended, and every chip in use gets new text. For example,
        // with five old chips and three tags, the first two are removed and the remaining three
        // are rebound.
        List<String> tags = collectTags(postTo);
        if (tags.size() > 0) {
            View view;
            int childCount = container.getChildCount();
            if (childCount > tags.size()) {
                container.removeViews(0, childCount - tags.size());
            }
            for (int i = 0; i < tags.size(); i++) {
                view = container.getChildAt(i);
                if (view == null) {
                    view = PostViewBinder.createTabView(container.getContext());
                    container.addView(view);
                }
                String text = tags.get(i);
                // The selected test is a substring search in the raw tabtags string, so a chip
                // from the four single fields is also colored as selected whenever its text occurs
                // anywhere inside tabtags.
                boolean selected = !TextUtils.isEmpty(postTo.getTabtags()) && postTo.getTabtags().contains(text);
                bindTabText(view, text, selected);
            }
            container.setVisibility(View.VISIBLE);
        } else {
            // With no tags the container is hidden but its old chips stay in place, to be reused
            // by a later bind.
            container.setVisibility(View.GONE);
        }
    }

    public static void bindPhotos(int maxContentWidth, FlexboxLayout action2View, DynamicsTo item) {
        // Unlike bindTags, the grid is emptied on every call and rebuilt from the item, even when
        // it ends up hidden.
        action2View.removeAllViews();
        if (item == null || item.getPiclist() == null || item.getPiclist().isEmpty()) {
            action2View.setVisibility(View.GONE);
            return;
        }
        action2View.setVisibility(View.VISIBLE);
        List<PhotoTo> mPhotoList = item.getPiclist();
        // Four cells per row share the width minus three gaps, using integer division. For
        // example, with a width of 1000 and ConvertUtils.dp2px(5) at 15, this gives (1000 - 45) / 4 = 238.
        // Change this only together with the every-fourth margin rule in createPhotoView.
        final int imageSize = (maxContentWidth - ConvertUtils.dp2px(5) * 3) / 4;

        // An isvideo of 0 means a photo grid with one cell per entry. Any other value shows a
        // single video cell built from the first entry, and further entries are ignored.
        if (item.getIsvideo() == 0) {
            for (int i = 0; i < mPhotoList.size(); i++) {
                View view = createPhotoView(action2View.getContext(), mPhotoList.get(i), imageSize, i);
                action2View.addView(view);
                // Every photo cell carries the same full list under R.id.first_id, and the cell's
                // id is its index into that list.
                view.setTag(R.id.first_id, mPhotoList);
            }
        } else {
            View videoContainerView = createVideoView(action2View.getContext(), imageSize, mPhotoList.get(0));
            action2View.addView(videoContainerView);
            // For video the tag holds only the first PhotoTo, but for photos it holds the whole
            // list. Code that reads tag R.id.first_id has to handle both types.
            videoContainerView.setTag(R.id.first_id, mPhotoList.get(0));
        }
    }

    /**
     * Only AppCompatTextView children are filled; other view types are left as they are.
     */
    public static void bindJobFuliText(View view, JobFuli fuli) {
        if (view instanceof AppCompatTextView) {
            ((AppCompatTextView) view).setText(fuli.getTxt());
        }
    }

    /**
     * Same reuse scheme as bindTags: extra children come off the front, gaps are filled with
     * createJobFuliView, and a null or empty list hides the container without removing its
     * children.
     */
    public static void bindJobFuliTags(FlexboxLayout container, List<JobFuli> tags) {
        if (tags != null && !tags.isEmpty()) {
            final int count = container.getChildCount();
            if (count > tags.size()) {
                container.removeViews(0, count - tags.size());
            }
            for (int i = 0; i < tags.size(); i++) {
                View view = container.getChildAt(i);
                if (view == null) {
                    view = createJobFuliView(container.getContext());
                    container.addView(view);
                }
                bindJobFuliText(view, tags.get(i));
            }
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Selected chips use color_F6405C and others use resumeListItemTagTv. Views that are not
     * AppCompatTextView are skipped.
     */
    public static void bindTabText(View view, String text, boolean isSelected) {
        if (view instanceof AppCompatTextView) {
            AppCompatTextView textView = (AppCompatTextView) view;
            textView.setText(text);
            if (isSelected) {
                textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.color_F6405C));
            } else {
                textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.resumeListItemTagTv));
            }
        }
    }

    /**
     * Badge priority is the fixed customer-service company name first, then a renzheng of "1" for
     * the verified badge; anything else hides the view. The icon is set as the view's background,
     * not its image.
     */
    public static void bindRenzhengBadge(AppCompatImageView into, PostTo item) {
        if ("九一客服".equals(item.getComname())) {
            into.setVisibility(View.VISIBLE);
            into.setBackgroundDrawable(ContextCompat.getDrawable(into.getContext(), R.mipmap.ic_badge_kefu_small));
        } else if ("1".equals(item.getRenzheng())) {
            into.setVisibility(View.VISIBLE);
            into.setBackgroundDrawable(ContextCompat.getDrawable(into.getContext(), R.mipmap.ic_badge_auth_small));
        } else {
            into.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike bindRenzhengBadge, any non-empty comname on a comment shows the verified badge, while
     * the customer-service name still takes its own icon first.
     */
    public static void bindCommentBadge(AppCompatImageView into, CommentTo item) {
        if ("九一客服".equals(item.getComname())) {
            into.setVisibility(View.VISIBLE);
            into.setBackgroundDrawable(ContextCompat.getDrawable(into.getContext(), R.mipmap.ic_badge_kefu_small));
        } else if (!TextUtils.isEmpty(item.getComname())) {
            into.setVisibility(View.VISIBLE);
            into.setBackgroundDrawable(ContextCompat.getDrawable(into.getContext(), R.mipmap.ic_badge_auth_small));
        } else {
            into.setVisibility(View.GONE);
        }
    }

    public static void bindCommentName(TextView textView, CommentTo item) {
        // Both ids pass through String.valueOf, so the author tag appears whenever user_id and
        // htuser_id render to the same text.
        boolean isVisibleAuthor = TextUtils.equals(String.valueOf(item.getUser_id()), String.valueOf(item.getHtuser_id()));
        // An hfuser_id of 0 means the comment names no one it replies to, so no reply part is
        // added.
        boolean hasReply = item.getHfuser_id() != 0;
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getNicname());
        if (isVisibleAuthor) {
            //追加空格
            builder.append("\u2002");
            int index = builder.length();
            // These two characters only carry the author icon span, which covers them.
            builder.append("作者");
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(),
                    R.mipmap.ic_author_tag);
            drawable.setBounds(
                    0,
                    0,
                    drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
            builder.setSpan(centeredImageSpan, index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // 如果有回复关系，就显示 A 回复 B
        if (hasReply && !TextUtils.isEmpty(item.getHfnicname())) {
            builder.append("\u2002\u2002");
            int index = builder.length();
            builder.append("回复");
            Drawable drawable = ContextCompat.getDrawable(textView.getContext(),
                    R.mipmap.ic_dynamic_reply);
            // The reply arrow uses fixed bounds of 15 by 26 pixels, not dp, so its size does not
            // follow screen density, unlike the author icon, which uses the drawable's own minimum
            // size.
            drawable.setBounds(
                    0,
                    0,
                    15,
                    26);
            CenteredImageSpan centeredImageSpan = new CenteredImageSpan(drawable);
            builder.setSpan(centeredImageSpan, index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("\u2002\u2002");
            builder.append(item.getHfnicname());
        }
        textView.setText(builder);
    }

    public static void bindReplyQuote(TextView hfcontentS, List<CommentTo> t, int position) {
        if (shouldShowQuote(t, position)) {
            CommentTo item = t.get(position);
            hfcontentS.setVisibility(View.VISIBLE);
            hfcontentS.setText(new SpannableString(
                    "@" + item.getHfnicname() + "：" + item.getHfcontent_s()));
        } else {
            hfcontentS.setVisibility(View.GONE);
        }
    }

    public static void bindCommentContent(TextView textView, CommentTo item) {
        LinkUtils.applyLinkMovement(textView);
        // The linkified spannable is built once and kept on the CommentTo, so later binds reuse it
        // and a change to hfcontent is not shown until setContentSpannable is reset.
        SpannableStringBuilder content = item.getContentSpannable();
        if (content == null) {
            content = LinkUtils.createLinkText(textView.getContext(), item.getHfcontent());
            item.setContentSpannable(content);
        }
        textView.setText(content);
    }

    public static void bindLikeButton(DynamicsTo data, DynamicCommonButtonBinding binding) {
        bindZanCount(data, binding.dynamicItemZanCount);
        // Compares the server's hf_num with the number of comments already loaded in pl, where a
        // null pl counts as zero. For example, hf_num "5" with three loaded shows a bold "5",
        // while "3" or an empty value shows the plain word for reply.
        int replyCount = data.getPl() == null ? 0 : data.getPl().size();

        // 回复数不多于已加载的评论数时显示“回复”，否则显示回复数
        if (TextUtils.isEmpty(data.getHf_num()) ||
                Integer.parseInt(data.getHf_num()) <= replyCount
        ) {
            binding.dynamicItemReportCount.setText("回复");
            binding.dynamicItemReportCount.getPaint().setFakeBoldText(false);
        } else {
            binding.dynamicItemReportCount.setText(data.getHf_num());
            binding.dynamicItemReportCount.getPaint().setFakeBoldText(true);
        }
    }

    public static void bindContent(DynamicsTo data, DynamicCommonContentBinding binding, boolean tagClickable, SparseBooleanArray collapsedHolder) {
        // When RomUtils.isXiaomi() is true, larger text sizes are set. They are not reset otherwise, so a
        // reused view keeps whatever was set before.
        if (RomUtils.isXiaomi()) {
            binding.readMoreTextView.getTv().setTextSize(17f);
            binding.readMoreTextView.getmButton().setTextSize(17f);
            binding.dynamicItemName.setTextSize(15f);
            binding.seeMoreDynamicContent.setTextSize(13f);
        }
        // 转发
        if (!TextUtils.isEmpty(data.getShurl())) {
            binding.dynamicContentContainer.setVisibility(View.VISIBLE);
            if (data.getShurl().contains("JYGroupChat_")) {
                binding.dynamicImgContainer.setImageResource(R.drawable.rc_default_group_portrait);
            } else {
                binding.dynamicImgContainer.setImageResource(R.mipmap.ic_share_dynamic);
            }
            binding.dynamicItemName.setText(data.getShtxt());
        } else {
            binding.dynamicContentContainer.setVisibility(View.GONE);
        }
        LinkUtils.applyLinkMovement(binding.readMoreTextView.getTv());
        // The linkified content is built once and cached on the DynamicsTo, so rebinding the same
        // item skips LinkUtils.createLinkText.
        SpannableStringBuilder content = data.getContentSpannable();
        if (content == null) {
            content = LinkUtils.createLinkText(binding.readMoreTextView.getContext(), data.getHtcontent());
            data.setContentSpannable(content);
        }
        // Without a holder the text is set plainly. With one, the collapsed state is stored per
        // item, so a recycled view gets that item's state back.
        if (collapsedHolder == null) {
            binding.readMoreTextView.setText(content);
        } else {
            // The holder key is ht_id parsed as an integer. When ht_id is not numeric the object's
            // hashCode is used instead, so that item finds its state only when the same DynamicsTo
            // instance is rebound.
            Integer key = null;
            try {
                key = Integer.valueOf(data.getHt_id());
            } catch (NumberFormatException ignored) {
            }
            if (key == null) {
                key = data.hashCode();
            }
            binding.readMoreTextView.bind(content, collapsedHolder, key);
            // key is reassigned above, so it is not effectively final; the lambda needs the copy
            // finalKey. The listener stores collapsed as the opposite of isExpanded under that
            // key.
            Integer finalKey = key;
            binding.readMoreTextView.setOnExpandStateChangeListener((textView, isExpanded) -> {
                collapsedHolder.put(finalKey, !isExpanded);
                if (!isExpanded) {
                    textView.setVisibility(View.VISIBLE);
                }
            });
        }

        // The clickable title is appended only when the item has a tag and the caller allows it.
        // The title view's click listener below is set either way and opens DynamicTagActivity
        // with f and title.
        if (data.hasTag() && tagClickable) {
            LinkUtils.appendClickableTitle(binding.readMoreTextView.getTv(), new PostDynamicTypeTo(data.getF(), data.getTitle()));
        }
        binding.dynamicItemTitle.setOnClickListener(v -> {
            PostDynamicTypeTo typeTo = new PostDynamicTypeTo(data.getF(), data.getTitle());
            Intent intent = new Intent(v.getContext(), DynamicTagActivity.class);
            intent.putExtra("dynamicType", typeTo);
            v.getContext().startActivity(intent);
        });

        // An empty address hides the line. An isdizhi of "1" shows the icon version and enables
        // the view; any other value shows plain text with the view disabled.
        if (TextUtils.isEmpty(data.getAddress())) {
            binding.seeMoreDynamicContent.setVisibility(View.GONE);
        } else {
            if ("1".equals(data.getIsdizhi())) {
                binding.seeMoreDynamicContent.setText(PostViewBinder.buildAddressSpan(binding.seeMoreDynamicContent.getContext(), data.getAddress()));
                binding.seeMoreDynamicContent.setEnabled(true);
            } else {
                binding.seeMoreDynamicContent.setText(data.getAddress());
                binding.seeMoreDynamicContent.setEnabled(false);
            }
            binding.seeMoreDynamicContent.setVisibility(View.VISIBLE);
        }

        // The grid width is the app screen width minus 46dp, which bindPhotos splits into four
        // cells.
        bindPhotos(ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(46), binding.dynamicItemTipList, data);
    }

    /**
     * Header for lists that do not track follow status; it behaves as bindHeaderWithFlag with
     * isFollow false.
     */
    public static void bindHeader(Context context, PostTo item, DynamicCommonHeaderBinding binding) {
        bindHeaderWithFlag(context, item, false, binding);
    }

    public static void bindHeaderWithFlag(Context context, PostTo item, boolean isFollow, DynamicCommonHeaderBinding binding) {
        // Same one-way size change as in bindContent: sizes are raised here and not restored on
        // other devices.
        if (RomUtils.isXiaomi()) {
            binding.tvPromote.setTextSize(13f);
            binding.tvTitle.setTextSize(17f);
            binding.tvCompany.setTextSize(13f);
        }
        // The placeholder avatar depends on sex through SessionHelper, while a failed load always
        // falls back to ic_role_default.
        int defaultFaceId = SessionHelper.getRoleIconRes(item.getSex());
        Glide.with(context).load(item.getFace()).placeholder(defaultFaceId)
                .error(R.mipmap.ic_role_default).into(binding.dynamicItemHead);
        PostViewBinder.bindRenzhengBadge(binding.dynamicHeaderDecor, item);
        // Name and position turn gold exactly in the cases where bindRenzhengBadge shows a badge;
        // otherwise they use the normal nickname color.
        if (TextUtils.equals("1", item.getRenzheng()) || "九一客服".equals(item.getComname())) {
            binding.dynamicItemUid.setTextColor(ContextCompat.getColor(context, R.color.color_B4905C));
            binding.tvPosition.setTextColor(ContextCompat.getColor(context, R.color.color_B4905C));
        } else {
            binding.dynamicItemUid.setTextColor(ContextCompat.getColor(context, R.color.dynamicListItemNicknameTv));
            binding.tvPosition.setTextColor(ContextCompat.getColor(context, R.color.dynamicListItemNicknameTv));
        }
        binding.dynamicItemUid.setText(item.getNicname());
        if (TextUtils.isEmpty(item.getZhiwu())) {
            binding.tvPosition.setText("");
        } else {
            // The position is prefixed with an en space, a middle dot and another en space, so it
            // follows the nickname on one line.
            binding.tvPosition.setText("\u2002" + "·" + "\u2002" + item.getZhiwu());
        }

        binding.tvPromote.setVisibility(item.isPromote() ?
                View.VISIBLE :
                View.GONE);
        binding.tvPromote.setText(item.getTuiguang());

        // Followed users get their status from OnlineStatusHelper. Otherwise a status is applied
        // from friendaddtime alone, with null and zero for the other arguments.
        if (isFollow) {
            OnlineStatusHelper.getInstance().showStatusText(item.getUser_id(), item.getFriendaddtime(), binding.dynamicItemUidText);
        } else {
            OnlineStatusTarget.applyStatus(binding.dynamicItemUidText, null, null, 0, item.getFriendaddtime(), false, false, true);
        }
        binding.tvCompany.setText(item.getComname());
        // The title view is hidden on every bind; no branch here shows it.
        binding.tvTitle.setVisibility(View.GONE);
        // The edit control (QuickDynamicAdapter's onCollectClick) shows on one's own posts only.
        binding.dynamicCommentBtn.setVisibility(item.isSelf() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds a popup that ignores outside touches and the back key. Its confirm button depends on
     * rank: 1 opens the verification web page, 2 opens the payment page, 3 runs the callback, and
     * any other rank shows a single button labelled back that does nothing. The popup is returned
     * without show() being called on it.
     */
    public static BasePopupView showTipPopup(Activity activity, TiPowerTo item, ActionCallback callback) {
        String content = item.getTips();
        String btnTxt = null;
        String confirmText;
        if (item.getRank() == 1) { //立即认证
            confirmText = "认证";
        } else if (item.getRank() == 2) { //立即购买
            confirmText = "购买点数";
        } else if (item.getRank() == 3) {
            confirmText = "确定";
        } else {
            confirmText = null;
        }
        // A cancel label of back is passed only when one of the three ranks set a confirm label;
        // otherwise btnTxt stays null.
        if (!TextUtils.isEmpty(confirmText)) {
            btnTxt = "返回";
        }
        JYConfirmPopupView popupView = new JYConfirmPopupView(activity,
                "温馨提示",
                content,
                TextUtils.isEmpty(confirmText) ? "返回" : confirmText,
                () -> {
                    if (item.getRank() == 1) { //立即认证
                        // userId holds the logged-in mobile number and goes into the query string
                        // as it is. The nickname is URL-encoded, and an empty string is used when
                        // it is missing.
                        String userId = UserSession.getInstance().getMobile();
                        String nickname = UserSession.getInstance().getNickname();

                        String renzUrl = "https://app.jobsite.example/index/comeca?mobile=" + userId + "&nicname=" + (TextUtils.isEmpty(nickname) ? "" : URLEncoder.encode(nickname));

                        Intent intent = new Intent(activity, WebViewActivity.class);
                        intent.putExtra("URL", renzUrl);
                        intent.putExtra("isFullScreen", true);
                        activity.startActivity(intent);
                    } else if (item.getRank() == 2) { //立即购买
                        Intent intent = new Intent(activity, PaymentWebViewActivity.class);
                        intent.putExtra("URL", "https://mvip.jobsite.example/account/flushpay.html");
                        intent.putExtra("isFullScreen", true);
                        intent.putExtra("Rank", "1");
                        activity.startActivity(intent);
                    } else if (item.getRank() == 3) {
                        if (callback != null) {
                            callback.onConfirm();
                        }
                    }
                },
                btnTxt,
                null);
        return new XPopup.Builder(activity)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(popupView);
    }

    public static void bindPostItem(ItemDynamicPostBinding binding, PostTo item) {
        // A tag longer than one character becomes a wrap-content pill with 3dp by 1dp padding; a
        // single character becomes a square badge.
        if (TextUtils.isEmpty(item.getTag())) {
            binding.countText.setVisibility(View.GONE);
        } else {
            binding.countText.setText(item.getTag());
            if (item.getTag().length() > 1) {
                ViewGroup.LayoutParams lp = binding.countText.getLayoutParams();
                if (lp != null) {
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    binding.countText.setLayoutParams(lp);
                }
                int padding = ConvertUtils.dp2px(3);
                int paddingVertical = ConvertUtils.dp2px(1);
                binding.countText.setPadding(padding, paddingVertical, padding, paddingVertical);
                binding.countText.setBackgroundResource(R.drawable.bg_post_tag_large);
            } else {
                ViewGroup.LayoutParams lp = binding.countText.getLayoutParams();
                // Inside a ConstraintLayout, a width of 0 with the ratio "w,1:1" derives the width
                // from the height, giving a square that follows the text height.
                if (lp instanceof ConstraintLayout.LayoutParams) {
                    lp.width = 0;
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    ((ConstraintLayout.LayoutParams) lp).dimensionRatio = "w,1:1";
                    binding.countText.setLayoutParams(lp);
                } else if (lp != null) {
                    // Outside a ConstraintLayout a fixed square of ConvertUtils.dp2px(18) is used instead.
                    lp.width = ConvertUtils.dp2px(18);
                    lp.height = ConvertUtils.dp2px(18);
                    binding.countText.setLayoutParams(lp);
                }
                int padding = ConvertUtils.dp2px(1);
                binding.countText.setPadding(padding, padding, padding, padding);
                binding.countText.setBackgroundResource(R.drawable.bg_post_tag);
            }
            binding.countText.setVisibility(View.VISIBLE);
        }

        // The area line is built once and cached on the PostTo, so the distance and nearest-place
        // lookups run only on the first bind. For a distance "D", job_area "A" and a nearest place
        // "P", the line is "D", two en spaces, "A", then en space, middle dot, en space and "P";
        // with no distance it starts at "A".
        if (item.getAreaBuilder() == null) {
            StringBuilder md5 = new StringBuilder(PostViewBinder.computeDistance(item));
            if (md5.length() > 0) {
                md5.append("\u2002\u2002");
            }
            md5.append(item.getJob_area());
            Pair nearestPair =
                    NearbyPoiManager.getInstance()
                            .findNearest(item.getJob_area(), item.getZbx(), item.getZby());
            if (nearestPair != null) {
                md5.append("\u2002\u00b7\u2002")
                        .append(((NearbyPoiItemTo) nearestPair.first).getName());
            }
            binding.titleText.setText(md5.toString());
            item.setAreaBuilder(md5);
        } else {
            binding.titleText.setText(item.getAreaBuilder());
        }

        if (TextUtils.isEmpty(item.getZhongjie())) {
            binding.dateText.setVisibility(View.GONE);
        } else {
            // An empty zhongjie_bgcolor clears any tint left on a recycled view. Otherwise the
            // color string goes through Color.parseColor and becomes the background tint.
            if (TextUtils.isEmpty(item.getZhongjie_bgcolor())) {
                ViewCompat.setBackgroundTintList(binding.dateText, null);
            } else {
                ViewCompat.setBackgroundTintList(binding.dateText,
                        ColorStateList.valueOf(Color.parseColor(item.getZhongjie_bgcolor())));
            }
            binding.dateText.setText(item.getZhongjie());
            binding.dateText.setVisibility(View.VISIBLE);
        }

        binding.moreText.setText(item.getApply_post());
        binding.timeText.setText(item.getTxtmem_name());
        if (TextUtils.isEmpty(item.getJob_group())) {
            binding.bodyText.setVisibility(View.GONE);
        } else {
            binding.bodyText.setText(item.getJob_group(), TextView.BufferType.SPANNABLE);
            binding.bodyText.setVisibility(View.VISIBLE);
        }
        binding.likeText.setText(item.getMoney());

        bindJobFuliTags(binding.tagFlexbox, item.getJob_fuli());
        // A real user_id, meaning non-empty and not "0", shows that user's avatar, nickname and
        // online badge. Otherwise the row shows job status through JobDetailBinder from the job
        // ids and looktab_time.
        if (!TextUtils.isEmpty(item.getUser_id()) && !TextUtils.equals("0", item.getUser_id())) {
            final int defaultFaceId = SessionHelper.getRoleIconRes(item.getSex());
            Glide.with(binding.avatarImage.getContext()).load(item.getNicface()).placeholder(defaultFaceId)
                    .error(defaultFaceId).into(binding.avatarImage);
            binding.commentText.setText(item.getNicname());
            OnlineStatusHelper.getInstance().showStatusBadge(item.getUser_id(),
                    item.getApp_status(), false, binding.shareText, binding.bottomDivider);
        } else {
            JobDetailBinder.getInstance().showStatus(
                    item.getJob7733_id(),
                    item.getJobs_id(),
                    item.getLooktab_time(),
                    binding.avatarImage,
                    binding.commentText,
                    binding.shareText,
                    binding.bottomDivider);
        }
    }

    public static void bindResumeItem(ItemDynamicResumeBinding binding, PostTo item) {
        binding.cityText.setText(item.getApply_post());
        binding.timeText.setText(item.getTxtmem_name());
        // Area and salary share one line, separated by an en space.
        binding.titleText.setText(item.getJob_area() + "\u2002" + item.getMoney());
        binding.educationText.setText(item.getSex());
        // The sex text takes one of three colors: one for "女", one for "男", and a default for any
        // other value.
        if (TextUtils.equals("女", item.getSex())) {
            binding.educationText.setTextColor(ContextCompat.getColor(binding.educationText.getContext(), R.color.resumeListItemSexWaMan));
        } else if (TextUtils.equals("男", item.getSex())) {
            binding.educationText.setTextColor(ContextCompat.getColor(binding.educationText.getContext(), R.color.resumeListItemSexMan));
        } else {
            binding.educationText.setTextColor(ContextCompat.getColor(binding.educationText.getContext(), R.color.resumeListItemSexDefault));
        }
        binding.thirdImage.setVisibility(item.getShiming() > 0 ? View.VISIBLE : View.GONE);

        if (TextUtils.isEmpty(item.getAge())) {
            binding.nameText.setVisibility(View.GONE);
        } else {
            binding.nameText.setVisibility(View.VISIBLE);
            binding.nameText.setText(item.getAge() + "岁");
        }
        // islook and is_unlock hide their icons only when they equal "n"; any other value,
        // including empty, shows them.
        final boolean isLook = TextUtils.equals("n", item.getIslook());
        binding.secondImage.setVisibility(isLook ? View.GONE : View.VISIBLE);

        final boolean unLock = TextUtils.equals("n", item.getIs_unlock());
        binding.fourthImage.setVisibility(unLock ? View.GONE : View.VISIBLE);

        binding.salaryText.setText(item.getP_drive());
        PostViewBinder.bindTags(item, binding.tagFlexbox);
        int defaultFaceId = SessionHelper.getRoleIconRes(item.getSex());
        Glide.with(binding.avatarImage.getContext()).load(item.getTab_face_url()).placeholder(defaultFaceId)
                .error(defaultFaceId).into(binding.avatarImage);
        // Resume rows take their status from tables_id and the update time with user text; other
        // rows use user_id and p_udate.
        if (item.isResume()) {
            OnlineStatusHelper.getInstance().showStatusWithUserText(item.getTables_id(), item.getP_udate_time(), item.getP_udate(), binding.detailText, binding.bottomDivider);
        } else {
            OnlineStatusHelper.getInstance().showStatusText(item.getUser_id(), item.getP_udate(), binding.detailText);
        }
        binding.firstImage.setVisibility(TextUtils.equals("1", item.getP_qq()) ? View.VISIBLE : View.GONE);
    }

    /**
     * Inflates a comment row with no parent, so its root gets no parent layout params; the caller
     * adds binding.getRoot() itself.
     */
    public static DynamicCommonItemCommentBinding createCommentView(Context context, List<CommentTo> t, int pos) {
        DynamicCommonItemCommentBinding binding = DynamicCommonItemCommentBinding.inflate(LayoutInflater.from(context));
        bindComment(context, binding, t, pos);
        return binding;
    }

    /**
     * Binds the comment at pos, so t must hold pos because t.get(pos) runs first. The whole list
     * is needed because the reply quote checks the previous entry.
     */
    public static void bindComment(Context context, DynamicCommonItemCommentBinding binding, List<CommentTo> t, int pos) {
        CommentTo item = t.get(pos);
        if (RomUtils.isXiaomi()) {
            binding.itemDynamicCommetUserName0.setTextSize(13f);
            binding.tvTxtContent0.setTextSize(16f);
            binding.itemDynamicCommentZan0.setTextSize(14f);
            binding.itemDynamicCommentTime0.setTextSize(13f);
            binding.dynamicCommentReplyCount.setTextSize(13f);
        }
        int defaultFaceId = SessionHelper.getRoleIconRes(item.getSex());
        Glide.with(context).load(item.getFace()).placeholder(defaultFaceId)
                .error(defaultFaceId).into(binding.dynamicHeadImg);

        bindCommentName(binding.itemDynamicCommetUserName0, item);
        bindCommentBadge(binding.ivUserImg0, item);
        // addtime_end takes precedence over addtime when it is not empty.
        if (TextUtils.isEmpty(item.getAddtime_end())) {
            binding.itemDynamicCommentTime0.setText(item.getAddtime());
        } else {
            binding.itemDynamicCommentTime0.setText(item.getAddtime_end());
        }
        // The quoted reply is shown in the view named itemDynamicCommentZan0.
        bindReplyQuote(binding.itemDynamicCommentZan0, t, pos);
        bindCommentContent(binding.tvTxtContent0, item);
    }

    public static void bindZanCount(DynamicsTo data, TextView zanView) {
        // A count of zero or less shows the word for like in regular weight; a positive count
        // shows the number in bold.
        if (data.getZan() <= 0) {
            zanView.setText("点赞");
            zanView.getPaint().setFakeBoldText(false);
        } else {
            zanView.setText(String.valueOf(data.getZan()));
            zanView.getPaint().setFakeBoldText(true);
        }
        // 根据点赞状态显示不同图标
        Drawable icon = (LikeStateManager.getInstance().isLiked(data.getHt_id()) &&
                data.getZan() > 0) ?
                AppCompatResources.getDrawable(zanView.getContext(), R.drawable.dynamic_icon_zan_pass_list) :
                AppCompatResources.getDrawable(zanView.getContext(), R.drawable.dynamic_icon_zan_list);
        zanView.setCompoundDrawablesWithIntrinsicBounds(
                icon,
                null,
                null,
                null);
    }

    /**
     * Same popup as showTipPopup, under the name the comment screens call.
     */
    public static BasePopupView createPowerPopup(Activity activity, TiPowerTo item, ActionCallback callback) {
        return showTipPopup(activity, item, callback);
    }
}
