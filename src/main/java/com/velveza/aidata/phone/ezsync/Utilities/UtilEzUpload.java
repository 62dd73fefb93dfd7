/*
 * Queues local files for upload into an EzSync folder. initialUpload hands the list to a
 * background task that turns each FileItem into a waiting upload record and inserts the records
 * into UploadManager. If the manager then has any tasks, uploading starts on the main thread with
 * the strategy from UtilUpload.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import android.content.Context;
import android.os.AsyncTask;

import com.velveza.aidata.phone.utility.UtilUpload;
import com.velveza.aidata.utilities.beans.FileItem;
import com.velveza.library.asustorfileaccess.UploadManager;
import com.velveza.library.asustorfileaccess.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.util.ArrayList;

public class UtilEzUpload {
    private final Context mContext;
    private static volatile UtilEzUpload instance;

    /**
     * Double-checked creation. The instance keeps the application context from the first call, and
     * contexts passed on later calls are ignored.
     */
    public static UtilEzUpload getInstance(Context context) {
        if (null == instance) {
            synchronized (UtilUpload.class) {
                if (null == instance) {
                    instance = new UtilEzUpload(context);
                }
            }
        }
        return instance;
    }

    private UtilEzUpload(Context context) {
        mContext = context.getApplicationContext();
    }

    public void initialUpload(ArrayList<FileItem> uploadFileItemArrayList) {
        // A null or empty list starts nothing.
        if (uploadFileItemArrayList != null && uploadFileItemArrayList.size() > 0) {
            new UploadTask(uploadFileItemArrayList).execute();
        }
    }

    private class UploadTask extends AsyncTask<Void, Void, Boolean> {
        private final ArrayList<FileItem> mUploadList;

        UploadTask(ArrayList<FileItem> uploadList) {
            mUploadList = uploadList;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            ArrayList<UploadTaskEntity> taskList = new ArrayList<>();
            for (int i = 0; i < mUploadList.size(); i++) {
                FileItem currentFile = mUploadList.get(i);
                taskList.add(packageTaskEntity(currentFile));
            }

            UploadManager.getInstance().insertTask(mContext, taskList);
            // The check is on the manager's whole task list, not just taskList, so tasks already
            // pending also cause a start.
            if (UploadManager.getInstance().getTaskList(mContext).size() > 0) {// If there are un-upload items
                return true;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean needToUpload) {
            super.onPostExecute(needToUpload);
            if (needToUpload) {// If there are un-upload items
                UploadManager.getInstance().startUpload(mContext, UtilUpload.getInstance(mContext).getUploadStrategy());
            }
        }
    }

    /**
     * Each record starts at upload length 0 with overwrite "1" and status "wait", targets the
     * item's EzSync parent folder ID, and stamps the access time in milliseconds.
     */
    private UploadTaskEntity packageTaskEntity(FileItem fileItem) {
        UploadTaskEntity uploadTaskEntity = new UploadTaskEntity();
        uploadTaskEntity.setHostId(LoginInfoProvider.getInstance().getHostId());
        uploadTaskEntity.setAccount(LoginInfoProvider.getInstance().getAccount());
        uploadTaskEntity.setPath(fileItem.getPath());
        uploadTaskEntity.setFileName(fileItem.getName());
        uploadTaskEntity.setFileSize(String.valueOf(fileItem.getSize()));
        uploadTaskEntity.setUploadLength(String.valueOf(0));
        uploadTaskEntity.setTargetPath(fileItem.getEzSyncParentFolderID());
        uploadTaskEntity.setOverwrite(String.valueOf(1));
        uploadTaskEntity.setCloudType("EZSYNC");
        uploadTaskEntity.setStatus("wait");
        // The modify time is stored in seconds by integer division, e.g. 12345678 ms becomes
        // "12345".
        uploadTaskEntity.setFileModifyTime(String.valueOf(fileItem.getModifyTimeStamp() / 1000L));
        uploadTaskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));

        return uploadTaskEntity;
    }


}
