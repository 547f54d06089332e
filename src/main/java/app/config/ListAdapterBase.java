/*
 * Base list adapter that keeps a context and a replaceable item list for subclasses, which still
 * supply the count and the views. Calling setItems swaps the list and refreshes attached views.
 */
package app.config;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListAdapterBase<T> extends BaseAdapter {

    public Context context;
    public List<T> items;


    public ListAdapterBase(Context context) {
        this.context = context;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public T getItem(int i) {
        // Returns null while no list has been set; an index outside a set list still throws from
        // List.get.
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
