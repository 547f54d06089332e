// Stand-in for RongCloud IMKit's BaseAdapter: a RecyclerView adapter over providers, with header,
// footer and empty rows.
package io.rong.imkit.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int HEADER = -100, FOOTER = -200, EMPTY = -300, NONE = -400;

    protected List<T> mDataList = new ArrayList<>();
    protected ProviderManager<T> mProviderManager = new ProviderManager<>();
    protected IViewProviderListener<T> mListener;
    private OnItemClickListener mOnItemClickListener;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private int emptyLayout;
    private View emptyView;

    public interface OnItemClickListener {
        void onItemClick(View view, ViewHolder holder, int position);

        boolean onItemLongClick(View view, ViewHolder holder, int position);
    }

    public void setItemClickListener(OnItemClickListener l) { mOnItemClickListener = l; }

    public void setProviderManager(ProviderManager<T> manager) { mProviderManager = manager; }

    public void setDataCollection(List<T> data) {
        mDataList = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() { return mDataList; }

    public T getItem(int position) {
        int i = position - getHeadersCount();
        return i >= 0 && i < mDataList.size() ? mDataList.get(i) : null;
    }

    public void add(T item) { mDataList.add(item); }

    public void remove(T item) { mDataList.remove(item); }

    public int getHeadersCount() { return headers.size(); }

    public int getFootersCount() { return footers.size(); }

    public void addHeaderView(View v) {
        headers.add(v);
        notifyDataSetChanged();
    }

    public void addFootView(View v) {
        footers.add(v);
        notifyDataSetChanged();
    }

    public void setEmptyView(int layoutId) { emptyLayout = layoutId; }

    public void setEmptyView(View view) { emptyView = view; }

    public boolean isEmpty() { return mDataList.isEmpty() && (emptyLayout != 0 || emptyView != null); }

    @Override
    public int getItemCount() {
        return headers.size() + (isEmpty() ? 1 : mDataList.size()) + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER - position;
        int i = position - headers.size();
        if (isEmpty()) {
            if (i == 0) return EMPTY;
            return FOOTER - (i - 1);
        }
        if (i >= mDataList.size()) return FOOTER - (i - mDataList.size());
        int type = mProviderManager.getItemViewType(mDataList.get(i));
        return type < 0 ? NONE : type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        if (viewType <= EMPTY) {
            if (viewType == EMPTY) {
                v = emptyView != null ? emptyView : LayoutInflater.from(parent.getContext()).inflate(emptyLayout, parent, false);
            } else {
                v = new FrameLayout(parent.getContext());
            }
        } else if (viewType <= FOOTER) {
            v = footers.get(FOOTER - viewType);
        } else if (viewType <= HEADER) {
            v = headers.get(HEADER - viewType);
        } else {
            ViewHolder holder = mProviderManager.getProvider(viewType).onCreateViewHolder(parent, viewType);
            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) mOnItemClickListener.onItemClick(view, holder, holder.getBindingAdapterPosition());
            });
            holder.itemView.setOnLongClickListener(view ->
                    mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(view, holder, holder.getBindingAdapterPosition()));
            return holder;
        }
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
        return new ViewHolder(parent.getContext(), v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type < 0) return;
        int i = position - headers.size();
        mProviderManager.getProvider(type).bindViewHolder(holder, mDataList.get(i), i, mDataList, mListener);
    }
}
