/*
 * Wraps another RecyclerView adapter and adds one footer row at the end, with a progress bar shown
 * while more data loads. Every position before the last goes unchanged to the wrapped adapter, so
 * its positions 0..n-1 line up with the wrapper's. The footer's visibility follows mLoadingStatus,
 * which setFooterLoadingStatus changes before a full refresh. The list helpers cast the wrapped
 * adapter to EzSyncFileListAdapter, so they need that type to have been passed to the constructor.
 */
package com.velveza.aidata.phone.ezsync.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.ezsync.model.EzSyncFile;

import java.util.ArrayList;

public class LoaderWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Item rows are created by the wrapped adapter, which receives TYPE_ITEM as their view type.
     */
    private final int TYPE_FOOTER = 1;
    private final int TYPE_ITEM = 2;
    /**
     * Starts at LOADING_COMPLETE, so the footer stays hidden until LOADING is set.
     */
    private int mLoadingStatus = 2;
    public static final int LOADING = 1;
    public static final int LOADING_COMPLETE = 2;

    class FooterViewHolder extends RecyclerView.ViewHolder {
        ProgressBar mFooterProgress;

        public FooterViewHolder(View itemView) {
            super(itemView);

            mFooterProgress = (ProgressBar)itemView.findViewById(R.id.footer_progress);
        }
    }

    private RecyclerView.Adapter mItemAdapter;

    public LoaderWrapper(RecyclerView.Adapter adapter) {
        mItemAdapter = adapter;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer. With 5 items the count is 6 and position 5 gets
        // TYPE_FOOTER; with no items, position 0 is the footer.
        if(position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }


    /**
     * Each helper changes the wrapped adapter and then refreshes the wrapper, because the
     * RecyclerView observes only the wrapper.
     */
    public void setFolderList(ArrayList<EzSyncFile> folderArrayList){
        ((EzSyncFileListAdapter)mItemAdapter).setFolderList(folderArrayList);
        notifyDataSetChanged();
    }

    public void selectAll(boolean is_select_all){
        ((EzSyncFileListAdapter)mItemAdapter).selectAll(is_select_all);
        notifyDataSetChanged();
    }

    public void setupEditMode(boolean enable, boolean init){
        ((EzSyncFileListAdapter)mItemAdapter).setupEditMode(enable, init);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_footer_update, parent, false);
            return new FooterViewHolder(view);
        }

        return mItemAdapter.onCreateViewHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;

            // A status other than the two constants leaves the recycled footer's visibility as it
            // was.
            switch (mLoadingStatus) {
                case LOADING:
                    footerViewHolder.itemView.setVisibility(View.VISIBLE);
                    footerViewHolder.mFooterProgress.setVisibility(View.VISIBLE);
                    break;
                case LOADING_COMPLETE:
                    // GONE rather than INVISIBLE, so the hidden footer takes no space.
                    footerViewHolder.itemView.setVisibility(View.GONE);
                    footerViewHolder.mFooterProgress.setVisibility(View.GONE);
                    break;
            }

            return;
        }

        mItemAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mItemAdapter.getItemCount() + 1;
    }

    public void setFooterLoadingStatus(int status){
        mLoadingStatus = status;
        notifyDataSetChanged();
    }

}
