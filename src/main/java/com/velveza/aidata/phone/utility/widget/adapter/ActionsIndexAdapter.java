/*
 * Adapter that shows a list of FileData entries as rows with an icon and a name, using a row
 * layout supplied by the caller. Rows are recycled: a newly inflated row stores its looked-up
 * child views in a FileView tag, and later calls reuse that tag instead of searching the view tree
 * again. The list is held by reference, not copied.
 */
package com.velveza.aidata.phone.utility.widget.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.ezsync.model.EzSyncFile;
import com.velveza.aidata.phone.utility.adapter.module.FileData;
import com.velveza.aidata.phone.utility.adapter.resource.FileView;

import java.util.ArrayList;

public class ActionsIndexAdapter extends BaseAdapter {
    private LayoutInflater mLayoutInflater;
    private ArrayList<FileData> mFolders;
    private int mLayoutResource;

    public ActionsIndexAdapter(Activity parentActivity, ArrayList<FileData> fileDatas, int layoutResource) {
        mLayoutInflater = (LayoutInflater) parentActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mFolders = fileDatas;
        mLayoutResource = layoutResource;
    }

    @Override
    public int getCount() {
        return mFolders.size();
    }

    @Override
    public Object getItem(int position) {
        return mFolders.get(position);
    }

    /**
     * The id is just the position, so an item's id changes when it moves.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // This holder is used only for a newly inflated row; a recycled row replaces it with the
        // one stored in its tag.
        FileView fileView = new FileView();
        FileData folder = mFolders.get(position);

        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mLayoutResource, null);
            fileView.setName((TextView) convertView.findViewById(R.id.txt_file_name));
            fileView.setFileData((RelativeLayout) convertView.findViewById(R.id.llv_file_data));
            fileView.setImgKind((ImageView) convertView.findViewById(R.id.img_kind));
            convertView.setTag(fileView);
        } else {
            fileView = (FileView) convertView.getTag();
        }

        // EzSyncFile entries get the EzSync cloud icon and all others get the folder icon. The
        // icon is set on every call because a recycled row may still show the other one.
        if (folder instanceof EzSyncFile) {
            fileView.getImgKind().setImageResource(R.drawable.ic_cloud_type_ezsync);
        } else {
            fileView.getImgKind().setImageResource(R.drawable.ic_file_type_folder);
        }

        fileView.getName().setText(folder.getName());
        // The detail area is hidden on every row, leaving only the icon and the name.
        fileView.getFileData().setVisibility(View.GONE);

        return convertView;
    }
}
