/*
 * Shows a list of PostTo items, where only items whose getLeixin() is 1 get the resume card and
 * every other item falls back to a placeholder layout. Each resume row is coloured from three
 * inputs: whether it is at selectedPosition, whether KeyedFlagStore holds a "resume_<tables_id>"
 * key, and whether getIslook() is "n". A "payload_click_bg" payload stops binding after this
 * colouring step. Without that payload, a full bind also resets margins, registers exposure
 * tracking and fills the content.
 */
package com.syravio.im.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemDynamicResumeBinding;
import com.syravio.module.post.PostTo;

import java.util.ArrayList;
import java.util.List;

import app.common.KeyedFlagStore;
import app.common.PostViewBinder;

import exposure.ItemExposureTracker;

/**
 * 新版简历列表适配器
 */
public class NewResumeAdapter
        extends BaseDelegateMultiAdapter<PostTo, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Adapter position treated as selected; NO_POSITION (-1) matches no bound row, so nothing is
     * selected.
     */
    public int selectedPosition = RecyclerView.NO_POSITION;
    /**
     * Shared top margin for cityText, measured once from font metrics on the first full bind; -1
     * marks it as not yet measured.
     */
    public int textTopOffset = -1;

    public NewResumeAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<PostTo>() {
            @Override
            public int getItemType(List<? extends PostTo> data, int position) {
                // An empty list or a negative position yields NO_POSITION, which maps to the
                // placeholder layout.
                if (data.size() > 0 && position >= 0) {
                    return resolveItemType(data.get(position));
                } else {
                    return RecyclerView.NO_POSITION;
                }
            }
        });
        // These are the only two types that resolveItemType can return, so every item has a
        // registered layout.
        getMultiTypeDelegate()
                .addItemType(RecyclerView.NO_POSITION, R.layout.item_unknow)
                .addItemType(0, R.layout.item_dynamic_resume);
    }

    @Override
    public void convert(BaseViewHolder helper, PostTo item) {
        // Delegates with an empty payload list so that the full bind runs all the way to content
        // binding.
        convert(helper, item, new ArrayList<>());
    }

    @Override
    public void convert(BaseViewHolder helper, PostTo item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // Placeholder rows (type -1) are left as inflated.
        if (helper.getItemViewType() == 0) {
            bindResumeItem(helper, item, payloads);
        }
    }

    private void bindResumeItem(BaseViewHolder helper, PostTo item, List<?> payloads) {
        ItemDynamicResumeBinding binding = ItemDynamicResumeBinding.bind(helper.itemView);
        int position = helper.getBindingAdapterPosition();
        boolean isReadState = "n".equals(item.getIslook());
        String resumeNameValue = "resume_" + item.getTables_id();
        boolean isClicked = KeyedFlagStore.getInstance().containsDefault(resumeNameValue);
        // The red highlight needs all three conditions. For example, an unselected row with
        // getIslook() "n" and no "resume_42" key is red; selecting it or storing that key switches
        // it to default colours.
        if (position != selectedPosition && !isClicked && isReadState) {
            binding.cityText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_font_330D26));
            binding.contentLayout.setBackgroundResource(R.drawable.bg_red_shadow);
        } else {
            binding.cityText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_font_6F7478));
            binding.contentLayout.setBackgroundResource(R.drawable.bg_default_shadow);
        }
        // Hidden under the same read and key test as the highlight, but regardless of selection.
        binding.secondImage.setVisibility(
                isReadState && !isClicked
                        ? View.GONE
                        : View.VISIBLE);
        // A click-background refresh only updates the colours above and skips all layout and
        // content work below.
        if (payloads != null && !payloads.isEmpty() && payloads.contains("payload_click_bg")) {
            return;
        }

        ItemExposureTracker.getInstance().track(item, binding.getRoot(), this);

        ViewGroup.MarginLayoutParams marginLayoutParams =
                (ViewGroup.MarginLayoutParams) binding.contentLayout.getLayoutParams();
        // Reset on every full bind because view holders are recycled.
        marginLayoutParams.topMargin = ConvertUtils.dp2px(8.0F);
        binding.contentLayout.setLayoutParams(marginLayoutParams);
        if (textTopOffset < 0) {
            Paint.FontMetrics fontMetrics = binding.cityText.getPaint().getFontMetrics();
            // Both values are negative with top at or above ascent, so the offset is zero or
            // negative. For example, top -30 and ascent -26 give -4, which lifts the text by the
            // extra space above the ascent.
            textTopOffset = (int) (fontMetrics.top - fontMetrics.ascent);
        }
        ViewGroup.MarginLayoutParams textParams =
                (ViewGroup.MarginLayoutParams) binding.cityText.getLayoutParams();
        textParams.topMargin = textTopOffset;
        binding.cityText.setLayoutParams(textParams);
        if (RomUtils.isXiaomi()) {
            // setTextSize(int) uses sp units.
            binding.cityText.setTextSize(16);
        }
        PostViewBinder.bindResumeItem(binding, item);
    }

    public int resolveItemType(PostTo item) {
        // A value of 1 gives type 0; anything else gives -1.
        return item.getLeixin() == 1 ? 0
                : RecyclerView.NO_POSITION;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only resets the field; rows change appearance when they are next bound.
     */
    public void clearSelectedPosition() {
        selectedPosition = RecyclerView.NO_POSITION;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

}
