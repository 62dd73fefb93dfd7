/*
 * Shows a list of file actions as icon-and-label rows and reports taps back with the row's
 * position. The caller supplies a list of action ids. onBindViewHolder maps each id to a drawable
 * and a string, and stores the row's position in the row view's tag. The adapter itself is the
 * click listener of every inflated row, so onClick reads that tag and forwards the position to the
 * single listener set by setOnItemClickListener.
 */
package com.velveza.aidata.phone.ezsync.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.phone.R;

import java.util.ArrayList;

public class EzSyncLongClickMenuAdapter extends RecyclerView.Adapter<EzSyncLongClickMenuAdapter.ViewHolder> implements View.OnClickListener{

    /**
     * Caches the icon and label views of one inflated row, so binding does not look them up again
     * on each reuse.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView mActionIcon;
        private TextView mActionName;

        private ViewHolder(View itemView) {
            super(itemView);
            mActionIcon = (ImageView) itemView.findViewById(R.id.img_kind);
            mActionName = (TextView) itemView.findViewById(R.id.txt_file_name);
        }
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; taps made before then are ignored.
     */
    private OnItemClickListener mOnItemClickListener = null;

    /**
     * Held by reference, and getDataList hands back the same list, so changes to it show up only
     * after the owner notifies the adapter.
     */
    private ArrayList<Integer> mList;

    public EzSyncLongClickMenuAdapter(ArrayList<Integer> list) {
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    public ArrayList<Integer> getDataList() {
        return mList;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // onClick reads this tag back. It must be set on every bind because a row is recycled for
        // other positions.
        viewHolder.itemView.setTag(i);

        // An id that matches no case leaves the icon and label the recycled row last showed.
        Integer actionID = mList.get(i);
        switch (actionID){
            case R.id.action_copy:
                viewHolder.mActionIcon.setImageResource(R.drawable.ic_action_copy);
                viewHolder.mActionName.setText(R.string.actions_copy);
                break;
            case R.id.action_download:
                viewHolder.mActionIcon.setImageResource(R.drawable.ic_action_download_disable);
                viewHolder.mActionName.setText(R.string.actions_download);
                break;
            case R.id.action_export:
                viewHolder.mActionIcon.setImageResource(R.drawable.icon_ez_export);
                viewHolder.mActionName.setText(R.string.ezsync_export_to);
                break;
            case R.id.action_mail:
                viewHolder.mActionIcon.setImageResource(R.drawable.icon_sharelink);
                viewHolder.mActionName.setText(R.string.CREATE_SHARE_LINK);
                break;
            case R.id.action_move:
                viewHolder.mActionIcon.setImageResource(R.drawable.ic_action_move);
                viewHolder.mActionName.setText(R.string.actions_move);
                break;
            case R.id.action_recycle_empty:
                viewHolder.mActionIcon.setImageResource(R.drawable.recycle_empty);
                viewHolder.mActionName.setText(R.string.RECYCLE_EMPTY);
                break;
            case R.id.action_recycle_restore:
                viewHolder.mActionIcon.setImageResource(R.drawable.recycle_restore);
                viewHolder.mActionName.setText(R.string.RECYCLE_RESTORE);
                break;
            case R.id.action_remove:
                viewHolder.mActionIcon.setImageResource(R.drawable.ic_action_remove);
                viewHolder.mActionName.setText(R.string.actions_remove);
                break;
            case R.id.action_rename:
                viewHolder.mActionIcon.setImageResource(R.drawable.ic_action_rename);
                viewHolder.mActionName.setText(R.string.actions_rename);
                break;
        }
    }



    /**
     * Every row uses the base class's single default view type, so any recycled row can show any
     * action.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public EzSyncLongClickMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()) .inflate(R.layout.list_item_actions, viewGroup, false);

        EzSyncLongClickMenuAdapter.ViewHolder viewHolder = new EzSyncLongClickMenuAdapter.ViewHolder(view);
        // One listener object, this adapter, serves all rows; the tag tells the rows apart.
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag holds the position from the last bind. For example, a tap on the third row
            // passes 2.
            mOnItemClickListener.onClick(v, (Integer)v.getTag());
        }
    }


}
