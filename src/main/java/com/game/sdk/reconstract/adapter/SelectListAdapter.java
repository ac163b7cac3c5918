/*
 * Shows the saved accounts from the list passed to the constructor. The list is held by reference,
 * not copied, so the caller's edits appear after notifyDataSetChanged. Each row reports taps
 * through two optional listeners, one for the row and one for its delete button, and both are
 * given the row's position.
 */
package com.game.sdk.reconstract.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.game.sdk.reconstract.base.Config;
import com.game.sdk.reconstract.model.User;

import java.util.List;

/**
 * The drop-down of saved accounts on the login pages: each row shows the phone (or the nickname
 * when there is none) and a delete button.
 */
public class SelectListAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClicked(int position);
    }

    public interface OnDelBtnClickListener {
        void onDelBtnClicked(int position);
    }

    private final Context mContext;
    private final List<User> users;
    private OnItemClickListener onItemClickListener;
    private OnDelBtnClickListener onDelBtnClickListener;

    public SelectListAdapter(Context context, List<User> users) {
        mContext = context;
        this.users = users;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnDelBtnClickListener(OnDelBtnClickListener listener) {
        onDelBtnClickListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the drop-down shows no rows.
        return users == null ? 0 : users.size();
    }

    @Override
    public User getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(mContext)
                .inflate(Config.getLayoutByName("adapter_item_login_list_item_for_username_select_view_guaimao"), parent, false);
        User user = users.get(position);
        String phone = user.getPhone();
        // The literal text null also counts as no phone, so a user whose phone is "null" is shown
        // by nickname.
        boolean hasPhone = !TextUtils.isEmpty(phone) && !"null".equals(phone);
        ((TextView) view.findViewById(Config.getIdByName("tv_login_list_item_select_view_guaimao")))
                .setText(hasPhone ? phone : user.getNickName());
        // Listeners are set on every bind with this bind's position, so a recycled row reports its
        // current position. A null listener drops the tap.
        view.findViewById(Config.getIdByName("ll_login_list_item_select_view_guaimao")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClicked(position);
                }
            }
        });
        // The delete button reports through its own listener. The adapter removes nothing itself,
        // so the owner has to change the list and refresh.
        view.findViewById(Config.getIdByName("imgbtn_login_list_item_select_view_guaimao")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelBtnClickListener != null) {
                    onDelBtnClickListener.onDelBtnClicked(position);
                }
            }
        });
        return view;
    }
}
