package app.config;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ListAdapterBase extends BaseAdapter {

    public Context context;
    public List items;


    public ListAdapterBase(Context context) {
        this.context = context;
    }

    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        // A null list yields null, but an out-of-range index on a non-null list still throws.
        return items == null ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are reordered.
        return i;
    }
}
