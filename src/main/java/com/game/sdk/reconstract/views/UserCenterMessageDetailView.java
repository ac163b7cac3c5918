/*
 * Shows one message's title and content. In the same setData call it asks UserCenterManager to
 * mark that message read, so showing a message and marking it read always happen together.
 */
package com.game.sdk.reconstract.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.game.sdk.reconstract.listeners.HttpRequestCallback;
import com.game.sdk.reconstract.manager.UserCenterManager;
import com.game.sdk.reconstract.model.MessageItemEntity;
import com.game.sdk.reconstract.widget.GMLinearLayout;

/** One message shown in the user center; showing it marks it read. */
public class UserCenterMessageDetailView extends GMLinearLayout {

    private TextView title_TV;
    private TextView content_TV;

    public UserCenterMessageDetailView(Context context) {
        super(context);
    }

    public UserCenterMessageDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initViews() {
        contentView = inflate(mContext, getLayoutByName("view_user_center_message_detail"), this);
        title_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_message_detail_title"));
        content_TV = (TextView) contentView.findViewById(getIdByName("tv_user_center_message_detail_content"));
    }

    public void setData(MessageItemEntity entity) {
        // A null entity changes nothing and sends no read request.
        if (entity == null) {
            return;
        }
        title_TV.setText(TextUtils.isEmpty(entity.title) ? "" : entity.title);
        content_TV.setText(TextUtils.isEmpty(entity.content) ? "" : entity.content);
        // The read request goes out on every setData, even for a message that is already read. A
        // plain HttpRequestCallback is passed, so no override in this view handles the result.
        UserCenterManager.requestUpdateMessageReadStatus(entity.msg_id, new HttpRequestCallback());
    }
}
