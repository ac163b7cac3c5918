/*
 * Builds the rows of a list of saved accounts: the adapter reads position, count and items
 * straight from the list passed to the constructor, and each row shows the entry's username.
 * getView also picks a background so that the first and last rows get their own shapes and a
 * single row gets a standalone one.
 */
package com.lorriria.sdk.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorriria.sdk.R;
import com.lorriria.sdk.bean.ModoUserinfo;

import java.util.List;

public class HistoryAccountAdapter extends BaseAdapter {
    private Context mContext;
    private List<ModoUserinfo> mList;

    public HistoryAccountAdapter(Context mContext, List<ModoUserinfo> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the account.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.modo_item_account,null);
        if(view !=null){
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.root_view);
            // For one entry, row 0 gets modo_item_bg. For several entries, row 0 gets the top
            // background.
            if (position == 0){
                if (mList.size() == 1){
                    linearLayout.setBackgroundResource(R.drawable.modo_item_bg);
                }else{
                    linearLayout.setBackgroundResource(R.drawable.modo_item_top_bg);
                }
            }if (mList.size()>1 && position == mList.size()-1){
                linearLayout.setBackgroundResource(R.drawable.modo_item_bottom_bg);
            }
            TextView textView = (TextView) view.findViewById(R.id.modo_account_tv);
            textView.setText(mList.get(position).getUsername());
        }
        return view;
    }
}
