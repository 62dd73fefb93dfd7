/*
 * Turns a selection of local files and folders into upload tasks and starts the shared
 * UploadManager. initialUpload queues plain files directly under the upload target and walks each
 * folder with uploadFolder. uploadFolder reads the folder through loadFileList and queues its
 * files under remote paths that keep the structure from the selected folder down. All tasks of one
 * call are collected in mTaskArrayList and inserted together. setUploadTarget must be called
 * first, because every remote path starts from mTargetPath.
 */
package com.velveza.aidata.phone.utility;

import android.content.Context;

import com.velveza.aidata.utilities.AiDataUploadStrategy;
import com.velveza.aidata.phone.utility.helper.HelperFile;
import com.velveza.aidata.utilities.beans.FileItem;
import com.velveza.aidata.utilities.connection.cgi.AiDataUploadService;
import com.velveza.library.asustorfileaccess.UploadManager;
import com.velveza.library.asustorfileaccess.database.entity.UploadTaskEntity;
import com.velveza.library.asustorfileaccess.strategy.UploadStrategy;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileUtils;

public class UtilUpload {

    /**
     * Remote folder that receives the selection; null until setUploadTarget is called.
     */
    private String mTargetPath;
    private static AiDataUploadStrategy mUploadStrategy;
    private final Context mContext;
    /**
     * Replaced on each initialUpload call and filled by uploadFolder's recursive calls before
     * being inserted as one batch.
     */
    private ArrayList<UploadTaskEntity> mTaskArrayList;

    private volatile static UtilUpload instance;

    /**
     * Double-checked lazy singleton: only the first caller's context is used, and only its
     * application context is kept.
     */
    public static UtilUpload getInstance(Context context) {
        if (instance == null) {
            synchronized (UtilUpload.class) {
                if (instance == null) {
                    instance = new UtilUpload(context);
                }
            }
        }
        return instance;
    }

    private UtilUpload(Context context) {
        mContext = context.getApplicationContext();
    }

    public UploadStrategy<AiDataUploadService, UploadTaskEntity> getUploadStrategy() {
        if (mUploadStrategy == null) {
            mUploadStrategy = new AiDataUploadStrategy();
        }
        return mUploadStrategy;
    }

    public void setUploadTarget(String target) {
        mTargetPath = target;
    }

    /**
     * A null or empty list returns before anything is queued. Each selected folder is passed with
     * "/" plus its name as the root, which uploadFolder uses to cut the local path.
     */
    public void initialUpload(final ArrayList<FileItem> mUploadList, boolean override) {
        if (mUploadList == null || mUploadList.size() <= 0) {
            return;
        }

        mTaskArrayList = new ArrayList<>();
        for (int i = 0; i < mUploadList.size(); i++) {
            FileItem mItem = mUploadList.get(i);
            String fileType = mItem.getType();
            if (fileType != null && fileType.equals("FILE_TYPE_DIRECTORY")) {
                uploadFolder(mItem.getPath(), File.separator + mItem.getName(), override);
            } else {
                mTaskArrayList.add(packageTaskEntity(mItem, mTargetPath, override));
            }
        }
        UploadManager.getInstance().insertTask(mContext, mTaskArrayList);
        // Checks the manager's whole task list rather than this batch, so uploading also starts
        // for tasks already waiting when this call added none.
        if (UploadManager.getInstance().getTaskList(mContext).size() > 0) {
            UploadManager.getInstance().startUpload(mContext, getUploadStrategy());
        }
    }

    /**
     * A missing, unreadable, empty or hidden-only folder adds nothing.
     */
    private void uploadFolder(String rootPath, String rootFolder, boolean override) {
        ArrayList<FileItem> mFolderFilestList = loadFileList(rootPath);
        if (mFolderFilestList == null || mFolderFilestList.size() == 0) {
            return;
        }

        for (int i = 0; i < mFolderFilestList.size(); i++) {
            FileItem mSubItem = mFolderFilestList.get(i);
            // The remote subpath is the local path from the selected folder down. For rootPath
            // "/sdcard/Pictures/Trip/Day1" and rootFolder "/Trip", the appended separator makes
            // "/Trip/" match at index 16, giving "/Trip/Day1". The selected folder itself,
            // "/sdcard/Trip", gives "/Trip".
            String addOn = rootPath.substring((rootPath + File.separator).indexOf(rootFolder + File.separator));
            String mSubFileType = mSubItem.getType();
            // Only entries with a non-null type other than directory are queued; anything else is
            // descended into with the same rootFolder.
            if (mSubFileType != null && !mSubFileType.equals("FILE_TYPE_DIRECTORY")) {
                String cloudPath = mTargetPath + addOn;
                mTaskArrayList.add(packageTaskEntity(mSubItem, cloudPath, override));
            } else {
                uploadFolder(mSubItem.getPath(), rootFolder, override);
            }
        }
    }

    /**
     * Returns null when the path is missing, cannot be listed, or has no entries. Names starting
     * with "." are left out, so the result can be an empty list. A file's type is derived from its
     * extension.
     */
    private ArrayList<FileItem> loadFileList(String path) {
        File mDir = new File(path);
        if (mDir.exists()) {
            File[] files = mDir.listFiles();
            if (files != null && files.length > 0) {
                ArrayList<FileItem> mTmpList = new ArrayList<>();
                for (File file : files) {
                    if (file.exists() && !file.getName().startsWith(".")) {
                        FileItem fileItem = new FileItem();
                        fileItem.setName(file.getName());
                        fileItem.setPath(file.getAbsolutePath());
                        if (file.isDirectory()) {
                            fileItem.setType("FILE_TYPE_DIRECTORY");
                        } else {
                            fileItem.setType(FileUtils.Companion.getFileType(HelperFile.getFileExtension(file.getName())));
                        }
                        fileItem.setModifyTimeStamp(file.lastModified());
                        fileItem.setSize(file.length());
                        mTmpList.add(fileItem);
                    }
                }

                return mTmpList;
            }
        }
        return null;
    }

    /**
     * override becomes overwrite "1" or "0". Modify time is converted from milliseconds to
     * seconds, so 1500 ms gives "1", while access time stays in milliseconds. The cloud type is
     * fixed for every upload.
     */
    private UploadTaskEntity packageTaskEntity(FileItem mItem, String targetPath, boolean override) {
        UploadTaskEntity mTask = new UploadTaskEntity();
        mTask.setHostId(LoginInfoProvider.getInstance().getHostId());
        mTask.setAccount(LoginInfoProvider.getInstance().getAccount());
        mTask.setPath(mItem.getPath());
        mTask.setFileName(mItem.getName());
        mTask.setFileSize(String.valueOf(mItem.getSize()));
        mTask.setUploadLength("0");
        mTask.setOverwrite(override ? "1" : "0");
        mTask.setTargetPath(targetPath);
        mTask.setCloudType("Velveza");
        mTask.setStatus("wait");
        mTask.setFileModifyTime(String.valueOf(mItem.getModifyTimeStamp() / 1000));
        mTask.setAccessTime(String.valueOf(System.currentTimeMillis()));

        return mTask;
    }

}
