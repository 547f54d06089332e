package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.syravio.R;
import com.syravio.databinding.ItemPersonalSearchAreaBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.util.ToastUtil;

/**
 * 地区宫格：多选（最多五项），末尾一格“更多”打开更多地区。
 */
public class AreaGridAdapter extends BaseAdapter {

    public static final int MAX_SELECTED = 5;

    public interface OnMoreClickListener {
        void onMoreClick();
    }

    public List<String> data = new ArrayList<>();
    /**
     * 选中的位置和地区名，按位置排序。
     */
    public final Map<Integer, String> selectedItems = new TreeMap<>();
    public OnMoreClickListener moreClickListener;

    public void setData(List<String> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public Map<Integer, String> getSelectedItems() {
        return selectedItems;
    }

    /**
     * 选中的地区用逗号连接，按在列表中的顺序。
     */
    public String getSelectedText() {
        return TextUtils.join(",", selectedItems.values());
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.moreClickListener = listener;
    }

    @Override
    public int getCount() {
        return data.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemPersonalSearchAreaBinding binding = convertView == null
                ? ItemPersonalSearchAreaBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : ItemPersonalSearchAreaBinding.bind(convertView);
        if (position == data.size()) {
            binding.labelText.setText("更多");
            binding.labelText.setSelected(false);
            binding.iconView.setVisibility(View.GONE);
            binding.container.setBackgroundResource(R.drawable.ic_selectable_tag);
            binding.getRoot().setOnClickListener(v -> {
                if (moreClickListener != null) {
                    moreClickListener.onMoreClick();
                }
            });
            return binding.getRoot();
        }
        String area = data.get(position);
        boolean selected = selectedItems.containsKey(position);
        binding.labelText.setText(area);
        binding.labelText.setSelected(selected);
        binding.iconView.setVisibility(selected ? View.VISIBLE : View.GONE);
        binding.container.setBackgroundResource(selected ? R.drawable.ic_selectable_selected_tag : R.drawable.ic_selectable_tag);
        binding.getRoot().setOnClickListener(v -> toggle(position, area));
        return binding.getRoot();
    }

    public void toggle(int position, String area) {
        if (selectedItems.containsKey(position)) {
            selectedItems.remove(position);
        } else if (selectedItems.size() >= MAX_SELECTED) {
            ToastUtil.show("最多选五项");
            return;
        } else {
            selectedItems.put(position, area);
        }
        notifyDataSetChanged();
    }
}
