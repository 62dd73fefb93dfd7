/*
 * Shows a list of EzSyncFile entries in a RecyclerView. Each row has a name and an icon chosen by
 * type and kind, plain files also show size and modified time, and edit mode adds a checkbox.
 * Selection lives on the items themselves through setChecked, so the selection methods scan the
 * whole list instead of keeping separate state. Image and video rows may load a Glide thumbnail
 * from a download URL built from UtilEzLogin's device info, the current IP URL and the item's uid
 * and version. Clicks and long clicks go to an OnFolderItemClickListener with the position the row
 * holds when tapped.
 */
package com.velveza.aidata.phone.ezsync.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.ezsync.Utilities.UtilEzLogin;
import com.velveza.aidata.phone.ezsync.model.EzSyncFile;
import com.velveza.aidata.phone.utility.Utility;
import com.velveza.aidata.phone.utility.helper.HelperFile;
import com.velveza.aidata.phone.utility.VelvezaTool;
import com.velveza.aidata.utilities.GlideApp;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.velveza.libraryasustorlogin.utilities.UtilTool;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EzSyncFileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * setFolderList replaces this wholesale, and it may then be null. getItemCount and
     * getFolderList check for that case.
     */
    private ArrayList<EzSyncFile> mFolderList;
    private OnFolderItemClickListener onFolderItemClickListener;
    private boolean isEditMode = false;
    private boolean isSingleMode = false;
    /**
     * Created on the first bind of a plain file and reused for every later row.
     */
    private SimpleDateFormat mTimeFormat;
    /**
     * Sent as the recycle_bin parameter of thumbnail URLs. setRecycled doesn't rebind, so rows
     * already on screen keep their old links until they are bound again.
     */
    private boolean isRecycled=false;

    public EzSyncFileListAdapter(Context context) {
        mContext = context;
        mFolderList = new ArrayList<>();
    }

    public void setOnFolderItemClickListener(OnFolderItemClickListener l) {
        onFolderItemClickListener = l;
    }

    public ArrayList<EzSyncFile> getFolderList() {
        // When the list is null, a new empty list is returned that isn't attached to the adapter,
        // so adding to it changes nothing on screen.
        return mFolderList == null ? new ArrayList<EzSyncFile>() : mFolderList;
    }

    /**
     * The list is kept by reference, so later changes the caller makes to it show only after
     * another notify.
     */
    public void setFolderList(ArrayList<EzSyncFile> list) {
        mFolderList = list;
        notifyDataSetChanged();
    }

    private LoginInfoEntity mLoginInfo;
    public void setLoginInfo(LoginInfoEntity loginInfo) {
        mLoginInfo=loginInfo;
    }
    public void setRecycled(boolean isRecycled)
    {
        this.isRecycled=isRecycled;
    }
    /**
     * Leaving edit mode forces single mode off. Every toggle clears all checks before the full
     * rebind.
     */
    public void setupEditMode(boolean isEditMode, boolean isSingleMode) {
        this.isEditMode = isEditMode;
        this.isSingleMode = isEditMode ? isSingleMode : false;
        for (EzSyncFile file : mFolderList) {
            file.setChecked(false);
        }
        notifyDataSetChanged();
    }

    public boolean isSingleMode() {
        return isSingleMode;
    }

    @SuppressWarnings("unused")
    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Builds the whole selected list just to count it, so each call scans every item.
     */
    public int getSelectedCount() {
        return getSelectedList().size();
    }

    public ArrayList<EzSyncFile> getSelectedList() {
        ArrayList<EzSyncFile> selectedList = new ArrayList<>();
        for (EzSyncFile file : mFolderList) {
            if (file.isChecked()) {
                selectedList.add(file);
            }
        }
        return selectedList;
    }

    /**
     * No notify follows, so checkboxes already on screen keep their old state until they are
     * rebound.
     */
    public void clearSelectList() {
        for (EzSyncFile file : mFolderList) {
            file.setChecked(false);
        }
    }


    @Override
    public int getItemCount() {
        return mFolderList == null ? 0 : mFolderList.size();
    }

    /**
     * The recyclebin entry is never selected, which matches its hidden checkbox. The type
     * comparison ignores case.
     */
    public void selectAll(boolean isSelect) {
        for (EzSyncFile folderItem : mFolderList) {
            if (!folderItem.getType().equalsIgnoreCase("recyclebin")) {
                folderItem.setChecked(isSelect);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Every row uses the same layout, whatever viewType says.
        view = LayoutInflater.from(mContext).inflate(R.layout.list_item_files, parent, false);
        return new FolderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FolderListViewHolder) {
            FolderListViewHolder listViewHolder = (FolderListViewHolder) holder;
            EzSyncFile item = mFolderList.get(position);
            listViewHolder.mFileName.setText(item.getName());
            // Runs on every bind, before setFileIcon switches on getKind().
            item.setFileTypeByFileName(item.getName());
            // The icon size is reset to 45 dp square on each bind because holders are reused
            // across rows.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    Utility.convertDpToPixel(45, mContext),
                    Utility.convertDpToPixel(45, mContext)
            );


            listViewHolder.mFileIcon.setLayoutParams(layoutParams);
            // Clearing cancels any Glide load still pending for this view, so a thumbnail meant
            // for an earlier row can't land in the recycled one.
            GlideApp.with(mContext).clear(listViewHolder.mFileIcon);
            // Folders and the recyclebin entry hide the size and time block. Every other type
            // shows it and gets a kind-based icon.
            if (item.getType().equalsIgnoreCase("folder")) {
                listViewHolder.mFileLayout.setVisibility(View.GONE);
                listViewHolder.mFileIcon.setImageResource(R.drawable.ic_file_type_ezsync);
            } else if(item.getType().equalsIgnoreCase("recyclebin")){
                listViewHolder.mFileLayout.setVisibility(View.GONE);
                listViewHolder.mFileIcon.setImageResource(R.drawable.ic_recycle_bin);
            }else {
                listViewHolder.mFileLayout.setVisibility(View.VISIBLE);
                setFileIcon(listViewHolder.mFileIcon, item);
                if(mTimeFormat==null)
                    mTimeFormat = new SimpleDateFormat("MM/dd/yyyy a HH:mm", Locale.ENGLISH);
                // The modified time is stored in seconds and scaled to milliseconds, so 60 becomes
                // 60000. The text is formatted in the device's default time zone.
                String ts = mTimeFormat.format(item.getModifiedtime()*1000L);
                // Size and time share one view, as the size text, " - ", then the formatted time.
                // The modify-time view is blanked so it can't show stale text from an earlier
                // item.
                String allfo =  HelperFile.getSizeWithUnit(item.getSize()) + " - " + ts;
                listViewHolder.mFileSize.setText(allfo);
                listViewHolder.mFileModifyTime.setText("");
            }


            // The recyclebin row never offers a checkbox, and it is set unchecked so a reused view
            // can't show an old tick.
            if (item.getType().equalsIgnoreCase("recyclebin")) {
                listViewHolder.mCheckBox.setVisibility(View.GONE);
                listViewHolder.mCheckBox.setChecked(false);
            } else {
                listViewHolder.mCheckBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                listViewHolder.mCheckBox.setChecked(item.isChecked());
            }

            // Listeners are set on every bind. Reading the holder's position at tap time keeps
            // them correct without a rebind.
            listViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onFolderItemClickListener != null) {
                        // The current adapter position is used, not the bound one, since items may
                        // have moved since binding. A tap while it is NO_POSITION, during
                        // removal, is ignored.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) return;
                        onFolderItemClickListener.onClick(view, pos, mFolderList.get(pos));
                    }
                }
            });

            listViewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (onFolderItemClickListener != null) {
                        int pos = holder.getAdapterPosition();
                        // The long press is consumed by returning true, even when there is no
                        // position or no listener.
                        if (pos == RecyclerView.NO_POSITION) return true;
                        onFolderItemClickListener.onLongClick(view, pos, mFolderList.get(pos));
                    }
                    return true;
                }
            });
        }
    }

    /**
     * Music, Audio and Compress kinds get fixed icons, and any other unlisted kind gets the
     * generic icon.
     */
    private void setFileIcon(ImageView imageView, EzSyncFile item) {
        switch (item.getKind()) {
            case Music:
            case Audio:
                imageView.setImageResource(R.drawable.ic_file_type_music);
                break;
            case Image:
            case Graph:
                // A thumbnail needs login info plus a server version that
                // UtilTool.isValidAdmVersion accepts. It checks against "3.3.0.BD71" when
                // getADMVersion() is 330 and against "3.2.5.r000" otherwise. In every other case
                // the static image icon is shown.
                if(mLoginInfo!=null) {
                    boolean isValidVersion=false;
                    if(LoginInfoProvider.getInstance().getADMVersion() ==330)
                        isValidVersion=UtilTool.isValidAdmVersion("3.3.0.BD71",mLoginInfo.getVersion());
                    else
                        isValidVersion=UtilTool.isValidAdmVersion("3.2.5.r000",mLoginInfo.getVersion());

                    if (isValidVersion) {
                        String fileURL = createDisplayLink(item,true, isRecycled);
                        // Disk caching is off, so the thumbnail is fetched from the server again
                        // whenever it isn't in memory. The placeholder shows while it loads.
                        GlideApp
                                .with(mContext)
                                .load(fileURL)
                                .placeholder(R.drawable.ic_file_type_image)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imageView);
                    }
                    else {
                        imageView.setImageResource(R.drawable.ic_file_type_image);
                    }
                }
                else {
                    imageView.setImageResource(R.drawable.ic_file_type_image);
                }
                break;
            case Video:
                // Video follows the same rules as images, with a video placeholder and a video
                // fallback icon.
                if(mLoginInfo!=null) {
                    boolean isValidVersion=false;
                    if(LoginInfoProvider.getInstance().getADMVersion() ==330)
                        isValidVersion=UtilTool.isValidAdmVersion("3.3.0.BD71",mLoginInfo.getVersion());
                    else
                        isValidVersion=UtilTool.isValidAdmVersion("3.2.5.r000",mLoginInfo.getVersion());
                    if (isValidVersion) {
                        String fileURL = createDisplayLink(item,true, isRecycled);
                        GlideApp
                                .with(mContext)
                                .load(fileURL)
                                .placeholder(R.drawable.ic_file_type_video)
                                .fitCenter()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .into(imageView);
                    }
                    else{
                        imageView.setImageResource(R.drawable.ic_file_type_video);
                    }
                }
                else{
                    imageView.setImageResource(R.drawable.ic_file_type_video);
                }
                break;
            case Compress:
                imageView.setImageResource(R.drawable.ic_file_type_compress);
                break;
            default:
                imageView.setImageResource(R.drawable.ic_file_type_other);
                break;
        }
    }
    /**
     * Builds a GET link to ezsync.cgi with act=download and fixed thumbnail options. Both callers
     * pass waitForGenerating as true.
     */
    private String createDisplayLink(EzSyncFile mDevices, boolean waitForGenerating, boolean isRecycled) {
        String finalClient_id = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
        String finalUser = UtilEzLogin.getInstance().mDeviceInfo.getUser();

        // A HashMap keeps no order, so the order of parameters in the query string isn't fixed.
        Map<String, String> params = new HashMap<>();
        params.put("act", "download");
        params.put("client_id", finalClient_id);
        params.put("user", finalUser);
        // The recycle_bin flag comes from the parameter, which both callers fill from the
        // adapter's isRecycled field.
        params.put("recycle_bin", String.valueOf(isRecycled));
        params.put("uid", mDevices.getUid());
        params.put("version", mDevices.getVersion());
        params.put("preferred_short_side_length", "le128");
        params.put("ignore_system_thumbnailing_schedule", "true");
        params.put("wait_timeout", "25");
        params.put("wait_for_generating", String.valueOf(waitForGenerating));

        String url = VelvezaTool.parseParamsToString(params);
        return LoginInfoProvider.getInstance().getIpUrl() + "/portal/apis/backupRestore/ezsync.cgi?" + url;
    }

    /**
     * Looks up each child view once per holder, so binding only sets values.
     */
    class FolderListViewHolder extends RecyclerView.ViewHolder {
        private final TextView mFileName;
        private final ImageView mFileIcon;
        private final RelativeLayout mFileLayout;
        private final TextView mFileModifyTime;
        private final TextView mFileSize;
        private final CheckBox mCheckBox;

        public FolderListViewHolder(View itemView) {
            super(itemView);
            mFileName = (TextView) itemView.findViewById(R.id.txt_file_name);
            mFileLayout = itemView.findViewById(R.id.llv_file_data);
            mFileIcon = itemView.findViewById(R.id.img_kind);
            mFileModifyTime = (TextView) itemView.findViewById(R.id.txt_file_modify_time);
            mFileSize = (TextView) itemView.findViewById(R.id.txt_file_size);
            mCheckBox = itemView.findViewById(R.id.chk_selected);
        }
    }

    /**
     * position is the adapter position at the moment of the tap, and the item is the list entry at
     * that position.
     */
    public interface OnFolderItemClickListener {
        void onClick(View view, int position, EzSyncFile folderItem);

        void onLongClick(View view, int position, EzSyncFile fileItem);
    }
}
