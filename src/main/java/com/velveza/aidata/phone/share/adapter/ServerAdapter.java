/*
 * Feeds a RecyclerView with one row per saved login entry and reports row taps to the caller. The
 * caller sets the list and the item listener after construction. onBindViewHolder fills each row
 * through ServerHolder.bind, then stores the holder in the row's view tag so that one shared click
 * listener can find the row's current position and entry when it is tapped.
 */
package com.velveza.aidata.phone.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.phone.R;
import com.bumptech.glide.Glide;
import com.velveza.aidata.utilities.OnItemClickListener;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.util.List;

public class ServerAdapter extends RecyclerView.Adapter<ServerHolder> {
    private Context mContext;
    private List<LoginInfoEntity> mServerList;
    private OnItemClickListener<LoginInfoEntity> mItemClickListener;
    /**
     * One listener instance serves every row. It reads the holder from the tag set in
     * onBindViewHolder rather than capturing a position, so a row that has moved still reports its
     * current index.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final ServerHolder holder = (ServerHolder) v.getTag(R.id.holder);
            if (holder == null) {
                return;
            }

            final int position = holder.getAdapterPosition();
            // getAdapterPosition returns RecyclerView.NO_POSITION, which is -1, while the row is
            // being removed or a layout pass is pending, so such taps are dropped.
            if (position < 0) {
                return;
            }

            mItemClickListener.onClick(position, mServerList.get(position));
        }
    };

    public ServerAdapter(Context context) {
        mContext = context;
    }

    public void setServerList(List<LoginInfoEntity> serverList) {
        mServerList = serverList;
    }

    public void setItemClickListener(OnItemClickListener<LoginInfoEntity> listener){
        mItemClickListener = listener;
    }

    @Override
    public ServerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_server_list, parent, false);
        return new ServerHolder(view);
    }

    @Override
    public void onBindViewHolder(ServerHolder holder, int position) {
        // Cancels any Glide request still pending on this recycled image view, so a slow load for
        // an earlier entry cannot land on this row.
        Glide.with(mContext.getApplicationContext()).clear(holder.mNasIcon);
        final LoginInfoEntity server = mServerList.get(position);
        holder.bind(mContext, server);
        holder.mItemView.setTag(R.id.holder, holder);
        holder.mItemView.setOnClickListener(mClickListener);
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty.
        return null == mServerList ? 0 : mServerList.size();
    }

}
