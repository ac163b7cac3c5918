/*
 * Inflates one message row, shows the message title and forwards taps on the whole row to a
 * MessageItemClickListener. setData relies on the title view found in initViews. setData and
 * setListener can come in any order, since onClick checks both only when a tap happens.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.game.sdk.reconstract.model.MessageItemEntity;
import com.game.sdk.reconstract.widget.GMLinearLayout;

/** One row of the user center's message list; a tap hands the message to the listener. */
public class MessageItemView extends GMLinearLayout implements View.OnClickListener {

    public interface MessageItemClickListener {
        void onMessageItemClick(MessageItemEntity entity);
    }

    private TextView title_TV;
    private MessageItemEntity entity;
    private MessageItemClickListener listener;

    public MessageItemView(Context context) {
        super(context);
    }

    public MessageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("adapter_item_message_list_item_view_guaimao"), this);
        title_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_message_item_name"));
        contentView.findViewById(getIdByName("rl_user_center_message_item_whole")).setOnClickListener(this);
    }

    public void setData(MessageItemEntity entity) {
        this.entity = entity;
        // A null entity or an empty title clears the text instead of leaving earlier content in
        // the row.
        title_TV.setText(entity == null || TextUtils.isEmpty(entity.title) ? "" : entity.title);
    }

    public void setListener(MessageItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing until both a listener and an entity are set; the entity passed is the
        // one from the latest setData.
        if (listener != null && entity != null) {
            listener.onMessageItemClick(entity);
        }
    }
}
