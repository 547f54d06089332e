/*
 * Generic RecyclerView adapter base that keeps a list of items together with the context, the
 * screen width and the UserSession instance, all captured once in the constructor. Subclasses
 * supply the view holders. setItems swaps in a new list and redraws every row.
 */
package com.syravio.common;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.punch.UserSession;

import java.util.List;

import app.common.ScreenUtil;

public abstract class  BaseRecyclerViewAdapter <T,VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>  {
    public Context context;

    public int screenWidth = 0;

    public  List<T>  items;

    public UserSession loader;
    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        screenWidth = ScreenUtil.getScreenWidth(context);
        loader = UserSession.getInstance();
    }


    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows appear before setItems is called.
        return null == items ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which by default reports no stable ID.
        return super.getItemId(position);
    }
}
