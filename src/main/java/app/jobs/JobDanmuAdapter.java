/*
 * Builds the on-screen views for job bullet-comment items from the danmu_job_item layout. getView
 * casts each data item to JobDanmuEntity and passes it to bindView. bindView reuses a recycled
 * view through its ViewHolder2 tag, or inflates a new one, and sets the text. measureItemHeight
 * inflates a separate copy of the same layout only to report its natural height.
 */
package app.jobs;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syravio.R;
import com.syravio.module.job.JobDanmuEntity;
import com.syravio.widget.xdanmuku.DanmuAdapter;

/**
 * 职位弹幕适配器
 */
public class JobDanmuAdapter extends DanmuAdapter {
    /**
     * Holds the inflation context; it must be set before measureItemHeight or bindView runs.
     */
    public Context context;

    public JobDanmuAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int measureItemHeight() {
        View measureView = LayoutInflater.from(context).inflate(R.layout.danmu_job_item, null);
        // A measure spec of 0 means unspecified mode with size 0, so the height is the layout's
        // natural height without parent limits.
        measureView.measure(0, 0);
        int height = measureView.getMeasuredHeight();
        return height;
    }

    @Override
    public View getView(Object data, View managedView) {
        // Any other data type throws ClassCastException here.
        JobDanmuEntity entity = (JobDanmuEntity) data;
        return bindView(entity, managedView);
    }

    @Override
    public int[] getItemTypes() {
        return new int[]{0, 1};
    }

    /***
     * 绑定弹幕内容，有回复时在内容后追加红色的回复文字
     */
    public View bindView(JobDanmuEntity entity, View convertView) {
        ViewHolder2 holder = null;
        if (convertView == null) {
            holder = new ViewHolder2();
            convertView = LayoutInflater.from(context).inflate(R.layout.danmu_job_item, null);
            holder.textView = convertView.findViewById(R.id.text);
            convertView.setTag(holder);
        } else {
            // A recycled view must carry a ViewHolder2 tag, which only views inflated by this
            // method have.
            holder = (ViewHolder2) convertView.getTag();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(entity.getContent());
        //有回复时以红色追加在内容后
        if (!TextUtils.isEmpty(entity.getReply())) {
            // For content "Hi" and reply "ok", start is 2 and the text becomes "Hi(ok)", so the
            // red span covers 2 to 6, parentheses included.
            int start = spannableStringBuilder.length();
            String reply = "(" + entity.getReply() + ")";
            spannableStringBuilder.append(reply);
            ForegroundColorSpan colorSpan =
                    new ForegroundColorSpan(Color.parseColor("#F6405C"));
            spannableStringBuilder.setSpan(colorSpan, start,
                    spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.textView.setText(spannableStringBuilder);
        return convertView;
    }

    public class ViewHolder2 {
        public TextView textView;
    }
}
