/*
 * Shows a bottom sheet of common greeting phrases fetched from the server and lets the user choose
 * one. The fetch starts in the constructor, so the reply may come before or after onCreate. The
 * list is kept in greetList in either case and pushed into the adapter only when the sheet is
 * created and showing. Tapping a phrase sends its id to the server behind a loading dialog; on
 * success the phrase text is stored locally under PrefKeys.sendResumeComment and the sheet closes.
 */
package com.syravio.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.syravio.R;
import com.syravio.databinding.DialogEditGreetBinding;
import com.syravio.module.common.MessageTo;
import com.syravio.module.ronyun.GreetTo;
import com.syravio.widget.LoadingDialogHelper;
import com.syravio.widget.adapter.EditGreetDialogAdapter;
import com.lxj.xpopup.core.BottomPopupView;

import app.util.ToastUtil;

import java.util.List;

import app.api.ApiClient;
import app.api.RongYunApi;
import app.common.KvStore;
import app.config.PrefKeys;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Deprecated
public class EditGreetDialog extends BottomPopupView {

    public DialogEditGreetBinding binding;
    public EditGreetDialogAdapter greetAdapter;
    /**
     * Null until the fetch succeeds; onCreate reads it if the reply arrived first.
     */
    public List greetList;

    public EditGreetDialog(@NonNull Context context) {
        super(context);

        // Starts before the views exist; both callbacks check isCreated, isShow and greetAdapter
        // before touching views.
        loadGreetList();
    }


    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_edit_greet;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        binding = DialogEditGreetBinding.bind(getPopupImplView());

        // The avatar view serves as the close control.
        binding.avatar.setOnClickListener(this::onCancelClick);


        greetAdapter = new EditGreetDialogAdapter(getContext());
        greetAdapter.setItems(greetList);
        greetAdapter.setListener(this::onGreetItemClick);
        binding.rv.setAdapter(greetAdapter);

        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_greet));
        binding.rv.addItemDecoration(divider);

    }

    private void onCancelClick(View view) {
        dismiss();
    }

    public final void onGreetItemClick(int position, GreetTo item) {
        updateGreet(item);
    }

    public final void loadGreetList(){
        RongYunApi rongYunApi= ApiClient.createService(RongYunApi.class);
        Call<MessageTo<List<GreetTo>>> call=rongYunApi.getCommonGreets();
        call.enqueue(new Callback<MessageTo<List<GreetTo>>>() {
            @Override
            public void onFailure(Call<MessageTo<List<GreetTo>>> call, Throwable t) {
                // A failure shows a toast and closes the sheet only while it is created and
                // showing; otherwise the error is dropped silently.
                if(!isCreated || !isShow() || greetAdapter==null)return;
                binding.loading.setVisibility(View.GONE);
                ToastUtil.show("获取招呼语失败！");
                dismiss();
            }

            @Override
            public void onResponse(Call<MessageTo<List<GreetTo>>> call, Response<MessageTo<List<GreetTo>>> response) {
                // A null body or an unsuccessful result is handled like a network failure.
                if(response.body()==null || !response.body().isSuccess() ){
                    if(!isCreated || !isShow() || greetAdapter==null)return;
                    ToastUtil.show("获取招呼语失败！");
                    dismiss();
                    return;
                }

                // The data is stored before the visibility check so that onCreate can use it if
                // the sheet has not been created yet.
                greetList=response.body().getData();
                if(!isCreated || !isShow() || greetAdapter==null)return;
                greetAdapter.setItems(greetList);

                binding.loading.setVisibility(View.GONE);
                return;
            }
        });
    }

    public final void updateGreet(GreetTo item ){
        // The loading dialog is shown on this popup's Context; both callbacks hide it only while
        // the sheet is still showing.
        LoadingDialogHelper.showLoading(getContext());
        RongYunApi rongYunApi= ApiClient.createService(RongYunApi.class);
        Call<MessageTo<Object>> call=rongYunApi.getMessageTopById(item.getId());
        call.enqueue(new Callback<MessageTo<Object>>() {
            @Override
            public void onFailure(Call<MessageTo<Object>> call, Throwable t) {
                if(isShow()){
                    LoadingDialogHelper.dismissLoading(getContext());
                }
            }

            @Override
            public void onResponse(Call<MessageTo<Object>> call, Response<MessageTo<Object>> response) {
                // Loading is hidden before the result is checked, so it goes away for both success
                // and error replies.
                if(isShow()){
                    LoadingDialogHelper.dismissLoading(getContext());
                }
                if(response.body()==null || !response.body().isSuccess() ){
                    ToastUtil.show("修改失败，请重试！");
                    return;
                }

                // The chosen text is stored locally only after the server accepts the change, so a
                // failed request leaves the stored greeting as it was.
                KvStore.putString(PrefKeys.sendResumeComment, item.getContent());

                ToastUtil.show("修改成功，在下次沟通时生效！");
                dismiss();
            }
        });
    }
}
