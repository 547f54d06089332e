/*
 * BaseAdapter that shows group members' avatars and names, optionally followed by add and delete
 * tiles. setMembers trims the list to maxCount and refreshes. getCount adds trailing tile slots,
 * and getView picks a member or a tile by position. Clicks go to the optional OnItemClickListener.
 */
package ui.members;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.syravio.R;
import com.syravio.im.widget.SelectableRoundedImageView;
import com.syravio.module.ronyun.GroupMember;

import java.util.List;

import app.common.SessionHelper;

public class GroupMemberAdapter extends BaseAdapter {

    public Context context;
    public List members;
    public boolean showAdd = false;
    public boolean showDelete = false;
    /**
     * A maxCount of 0 or less means the list is not trimmed.
     */
    public int maxCount;

    public OnItemClickListener listener;

    public GroupMemberAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;

    }

    public void setMembers(List members) {
        if (maxCount > 0
                && members != null
                && members.size() > maxCount) {
            // subList returns a view backed by the caller's list, so later changes to that list
            // show through here.
            members = members.subList(0, maxCount);
        }
        this.members = members;
        notifyDataSetChanged();
    }

    public void setOnItemClickedListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With both tiles the count is the number of members plus 2, so 5 members give 7 slots. With
     * one tile it is members plus 1, and with none it is the members alone. A null list counts as
     * empty.
     */
    @Override
    public int getCount() {
        // 时候展示+ 和-
        if (showAdd && showDelete && members != null) {
            return members.size() + 2;
        } else if (showAdd && showDelete && members == null) {
            return 2;
        } else if (showAdd || showDelete) {
            if (members != null) {
                return members.size() + 1;
            } else {
                return 1;
            }
        }
        return members != null ? members.size() : 0;
    }

    @Override
    public GroupMember getItem(int position) {
        return (GroupMember) members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder;
        // Child views are inflated and cached in a ViewHolder2 tag only when no recycled view is
        // supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_member_item, parent, false);
            holder = new ViewHolder2();
            holder.avatar = convertView.findViewById(R.id.iv_avatar);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        final SelectableRoundedImageView avatar = holder.avatar;
        final TextView nameView = holder.nameView;

        // 显示 + 和 -
        if (position == getCount() - 1 && (showAdd || showDelete)) {
            // The last slot shows the add tile when showAdd is set, otherwise the delete tile.
            // Clearing avatarUrl forces a reload if the view is later reused for a member.
            if (showAdd) {
                nameView.setText("");
                avatar.setImageDrawable(null);
                avatar.setBackgroundResource(R.drawable.bright_operation_ic_member_add);
                avatar.setOnClickListener(v -> onAddClicked(v));
            } else if (showDelete) {
                nameView.setText("");
                avatar.setImageDrawable(null);
                avatar.setBackgroundResource(R.drawable.bright_operation_ic_member_delete);
                avatar.setOnClickListener(v -> onRemoveClicked(v));
            }
            holder.avatarUrl = null;

        } else if ((showAdd && position == getCount() - 2 && showDelete)) {
            // When both tiles show, the second-to-last slot is the delete tile. With 5 members,
            // position 5 is delete and position 6 is add.
            nameView.setText("");
            avatar.setImageDrawable(null);
            avatar.setBackgroundResource(R.drawable.bright_operation_ic_member_delete);
            holder.avatarUrl = null;
            avatar.setOnClickListener(v -> onMoreClicked(v));

        } else { // 显示群成员
            // Positions index the member list directly because the tiles always come after all the
            // members.
            GroupMember member = (GroupMember) members.get(position);
            final String name = member.getNicname();

            // A getQunzhu value of "1" adds the (群主) suffix. Concatenating with "" turns a null
            // name into "null".
            if ("1".equals(member.getQunzhu())) {
                nameView.setText(name + "(群主)");
            } else {
                nameView.setText(name + "");
            }

            // A transparent background replaces any tile drawable left on a recycled view.
            avatar.setBackgroundResource(android.R.color.transparent);
            final String url = member.getFace();
            if (url != null) {
                // A Glide load starts only when the URL differs from the one this holder last
                // loaded, which avoids reloads on rebind. The sex-based role icon serves as both
                // the placeholder and the error image.
                if (!url.equals(holder.avatarUrl)) {
                    int roleIcon = SessionHelper.getRoleIconRes(member.getSex());
                    RequestBuilder requestOptions = Glide.with(avatar.getContext()).load(url).placeholder(roleIcon).error(roleIcon);
                    requestOptions.into(avatar);
                    holder.avatarUrl = url;
                }
            }
            avatar.setOnClickListener(v -> onMemberClicked(member, v));
        }

        return convertView;
    }

    /**
     * Each click handler forwards to the listener only when one is set, so clicks are ignored
     * without one.
     */
    public final void onMemberClicked(GroupMember member, View v) {
        if (listener != null) {
            listener.onItemClick(member);
        }
    }

    public final void onAddClicked(View v) {
        if (listener != null) {
            listener.onAddOrRemoveClick(false);
        }
    }

    public final void onRemoveClicked(View v) {
        if (listener != null) {
            listener.onAddOrRemoveClick(true);
        }
    }

    public final void onMoreClicked(View v) {
        if (listener != null) {
            listener.onAddOrRemoveClick(true);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(GroupMember member);

        /**
         * isdel is false for the add tile and true for both delete-tile handlers.
         */
        void onAddOrRemoveClick(boolean isdel);
    }

    public class ViewHolder2 {
        public SelectableRoundedImageView avatar;
        public TextView nameView;
        public String avatarUrl;
    }

}
