/*
 * Shows home-search results for a keyword passed in the intent, either in a resume search fragment
 * or in a post search fragment. The mode comes from showType: 1 means resume, 0 means resume only
 * for a company-type session user, and any other value means post. onCreate reads the extras,
 * attaches the matching fragment, and then passes it the keyword and a parameter list. The list is
 * parsed from paramJson; in post mode a noc_new extra is added as one more parameter.
 */
package com.syravio.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.punch.UserSession;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityPersonalSearchBinding;
import com.syravio.module.common.SearchValKeyParamItemTo;
import com.syravio.search.fragment.PostSearchFragment;
import com.syravio.search.fragment.ResumeSearchFragment;

import java.util.ArrayList;
import java.util.List;

import app.common.JsonUtils;

/**
 * 首页搜索结果页面
 */
public class HomeSearchResultActivity extends BaseActivity {

    private ActivityPersonalSearchBinding binding;
    // 关键字
    private String keyword;
    // 搜索类型 0:按用户身份自动匹配 1:人才（简历） 其他:职位
    private int showType = 0;
    /**
     * From the "noc_new" extra; only post mode uses it.
     */
    private String nocNew;
    /**
     * A JSON list of SearchValKeyParamItemTo, parsed in search.
     */
    private String paramJson;

    private PostSearchFragment postFragment;
    private ResumeSearchFragment resumeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonalSearchBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.aps1);

        // Extras must be read first because the fragment choice depends on showType, and the
        // fragment must be attached before search calls into it.
        readIntentExtras();
        showResultFragment();
        search(keyword);
    }

    private void search(String keyword) {
        // Stays null when paramJson is empty, and resume mode passes that null on as is.
        List<SearchValKeyParamItemTo> paramTo = null;
        if (!TextUtils.isEmpty(paramJson)) {
            paramTo = JsonUtils.parseList(paramJson, SearchValKeyParamItemTo.class);
        }
        if (isResumeMode())
            resumeFragment.applySearchState(keyword, paramTo);
        else {
            // With nocNew "X" and no paramJson, the post fragment gets a list of one item whose
            // param is "noc_new" and value is "X".
            if (!TextUtils.isEmpty(nocNew)) {
                if (paramTo == null)
                    paramTo = new ArrayList<>();
                SearchValKeyParamItemTo itemTo = new SearchValKeyParamItemTo();
                itemTo.setParam("noc_new");
                itemTo.setValue(nocNew);
                paramTo.add(itemTo);
            }
            postFragment.applyExternalKeyword(keyword, paramTo);
        }
    }

    private void readIntentExtras() {
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra("KeyWord");
            // A missing extra gives 0, so the mode follows the user's role.
            showType = getIntent().getIntExtra("showType", 0);
            nocNew = getIntent().getStringExtra("noc_new");
            paramJson = getIntent().getStringExtra("paramJson");
        }
    }

    private void showResultFragment() {
        FragmentManager supportFragmentManager;
        FragmentTransaction transaction;
        if (isResumeMode()) {
            supportFragmentManager = getSupportFragmentManager();
            // Reuses a fragment that the FragmentManager restored after recreation, so a second
            // instance is not stacked into the container.
            if (resumeFragment == null && supportFragmentManager.findFragmentById(R.id.container_layout) instanceof ResumeSearchFragment)
                resumeFragment = (ResumeSearchFragment) supportFragmentManager.findFragmentById(R.id.container_layout);
            // The fragment is already attached, so no transaction is built or committed.
            if (resumeFragment != null && resumeFragment.isAdded()) {
                return;
            }
            if (resumeFragment == null)
                resumeFragment = new ResumeSearchFragment();

            supportFragmentManager = getSupportFragmentManager();
            transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container_layout, resumeFragment);
        } else {
            supportFragmentManager = getSupportFragmentManager();
            if (postFragment == null && supportFragmentManager.findFragmentById(R.id.container_layout) instanceof PostSearchFragment)
                postFragment = (PostSearchFragment) supportFragmentManager.findFragmentById(R.id.container_layout);
            if (postFragment != null && postFragment.isAdded()) {
                return;
            }
            if (postFragment == null)
                postFragment = new PostSearchFragment();

            supportFragmentManager = getSupportFragmentManager();
            transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.container_layout, postFragment);
        }
        // Allows the commit even after state was saved; running pending transactions right away
        // attaches the fragment before search uses it.
        transaction.commitAllowingStateLoss();
        supportFragmentManager.executePendingTransactions();
    }

    /**
     * 根据搜索类型或用户角色判断当前模式是否为简历模式
     *
     * @return 简历模式返回true
     */
    private boolean isResumeMode() {
        // showType 2 gives post mode for any role; showType 0 gives resume mode only for a
        // company-type user.
        return showType == 1 || (showType == 0 && UserSession.getInstance().isCompanyType());
    }

}
