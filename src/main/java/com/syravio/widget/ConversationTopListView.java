package com.syravio.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.syravio.home.WebViewActivity;
import com.syravio.im.NewJobsActivity;
import com.syravio.module.post.PrivacyVersionTo;
import com.syravio.module.ronyun.MessageTopTo;
import com.syravio.module.ronyun.MsgNewJobTo;
import com.syravio.module.ronyun.MsgtopListTo;

/**
 * Header of the conversation list: the privacy terms notice, the newest-jobs entry and the top
 * notices, each shown only while it has data. Passing null hides a part.
 */
public class ConversationTopListView extends LinearLayout {
    public final TextView privacyView;
    public final TextView newJobView;
    public final LinearLayout topsLayout;

    public ConversationTopListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        privacyView = addRow();
        newJobView = addRow();
        topsLayout = new LinearLayout(context);
        topsLayout.setOrientation(VERTICAL);
        addView(topsLayout);
    }

    public final TextView addRow() {
        TextView row = new TextView(getContext());
        int padding = ConvertUtils.dp2px(15);
        row.setPadding(padding, ConvertUtils.dp2px(12), padding, ConvertUtils.dp2px(12));
        row.setTextSize(15);
        row.setVisibility(GONE);
        addView(row);
        return row;
    }

    public void setPrivacyVersion(PrivacyVersionTo version) {
        if (version == null || version.getIs_show() != 1) {
            privacyView.setVisibility(GONE);
            return;
        }
        privacyView.setVisibility(VISIBLE);
        privacyView.setText(version.getTitle());
        privacyView.setOnClickListener(v -> openUrl(version.getTo_url()));
    }

    public void setNewJobModel(MsgNewJobTo model) {
        if (model == null || TextUtils.isEmpty(model.getTitle())) {
            newJobView.setVisibility(GONE);
            return;
        }
        newJobView.setVisibility(VISIBLE);
        newJobView.setText(TextUtils.isEmpty(model.getContent()) ? model.getTitle() : model.getTitle() + "\n" + model.getContent());
        newJobView.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), NewJobsActivity.class)));
    }

    public void setInfo(MessageTopTo info) {
        topsLayout.removeAllViews();
        if (info == null || info.getData() == null) {
            return;
        }
        for (MsgtopListTo item : info.getData()) {
            TextView row = new TextView(getContext());
            int padding = ConvertUtils.dp2px(15);
            row.setPadding(padding, ConvertUtils.dp2px(12), padding, ConvertUtils.dp2px(12));
            row.setTextSize(15);
            row.setText(item.getTitle());
            row.setOnClickListener(v -> openUrl(info.getTo_page()));
            topsLayout.addView(row);
        }
    }

    public final void openUrl(String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.putExtra("URL", url);
        getContext().startActivity(intent);
    }
}
