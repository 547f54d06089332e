/*
 * Binds one RecyclerView list that shows either route plans (driving, walking, biking or transit)
 * or place search results, picking each item's layout from its runtime class through getItemType2.
 * When showHeader is on, setNewInstance inserts headerText at index 0, where it is drawn as a
 * home-address row. showHeader and hideHeader both clear the list, so data must be set again after
 * calling them. selectPosition marks the highlighted route card, is reset to 0 for every new list,
 * and setSelectPosition redraws both the old and the new row. The static helpers formatDistance
 * and toChineseNumber format the distances and route titles.
 */
package com.syravio.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.punch.UserSession;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.BikingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.syravio.R;
import com.syravio.module.common.BusRouteLine;
import com.syravio.module.common.SaveHomeTo;
import com.syravio.utils.link.ColorHighlighter;

import java.util.ArrayList;
import java.util.List;

import app.common.JsonUtils;
import app.common.KvStore;
import app.common.LocationManager2;

import app.config.PrefKeys;

// 搜索地点 规划路径适配器
public class MapRoutePlanOrPoiAdapter extends BaseDelegateMultiAdapter<Object, BaseViewHolder> {

    /**
     * Start point that convertPoiItem measures each place's distance from when no header is shown.
     */
    public LatLng origin;
    /**
     * Adapter position of the highlighted route card. It is compared with each holder's binding
     * position, so a header row, when present, is counted.
     */
    public int selectPosition = 0;
    /**
     * When true, place rows switch to keyword-highlight mode (icon shown, distance hidden) and
     * setNewInstance prepends headerText.
     */
    public boolean headerShown = false;

    public String headerText;

    public MapRoutePlanOrPoiAdapter(LatLng origin) {
        this.origin = origin;

        // The type ids registered below must match getItemType2 and the switch in convert.
        // Driving, walking and biking share one card layout and differ only in which converter
        // fills it.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Object>() {
            @Override
            public int getItemType(List<?> data, int position) {
                // Empty data maps to the placeholder type -1, so data.get is never called on an
                // empty list.
                if (data.size() <= 0) {
                    return -1;
                }
                return getItemType2(data.get(position));
            }
        });

        // 防止数据没有覆盖到，增加未知类型
        getMultiTypeDelegate().addItemType(-1, R.layout.publish_list_item_none)
                .addItemType(0, R.layout.map_search_driving_route_item)
                .addItemType(1, R.layout.map_search_bus_route_item)
                .addItemType(2, R.layout.map_search_driving_route_item)
                .addItemType(3, R.layout.map_search_driving_route_item)
                .addItemType(5, R.layout.map_search_poi_item_extra_header)
                .addItemType(4, R.layout.map_search_poi_item);
    }

    public void clear() {
        // Goes through the override below, so clearing also resets selectPosition. While the
        // header is on, clearing leaves a list that holds only the header.
        setNewInstance(null);
    }

    public void showHeader(String headerText) {
        this.headerShown = true;
        this.headerText = headerText;
        // Clearing re-runs setNewInstance, which inserts the new header text; any rows shown
        // before are dropped.
        clear();
    }

    public void hideHeader() {
        this.headerShown = false;
        this.headerText = null;
        clear();
    }

    @Override
    public void setNewInstance(List<Object> list) {
        // A new list always starts with the first row selected.
        selectPosition = 0;
        if (headerShown && !TextUtils.isEmpty(headerText)) {
            if (list == null) {
                list = new ArrayList<>();
            }
            // The header is added to the caller's own list at index 0, so a list passed in gains
            // one element and every data row shifts down by one.
            list.add(0, headerText);
        }
        super.setNewInstance(list);
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        // The view type comes from getItemType2 through the delegate, so each cast matches the
        // item's class. Type -1 matches no case and leaves the placeholder row unbound.
        switch (holder.getItemViewType()) {
            case 0:
                convertDrivingRoute(holder, (DrivingRouteLine) item);
                break;
            case 1:
                convertBusRoute(holder, (BusRouteLine) item);
                break;
            case 5:
                convertTextItem(holder, (String) item);
                break;
            case 2:
                convertWalkingRoute(holder, (WalkingRouteLine) item);
                break;
            case 3:
                convertBikingRoute(holder, (BikingRouteLine) item);
                break;
            case 4:
                convertPoiItem(holder, (PoiInfo) item);
                break;
        }
    }

    public final void convertTextItem(BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_header_title, item);

        // The saved home is stored per user as JSON under the pref key followed by the user id. A
        // missing value or the literal string "null" counts as not saved.
        String jsonData = KvStore.getString(PrefKeys.myHomeLatLngV2 + UserSession.getInstance().getUserId());
        SaveHomeTo saveHomeTo = null;
        if (!TextUtils.isEmpty(jsonData) && !"null".equals(jsonData)) {
            saveHomeTo = JsonUtils.parseObject(jsonData, SaveHomeTo.class);
        }

        // A parsed record without a coordinate is treated as no home, and the row shows a prompt
        // to add one.
        if (saveHomeTo != null && saveHomeTo.toLatLng() != null) {
            holder.setText(R.id.tv_home_address_name, saveHomeTo.getName());
        } else {
            holder.setText(R.id.tv_home_address_name, "暂无住址信息，去添加");
        }
    }

    public final void convertPoiItem(BaseViewHolder holder, PoiInfo item) {
        if (headerShown) {
            TextView textView = holder.getView(R.id.tv_title);
            // The text is set as SPANNABLE so ColorHighlighter can put spans for highlightKeyword
            // on the existing text.
            textView.setText(item.getName(), TextView.BufferType.SPANNABLE);
            ColorHighlighter.getInstance().highlight(textView, highlightKeyword);
            holder.setText(R.id.tv_address, item.getAddress())
                    .setGone(R.id.iv_icon, false)
                    .setGone(R.id.tv_distance, true);
        } else {
            holder.setText(R.id.tv_title, item.getName())
                    .setText(R.id.tv_address, item.getAddress())
                    .setGone(R.id.iv_icon, true)
                    .setGone(R.id.tv_distance, false)
                    .setText(R.id.tv_distance, formatDistance(LocationManager2.getInstance().distance(origin, item.getLocation())));
        }
    }

    public final void convertDrivingRoute(BaseViewHolder holder, DrivingRouteLine item){
        // Selection is decided at bind time, so setSelectPosition must notify both the old and the
        // new row for the cards to redraw.
        boolean selected = (selectPosition == holder.getBindingAdapterPosition());
        holder.setBackgroundResource(R.id.cl_parent, selected ? R.drawable.map_select_bg : R.drawable.map_search_bg)
                .setGone(R.id.iv_select_flag, !selected)
                .setText(R.id.tv_title, getRouteName(holder.getBindingAdapterPosition()))
                .setText(R.id.tv_time, ConvertUtils.millis2FitTimeSpan(item.getDuration() * 1000L, 3))
                .setText(R.id.tv_distance, formatDistance(item.getDistance()));
    }

    public final void convertWalkingRoute(BaseViewHolder holder, WalkingRouteLine item ){
        boolean selected = (selectPosition == holder.getBindingAdapterPosition());
        holder.setBackgroundResource(R.id.cl_parent, selected ? R.drawable.map_select_bg : R.drawable.map_search_bg)
                .setGone(R.id.iv_select_flag, !selected)
                .setText(R.id.tv_title, getRouteName(holder.getBindingAdapterPosition()))
                .setText(R.id.tv_time, ConvertUtils.millis2FitTimeSpan(item.getDuration() * 1000L, 3))
                .setText(R.id.tv_distance, formatDistance(item.getDistance()));
    }

    /**
     * Maps digit d (1 to 9) to index d - 1. There is no entry for zero; toChineseNumber handles
     * zero by returning early or by adding 零.
     */
    public static char[] chineseDigits = new char[]{'一', '二', '三',
            '四', '五', '六', '七', '八', '九'};


    /**
     * Works by digit count for numbers up to five digits: the leading digit gets its unit and the
     * remainder recurses, with 零 added when the remainder has fewer digits than the next place.
     * Examples: 3 gives 三; 12 gives 十二 (a leading 1 in two digits is just 十); 20 gives 二十; 105
     * gives 一百零五; 1000 gives 一千. Zero and numbers of six or more digits give an empty string.
     */
    public static String toChineseNumber(int num) {
        String s = String.valueOf(num);
        if (s.length() == 1) {
            if (num != 0) {
                return "" + chineseDigits[num - 1];
            }
        } else if (s.length() == 2) {
            String o;
            if (s.substring(0, 1).equals("1")) {
                o = "" + "十";

                // 10 returns 十 alone; the other teens fall through and append their unit digit.
                if (num % 10 == 0) {
                    return o;
                }
            } else {
                o = chineseDigits[num / 10 - 1] + "十";
            }


            return o + toChineseNumber(num % 10);
        } else if (s.length() == 3) {
            String o = chineseDigits[num / 100 - 1] + "百";
            int i = num % 100;
            // A remainder with fewer than two digits means the tens place is empty. For example,
            // 105 leaves 5, so 零 is inserted before recursing.
            if (String.valueOf(i).length() < 2) {
                if (i == 0) {
                    return o;
                }
                o += "零";
            }


            return o + toChineseNumber(i);
        } else if (s.length() == 4) {
            String o = chineseDigits[num / 1000 - 1] + "千";
            int i = num % 1000;
            if (String.valueOf(i).length() < 3) {
                if (i == 0) {
                    return o;
                }
                o += "零";
            }

            return o + toChineseNumber(i);
        } else if (s.length() == 5) {
            String o = chineseDigits[num / 10000 - 1] + "万";
            int i = num % 10000;
            if (String.valueOf(i).length() < 4) {
                if (i == 0) {
                    return o;
                }
                o += "零";
            }


            return o + toChineseNumber(i);
        }
        return "";
    }

    public final void convertBikingRoute(BaseViewHolder holder, BikingRouteLine item){
        boolean selected = (selectPosition == holder.getBindingAdapterPosition());
        holder.setBackgroundResource(R.id.cl_parent, selected ? R.drawable.map_select_bg : R.drawable.map_search_bg)
                .setGone(R.id.iv_select_flag, !selected)
                .setText(R.id.tv_title, getRouteName(holder.getBindingAdapterPosition()))
                .setText(R.id.tv_time, ConvertUtils.millis2FitTimeSpan(item.getDuration() * 1000L, 3))
                .setText(R.id.tv_distance, formatDistance(item.getDistance()));
    }


    /**
     * Takes meters, and -1 returns null. 1500 becomes 1.5公里 (kilometers to one decimal) and 850
     * becomes 850米.
     */
    public static String formatDistance(double distanceMeters) {
        if (distanceMeters != -1) {
            if (distanceMeters >= 1000) {
                return NumberUtils.format(distanceMeters / 1000,1) + "公里";
            } else {
                return NumberUtils.format(distanceMeters, 0) + "米";
            }
        }
        return null;
    }

    /**
     * Position 0 is the best route; later positions are numbered from two, so position 2 gives
     * 方案三.
     */
    public final String getRouteName(int position){
        if (position == 0) {
            return "最优路线方案";
        } else {
            return "方案" + toChineseNumber(position + 1);
        }
    }

    public final void convertBusRoute(BaseViewHolder holder, BusRouteLine item) {
        boolean selected = (selectPosition == holder.getBindingAdapterPosition());
        // Duration comes from the wrapped transit route line and, as in the other cards, is
        // converted from seconds to milliseconds.
        holder.setBackgroundResource(R.id.cl_parent, selected ? R.drawable.map_select_bg : R.drawable.map_search_bg)
                .setGone(R.id.iv_select_flag, !selected)
                .setTextColor(R.id.tv_time, -10066330)
                .setText(R.id.tv_time, ConvertUtils.millis2FitTimeSpan(item.getTransitRouteLine().getDuration() * 1000L, 3))
                .setText(R.id.tv_detail, item.getDescribe());

        // An empty tag hides the badge. A known tag picks its own color, and any other tag shares
        // the color used for 少换乘.
        if (TextUtils.isEmpty(item.getTag())) {
            holder.setGone(R.id.tv_tag, true);
        } else {
            holder.setGone(R.id.tv_tag, false);
            if ("最快".equals(item.getTag())) {
                holder.setTextColor(R.id.tv_tag, -638884);
            } else if ("少步行".equals(item.getTag())) {
                holder.setTextColor(R.id.tv_tag, -873138);
            } else if ("少换乘".equals(item.getTag())) {
                holder.setTextColor(R.id.tv_tag, -12745544);
            } else {
                holder.setTextColor(R.id.tv_tag, -12745544);
            }

            holder.setText(R.id.tv_tag, item.getTag());
        }

        // Bus line names are laid out as reusable label views inside the flexbox.
        FlexboxLayout flexboxLayout = holder.getView(R.id.flex_bus_lines);
        fillLabels(item.getBusLineNameList(), flexboxLayout);
    }

    /**
     * Keyword highlighted in place titles in header mode; set it through setHighlightKeyword
     * before rows are bound.
     */
    public String highlightKeyword;

    /**
     * Reuses existing label views: surplus children are removed from the front, missing ones are
     * appended, and each kept view gets new text. With 5 children and 3 names, the first 2 are
     * removed and the last 3 relabeled; with 1 child and 3 names, 2 are added. Null or empty data
     * hides the whole layout and leaves its children untouched.
     */
    public final void fillLabels(List<String> data, FlexboxLayout view) {
        if (data != null && data.size() > 0) {
            int childCount = view.getChildCount();
            if (childCount > data.size()) {
                // remove
                view.removeViews(0, childCount - data.size());
            }

            for (int i = 0; i < data.size(); i++) {
                View child = view.getChildAt(i);
                if (child == null) {
                    child = buildLabelItemView(view.getContext());
                    view.addView(child);
                }
                setLabelText(child, data.get(i));
            }

            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

    }

    public final void setLabelText(View child, String text) {
        // Children that are not AppCompatTextView keep their old text.
        if (child instanceof AppCompatTextView) {
            ((AppCompatTextView) child).setText(text);
        }
    }

    /**
     * Builds one label with 10dp horizontal and 2dp vertical padding and text size 11; fillLabels
     * appends these and relabels them on later binds.
     */
    public final View buildLabelItemView(Context context) {
        AppCompatTextView textView = new AppCompatTextView(context);
        int px10 = ConvertUtils.dp2px(10);
        int px2 = ConvertUtils.dp2px(2);
        textView.setPadding(px10, px2, px10, px2);
        textView.setBackgroundResource(R.drawable.selector_map_bus_line_item_left_top_bg);
        textView.setTextColor(0xFF3D84B8);
        textView.setTextSize(11);
        return textView;
    }

    public void setSelectPosition(int position) {
        // The old position is refreshed too, so its highlight is removed.
        int preSelectPosition = selectPosition;
        selectPosition = position;
        notifyItemChanged(preSelectPosition);
        notifyItemChanged(position);
    }

    public boolean isHeaderShown() {
        return headerShown;
    }

    public void setHighlightKeyword(String highlightKeyword) {
        this.highlightKeyword = highlightKeyword;
    }


    /**
     * Each class maps to one fixed type id used by the layouts registered in the constructor and
     * by convert; any other object gets the placeholder type -1.
     */
    public int getItemType2(Object item) {
        if (item instanceof String) {
            return 5;
        } else if (item instanceof DrivingRouteLine) {
            return 0;
        } else if (item instanceof BusRouteLine) {
            return 1;
        } else if (item instanceof WalkingRouteLine) {
            return 2;
        } else if (item instanceof BikingRouteLine) {
            return 3;
        } else if (item instanceof PoiInfo) {
            return 4;
        } else {
            return -1;
        }
    }
}
