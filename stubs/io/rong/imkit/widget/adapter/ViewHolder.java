// Stand-in for RongCloud IMKit's ViewHolder: a RecyclerView holder with id-based setters that
// skip ids the row does not have.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() { return context; }

    public View getConvertView() { return itemView; }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View v = views.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            if (v != null) views.put(id, v);
        }
        return (T) v;
    }

    public ViewHolder setText(int id, CharSequence text) {
        TextView v = getView(id);
        if (v != null) v.setText(text);
        return this;
    }

    public ViewHolder setVisible(int id, boolean visible) {
        View v = getView(id);
        if (v != null) v.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setTextColorRes(int id, int colorRes) {
        TextView v = getView(id);
        if (v != null) v.setTextColor(context.getColor(colorRes));
        return this;
    }

    public ViewHolder setImageResource(int id, int res) {
        ImageView v = getView(id);
        if (v != null) v.setImageResource(res);
        return this;
    }

    public ViewHolder setBackgroundRes(int id, int res) {
        View v = getView(id);
        if (v != null) v.setBackgroundResource(res);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener l) {
        View v = getView(id);
        if (v != null) v.setOnClickListener(l);
        return this;
    }

    /** The app's resource of that type and name, or 0: the kit's rows use the app's ids where it has them. */
    public static int resId(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** Gives a view the kit builds the app's id of that name, so the app's code finds it. */
    public static <V extends View> V named(V v, String name) {
        int id = resId(v.getContext(), "id", name);
        if (id != 0) v.setId(id);
        return v;
    }
}
