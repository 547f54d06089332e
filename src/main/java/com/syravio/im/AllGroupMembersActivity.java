/*
 * Lists one group's members, with pull-to-refresh, local nickname search and admin-only mute and
 * kick actions. onCreate reads the group id, title and admin flag from the intent, builds the
 * list, starts the first load and wires a debounced search stream. The loaded list is kept in
 * members, which search filtering and a cleared search box both read and which a successful kick
 * shrinks along with the adapter. Mute and kick each pass a confirmation dialog, then a permission
 * check, then a network call whose success updates the row in place.
 */
package com.syravio.im;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.syravio.R;
import com.syravio.base.BaseActivity;
import com.syravio.databinding.ActivityMyfriendBinding;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.im.adapter.AllGroupMembersAdapter;
import com.syravio.module.common.GroupCountTo;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.GroupMember;
import com.syravio.widget.DefaultRefreshHeader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.common.DisposableManager;

import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

import app.api.ApiClient;
import app.api.RongYunApi;

@SuppressLint("NonConstantResourceId")
public class AllGroupMembersActivity extends BaseActivity implements AllGroupMembersAdapter.OnMemberActionListener {

    public ActivityMyfriendBinding binding;

    public RongYunApi groupService = ApiClient.createService(RongYunApi.class);
    public AllGroupMembersAdapter adapter;

    public String targetId, title;
    public DisposableManager disposables;
    /**
     * Stays false when the intent has no isGroupAdmin extra, and then every mute and kick is
     * refused.
     */
    public boolean groupAdmin = false;

    public io.reactivex.rxjava3.subjects.PublishSubject<String> searchSubject;
    /**
     * Null until the first successful load, then replaced as a whole by each later load.
     */
    public List<GroupMember> members;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyfriendBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.searchLayout);
        binding.cancelText.setText("全部群成员");

        targetId = getIntent().getStringExtra("mtargetId");
        title = getIntent().getStringExtra("title");
        groupAdmin = getIntent().getBooleanExtra("isGroupAdmin", false);

        initView();
        setupSearch();
        binding.moreIcon.setOnClickListener(this::onStartClick);
    }

    /**
     * Matching is a case-sensitive substring test, so the keyword "an" matches "Dan" but not
     * "DAN". Members with a null nickname are skipped, and a null or empty members list gives an
     * empty result.
     */
    private List<GroupMember> filterMembers(String keyword) {
        List<GroupMember> data = new ArrayList<>();
        if (members != null && members.size() > 0) {
            for (GroupMember member : members) {
                if (member.getNicname() != null && member.getNicname().contains(keyword)) {
                    data.add(member);
                }
            }
        }
        return data;
    }

    private void setupSearch() {
        subscribeSearch();

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // A cleared box shows the full list at once, without going through the debounce.
                // The search stream only receives non-empty text.
                if (TextUtils.isEmpty(s)) {
                    adapter.setList(members);
                } else {
                    searchSubject.onNext(s.toString());
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * 监听搜索输入内容的改变，按一定时长进行等待延迟后，再进行搜索
     */
    private void subscribeSearch() {
        disposables = new DisposableManager();
        // Debounce passes a value only after 300 ms with no newer text, so typing "a" then "ab"
        // within 300 ms searches only "ab". switchMap drops any earlier search when a newer one
        // arrives, and the last observeOn delivers results on the main thread so onSearchResult
        // can update the adapter. After any error the subscription ends, and the error is only
        // logged.
        Disposable disposable = (searchSubject = io.reactivex.rxjava3.subjects.PublishSubject.create()).debounce(300L, TimeUnit.MILLISECONDS)
                .filter(text -> !TextUtils.isEmpty(text))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .switchMap(this::searchMembers)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchResult, throwable -> Timber.i(throwable));
        // Keeping the subscription in disposables lets onDestroy end it.
        disposables.subscribe(disposable);
    }

    private ObservableSource<Pair<String, List<GroupMember>>> searchMembers(String text) {
        // Filtering runs when switchMap calls this. The Pair carries the query with its result,
        // but onSearchResult uses only the result.
        return Observable.just(new Pair<>(text, filterMembers(text)));
    }

    private void onSearchResult(Pair<String, List<GroupMember>> data) {
        if (isFinish()) return;
        adapter.setList(data.second);
    }

    private void initView() {
        adapter = new AllGroupMembersAdapter();
        adapter.setActionListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.friendList.setLayoutManager(layoutManager);
        binding.friendList.setAdapter(adapter);

        // 支持下拉刷新
        binding.refreshLayout.setEnableScrollContentWhenLoaded(false);
        // Pull-to-refresh reloads through onRefresh. Load-more is turned off, so a single request
        // fetches the whole list.
        binding.refreshLayout.setRefreshHeader(new DefaultRefreshHeader(this));
        binding.refreshLayout.setOnRefreshListener(this::onRefresh);
        binding.refreshLayout.setEnableLoadMore(false);

        // Passing false shows the loading indicator for the first load. A refresh passes true and
        // shows only the refresh header.
        loadMembers(targetId, false);
    }

    public final void removeMember(GroupMember member) {
        groupService.removeGroupUser(targetId, member.getId()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (isFinish()) {
                    return;
                }
                // Only a body with code 200 counts as success. A reply with any other code shows
                // nothing, and only a transport failure shows the retry toast.
                if (response.body() != null && ((MessageTo) response.body()).getCode() == 200) {
                    // 成功
                    showToastByResponseMsg(response);
                    adapter.remove(member);
                    // Removing from members as well keeps the member out of the list that a
                    // cleared search box or a later filter shows.
                    if (members != null) members.remove(member);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                showToast("操作失败，请重试");
            }
        });
    }

    public final void muteMember(GroupMember member) {
        groupService.addGroupMute(targetId, member.getId())
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Only a code 200 reply flips jinyan, "0" to "1" and every
                        // other value to "0", then redraws that row.
                        if (isFinish()) return;
                        if (response.body() == null || ((MessageTo) response.body()).getCode() != 200) {
                            showToast("操作失败，请重试");
                            return;
                        }
                        // The row position is looked up when the reply arrives, from the adapter's
                        // current contents.
                        int index = adapter.getItemPosition(member);
                        if (TextUtils.equals(member.getJinyan(), "0")) {
                            member.setJinyan("1");
                        } else {
                            member.setJinyan("0");
                        }
                        adapter.notifyItemChanged(index);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        showToast("操作失败，请重试");
                    }
                });
    }

    public final void loadMembers(String targetId, boolean isLoadMore) {
        if (!isLoadMore) {
            showLoading();
        }

        // The current user's id and the group id go with the request. The unnamed third argument
        // is passed as given.
        groupService.getGroupUsers(mUserHelper.getUserId(), targetId, 1).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (binding.friendList == null) {
                    return;
                }
                // The loading indicator and the refresh header are closed on every response,
                // whatever its code.
                closeLoading();
                binding.refreshLayout.finishRefresh();
                if (response.body() != null && ((GroupCountTo) response.body()).getCode() == 200) {
                    // The new list replaces members, and the empty view is shown for a null or
                    // empty list. The error branch leaves the empty view as it was.
                    members = (List<GroupMember>) ((GroupCountTo) response.body()).getData();
                    adapter.setList(members);

                    binding.defaultItem.emptyView.setVisibility((members == null || members.isEmpty()) ? View.VISIBLE : View.GONE);
                } else {
                    String msg = null;
                    // A toast appears only when the server sent a non-empty msg, so an error with
                    // no message leaves the screen silent.
                    if (response.body() != null && !TextUtils.isEmpty(((GroupCountTo) response.body()).getMsg())) {
                        msg = ((GroupCountTo) response.body()).getMsg();
                    }
                    if (!TextUtils.isEmpty(msg)) showToast(msg);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                closeLoading();
                binding.refreshLayout.finishRefresh();
                showToast("操作失败，请重试");
            }
        });
    }

    public final void toggleMute(GroupMember member) {
        // Allowed only when this user is an admin and the target's qunzhu is "0". A jinyan of "0"
        // leads to a mute call, and any other value to an unmute call.
        if (!groupAdmin || !TextUtils.equals("0", member.getQunzhu())) {
            showToast("对不起，您没有权限");
            return;
        }
        if (TextUtils.equals("0", member.getJinyan())) {
            muteMember(member);
        } else {
            unmuteMember(member);
        }
    }

    public final void kickMember(GroupMember member) {
        // The same permission check as toggleMute, run after the user has confirmed.
        if (!groupAdmin || !TextUtils.equals("0", member.getQunzhu())) {
            showToast("对不起，您没有权限");
            return;
        }
        removeMember(member);
    }

    @Override
    public void onMemberClick(GroupMember member) {
        Intent intent = new Intent(mContext, PersonalDetailActivity.class);
        intent.putExtra("user_id", member.getId());
        intent.putExtra("isFormChat", true);
        startActivity(intent);
    }

    @Override
    public void onMemberRemove(GroupMember member) {
        com.lxj.xpopup.XPopup.Builder po = new com.lxj.xpopup.XPopup.Builder(this);
        // The dialog closes only through its buttons, since outside taps and Back are ignored.
        // Confirming runs kickMember.
        po.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .isDarkTheme(isDarkThemeMode())
                .asConfirm("确定要踢出该成员么？", null, "取消", "踢出", () -> kickMember(member), null, false).show();
    }

    @Override
    public void onMuteToggle(GroupMember member) {
        com.lxj.xpopup.XPopup.Builder po = new com.lxj.xpopup.XPopup.Builder(this);
        // Confirming runs toggleMute, which picks mute or unmute from the member's current jinyan.
        po.dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .isDestroyOnDismiss(true)
                .isDarkTheme(isDarkThemeMode())
                .asConfirm("确定要对该成员禁言么？", null, "取消", "禁言", () -> toggleMute(member), null, false).show();
    }

    public final void onRefresh(RefreshLayout refreshLayout) {
        // The search text is not cleared, and the reload's setList replaces any filtered view with
        // the full list.
        binding.searchInput.clearFocus();
        loadMembers(targetId, true);
    }

    public final void unmuteMember(GroupMember member) {
        groupService.rollbackGroup(targetId, member.getId())
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // Same as muteMember: a code 200 reply flips jinyan between "0" and "1" and
                        // redraws the row.
                        if (isFinish()) return;
                        if (response.body() == null || ((MessageTo) response.body()).getCode() != 200) {
                            showToast("操作失败，请重试");
                            return;
                        }
                        int index = adapter.getItemPosition(member);
                        if (TextUtils.equals(member.getJinyan(), "0")) {
                            member.setJinyan("1");
                        } else {
                            member.setJinyan("0");
                        }
                        adapter.notifyItemChanged(index);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        showToast("操作失败，请重试");
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ending the search subscription here stops debounced results from reaching the adapter
        // after the screen is destroyed.
        if (disposables != null) {
            disposables.dispose();
            searchSubject = null;
        }
    }

    public void onStartClick(View v) {
        // Only a view whose id is image_return finishes the activity. Any other id does nothing.
        switch (v.getId()) {
            case R.id.image_return:
                finish();
                break;
        }
    }
}
