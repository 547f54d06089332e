/*
 * Hosts a web view above a container that holds one of two child search fragments, and keeps both
 * in step with app-wide events. Once the view exists, switchSearchFragment puts the résumé search
 * child in the container for a company-type session and the post search child otherwise. It
 * records the choice in isResumeMode, so a later call with an unchanged session type leaves the
 * child alone. onEventMainThread maps each event code to a web view action (reload, delayed reload
 * or running a script function), and for some codes also re-selects the child or scrolls it to
 * top.
 */
package com.syravio.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import app.punch.UserSession;

import com.syravio.R;
import com.gyf.immersionbar.ImmersionBar;
import com.syravio.base.BaseFragment;
import com.syravio.databinding.FragmentCenterBinding;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;

@Deprecated
public class CenterFragment extends BaseFragment {

    public FragmentCenterBinding binding;
    public PostSearchFragment postSearchFragment;
    public ResumeSearchFragment resumeSearchFragment;
    /**
     * Null until the first switch, then true while the résumé child is shown and false while the
     * post child is shown; switchSearchFragment compares against it to skip replacing a child that
     * already matches.
     */
    public Boolean isResumeMode = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentCenterBinding.inflateAttach(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // binding was set in onCreateView, so the early return in switchSearchFragment does not
        // trigger and the first child is installed here.
        switchSearchFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, so the dark status-bar font, navigation bar color and toolbar
        // fitting are set again whenever this fragment returns to the foreground.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(com.syravio.R.color.pop_white)
                .titleBar(com.syravio.R.id.toolbar)
                .init();
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        switch (event.getCode()) {
            case EventCode.NOTICE_ON_OFFICIAL_WEBSITE:
                binding.contentWebview.fetchWebUrl();
                refreshCurrentSearch();
                break;
            case EventCode.LOGIN_SUCCESSFUL_REFRESH:
                binding.contentWebview.reload();
                // The session type may differ after a login, so the child is re-selected first;
                // refreshCurrentSearch then reads the updated isResumeMode and scrolls the child
                // that is now current.
                switchSearchFragment();
                refreshCurrentSearch();
                break;
            case EventCode.REFRESH_OFFICIAL_WEBSITE:
                binding.contentWebview.reloadDelayed(300);
                break;
            case EventCode.CHANGE_SHEN_FEN:
                switchSearchFragment();
                // Expects a boolean payload; true also reloads the page after the child is
                // re-selected, false only re-selects.
                if ((boolean) event.getData()) {
                    binding.contentWebview.reload();
                }
                break;
            case EventCode.WEB_AUTH_LOGIN_SUCCESS:
            case EventCode.SHEN_FEN_CHECK_TRUE:
                binding.contentWebview.reload();
                break;
            case EventCode.AUTH_CHANGE:
                if ((boolean) event.getData()) {
                    binding.contentWebview.reload();
                } else {
                    // A false payload skips the reload and runs the page's logoutrenzheng script
                    // function instead.
                    binding.contentWebview.runJs("javascript:logoutrenzheng()");
                }
                break;
            case EventCode.WEB_LOGOUT:
                binding.contentWebview.runJs("javascript:comlogout()");
                break;
            case EventCode.SYNC_RESUME_MSG_TO_WEB:
                // Reloads only while the web view sits on one fixed home page address, so any
                // other page the user has moved to is left as it is.
                if (binding != null && TextUtils.equals("https://m.jobsite.example/homeandroid.html", binding.contentWebview.getUrl())) {
                    binding.contentWebview.reloadView();
                }
                break;
        }
    }

    /**
     * Picks the child by isResumeMode, so it assumes switchSearchFragment has already run; the
     * null checks cover a child field that was never assigned.
     */
    private void refreshCurrentSearch() {
        if (isResumeMode) {
            if (resumeSearchFragment != null) {
                resumeSearchFragment.scrollToTop();
            }
        } else {
            if (postSearchFragment != null) {
                postSearchFragment.scrollToTop();
            }
        }
    }

    /**
     * Replaces the child only when the wanted mode differs from isResumeMode or the flag is still
     * null. For example, a company session with isResumeMode false installs a new
     * ResumeSearchFragment tagged "resume" and sets the flag to true, and a second call with the
     * same session does nothing. commitAllowingStateLoss lets the swap go through even after the
     * fragment's state was saved, in which case the swap may not be restored.
     */
    public final void switchSearchFragment() {
        if (binding == null) {
            return;
        }

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        if (UserSession.getInstance().isCompanyType()) {
            if (isResumeMode == null || !isResumeMode) {
                resumeSearchFragment = new ResumeSearchFragment();
                transaction.replace(R.id.container, resumeSearchFragment, "resume").commitAllowingStateLoss();
                isResumeMode = true;
            }
        } else {
            if (isResumeMode == null || isResumeMode) {
                postSearchFragment = new PostSearchFragment();
                transaction.replace(R.id.container, postSearchFragment, "post").commitAllowingStateLoss();
                isResumeMode = false;
            }
        }
    }
}
