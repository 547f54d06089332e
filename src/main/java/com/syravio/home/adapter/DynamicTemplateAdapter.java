/*
 * Shows each string with every match of the link template pattern cut down, put in parentheses and
 * colored blue. convert builds this styled text once per adapter position through buildSpannable
 * and keeps it in spanCache. setList empties that cache before new data arrives. A bind that
 * carries the selection payload leaves the text alone.
 */
package com.syravio.home.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syravio.R;
import com.syravio.databinding.ItemDynamicTemplateBinding;
import com.syravio.utils.link.JYLinkify;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

public class DynamicTemplateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  /**
   * Keyed by the boxed adapter position, holding built SpannableStringBuilder values; this class
   * clears entries only in setList, so a position keeps its first built text until the list is
   * replaced.
   */
  public Map spanCache = new HashMap();

  public DynamicTemplateAdapter() {
    super(R.layout.item_dynamic_template);
  }

  @Override
  public void convert(BaseViewHolder baseViewHolder, String item, List list) {
    super.convert(baseViewHolder, item, list);

    ItemDynamicTemplateBinding binding = ItemDynamicTemplateBinding.bind(baseViewHolder.itemView);
    int position = baseViewHolder.getBindingAdapterPosition();
    if (list.contains("payload_select")) {
      return;
    } else {
      SpannableStringBuilder speSpannableString = (SpannableStringBuilder) spanCache.get(position);
      if (speSpannableString == null) {
        speSpannableString = buildSpannable(item);
        spanCache.put(position, speSpannableString);
      }
      binding.templateText.setText(speSpannableString);
    }
  }

  @Override
  public void convert(BaseViewHolder holder, String bean) {
    // An empty payload list sends every plain bind down the full text path.
    convert(holder, bean, new ArrayList());
  }

  @Override
  public void setList(Collection list) {
    spanCache.clear();
    super.setList(list);
  }

  public final SpannableStringBuilder buildSpannable(String text) {
    SpannableStringBuilder speSpannableString = new SpannableStringBuilder();
    Matcher m = JYLinkify.TEMPLATE_PATTERN.matcher(text);
    int preMatchEndIndex = 0;
    int start, end;
    // Text between two matches is added when the next match is reached; the first match's prefix
    // is added further down instead, because preMatchEndIndex is still 0 then.
    while (m.find()) {
      start = m.start();
      if (preMatchEndIndex != 0) {
        speSpannableString.append(text.substring(preMatchEndIndex, start));
      }
      end = m.end();
      preMatchEndIndex = end;
      // 添加链接前面的文字
      if (speSpannableString.length() <= 0) {
        speSpannableString.append(text.substring(0, start));
      }
      // 添加链接部分文字
      int length1 = speSpannableString.length();
      speSpannableString
              .append("(")
              .append(text.substring(start + 2, end - 2))
              .append(")");
      final int length2 = speSpannableString.length();
      speSpannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.blue)), length1, length2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }
    // With no match the builder is still empty and the whole text is used; otherwise only the tail
    // after the last match is added.
    if (speSpannableString.length() <= 0) {
      speSpannableString.append(text);
    } else {
      speSpannableString.append(text.substring(preMatchEndIndex));
    }
    return speSpannableString;
  }
}
