/*
 * Lets the user choose a work-time type in the first list and set start and end times for each
 * shift row of that type in the second list. Rows edited under one type are cached in savedItems
 * by type position, so switching back restores them. Each row time is chosen in a two-level
 * hour/minute picker dialog built from PickerData. The confirm action of the dialog writes
 * "hour:minute" into the row. finish turns a complete set of rows into a PostJobWorkTimeTo,
 * returned as display text plus JSON, and can also return a batch-edit switch state.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPostJobInputTimeBinding;
import com.syravio.databinding.ItemPostJobInputWorkTimeBatchEditBinding;
import com.syravio.job.adapter.PostJobTimeOneAdapter;
import com.syravio.job.adapter.PostJobTimeTwoAdapter;
import com.syravio.module.job.PostJobInputTimeTo;
import com.syravio.module.job.PostJobWorkTimeTo;

import app.common.JsonUtils;
import app.common.PickerData;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * 职位发布 - 选择时间
 */
@Deprecated
public class PostJobInputTimeActivity extends BaseActivity {
    public ActivityPostJobInputTimeBinding binding;

    /**
     * Maps a type position in the first list to the row list last shown for it. Types not yet
     * visited have no entry, and fresh rows are then built.
     */
    public Map savedItems;

    public PostJobTimeOneAdapter timeOneAdapter;
    public PostJobTimeTwoAdapter timeTwoAdapter;

    public PickerData timeData;
    public OptionsPickerView pickerView;
    /**
     * Set once in onCreate from "isShowBatchEdit". When true, batchEditBinding exists and its
     * switch state is returned in finish.
     */
    public Boolean batchEdit;
    public ItemPostJobInputWorkTimeBatchEditBinding batchEditBinding;

    public PostJobInputTimeActivity() {
        this.savedItems = new HashMap();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityPostJobInputTimeBinding.inflate(this.getLayoutInflater());
        this.setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, this.binding.navTitleLayout);
        this.initView();

        Intent intent = this.getIntent();

        String inputText = intent.getStringExtra("default");
        if (!TextUtils.isEmpty(inputText)) {
            PostJobWorkTimeTo input = JsonUtils.parseObject(inputText, PostJobWorkTimeTo.class);
            // work_timetype is 1-based, e.g. "2" selects position 1. Its rows then replace the
            // defaults. A non-numeric or out-of-range value leaves type 0 and its default rows in
            // place.
            if (input != null && !input.isNULL()) {
                try {
                    int type = Integer.parseInt(input.getWork_timetype());
                    if (type > 0 && type <= this.timeOneAdapter.getItemCount()) {
                        this.timeOneAdapter.setSelectedPosition(type - 1);
                        this.timeTwoAdapter.setList(input.toInputItems());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        //是否显示批量修改时间
        this.batchEdit = intent.getBooleanExtra("isShowBatchEdit", false);
        if (this.batchEdit) {
            boolean check = intent.getBooleanExtra("isBatchEdit", false);
            // Inflated against the second list but not attached, then added as that adapter's
            // footer so the switch scrolls with the rows.
            this.batchEditBinding = ItemPostJobInputWorkTimeBatchEditBinding.inflate(this.getLayoutInflater(), this.binding.secondRecyclerView, false);
            this.batchEditBinding.switchView.setChecked(check);
            this.timeTwoAdapter.addFooterView(this.batchEditBinding.getRoot());
        }
    }

    private void initView() {
        // Must exist before the adapters, since the first list and its default rows are read from
        // it.
        this.timeData = new PickerData();

        this.binding.iconView.setOnClickListener((view) -> {
            this.onCancelClick(view);
        });
        this.binding.timeText.setOnClickListener((view) -> {
            this.onBackClick(view);
        });

        /**
         * 选择时间类型
         */
        this.timeOneAdapter = new PostJobTimeOneAdapter();
        this.timeOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.onTimeTypeClick(adapter, view, position);
        });
        this.timeOneAdapter.setList(this.timeData.getTimeTypes());
        this.binding.firstRecyclerView.setAdapter(this.timeOneAdapter);

        this.timeTwoAdapter = new PostJobTimeTwoAdapter();
        this.timeTwoAdapter.addChildClickViewIds(R.id.edit_start, R.id.edit_end);
        this.timeTwoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            this.onTimeItemChildClick(adapter, view, position);
        });
        // Requires timeOneAdapter to be filled first, because itemsForType reads the type label at
        // position 0.
        this.timeTwoAdapter.setList(this.itemsForType(0));
        this.binding.secondRecyclerView.setAdapter(this.timeTwoAdapter);
    }

    private void onCancelClick(View view) {
        this.finish();
    }

    private void onBackClick(View view) {
        this.finish();
    }


    /**
     * Maps a type label to its empty shift rows: two for the first two labels, three for the
     * third, and one for each of the last two. An unknown label gives an empty list, which
     * checkInput then rejects.
     */
    public final List buildItems(String type) {
        List list = new ArrayList();
        if (TextUtils.equals("普通", type)) {
            list.add(new PostJobInputTimeTo("上午"));
            list.add(new PostJobInputTimeTo("下午"));
        } else if (TextUtils.equals("两班倒", type)) {
            list.add(new PostJobInputTimeTo("第一班"));
            list.add(new PostJobInputTimeTo("第二班"));
        } else if (TextUtils.equals("三班倒", type)) {
            list.add(new PostJobInputTimeTo("第一班"));
            list.add(new PostJobInputTimeTo("第二班"));
            list.add(new PostJobInputTimeTo("第三班"));
        } else if (TextUtils.equals("晚班", type)) {
            list.add(new PostJobInputTimeTo("晚班"));
        } else if (TextUtils.equals("一班制", type)) {
            list.add(new PostJobInputTimeTo("一班"));
        }
        return list;
    }

    /**
     * A cached list for the position wins over fresh rows, so edits made before switching type are
     * kept.
     */
    public final List itemsForType(int position) {
        if (this.savedItems.get(position) != null) {
            return (List) this.savedItems.get(position);
        }
        return this.buildItems(this.timeOneAdapter.getItem(position));
    }

    private void onTimeTypeClick(BaseQuickAdapter adapter, View view, int position) {
        //保存点击前的数据
        int currSelectedPosition = this.timeOneAdapter.getSelectedPosition();
        if (currSelectedPosition >= 0 && currSelectedPosition < this.timeOneAdapter.getItemCount()) {
            // Saves a new list holding the same row objects, not the adapter's own list. The
            // setList call below then cannot change what was cached. Example: editing type A,
            // tapping B caches A's rows and shows B's. Tapping A again restores the edits.
            this.savedItems.put(currSelectedPosition, new ArrayList<>(this.timeTwoAdapter.getData()));
        }

        this.timeOneAdapter.setSelectedPosition(position);
        this.timeTwoAdapter.setList(this.itemsForType(position));
    }

    private void onTimeItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.edit_start) {
            this.showTimePicker(position, true);
        } else {
            this.showTimePicker(position, false);
        }
    }

    /**
     * A fresh dialog is built for each tap, and the row position and start/end choice are captured
     * for the select callback. The third picker level is null, so only hour and minute wheels
     * exist.
     */
    public final void showTimePicker(int position, boolean isStart) {
        this.pickerView = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            this.onTimeSelected(position, isStart, options1, options2, options3, v);
        }).setLayoutRes(R.layout.dialog_post_job_input_wheel, view -> {
            this.bindTitleRow(view);
        }).isDialog(true).setTextColorCenter(ContextCompat.getColor(this, R.color.wheelViewTextColorCenter)).setTextColorOut(ContextCompat.getColor(this, R.color.wheelViewTextColorOut))
                .setDividerColor(ContextCompat.getColor(this, R.color.wheelViewDividerColor)).setBgColor(ContextCompat.getColor(this, R.color.dialogBackground))
                .setLineSpacingMultiplier(2.5f).build();

        this.pickerView.setPicker(this.timeData.getHours(), this.timeData.getMinutes(), null);
        int hourSelect = this.getDefaultHourSelect(position, isStart);
        int minuteSelect = this.getDefaultMinuteSelect(position, isStart, hourSelect);
        this.pickerView.setSelectOptions(hourSelect, minuteSelect);
        this.pickerView.show();
    }

    private void onStartTimeClick(View v) {
        // Closes the dialog without writing anything to the row.
        this.pickerView.dismiss();
    }

    private void onEndTimeClick(View v) {
        // Makes the picker report its current wheel positions, which calls onTimeSelected with
        // them.
        this.pickerView.returnData();
    }

    /**
     * Binds the custom dialog layout. startText cancels and endText confirms the selection.
     */
    private void bindTitleRow(View v) {
        TextView startText = v.findViewById(R.id.startText);
        TextView endText = v.findViewById(R.id.endText);
        TextView titleText = v.findViewById(R.id.titleText);
        TextView cutText = v.findViewById(R.id.cutText);
        cutText.setVisibility(View.VISIBLE);
        cutText.setText(":");
        titleText.setText("工作时间");

        startText.setOnClickListener((view) -> {
            this.onStartTimeClick(view);
        });
        endText.setOnClickListener((view) -> {
            this.onEndTimeClick(view);
        });
    }

    public final void onTimeSelected(int position, boolean isStart, int options1, int options2, int options3, View v) {
        PostJobInputTimeTo item = this.timeTwoAdapter.getItem(position);
        // options2 indexes the minute list belonging to hour index options1. Hour label "09" with
        // minute label "30" gives "09:30", the form getHourPosition and getMinutePosition parse
        // back.
        String time = this.timeData.getHours().get(options1) + ":" + this.timeData.getMinutes().get(options1).get(options2);
        if (isStart) {
            item.setStart(time);
        } else {
            item.setEnd(time);
        }
        // setData replaces the row at this position and refreshes its view, so the new time shows
        // at once.
        this.timeTwoAdapter.setData(position, item);
        this.pickerView.dismiss();
    }

    private boolean checkInput() {
        // Valid only when rows exist and every row has both a start and an end. An empty list or
        // any half-filled row means no result is returned.
        if (this.timeTwoAdapter.getData().size() <= 0) {
            return false;
        }
        for (int i = 0; i < this.timeTwoAdapter.getData().size(); i++) {
            PostJobInputTimeTo item = this.timeTwoAdapter.getItem(i);
            if (TextUtils.isEmpty(item.getStart()) || TextUtils.isEmpty(item.getEnd())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Without a row or a parseable saved time, the hour wheel starts at index 8 for a start time
     * and 14 for an end time. Otherwise it starts at the index of the saved hour label, e.g.
     * "14:00" selects the index of "14".
     */
    public final int getDefaultHourSelect(int position, boolean isStart) {
        int defaltHourSelect = isStart ? 8 : 14;
        PostJobInputTimeTo item = this.timeTwoAdapter.getItemOrNull(position);
        if (item != null) {
            int hourIndex = this.getHourPosition(isStart ? item.getStart() : item.getEnd());
            if (hourIndex != -1) defaltHourSelect = hourIndex;
        } else {
            return isStart ? 8 : 14;
        }
        return defaltHourSelect;
    }

    /**
     * Looks the minute up in that hour's own list, and falls back to the first minute when it is
     * not found.
     */
    public final int getDefaultMinuteSelect(int position, boolean isStart, int hourSelect) {
        PostJobInputTimeTo item = this.timeTwoAdapter.getItemOrNull(position);
        if (item != null) {
            int min = this.getMinutePosition(hourSelect, isStart ? item.getStart() : item.getEnd());
            return min == -1 ? 0 : min;
        }
        return 0;
    }

    private int getHourPosition(String timeText) {
        if (!TextUtils.isEmpty(timeText) && timeText.contains(":")) {
            // Only the text before the first ':' is compared, and it must match a label in the
            // hours list exactly.
            String text = timeText.split(":")[0];
            for (int i = 0; i < this.timeData.getHours().size(); i++) {
                if (TextUtils.equals(text, this.timeData.getHours().get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int getMinutePosition(int hourPosition, String timeText) {
        if (!TextUtils.isEmpty(timeText) && timeText.contains(":")) {
            String text = timeText.split(":")[1];
            for (int i = 0; i < this.timeData.getMinutes().get(hourPosition).size(); i++) {
                if (TextUtils.equals(text, this.timeData.getMinutes().get(hourPosition).get(i))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * The type is written back 1-based, the same form onCreate parses. At most three rows map to
     * work_time1..3 as "start-end", e.g. ("08:00", "12:00") becomes "08:00-12:00". Any further
     * rows are not included.
     */
    public final PostJobWorkTimeTo getInputResult() {
        PostJobWorkTimeTo to = new PostJobWorkTimeTo();
        to.setWork_timetype((this.timeOneAdapter.getSelectedPosition() + 1) + "");
        if (this.timeTwoAdapter.getData().size() > 0) {
            PostJobInputTimeTo item = this.timeTwoAdapter.getItem(0);
            to.setWork_time1(item.getStart() + "-" + item.getEnd());
        }
        if (this.timeTwoAdapter.getData().size() > 1) {
            PostJobInputTimeTo item = this.timeTwoAdapter.getItem(1);
            to.setWork_time2(item.getStart() + "-" + item.getEnd());
        }
        if (this.timeTwoAdapter.getData().size() > 2) {
            PostJobInputTimeTo item = this.timeTwoAdapter.getItem(2);
            to.setWork_time3(item.getStart() + "-" + item.getEnd());
        }
        return to;
    }

    @Override
    public void finish() {
        Intent intent = this.getIntent();
        // "result" and "extra" are added only when every row is complete. RESULT_OK is returned
        // either way, so the caller must check for these extras.
        if (this.checkInput()) {
            PostJobWorkTimeTo to = this.getInputResult();
            intent.putExtra("result", to.getShowTxt());
            intent.putExtra("extra", JsonUtils.toJson(to));
        }
        if (this.batchEdit) {
            if (this.batchEditBinding != null) {
                intent.putExtra("isBatchEdit", this.batchEditBinding.switchView.isChecked());
            }

        }
        this.setResult(RESULT_OK, intent);
        super.finish();
    }
}
