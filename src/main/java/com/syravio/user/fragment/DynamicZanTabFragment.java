/*
 * Shows one tab of dynamic like records for the signed-in user, fetched page by page. The type
 * value selects which list the server returns and also sets the adapter's like mode. Pull to
 * refresh and the adapter's load-more module both go through loadData, which uses page to decide
 * whether results replace or extend the list and whether more pages remain. Tapping a row marks it
 * viewed, and on tabs other than type 3 it posts a sync event. Any fragment that receives that
 * event replaces its copy of the same record by id.
 */
package com.syravio.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import com.syravio.base.BaseFragment;
import com.syravio.databinding.FragmentDyanmicZanTabBinding;
import com.syravio.home.PersonalDetailActivity;
import com.syravio.module.common.MessagePagePerTo;
import com.syravio.module.event.Event;
import com.syravio.module.event.EventCode;
import com.syravio.module.user.MyDynamicZanItemTo;
import com.syravio.user.DynamicDetailsActivity;
import com.syravio.user.adapter.DynamicZanTabAdapter;
import com.syravio.widget.DefaultRefreshHeader;
import com.syravio.widget.LoadMoreAdapterView;

import java.util.ArrayList;
import java.util.Collection;

import app.common.SessionHelper;

import app.punch.UserSession;

import app.api.ApiClient;
import app.api.JobApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DynamicZanTabFragment extends BaseFragment implements DynamicZanTabAdapter.DynamicZanTabListener{

    public FragmentDyanmicZanTabBinding binding;
    public DynamicZanTabAdapter adapter;

    public JobApi api = ApiClient.createService(JobApi.class);
    /**
     * Defaults to 3 and is replaced from the arguments in onCreate. page is the 1-based page last
     * requested, and loaded keeps the first fetch to a single call.
     */
    public int type = 3;
    public int page = 1;
    public boolean loaded;

    public static DynamicZanTabFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DynamicZanTabFragment fragment = new DynamicZanTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs binding to exist. The adapter starts with an empty list, which the first page later
     * replaces through setList.
     */
    private void initView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.dynamicZanList.setLayoutManager(layoutManager);
        this.adapter = new DynamicZanTabAdapter();
        this.adapter.setLikeMode(type);
        this.adapter.setList(new ArrayList<>());
        this.adapter.setListener(this);

        binding.dynamicZanList.setAdapter(adapter);

        binding.dynamicZanListRefreshLayout.setEnableScrollContentWhenLoaded(false);
        binding.dynamicZanListRefreshLayout.setRefreshHeader(new DefaultRefreshHeader(getContext()));
        binding.dynamicZanListRefreshLayout.setOnRefreshListener(this::onRefresh);

        // Paging runs through the adapter's load-more module, not the refresh layout. The module
        // is set to preload two items before the end and starts disabled here.
        binding.dynamicZanListRefreshLayout.setEnableLoadMore(false);
        adapter.getLoadMoreModule().setLoadMoreView(new LoadMoreAdapterView());
        adapter.getLoadMoreModule().setPreLoadNumber(2);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMore);
        adapter.getLoadMoreModule().setEnableLoadMore(false);
    }

    private void onRefresh(RefreshLayout refreshLayout){
        page = 1;
        loadData();
    }

    /**
     * Advances page before fetching; the failure path in loadData steps it back, so the same page
     * is requested again next time.
     */
    private void onLoadMore(){
        page ++;
        loadData();
    }

    public final void loadData() {
        // The request takes the user id, type and page as they are at the moment of the call.
        SessionHelper.enqueueForFragment(this, api.getSentZanList(UserSession.getInstance().getUserId(), type, page), new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                // Undoes the increment from onLoadMore so a retry asks for the same page; page
                // never drops below 1.
                if (page > 1){
                    page -- ;
                }
                binding.dynamicZanListRefreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
            }

            @Override
            public void onResponse(Call call, Response response) {
                binding.dynamicZanListRefreshLayout.finishRefresh();
                if (response.body() != null && ((MessagePagePerTo)response.body()).getCode() == 200){

                    // Page 1 replaces the whole list, so a refresh drops old rows; later pages
                    // append.
                    if (page == 1){
                        adapter.setList((Collection) ((MessagePagePerTo)response.body()).getData());
                    }else {
                        adapter.addData((Collection) ((MessagePagePerTo)response.body()).getData());
                    }

                    // Ends paging once the server's page count is reached. For example, all_page 3
                    // with page 3 ends loading, while page 2 only completes and allows another
                    // load.
                    if (((MessagePagePerTo)response.body()).getAll_page() <= page){
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }else{
                        adapter.getLoadMoreModule().loadMoreComplete();
                    }

                    // The empty view follows the adapter's total item count after the update, not
                    // the size of this page.
                    binding.dynamicNoData.emptyLayout.setVisibility(adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                }else {
                    showToastByResponseMsg(response);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != getArguments()) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentDyanmicZanTabBinding.inflate(LayoutInflater.from(getContext()));
        initView();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only on the first resume; later resumes keep the current list until the user
        // refreshes.
        if (!loaded) {
            loaded = true;
            page = 1;
            loadData();
        }

    }

    @Override
    public void onItemClick(int position, MyDynamicZanItemTo item) {
        // Marks the record viewed locally and redraws its row before navigating.
        item.setIsview("1");
        adapter.notifyItemChanged(position);
        // The type 3 tab does not broadcast; other tabs post the updated item so other instances
        // can copy the viewed flag.
        if(type!=3){
            EventBus.getDefault().post(new Event<>(EventCode.SYNC_DYNAMIC_ZAN_LIST_ALL, item));
        }
        Intent intent = new Intent(mContext, PersonalDetailActivity.class);
        // Opens the profile for htuser_id when the adapter reports the like as the user's own,
        // otherwise for user_id.
        if (adapter.isSelfLike(item)) {
            intent.putExtra("user_id", item.getHtuser_id());
        } else {
            intent.putExtra("user_id", item.getUser_id());
        }
        startActivity(intent);
    }

    @Override
    public void onUserClick(int position, MyDynamicZanItemTo item) {
        item.setIsview("1");
        adapter.notifyItemChanged(position);
        if(type!=3){
            EventBus.getDefault().post(new Event<>(EventCode.SYNC_DYNAMIC_ZAN_LIST_ALL, item));
        }
        // Opens the dynamic's detail page by its ht_id.
        Intent intent = new Intent(getContext(), DynamicDetailsActivity.class);
        intent.putExtra("rlitem", item.getHt_id());
        startActivity(intent);
    }

    @Override
    public void onEventMainThread(Event event) {
        super.onEventMainThread(event);
        // Replaces only the first row whose id equals the event item's id and stores the event's
        // object itself. The loop stops at that match, and rows are left alone when nothing
        // matches.
        if(event.getCode()== EventCode.SYNC_DYNAMIC_ZAN_LIST_ALL){
            MyDynamicZanItemTo selectItem= (MyDynamicZanItemTo) event.getData();
            if(selectItem==null||adapter==null||adapter.getData().size()<1){
                return;
            }

            for (int i = 0; i < adapter.getData().size(); i++) {
                if(TextUtils.equals(selectItem.getId(),adapter.getData().get(i).getId())){
                    adapter.setData(i,selectItem);
                    return;
                }
            }

        }
    }

}
