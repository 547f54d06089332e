/*
 * Lets the user pick an address from a two-level list and hands the choice back to the screen that
 * started it. The first level is the list parsed from the "listJson" extra; tapping an entry fills
 * the second level with that entry's strings. For the "toarea" type, second-level taps toggle
 * values into a wrapping list of chosen items, capped at 5, with a counted heading above it; for
 * any other type a tap just marks one value. The overridden finish builds the result, either the
 * chosen values joined with commas or the single marked value, puts it into the launching intent
 * and sets RESULT_OK. onCreate preselects whatever the incoming row already holds.
 */
package com.syravio.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityResumeRegInputAddressBinding;
import com.syravio.job.adapter.PostJobAddressOneAdapter;
import com.syravio.job.adapter.PostJobAddressTwoAdapter;
import com.syravio.job.adapter.ResumeRegAddressHaveAdapter;
import com.syravio.module.job.PostJobAddressTo;
import com.syravio.module.job.ResumeRegInputTo;

import java.util.Arrays;
import java.util.List;

import app.common.JsonUtils;

/**
 * 地址通用选择，期望城市(toarea)支持多选
 */

public class ResumeRegInputAddressActivity extends BaseActivity {


    public ActivityResumeRegInputAddressBinding b;
    public PostJobAddressOneAdapter levelOneAdapter;
    public PostJobAddressTwoAdapter levelTwoAdapter;
    /**
     * Created only in multi-select mode; isSelected checks it for null, and refreshSelectedView
     * and the multi-select branch of finish are only reached in that mode.
     */
    public ResumeRegAddressHaveAdapter selectedAdapter;

    /**
     * Its type chooses the mode, its title fills the header, and its content supplies the
     * preselection.
     */
    public ResumeRegInputTo defaultInput;
    /**
     * Each entry's getList gives the second-level values shown when that entry is tapped.
     */
    public List<PostJobAddressTo> addressList;

    //是否支持多选(期望城市支持多选)
    public boolean multiSelect;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The confirm button also just calls finish, because the overridden finish builds and sets the
     * result.
     */
    private void onCloseClick(View view) {
        finish();
    }

    /**
     * 移除已选
     */
    private void removeSelectedItem(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // After removal the count heading and the second-level keyword are rebuilt from what is
        // left.
        baseQuickAdapter.removeAt(position);
        refreshSelectedView();
    }

    /**
     * Switching groups only replaces the second-level list; values already chosen in multi-select
     * mode stay chosen.
     */
    private void onLevelOneClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        //选中此项
        levelOneAdapter.setSelectedPosition(position);
        //取得需要更新的项目
        List<String> list = addressList.get(position).getList();
        //更新二级列表
        levelTwoAdapter.setList(list);
    }

    private void onLevelTwoClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (multiSelect) {
            //已选则移除，否则加入
            String tag = levelTwoAdapter.getItem(position);
            // The cap applies only to adding: with 5 values chosen, tapping one of them removes
            // it, while tapping a new one only shows a toast.
            if (isSelected(tag)) {
                selectedAdapter.remove(tag);
            } else if (selectedAdapter.getData().size() >= 5) {
                showToast("最多只能选择5项");
            } else {
                selectedAdapter.addData(tag);
            }
            refreshSelectedView();
        } else {
            // Single mode only marks the position; finish later reads it back through
            // getSelectedItem.
            levelTwoAdapter.setSelectedPosition(position);
        }

    }

    private void initData() {
        if (getIntent()==null||getIntent().getExtras()==null){
            showToast("数据错误");
            // The overridden finish reads the lists, which are not made yet
            super.finish();
            return;
        }
        // The row being edited, read as a Parcelable; without it the screen closes below.
        defaultInput = getIntent().getParcelableExtra("default");
        //地址列表数据
        addressList = JsonUtils.parseList(getIntent().getStringExtra("listJson"), PostJobAddressTo.class);
        // An empty list is rejected because onCreate reads the first group unconditionally.
        if (addressList == null || addressList.size() == 0 || defaultInput == null) {
            showToast("数据错误！");
            super.finish();
            return;
        }


        //是否支持多选
        multiSelect = TextUtils.equals("toarea", defaultInput.getType());
    }

    private void initView() {
        b.imageBack.setOnClickListener(this::onBackClick);
        b.textConfirm.setOnClickListener(this::onCloseClick);
        b.textTitle.setText(defaultInput.getTitle());

        if (multiSelect) {
            //已选列表
            selectedAdapter = new ResumeRegAddressHaveAdapter();
            //点击移除
            selectedAdapter.addChildClickViewIds(R.id.text_tag);
            selectedAdapter.setOnItemChildClickListener(this::removeSelectedItem);

            // Row direction with wrapping lets the chosen values flow onto new lines.
            FlexboxLayoutManager manager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP);
            b.recyclerDistrict.setLayoutManager(manager);

            b.recyclerDistrict.setAdapter(selectedAdapter);
        }

        //一级列表
        levelOneAdapter = new PostJobAddressOneAdapter();
        levelOneAdapter.setOnItemClickListener(this::onLevelOneClick);
        b.recyclerProvince.setAdapter(levelOneAdapter);

        //二级列表
        levelTwoAdapter = new PostJobAddressTwoAdapter();
        levelTwoAdapter.setOnItemClickListener(this::onLevelTwoClick);
        b.recyclerCity.setAdapter(levelTwoAdapter);
    }

    /**
     * 地址是否已被选中
     */

    public final boolean isSelected(String address) {
        // Matches by exact string equality; it returns false when nothing is chosen or outside
        // multi-select mode.
        if (!TextUtils.isEmpty(address) && selectedAdapter != null) {
            List<String> listData = selectedAdapter.getData();
            for (String item : listData) {
                if (TextUtils.equals(address, item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新已选地址视图
     */
    public final void refreshSelectedView() {

        // With a title of four characters and 3 values chosen, the builder reaches length 7 before
        // the count, so the span colours only positions 7 to 8, the digit "3".
        if (selectedAdapter.getData().size() > 0) {
            SpannableStringBuilder builder = new SpannableStringBuilder("已有");
            builder.append(defaultInput.getTitle());
            builder.append("(");
            int startLen = builder.length();
            builder.append(String.valueOf(selectedAdapter.getData().size()));
            int endLen = builder.length();
            // Exclusive-exclusive bounds keep the ")" appended next outside the coloured span.
            builder.setSpan(new ForegroundColorSpan(0xFFF6405C), startLen, endLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(")");
            b.textAddress.setText(builder);
            b.textAddress.setVisibility(View.VISIBLE);
            b.recyclerDistrict.setVisibility(View.VISIBLE);
        } else {
            b.textAddress.setVisibility(View.GONE);
            b.recyclerDistrict.setVisibility(View.GONE);
        }

        //所有地址以逗号拼接
        String value = String.join(",", selectedAdapter.getData());
        levelTwoAdapter.setKeyword(value);
    }

    @Override
    public void finish() {
        String result;
        //返回结果
        if (multiSelect) {
            result = String.join(",", selectedAdapter.getData());
        } else {
            // Without a marked value this can be empty, and then no result extra is added.
            result = levelTwoAdapter.getSelectedItem();
        }

        // Reusing the launching intent sends back every extra the screen was started with,
        // alongside the result.
        Intent intent = getIntent();
        if (!TextUtils.isEmpty(result)) {
            intent.putExtra("result", result);
        }
        // RESULT_OK is set even when nothing was chosen.
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public int navigationBarColor() {
        return R.color.alert_red;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        b = ActivityResumeRegInputAddressBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());

        //沉浸式标题
        ImmersionBar.setTitleBar(this, b.layoutNavTitle);

        initData();
        // initData closes the screen when its extras are missing
        if (isFinishing()) {
            return;
        }

        initView();

        // The first level is filled only after initData passed its checks.
        levelOneAdapter.setList(addressList);

        if (multiSelect) {
            //默认已选
            if (!TextUtils.isEmpty(defaultInput.getContent())) {
                // Splitting on commas reverses the join used by finish, so an earlier
                // multi-selection reappears as chosen values.
                String[] selectedValues = defaultInput.getContent().split(",");
                selectedAdapter.setList(Arrays.asList(selectedValues));
            }
            //二级列表显示第一项的地址
            levelTwoAdapter.setList(addressList.get(0).getList());

            //刷新已选
            refreshSelectedView();
        } else {
            // With no saved value the first group is shown and nothing is marked.
            if (TextUtils.isEmpty(defaultInput.getContent())) {
                //只显示第一项
                levelTwoAdapter.setList(addressList.get(0).getList());
            } else {
                //说明有被选中的地址
                boolean findResult = false;
                // Every group is searched for a value exactly equal to the saved content, and a
                // match marks both levels.
                for (int i = 0; i < addressList.size(); i++) {
                    List<String> secondList = addressList.get(i).getList();
                    for (int j = 0; j < secondList.size(); j++) {
                        if (TextUtils.equals(defaultInput.getContent(), secondList.get(j))) {
                            //一级选中此项
                            levelOneAdapter.setSelectedPosition(i);
                            //二级显示下级列表地址
                            levelTwoAdapter.setList(addressList.get(i).getList());

                            //第二级选中此项
                            levelTwoAdapter.setSelectedPosition(j);

                            findResult = true;
                            break;
                        }
                    }
                }

                // A saved value missing from every group falls back to showing the first group
                // with nothing marked.
                if (!findResult) {
                    //没有在这个列表中查找到这个地址
                    levelTwoAdapter.setList(addressList.get(0).getList());
                }
            }
        }
    }
}
