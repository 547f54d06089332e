/*
 * Renders a mixed feed of posts, promotions, tips, live entries, a search header and an optional
 * top header row in one RecyclerView adapter. getItemTypeFor maps each PostTo to a view type, the
 * constructor pairs each type with a layout, and convert routes each row to one bind method. Bind
 * methods store the item in view tags or capture it in lambdas, and click handlers forward it to
 * the single DynamicActionListener; most taps do nothing while no listener is set. Tips data and
 * the pinned count together decide whether a placeholder item sits at index 0 to render the
 * header, and refreshTopFlag must run after either changes.
 */
package com.syravio.home.adapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import app.common.CenteredImageSpan;
import app.common.ClickThrottle;
import app.common.DriftBottleQueue;
import app.common.PhoneCopyHelper;
import app.common.PostViewBinder;
import app.common.RoundedCornersTransformation;
import app.common.ScreenUtil;
import app.common.SessionHelper;
import app.common.ShieldManager;
import app.punch.UserSession;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.DynamicCommonItemCommentBinding;
import com.syravio.databinding.ItemDynamicLiveBinding;
import com.syravio.databinding.ItemDynamicNormalTipBinding;
import com.syravio.databinding.ItemDynamicPostBinding;
import com.syravio.databinding.ItemDynamicPostExpandBinding;
import com.syravio.databinding.ItemDynamicPromoteImgBinding;
import com.syravio.databinding.ItemDynamicResumeBinding;
import com.syravio.databinding.ItemDynamicStickyTipBinding;
import com.syravio.databinding.ItemPostBinding;
import com.syravio.databinding.ViewDynamicTopBinding;
import com.syravio.home.WebViewActivity;
import com.syravio.job.AISearchActivity;
import com.syravio.module.post.CommentTo;
import com.syravio.module.post.DynamicTipsTo;
import com.syravio.module.post.DynamicsTo;
import com.syravio.module.post.PhotoTo;
import com.syravio.module.post.PostTo;
import com.syravio.utils.link.ColorHighlighter;
import com.syravio.widget.ZanTextView;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Uses a delegate for per-position view types and implements LoadMoreModule so the library's
 * load-more footer can be attached.
 */
public class QuickDynamicAdapter extends BaseDelegateMultiAdapter<PostTo, BaseViewHolder> implements LoadMoreModule {

    /**
     * Header content: its text shows in the top row and its nested tips give the count label and
     * the link opened by onTopTipsClick; null or blank text hides the header content.
     */
    public DynamicTipsTo tipsData;
    /**
     * Receiver of all forwarded feed actions; handlers check it for null, so while it is unset
     * most taps are ignored.
     */
    public DynamicActionListener listener;
    /**
     * Up to three keywords colored inside each post body by ColorHighlighter during bindPostItem;
     * an empty value skips that pass.
     */
    public String firstHighlight;
    public String secondHighlight;
    public String thirdHighlight;
    /**
     * Shared with PostViewBinder.bindContent so per-row like state survives rebinding;
     * clearZanStates empties it.
     */
    public SparseBooleanArray zanStates = new SparseBooleanArray();
    /**
     * Number of pinned posts; any value above zero keeps the top row and shows its divider.
     */
    public int pinnedCount = 0;
    /**
     * Passed to PostViewBinder.bindContent on each full post bind.
     */
    public boolean animateEnabled = true;
    // Restarts the refresh spin when a view flagged as refreshing is re-attached
    public View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            // Only views tagged as refreshing restart here; the null animation check prevents a
            // second spin from stacking on one that is still running.
            if ((Boolean) v.getTag(R.id.tag_refresh_flag) && v.getAnimation() == null) {
                startRotateAnimation(v);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            // Detaching drops the animation, which is why the attach callback above has to restart
            // it.
            v.clearAnimation();
        }
    };

    /**
     * Registers how positions map to view types, then which layout inflates each type.
     */
    public QuickDynamicAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<PostTo>() {
            @Override
            public int getItemType(@NonNull List<? extends PostTo> data, int position) {
                // An empty list yields type -1, which uses the loading footer layout, as do items
                // getItemTypeFor cannot classify.
                if (data.size() <= 0) {
                    return -1;
                }
                return getItemTypeFor(data.get(position));
            }
        });
        // Each type number here must match a case in convert; a type added without a layout cannot
        // be inflated, and one without a case inflates but stays unbound.
        getMultiTypeDelegate()
                .addItemType(-1, R.layout.layout_footer_loading)
                .addItemType(0, R.layout.item_post)
                .addItemType(1, R.layout.item_dynamic_post)
                .addItemType(2, R.layout.item_dynamic_promote_img)
                .addItemType(3, R.layout.view_dynamic_top)
                .addItemType(4, R.layout.item_dynamic_post_expand)
                .addItemType(5, R.layout.item_dynamic_sticky_tip)
                .addItemType(6, R.layout.item_dynamic_normal_tip)
                .addItemType(7, R.layout.item_dynamic_resume)
                .addItemType(9, R.layout.item_dynamic_search_header)
                .addItemType(8, R.layout.item_dynamic_live);
    }

    @Override
    public void convert(BaseViewHolder holder, PostTo item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Dispatches on the holder's view type, which was chosen by getItemTypeFor; type -1 falls
        // to default and binds nothing.
        switch (holder.getItemViewType()) {
            case 0:
                bindPostItem(holder, item, payloads);
                break;
            case 1:
                bindPromotePostItem(holder, item, payloads);
                break;
            case 2:
                bindPromoteImgItem(holder, item);
                break;
            case 3:
                bindTopItem(holder, item);
                break;
            case 4:
                bindExpandItem(holder, item, payloads);
                break;
            case 5:
                bindStickyTip(holder, item);
                break;
            case 6:
                bindTipItem(holder, item);
                break;
            case 7:
                bindResumeItem(holder, item, payloads);
                break;
            case 8:
                bindLiveItem(holder, item);
                break;
            case 9:
                bindSearchHeader(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * Delegates with an empty payload list so every bind method takes its full path rather than a
     * partial-update shortcut.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, PostTo item) {
        convert(holder, item, new ArrayList<>());
    }

    /**
     * Label depends on whether the session is a company account; the tap is forwarded as a tip
     * action carrying this item.
     */
    public final void bindSearchHeader(@NonNull BaseViewHolder holder, PostTo item) {
        String text = "\u641c\u7d22\u804c\u4f4d";
        if (UserSession.getInstance().isCompanyType()) {
            text = "\u641c\u7d22\u7b80\u5386";
        }
        holder.setText(R.id.search_text, text);
        holder.getView(R.id.search_text).setOnClickListener(view -> onSearchHeaderClick(item, view));
    }

    /**
     * Shows up to four avatars plus title, content and button text, then decides on tap where to
     * go.
     */
    public final void bindLiveItem(@NonNull BaseViewHolder holder, PostTo item) {
        ItemDynamicLiveBinding binding = ItemDynamicLiveBinding.bind(holder.itemView);
        holder.getBindingAdapterPosition();
        fillImages(item.getLive_face() , binding.compat);
        binding.thirdText.setText(item.getTitle());
        binding.secondText.setText(item.getContent());
        binding.firstText.setText(item.getButton_txt());
        binding.getRoot().setOnClickListener(view -> {
            // A live URL takes priority over to_page; it opens only if requireLoginContext returns
            // true, in a full-screen WebViewActivity.
            if (!TextUtils.isEmpty(item.getZhibo_url())) {
                if (SessionHelper.requireLoginContext(binding.getRoot().getContext())) {
                    Intent intent = new Intent(binding.getRoot().getContext(), WebViewActivity.class);
                    intent.putExtra("isFullScreen" , true);
                    intent.putExtra("URL" , item.getZhibo_url());
                    binding.getRoot().getContext().startActivity(intent);
                }
            } else if (TextUtils.equals("piaoliuping" , item.getTo_page())) {
                DriftBottleQueue.getInstance().refresh(binding.getRoot().getContext());
            } else if (TextUtils.equals("aidaili" , item.getTo_page())) {
                Intent intent = new Intent(binding.getRoot().getContext(), AISearchActivity.class);
                binding.getRoot().getContext().startActivity(intent);
            } else {
                ToastUtil.show("参数错误，请联系管理员");
            }
        });
    }

    /**
     * Colors each occurrence of the item's weight word inside its text, then forwards taps as a
     * tip action.
     */
    public final void bindStickyTip(@NonNull BaseViewHolder holder, PostTo item) {
        ItemDynamicStickyTipBinding binding = ItemDynamicStickyTipBinding.bind(holder.itemView);
        binding.tipText.setText(buildHighlightText(item));
        binding.getRoot().setOnClickListener(view -> onStickyTipClick(item, view));
    }

    /**
     * Binds the placeholder header row from adapter state, not from the item, so rebinding index 0
     * is enough to reflect new tips or pinned count.
     */
    public final void bindTopItem(@NonNull BaseViewHolder holder, PostTo item) {
        ViewDynamicTopBinding binding = ViewDynamicTopBinding.bind(holder.itemView);
        holder.getBindingAdapterPosition();
        // The divider only appears when there are pinned posts below the header.
        binding.divider.setVisibility(pinnedCount > 0 ? View.VISIBLE : View.GONE);
        // On the ROM family RomUtils matches, text sizes are set explicitly; other devices keep
        // the layout sizes, a pattern repeated in the bind methods below.
        if (RomUtils.isXiaomi()) {
            binding.titleText.setTextSize(13);
            binding.countText.setTextSize(12);
        }
        // With tips, the title always shows but the count label only when nested tips carry text;
        // without tips the whole content block is hidden.
        if (hasTips()) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.titleText.setText(tipsData.getTxt());
            if (tipsData.getTips() == null || TextUtils.isEmpty(tipsData.getTips().getTxt())) {
                binding.countText.setVisibility(View.GONE);
            } else {
                binding.countText.setVisibility(View.VISIBLE);
                binding.countText.setText(tipsData.getTips().getTxt());
            }
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
        // Listeners are set even when content is hidden; the count opens the tips link and the
        // avatar dismisses the banner.
        binding.countText.setOnClickListener(view -> onTopTipsClick(view));
        binding.avatarImage.setOnClickListener(view -> onTopBannerDismiss(view));
    }

    /**
     * Plain tip row that only shows the item's so_tips text.
     */
    public final void bindTipItem(@NonNull BaseViewHolder holder, PostTo item) {
        ItemDynamicNormalTipBinding binding = ItemDynamicNormalTipBinding.bind(holder.itemView);
        binding.text.setText(item.getSo_tips());
    }

    /**
     * Resume cards join visually with neighbouring compose items: background and margins come from
     * the rows around this position.
     */
    public final void bindResumeItem(@NonNull BaseViewHolder holder, PostTo item, List<?> payloads) {
        ItemDynamicResumeBinding binding = ItemDynamicResumeBinding.bind(holder.itemView);
        int position = holder.getBindingAdapterPosition();
        binding.getRoot().setBackgroundResource(backgroundFor(position));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        // Zero top margin lets the card butt against a compose item above; otherwise an 8dp gap
        // separates it.
        if (isPrevComposeItem(position)) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = ConvertUtils.dp2px(8);
        }
        // An 8dp bottom gap is kept only when the next row is a sticky tip (type 5).
        if (getItemViewType(position + 1) == 5) {
            layoutParams.bottomMargin = ConvertUtils.dp2px(8);
        } else {
            layoutParams.bottomMargin = 0;
        }
        binding.contentLayout.setLayoutParams(layoutParams);
        if (RomUtils.isXiaomi()) {
            binding.cityText.setTextSize(17);
            binding.timeText.setTextSize(15);
            binding.titleText.setTextSize(15);
        }
        PostViewBinder.bindResumeItem(binding, item);
        // The captured position is the one at bind time; it is what onItemAction receives.
        binding.getRoot().setOnClickListener(view -> onResumeClick(position, item, view));
    }

    /**
     * Image promotion card whose image is sized from the screen width and the item's source
     * dimensions.
     */
    public final void bindPromoteImgItem(@NonNull BaseViewHolder holder, PostTo item) {
        ItemDynamicPromoteImgBinding binding = ItemDynamicPromoteImgBinding.bind(holder.itemView);
        int position = holder.getBindingAdapterPosition();
        binding.getRoot().setBackgroundResource(backgroundFor(position));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.promoteLayout.getLayoutParams();
        // Same top-margin rule as the other joined cards: no gap under a compose item, 8dp
        // otherwise.
        if (isPrevComposeItem(position)) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = ConvertUtils.dp2px(8);
        }
        binding.promoteLayout.setLayoutParams(layoutParams);
        ViewGroup.LayoutParams innerLayoutParams = binding.promoteTextImage.getLayoutParams();
        // The image spans the screen minus the card's side margins. Its height keeps the source
        // aspect ratio. With a 1080 screen, 24 + 24 margins and a 750x300 image, the width is 1032
        // and the height is 1032 * 300 / 750 = 412, with integer division truncating. Without a
        // width the height wraps the image.
        int padding = layoutParams.leftMargin + layoutParams.rightMargin;
        innerLayoutParams.width = ScreenUtil.getScreenWidth(getContext()) - padding;
        innerLayoutParams.height = item.getImg_width() > 0 ? innerLayoutParams.width * item.getImg_height() / item.getImg_width()
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.promoteTextImage.setLayoutParams(innerLayoutParams);
        // The four corner flags follow the neighbours: the first two become false when the row
        // above is a compose item, the last two when the row below is.
        boolean isPrevPromote = isPrevComposeItem(position);
        boolean isNextPromote = isNextComposeItem(position);
        RoundedCornersTransformation promoteCornersTransformation = new RoundedCornersTransformation(binding.promoteTextImage.getContext(),
                SizeUtils.dp2px(6),
                (isPrevPromote ? false : true),
                (isPrevPromote ? false : true),
                (isNextPromote ? false : true),
                (isNextPromote ? false : true));
        // Falls back to the default icon both while loading and on failure, so the card never
        // shows an empty area.
        Glide.with(getContext())
                .load(item.getImg_url())
                .placeholder(R.drawable.icon_default)
                .error(R.drawable.icon_default)
                .centerCrop()
                .transform(new CenterCrop(), promoteCornersTransformation)
                .into(binding.promoteTextImage);
        // The badge blocks and removes this promotion locally; the rest of the card forwards an
        // item action.
        binding.badgeImage.setOnClickListener(view -> onPromoteImgClick(item, view));
        binding.getRoot().setOnClickListener(view -> onPromoteClick(position, item, view));
    }

    /**
     * Expand row that can show a spinning refresh icon and a centered load-more label.
     */
    public final void bindExpandItem(@NonNull BaseViewHolder holder, PostTo item, List<?> payloads) {
        ItemDynamicPostExpandBinding binding = ItemDynamicPostExpandBinding.bind(holder.itemView);
        int position = holder.getBindingAdapterPosition();
        // Spinner state is applied first so the partial update below still reflects it.
        setRefreshingView(item.isRefreshing(), binding.iconImage);
        // A "post_refresh_status" payload means only the refresh state changed, so layout and text
        // are left as bound.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("post_refresh_status")) {
            return;
        }
        binding.getRoot().setBackgroundResource(backgroundFor(position));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.expandLayout.getLayoutParams();
        if (isPrevComposeItem(position)) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = ConvertUtils.dp2px(8);
        }
        binding.expandLayout.setLayoutParams(layoutParams);
        int offset;
        // A reload value of "1" shows icon, extra text and divider; padding of 55dp on each side
        // keeps the centered label clear of them, and 0 otherwise.
        if ("1".equals(item.getReload())) {
            binding.iconImage.setVisibility(View.VISIBLE);
            binding.expandText.setVisibility(View.VISIBLE);
            binding.dividerView.setVisibility(View.VISIBLE);
            offset = 55;
        } else {
            binding.iconImage.setVisibility(View.GONE);
            binding.expandText.setVisibility(View.GONE);
            binding.dividerView.setVisibility(View.GONE);
            offset = 0;
        }
        binding.collapseText.setGravity(Gravity.CENTER);
        // The label is the item's more text followed by a down-arrow image from buildArrowText.
        binding.collapseText.setText(buildArrowText(binding.collapseText.getContext() , item.getMore_txt()));
        binding.collapseText.setPadding(ConvertUtils.dp2px(offset), 0, ConvertUtils.dp2px(offset), 0);
        if (RomUtils.isXiaomi()) {
            binding.collapseText.setTextSize(15);
        }
        // The divider triggers a refresh with a spinner; the rest of the row asks for the next
        // page of expanded content.
        binding.dividerView.setOnClickListener(view -> onExpandLoadMore(item, binding, position, view));
        binding.getRoot().setOnClickListener(view -> onExpandItemClick(position, item, view));
    }

    /**
     * Promoted post card; the same neighbour rules as the resume card set background and margins.
     */
    public final void bindPromotePostItem(@NonNull BaseViewHolder holder, PostTo item, List<?> payloads) {
        ItemDynamicPostBinding binding = ItemDynamicPostBinding.bind(holder.itemView);
        int position = holder.getBindingAdapterPosition();
        binding.getRoot().setBackgroundResource(backgroundFor(position));
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        if (isPrevComposeItem(position)) {
            layoutParams.topMargin = 0;
        } else {
            layoutParams.topMargin = ConvertUtils.dp2px(8);
        }
        if (getItemViewType(position + 1) == 5) {
            layoutParams.bottomMargin = ConvertUtils.dp2px(8);
        } else {
            layoutParams.bottomMargin = 0;
        }
        binding.contentLayout.setLayoutParams(layoutParams);
        if (RomUtils.isXiaomi()) {
            binding.moreText.setTextSize(17);
            binding.timeText.setTextSize(15);
            binding.titleText.setTextSize(15);
            binding.commentText.setTextSize(15);
        }
        // Content filling is left to PostViewBinder; this method only adjusts layout, sizes and
        // the click target.
        PostViewBinder.bindPostItem(binding, item);
        binding.getRoot().setOnClickListener(view -> onItemClickAt(position, item, view));
    }

    /**
     * Full post card with header, body, pictures, comments and like button.
     */
    public final void bindPostItem(@NonNull BaseViewHolder holder, PostTo item, List<?> payloads) {
        ItemPostBinding binding = ItemPostBinding.bind(holder.itemView);
        int position = holder.getBindingAdapterPosition();
        // A "pay_load_zan_ui" payload rebinds just the like button, so a like does not redraw the
        // whole card or restart its animations.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("pay_load_zan_ui")) {
            PostViewBinder.bindLikeButton(item, binding.buttonBar);
            return;
        }
        PostViewBinder.bindHeaderWithFlag(getContext(), item, false, binding.headerBar);
        PostViewBinder.bindContent(item, binding.contentBar, animateEnabled, zanStates);
        // Each clickable part stores the item in its tag and the handlers read it back, so a
        // recycled view always reports the item it was last bound to.
        binding.getRoot().setTag(item);
        binding.getRoot().setOnClickListener(view -> onPostClick(view));
        binding.headerBar.getRoot().setTag(item);
        binding.headerBar.getRoot().setOnClickListener(view -> onCardClick(view));
        binding.headerBar.dynamicHeadIcon.setTag(item);
        binding.headerBar.dynamicHeadIcon.setOnClickListener(view -> onOptionClick(view));
        binding.contentBar.dynamicItemName.setTag(item);
        binding.contentBar.dynamicItemName.setOnClickListener(view -> onNameClick(view));
        binding.headerBar.dynamicCommentBtn.setTag(item);
        binding.headerBar.dynamicCommentBtn.setOnClickListener(view -> onCollectClick(view));
        binding.headerBar.dynamicShareBtn.setTag(item);
        binding.headerBar.dynamicShareBtn.setOnClickListener(view -> onFollowClick(view));
        binding.headerBar.dynamicZanBtn.setTag(item);
        binding.headerBar.dynamicZanBtn.setOnClickListener(view -> onVoteClick(view));
        binding.contentBar.readMoreTextView.getTv().setTag(item);
        binding.contentBar.readMoreTextView.getTv().setOnClickListener(view -> onTagCardClick(view));
        binding.contentBar.readMoreTextView.setTag(item);
        binding.contentBar.readMoreTextView.setOnClickListener(view -> onPostUserClick(view));
        // Expanding or collapsing the body reports the same user action as tapping the body.
        binding.contentBar.readMoreTextView.setOnProxyExpandClickListener(expanded -> onExpandToggle(binding, expanded));
        // The three keywords are applied one after another to the same text view.
        if (!TextUtils.isEmpty(firstHighlight)) {
            ColorHighlighter.getInstance().highlight(binding.contentBar.readMoreTextView.getTv(), firstHighlight);
        }
        if (!TextUtils.isEmpty(secondHighlight)) {
            ColorHighlighter.getInstance().highlight(binding.contentBar.readMoreTextView.getTv(), secondHighlight);
        }
        if (!TextUtils.isEmpty(thirdHighlight)) {
            ColorHighlighter.getInstance().highlight(binding.contentBar.readMoreTextView.getTv(), thirdHighlight);
        }
        binding.contentBar.seeMoreDynamicContent.setTag(item);
        binding.contentBar.seeMoreDynamicContent.setOnClickListener(view -> onPostFooterClick(view));
        // Picture grid children are handled by type: plain images open the gallery, RelativeLayout
        // children open a single photo; other child types get no listener.
        for (int i = 0; i < binding.contentBar.dynamicItemTipList.getChildCount(); i++) {
            View childAt = binding.contentBar.dynamicItemTipList.getChildAt(i);
            if (childAt instanceof ImageView) {
                childAt.setOnClickListener(view -> onPictureGridClick(childAt, binding, item, view));
            } else if (childAt instanceof RelativeLayout) {
                childAt.setOnClickListener(view -> onPhotoItemClick(view));
            }
        }
        // Reuses existing comment views where possible; see fillComments.
        fillComments(binding.commentBar.dynamicCommentList, item.getPl());
        PostViewBinder.bindLikeButton(item, binding.buttonBar);
        binding.buttonBar.dynamicItemReportCount.setTag(item);
        binding.buttonBar.dynamicItemReportCount.setOnClickListener(view -> onCommentAddClick(binding, view));
        binding.buttonBar.dynamicItemZanCount.setTag(item);
        // Like taps report the captured position and the like count view along with the item
        // stored in the tapped view's tag.
        binding.buttonBar.dynamicItemZanCount.setClickListener(new ZanTextView.ZanClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                PostTo item = (PostTo) v.getTag();
                listener.onZanAction(position, binding.buttonBar.dynamicItemZanCount, v, item);
            }

            @Override
            public void onToggle(View v, boolean isCheck) {
                if (listener == null) {
                    return;
                }
                PostTo item = (PostTo) v.getTag();
                if (isCheck) {
                    listener.onZanChanged(position, binding.buttonBar.dynamicItemZanCount, v, item);
                } else {
                    listener.onZanCancel();
                }
            }
        });
    }

    public void setListener(DynamicActionListener listener) {
        this.listener = listener;
    }

    /**
     * Setting tips adds, rebinds or removes the header row immediately.
     */
    public void setTipsData(DynamicTipsTo data) {
        this.tipsData = data;
        refreshTopFlag();
    }

    /**
     * Also updates the header row, since the pinned count alone can keep it present.
     */
    public void setPinnedCount(int pinnedCount) {
        this.pinnedCount = pinnedCount;
        refreshTopFlag();
    }

    public void setFirstHighlight(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            this.firstHighlight = "";
        }
        this.firstHighlight = keyword;
    }

    public void setSecondHighlight(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            this.secondHighlight = "";
        }
        this.secondHighlight = keyword;
    }

    public void setThirdHighlight(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            this.thirdHighlight = "";
        }
        this.thirdHighlight = keyword;
    }

    public void setAnimateEnabled(boolean animateEnabled) {
        this.animateEnabled = animateEnabled;
    }

    public void clearZanStates() {
        zanStates.clear();
    }

    /**
     * The header row is needed when there are pinned posts or non-blank tips text.
     */
    public boolean hasTopItem() {
        return pinnedCount > 0 || hasTips();
    }

    /**
     * Filters the given list in place through its iterator, which avoids a concurrent modification
     * error; an empty list or disabled shielding leaves it unchanged.
     */
    public void removeBlockedPosts(List<PostTo> posts) {
        if (posts == null || posts.size() <= 0) {
            return;
        }
        if (!ShieldManager.getInstance().isEnabled()) {
            return;
        }
        Iterator<PostTo> iterator = posts.iterator();
        while (iterator.hasNext()) {
            PostTo post = iterator.next();
            if (ShieldManager.getInstance().isBlocked(post)) {
                iterator.remove();
            }
        }
    }

    /**
     * Linear scan returning the first post whose ht_id matches, or null when the id is empty or
     * nothing matches.
     */
    public PostTo findPostById(String postId) {
        if (getData().size() > 0 && !TextUtils.isEmpty(postId)) {
            for (PostTo post : getData()) {
                if (TextUtils.equals(post.getHt_id(), postId)) {
                    return post;
                }
            }
        }
        return null;
    }

    /**
     * Keeps index 0 in step with hasTopItem; both setters above route through here.
     */
    public void refreshTopFlag() {
        if (hasTopItem()) {
            addTopFlag();
        } else {
            removeTopFlag();
        }
    }

    // Inserts a placeholder item at the head of the list that is rendered as the top header
    public final void addTopFlag() {
        // The header placeholder is recognised only at index 0 by its "view_type_top_flag" ht_id.
        if (getData().size() > 0 && "view_type_top_flag".equals(getData().get(0).getHt_id())) {
            // The row is there already: rebind it with the current tips and pinned count
            setData(0, getData().get(0));
            return;
        }
        // The placeholder carries no content; bindTopItem reads adapter fields instead.
        PostTo item = new PostTo();
        item.setHt_id("view_type_top_flag");
        addData(0, item);
    }

    /**
     * Removes the placeholder only if index 0 is one, so calling it with no header is harmless.
     */
    public final void removeTopFlag() {
        if (getData().size() > 0 && "view_type_top_flag".equals(getData().get(0).getHt_id())) {
            removeAt(0);
        }
    }

    /**
     * Order of checks decides the type: the header id wins, then leixin values 2, 4 and 5, then
     * the promotion flags, then leixin 0, 6 and -1. For example, a leixin 0 item flagged as a
     * promoted post gets type 1, not 0, and one flagged as a resume gets 7.
     */
    public int getItemTypeFor(PostTo item) {
        if (item == null) {
            return -1;
        }
        if ("view_type_top_flag".equals(item.getHt_id())) {
            return 3;
        }
        if (item.getLeixin() == 2) {
            return 4;
        }
        if (item.getLeixin() == 4) {
            return 5;
        }
        if (item.getLeixin() == 5) {
            return 6;
        }
        if (item.isPromotePostPost()) {
            return 1;
        }
        if (item.isPromotePostResume()) {
            return 7;
        }
        if (item.isPromotePostImg()) {
            return 2;
        }
        if (item.getLeixin() == 0) {
            return 0;
        }
        if (item.getLeixin() == 6) {
            return 8;
        }
        if (item.getLeixin() == -1) {
            return 9;
        }
        return -1;
    }

    /**
     * Tips count only when their text is non-empty; a tips object with blank text hides the header
     * content.
     */
    public final boolean hasTips() {
        return tipsData != null && !TextUtils.isEmpty(tipsData.getTxt());
    }

    /**
     * False for the first row and for positions outside the list, so edge rows are treated as
     * having no compose neighbour above.
     */
    public final boolean isPrevComposeItem(int position) {
        if (position <= 0 || position >= getData().size()) {
            return false;
        }
        PostTo item = getData().get(position - 1);
        return item.isComposeItem();
    }

    /**
     * False for the last row: with 5 items, position 4 fails the check 4 >= 4 and returns false
     * without reading past the end.
     */
    public final boolean isNextComposeItem(int position) {
        if (position < 0 || position >= getData().size() - 1) {
            return false;
        }
        PostTo item = getData().get(position + 1);
        return item.isComposeItem();
    }

    /**
     * Picks the card background from both neighbours: compose rows on both sides give the middle
     * shape, only above gives bottom, only below gives top, none gives single. For example, rows
     * compose, this, compose yield the middle background.
     */
    public final int backgroundFor(int position) {
        boolean isPrevCompose = isPrevComposeItem(position);
        boolean isNextCompose = isNextComposeItem(position);
        if (isPrevCompose && isNextCompose) {
            return R.drawable.bg_layer_dynamic_middle;
        }
        if (isPrevCompose) {
            return R.drawable.bg_layer_dynamic_bottom;
        }
        if (isNextCompose) {
            return R.drawable.bg_layer_dynamic_top;
        }
        return R.drawable.bg_layer_dynamic_single;
    }

    /**
     * Null views are ignored; otherwise the tag, animation and attach listener are set or cleared
     * together so recycled views restart or stop spinning correctly.
     */
    public final void setRefreshingView(boolean isRefreshing, View view) {
        if (view == null) {
            return;
        }
        if (isRefreshing) {
            view.setTag(R.id.tag_refresh_flag, true);
            startRotateAnimation(view);
            view.addOnAttachStateChangeListener(attachListener);
        } else {
            view.removeOnAttachStateChangeListener(attachListener);
            view.setTag(R.id.tag_refresh_flag, false);
            view.clearAnimation();
        }
    }

    /**
     * Starts from the item's so_word and colors every match of so_weight with the color parsed
     * from so_color.
     */
    public final SpannableStringBuilder buildHighlightText(PostTo item) {
        SpannableStringBuilder builder = new SpannableStringBuilder(item.getSo_word());
        if (!TextUtils.isEmpty(item.getSo_weight())) {
            // Quoting makes the weight match literally, so characters such as plus signs are not
            // read as regex syntax. For "Java dev Java" and weight "Java", spans cover 0 to 4 and
            // 9 to 13.
            Pattern pattern = Pattern.compile(Pattern.quote(item.getSo_weight()));
            Matcher matcher = pattern.matcher(builder.toString());
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Color.parseColor throws IllegalArgumentException for an unrecognised color
                // string, which would surface during bind.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(item.getSo_color())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /**
     * Appends an en space and a two-character placeholder, then lays an image span over the
     * placeholder so the arrow renders in its place.
     */
    public final SpannableStringBuilder buildArrowText(Context context, String text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append("\u2002"); // 半角空格
        // Start is taken after the space, so only the placeholder is covered: for text "More", the
        // space sits at 4 and the span covers 5 to 7.
        int start = builder.length();
        builder.append("箭头"); // 占位，用于覆盖箭头
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ic_arrow_down_grey);
        // An image span draws using the drawable's bounds, so they are set to its minimum size to
        // make the arrow visible.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        builder.setSpan(new CenteredImageSpan(drawable), start, builder.length(), 1);
        return builder;
    }

    /**
     * Reuses existing comment views and creates only those missing; without comments the container
     * is hidden.
     */
    public final void fillComments(LinearLayoutCompat container, List<CommentTo> comments) {
        if (comments != null && comments.size() > 0) {
            int childCount = container.getChildCount();
            // Surplus views are removed from the front: 5 children and 3 comments remove the first
            // 2, and the remaining 3 are rebound in order.
            if (childCount > comments.size()) {
                container.removeViews(0, childCount - comments.size());
            }
            for (int i = 0; i < comments.size(); i++) {
                View view = container.getChildAt(i);
                DynamicCommonItemCommentBinding commentBinding;
                // A missing child means the container is shorter than the list, so a new view is
                // built and appended.
                if (view == null) {
                    commentBinding = PostViewBinder.createCommentView(container.getContext(), comments, i);
                    container.addView(commentBinding.getRoot());
                } else {
                    commentBinding = DynamicCommonItemCommentBinding.bind(view);
                    PostViewBinder.bindComment(container.getContext(), commentBinding, comments, i);
                }
                // Listeners are bound on every pass so reused views point at the current comment.
                bindCommentListeners(commentBinding, comments.get(i));
            }
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Shows at most four thumbnails, reusing and trimming child views like fillComments.
     */
    public final void fillImages(List<String> images, LinearLayoutCompat container) {
        if (images != null && images.size() > 0) {
            // Six URLs give size 4; with 2 existing children, 2 new thumbs are created and all 4
            // are loaded.
            int size = Math.min(images.size(), 4);
            int childCount = container.getChildCount();
            if (childCount > size) {
                container.removeViews(0, childCount - size);
            }
            for (int i = 0; i < size; i++) {
                View view = container.getChildAt(i);
                if (view == null) {
                    view = createThumbView(container.getContext());
                    container.addView(view);
                }
                // The single flag uses the full list size, so it is true only when exactly one URL
                // was given.
                loadThumb(i, view, images.get(i), images.size() == 1);
            }
            container.setVisibility(View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Only ImageView children are loaded; other view types are skipped.
     */
    public final void loadThumb(int index, View view, String url, boolean single) {
        if (view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).setMarginStart(index == 0 ? 0 : -ConvertUtils.dp2px(10));
            }
            // Thumbs after the first get a negative 10dp start margin so they overlap: three 38dp
            // thumbs take 38 + 28 + 28 = 94dp.
            if (params != null) {
                imageView.setLayoutParams(params);
            }
            // A lone image is center-cropped only; in a group the first gets 38dp rounded corners
            // and the rest a circle crop.
            if (single) {
                Glide.with(imageView.getContext())
                        .load(url)
                        .centerCrop()
                        .into(imageView);
            } else {
                if (index == 0) {
                    Glide.with(imageView.getContext())
                            .load(url)
                            .centerCrop()
                            .transform(new RoundedCorners(ConvertUtils.dp2px(38)))
                            .into(imageView);
                } else {
                    Glide.with(imageView.getContext())
                            .load(url)
                            .centerCrop()
                            .transform(new CircleCrop())
                            .into(imageView);
                }
            }
        }
    }

    /**
     * Each new thumbnail is a 38dp square sized for a LinearLayoutCompat parent.
     */
    public final ImageView createThumbView(Context context) {
        ImageView imageView = new ImageView(context);
        LinearLayoutCompat.LayoutParams params = new LinearLayoutCompat.LayoutParams(ConvertUtils.dp2px(38), ConvertUtils.dp2px(38));
        imageView.setLayoutParams(params);
        return imageView;
    }

    public final void bindCommentListeners(DynamicCommonItemCommentBinding commentBinding, CommentTo item) {
        // Returning true consumes the long press, so no click follows the copy balloon.
        commentBinding.getRoot().setOnLongClickListener(view -> {
            PhoneCopyHelper.showCopyBalloon(commentBinding.tvTxtContent0, item.getHfcontent());
            return true;
        });
        commentBinding.getRoot().setOnClickListener(view -> onCommentClick(item, commentBinding, view));
        commentBinding.dynamicHeadImg.setOnClickListener(view -> onCommentAuthorClick(item, view));
        commentBinding.itemDynamicCommentTime0.setOnClickListener(view -> onCommentFooterClick(item, view));
    }

    /**
     * Spins about the view's center, one full turn per 500ms, repeating until clearAnimation is
     * called.
     */
    public final void startRotateAnimation(View view) {
        if (view == null) {
            return;
        }
        Animation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setRepeatCount(Animation.INFINITE);
        view.startAnimation(animation);
    }

    /**
     * Passes the comment's ht_id as text, the comment itself and the comment's root view as
     * anchor.
     */
    public final void onCommentClick(CommentTo item, DynamicCommonItemCommentBinding binding, View view) {
        if (listener != null) {
            listener.onCommentClick(String.valueOf(item.getHt_id()), item, binding.getRoot());
        }
    }

    /**
     * Avatar and time taps both report the same action for the comment.
     */
    public final void onCommentAuthorClick(CommentTo item, View view) {
        if (listener != null) {
            listener.onActionClick(item);
        }
    }

    public final void onCommentFooterClick(CommentTo item, View view) {
        if (listener != null) {
            listener.onActionClick(item);
        }
    }

    /**
     * The post comes from the tapped view's tag set during bindPostItem.
     */
    public final void onPostUserClick(View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        listener.onUserAction(post);
    }

    /**
     * Reads the post from the read-more view's tag and reports it the same way whether the body
     * expanded or collapsed.
     */
    public final void onExpandToggle(ItemPostBinding binding, boolean expanded) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) binding.contentBar.readMoreTextView.getTag();
        listener.onUserAction(post);
    }

    public final void onPostFooterClick(View view) {
        if (listener != null) {
            PostTo post = (PostTo) view.getTag();
            listener.onReplyAction(post);
        }
    }

    /**
     * Passes the tapped image, all image views of the grid, the post's photo list and the tapped
     * view's id.
     */
    public final void onPictureGridClick(View view, ItemPostBinding binding, PostTo post, View v) {
        if (listener != null) {
            listener.onPicturesAction((ImageView) view, PostViewBinder.collectImageViews(binding.contentBar.dynamicItemTipList), post.getPiclist(), view.getId());
        }
    }

    /**
     * The photo is read from a dedicated tag key and the thumbnail is taken as the layout's first
     * child.
     */
    public final void onPhotoItemClick(View view) {
        if (listener != null) {
            PhotoTo photo = (PhotoTo) view.getTag(R.id.tag_photo);
            ImageView thumbnail = (ImageView) ((RelativeLayout) view).getChildAt(0);
            listener.onPhotoAction(thumbnail, photo);
        }
    }

    /**
     * Chooses between loading more comments and opening the comment box by comparing the server
     * count with loaded comments.
     */
    public final void onCommentAddClick(ItemPostBinding binding, View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        int replyCount = post.getPl() == null ? 0 : post.getPl().size();
        // With hf_num "12" and 3 loaded comments, more comments are requested; with "3" and 3
        // loaded, or an empty count, the comment box opens with no target comment.
        if (!TextUtils.isEmpty(post.getHf_num())
                && Integer.parseInt(post.getHf_num()) > replyCount) {
            listener.onLoadMoreComments(post);
        } else {
            listener.onCommentClick(post.getHt_id(), null, binding.buttonBar.getRoot());
        }
    }

    /**
     * Whole-card tap forwards the post tagged on the card root.
     */
    public final void onPostClick(View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        listener.onPostAction(post);
    }

    public final void onCardClick(View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        listener.onCardAction(post);
    }

    public final void onOptionClick(View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        listener.onOptionAction(post);
    }

    public final void onNameClick(View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        listener.onNameAction(post);
    }

    /**
     * The header comment button reports a collect action for the tagged post.
     */
    public final void onCollectClick(View view) {
        if (listener != null) {
            PostTo post = (PostTo) view.getTag();
            listener.onCollectAction(post);
        }
    }

    /**
     * The header share button is forwarded as a more action.
     */
    public final void onFollowClick(View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        listener.onMoreAction(post);
    }

    /**
     * The header zan button is forwarded as a see-all action.
     */
    public final void onVoteClick(View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        listener.onSeeAllAction(post);
    }

    public final void onTagCardClick(View view) {
        if (listener == null) {
            return;
        }
        PostTo post = (PostTo) view.getTag();
        listener.onUserAction(post);
    }

    /**
     * Sends the preceding row as context, or null when this row is first.
     */
    public final void onExpandItemClick(int position, PostTo item, View view) {
        if (listener != null) {
            PostTo previous = position <= 0 ? null : getData().get(position - 1);
            listener.onExpandNextAction(item, previous);
        }
    }

    /**
     * Marks the item refreshing before notifying so later rebinds of this row keep spinning.
     */
    public final void onExpandLoadMore(PostTo item, ItemDynamicPostExpandBinding binding, int position, View view) {
        if (listener != null) {
            item.setRefreshing(true);
            setRefreshingView(true, binding.iconImage);
            PostTo previous = position <= 0 ? null : getData().get(position - 1);
            listener.onExpandRefresh(position, previous);
        }
    }

    public final void onItemClickAt(int position, PostTo item, View view) {
        if (listener != null) {
            listener.onItemAction(position, item);
        }
    }

    /**
     * Works without a listener: blocks the image URL through ShieldManager and removes the item
     * from the list.
     */
    public final void onPromoteImgClick(PostTo item, View v) {
        ShieldManager.getInstance().block(item.getImg_url());
        remove(item);
    }

    public final void onPromoteClick(int position, PostTo item, View view) {
        if (listener != null) {
            listener.onItemAction(position, item);
        }
    }

    public final void onResumeClick(int position, PostTo item, View view) {
        if (listener != null) {
            listener.onItemAction(position, item);
        }
    }

    public final void onSearchHeaderClick(PostTo item, View view) {
        if (listener != null) {
            listener.onTipAction(item);
        }
    }

    public final void onStickyTipClick(PostTo item, View view) {
        if (listener != null) {
            listener.onTipAction(item);
        }
    }

    /**
     * Repeated taps filtered by ClickThrottle are dropped; the tips link opens in WebViewActivity
     * only when present.
     */
    public final void onTopTipsClick(View view) {
        if (ClickThrottle.isRepeatClick(view)) {
            return;
        }
        if (tipsData != null && tipsData.getTips() != null && !TextUtils.isEmpty(tipsData.getTips().getTourl())) {
            Intent intent = new Intent(getContext(), WebViewActivity.class);
            intent.putExtra("URL", tipsData.getTips().getTourl());
            getContext().startActivity(intent);
        }
    }

    /**
     * Clearing tips hides the header content; the header row itself stays if pinned posts remain.
     */
    public final void onTopBannerDismiss(View view) {
        setTipsData(null);
    }

    /**
     * Callbacks the host implements for feed actions; each is invoked from one or more click
     * handlers above with the item taken from a tag or captured at bind time.
     */
    public interface DynamicActionListener {
        void onActionClick(CommentTo item);

        void onCollectAction(PostTo item);

        void onReplyAction(PostTo item);

        void onUserAction(PostTo item);

        void onPhotoAction(ImageView imageView, PhotoTo photoTo);

        void onOptionAction(PostTo item);

        void onCommentClick(String id, CommentTo item, View view);

        void onPostAction(PostTo item);

        void onCardAction(PostTo item);

        void onPicturesAction(ImageView imageView, SparseArray<ImageView> imageViews, List<PhotoTo> photos, int position);

        void onMoreAction(PostTo item);

        void onSeeAllAction(PostTo item);

        void onItemAction(int position, DynamicsTo item);

        void onTipAction(DynamicsTo item);

        void onExpandNextAction(DynamicsTo item, DynamicsTo previous);

        void onExpandRefresh(int position, PostTo previous);

        void onLoadMoreComments(DynamicsTo item);

        void onNameAction(PostTo item);

        void onZanAction(int position, View group, View anchor, DynamicsTo item);

        void onZanChanged(int position, View group, View anchor, DynamicsTo item);

        void onZanCancel();
    }
}
