/*
 * Extends the IM kit's conversation list adapter to restyle rows after the base class binds them.
 * Header, footer and empty positions keep what the base class drew. Each conversation row gets a
 * pinned or normal background and a title and summary sized for the device ROM. For resume
 * messages it can also get a viewed-status line.
 */
package com.syravio.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import app.punch.UserSession;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.RomUtils;
import com.syravio.R;
import com.syravio.im.message.SingleResume;

import io.rong.imkit.conversationlist.ConversationListAdapter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import app.common.LocalSaveCache;

public class MyConversationListAdapter extends ConversationListAdapter {


    public final boolean isFooterViewPos(int position) {
        // When the list is empty, one slot after the headers holds the empty view, so footers
        // start one position past the headers.
        return position >= getHeadersCount() + (isEmpty() ? 1 : mDataList.size());
    }

    public final boolean isHeaderViewPos(int position) {
        return position < getHeadersCount();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Skips a position past the current item count before the base class runs.
        if (position >= getItemCount()) {
            return;
        }

        super.onBindViewHolder(holder, position);


        // Customising applies only to real conversation rows; the position is then shifted by the
        // header count to index mDataList.
        if (isHeaderViewPos(position) || isFooterViewPos(position) || isEmpty()) {
            return;
        }

        int realPos = position - getHeadersCount();

        BaseUiConversation baseUiConversation = mDataList.get(realPos);
        Conversation conversation = baseUiConversation.mCore;

        // Both branches set a background because holders are recycled and pinned rows use their
        // own drawable.
        if (conversation.isTop()) {
            holder.itemView.setBackgroundResource(R.drawable.af_rc_arc_top);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.af_rc_arc);
        }

        TextView nameText = holder.itemView.findViewById(R.id.rc_conversation_title);
        if (nameText != null && RomUtils.isXiaomi()) {
            nameText.setTextSize(17);
        }

        TextView subText = holder.itemView.findViewById(R.id.rc_conversation_summary);
        if (subText != null && nameText != null) {
            if (RomUtils.isXiaomi()) {
                subText.setTextSize(14);
            }

            String nameChar = nameText.getText().toString();
            String subChar = subText.getText().toString();
            // A title of ten or more characters beside a non-empty summary is capped at 120dp.
            // Otherwise the cap is lifted, so a recycled view does not keep an earlier limit.
            if (!TextUtils.isEmpty(subChar) && nameChar.length() >= 10) {
                nameText.setMaxWidth(ConvertUtils.dp2px(120));
            } else {
                nameText.setMaxWidth(Integer.MAX_VALUE);
            }

        }


        TextView statusText = holder.getView(R.id.rc_conversation_message_state);
        if (statusText != null) {
            // 简历的处理
            if (conversation.getLatestMessage() instanceof SingleResume) {
                // Set only for a company user receiving the resume, and only when the message
                // expansion holds localRed equal to "0".
                boolean isLocalRed = false;

                // 企业且是接受消息，且消息的本地状态是未读状态，才显示已查看简历的状态
                if (UserSession.getInstance().isCompany()
                        && conversation.getLatestMessageDirection() == Message.MessageDirection.RECEIVE) {
                    isLocalRed = conversation.getLatestExpansion() != null && !conversation.getLatestExpansion().isEmpty()
                            && TextUtils.equals("0", conversation.getLatestExpansion().get("localRed"));
                }


                // 企业看过简历才会被标识
                boolean resumeTagIsHasCompanyLooked = LocalSaveCache.getInstance().contains2("tag_company_look_resume", conversation.getLatestMessageUId());
                // Either that flag, or the message UID being recorded in the local cache under
                // tag_company_look_resume, marks the resume as viewed. Otherwise the base class's
                // status text stays.
                if (isLocalRed || resumeTagIsHasCompanyLooked){
                    // 增加业务需要的数据呈现:企业查看了简历时处理简历的消息
                    String jobName = ((SingleResume) conversation.getLatestMessage()).getJobName();
                    if (TextUtils.isEmpty(jobName)) {
                        // The job name is appended after the viewed label when the resume carries
                        // one.
                        statusText.setText("[投递简历] 已查看");
                    } else {
                        statusText.setText("[投递简历] 已查看，" + jobName);
                    }
                }
            }

        }
    }
}
