/*
 * Queues downloads of remote files and whole folders into a local target directory through the
 * shared DownloadManager. initialDownload sets the target from settings and passes the selection
 * to startDownload, which queues plain files at once and starts an asynchronous listing for each
 * folder. Each listing result goes to buildFolderTasks, which queues the folder's readable files
 * under re-rooted local paths and lists its subfolders the same way. The static mFolders list
 * holds folders whose listing is still pending, and the listener's onComplete fires once a pass
 * ends with that list empty. setCommonParent must be called before any folder is listed.
 */
package com.velveza.aidata.phone.utility;

import android.content.Context;
import android.os.Environment;

import androidx.documentfile.provider.DocumentFile;

import com.velveza.aidata.phone.enumeration.EnumFile;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataGetList;
import com.velveza.aidata.phone.utility.adapter.module.FileData;
import com.velveza.aidata.phone.utility.api.AiDataGetFileListForDownload;
import com.velveza.aidata.phone.utility.helper.FileAdapter;
import com.velveza.aidata.phone.utility.helper.HelperAclPrivilegeChecker;
import com.velveza.aidata.phone.utility.helper.HelperSetting;
import com.velveza.aidata.utilities.AiDataDownloadStrategy;
import com.velveza.library.asustorfileaccess.DownloadManager;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.utilities.AccessTool;
import com.velveza.library.asustorfileaccess.utilities.UtilGetDocumentFile;
import com.velveza.libraryasustorlogin.login.AbstractAsyncTask;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilDownload {

    /**
     * Static, so it is shared across instances; it is created in the constructor and recreated by
     * getDownloadStrategy if null.
     */
    private static AiDataDownloadStrategy mDownloadStrategy;
    private final HelperSetting mSetting;
    private final Context mContext;
    /**
     * Default target used until initialDownload replaces it with the stored storage path; every
     * queued local path is checked to stay inside it.
     */
    private String mTargetPath = Environment.getExternalStorageDirectory() + "/AiData";
    /**
     * Remote prefix stripped from folder and file ids to form local relative paths; the value "/"
     * means nothing is stripped.
     */
    private String mCommonParent = null;
    /**
     * Copied into every download task; stays null unless setCloudType is called.
     */
    private String mCloudType = null;

    /**
     * Folders whose child listing has been requested but not yet handled; completion is reported
     * only when this list becomes empty.
     */
    private static ArrayList<FileData> mFolders;

    private volatile static UtilDownload instance;

    private UtilDownload(Context context) {
        mContext = context.getApplicationContext();
        mFolders = new ArrayList<>();
        mSetting = new HelperSetting(context);
        mDownloadStrategy = new AiDataDownloadStrategy();

        if (!new File(mTargetPath).exists()) {
            new File(mTargetPath).mkdirs();
        }
    }

    /**
     * Double-checked lazy singleton: only the first caller's context is used, and mContext keeps
     * its application context.
     */
    public static UtilDownload getInstance(Context context) {
        if (instance == null) {
            synchronized (UtilDownload.class) {
                if (instance == null) {
                    instance = new UtilDownload(context);
                }
            }
        }
        return instance;
    }

    public void setCommonParent(String commonParent) {
        mCommonParent = commonParent;
    }

    public void setCloudType(String cloudType) {
        mCloudType = cloudType;
    }

    /**
     * Returns without doing anything when the listener is null, because completion and errors can
     * only be reported through it. Clearing mFolders drops folders left pending by an earlier
     * call, so completion is counted for this selection only.
     */
    public void initialDownload(Context mContext, ArrayList<FileData> mDownloadList, OnInsertDownloadJobListener listener) {
        if (listener == null) {
            return;
        }

        mFolders.clear();
        mTargetPath = mSetting.getStoragePath();
        startDownload(mContext, mDownloadList, listener);
    }

    public AiDataDownloadStrategy getDownloadStrategy() {
        if (mDownloadStrategy == null) {
            mDownloadStrategy = new AiDataDownloadStrategy();
        }
        return mDownloadStrategy;
    }

    /**
     * Items whose name would resolve outside the target, such as "../x", are skipped. Files are
     * queued directly under the target. Folders are recorded as pending and listed asynchronously,
     * so onComplete is called here only when the selection held no folders.
     */
    private void startDownload(Context mContext, ArrayList<FileData> mDownloadList, OnInsertDownloadJobListener listener) {
        ArrayList<DownloadTaskEntity> mTaskArrayList = new ArrayList<>();
        int i;
        for (i = 0; i < mDownloadList.size(); i++) {
            FileData data = mDownloadList.get(i);
            if (!isInsideTarget(new File(mTargetPath, data.getName()))) {
                continue;
            }
            if (data.getKind().equals(EnumFile.Kind.Folder)) {
                mFolders.add(data);
                getFolderFiles(mContext, data, data.getName(), listener);
            } else {
                mTaskArrayList.add(packageTaskEntity(data, mTargetPath));
            }
        }
        // The batch is inserted and downloading started even when no plain file was queued.
        DownloadManager.getInstance().insertTask(mContext, mTaskArrayList);
        DownloadManager.getInstance().startDownload(mContext, mDownloadStrategy);
        if (mFolders != null && mFolders.size() == 0) {
            listener.onComplete();
        }
    }

    /**
     * The remote directory is the id up to its last separator, so id "/home/docs/a.txt" gives path
     * "/home/docs". The size is truncated to long and stored as a string. A new task has overwrite
     * "0", zero downloaded bytes, status "wait", modify time in seconds and access time in epoch
     * milliseconds.
     */
    private DownloadTaskEntity packageTaskEntity(FileData mData, String targetPath) {
        DownloadTaskEntity mTask = new DownloadTaskEntity();
        mTask.setHostId(LoginInfoProvider.getInstance().getHostId());
        mTask.setAccount(LoginInfoProvider.getInstance().getAccount());
        mTask.setPath(mData.getId().substring(0, mData.getId().lastIndexOf(File.separator)));
        mTask.setFileName(mData.getName());
        mTask.setFileSize(String.valueOf((long) mData.getSize()));
        mTask.setOverwrite("0");
        mTask.setTargetPath(targetPath);
        mTask.setCloudType(mCloudType);
        mTask.setDownloadLength("0");
        mTask.setStatus("wait");
        mTask.setFileModifyTime(String.valueOf(mData.getModifyTimeSecond()));
        mTask.setAccessTime(String.valueOf(System.currentTimeMillis()));

        return mTask;
    }

    /**
     * Requests the folder's listing with the stored sort type and runs it on AbstractAsyncTask's
     * thread pool; the response is handled in TaskGetFolderFiles.onPostExecute.
     */
    private void getFolderFiles(Context mContext, FileData mData, String root, OnInsertDownloadJobListener mListener) {
        int sort_type = new HelperSetting(mContext).getSortType();
        Map<String, String> params = FileExplorerParamsTool.getFileList(mData.getId(), -1, -1, null, sort_type);
        TaskGetFolderFiles mTask = new TaskGetFolderFiles(mData, params, root, mListener);
        mTask.executeOnExecutor(AbstractAsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }

    /**
     * Handles one listed folder's children. A subfolder id has mCommonParent removed, so common
     * parent "/home" and id "/home/pics/trip" give "/pics/trip". The local folder is then created,
     * recorded as pending and listed in turn, which makes the walk recursive across listings.
     */
    private void buildFolderTasks(ArrayList<FileData> mList, String root, OnInsertDownloadJobListener mListener) {
        ArrayList<DownloadTaskEntity> mTaskArrayList = new ArrayList<>();
        int i;
        for (i = 0; i < mList.size(); i++) {
            FileData data = mList.get(i);
            if (data.getKind().equals(EnumFile.Kind.Folder)) {
                String path = data.getId();
                if (!mCommonParent.equalsIgnoreCase("/")) {
                    path = path.replace(mCommonParent, "");
                }

                File targetFolder = new File(mTargetPath + path);
                if (!isInsideTarget(targetFolder)) {
                    continue;
                }
                DocumentFile targetFolderDF;
                // Paths on external storage are created with java.io, and any other location is
                // created through a DocumentFile.
                if (AccessTool.isExternalStorageDirectory(targetFolder.getAbsolutePath())) {
                    if (!targetFolder.exists()) {
                        targetFolder.mkdirs();
                    }
                } else {
                    targetFolderDF = UtilGetDocumentFile.getInstance(mContext).getDocumentFile(targetFolder, true, true);
                    if (!targetFolderDF.exists()) {
                        targetFolderDF.createDirectory(targetFolder.getName());
                    }
                }

                mFolders.add(data);
                getFolderFiles(mContext, data, root, mListener);
            } else {
                try {
                    // Files without the read-data permission get no task. A failure such as a
                    // non-numeric permission string is reported through onError, and the loop goes
                    // on with the next child.
                    if (HelperAclPrivilegeChecker.checkAclPrivilege(Integer.parseInt(data.getAclPermission()), HelperAclPrivilegeChecker.ASACL_PERM_READ_DATA_OR_LIST_DIR)) {
                        String path = data.getId().substring(0, data.getId().lastIndexOf("/"));
                        if (!mCommonParent.equalsIgnoreCase("/")) {
                            path = path.replace(mCommonParent, "");
                        }
                        // Re-root the relative path under the selected top folder name
                        if (!path.startsWith(File.separator + root)) {
                            String pathAfter = "";
                            // For example, path "/a/b/c" with root "x" has three separators, so
                            // pathAfter is "/b/c" and the path becomes "/x/b/c". Path "/a" has one
                            // separator, so it becomes "/x".
                            if (countStringMatch(path, File.separator) > 1) {
                                String mTemp = path.substring(1);
                                pathAfter = mTemp.substring(mTemp.indexOf("/"));
                            }
                            path = File.separator + root + pathAfter;
                        }

                        File targetFolder = new File(mTargetPath + path);
                        // Both the folder and the file inside it must stay within the target, so a
                        // name such as "../x" cannot place the file elsewhere.
                        if (isInsideTarget(targetFolder) && isInsideTarget(new File(targetFolder, data.getName()))) {
                            DocumentFile targetFolderDF;
                            if (AccessTool.isExternalStorageDirectory(targetFolder.getAbsolutePath())) {
                                if (!targetFolder.exists()) {
                                    targetFolder.mkdirs();
                                }
                            } else {
                                targetFolderDF = UtilGetDocumentFile.getInstance(mContext).getDocumentFile(targetFolder, true, true);
                                if (!targetFolderDF.exists()) {
                                    targetFolderDF.createDirectory(targetFolder.getName());
                                }
                            }

                            // Unlike top-level files, the task's target is the file's own local
                            // folder rather than mTargetPath.
                            mTaskArrayList.add(packageTaskEntity(data, targetFolder.getPath()));
                        }
                    }
                } catch (Exception e) {
                    mListener.onError();
                    e.printStackTrace();
                }
            }

        }
        // Each listed folder queues its own batch, so downloads start before deeper listings
        // finish.
        DownloadManager.getInstance().insertTask(mContext, mTaskArrayList);
        DownloadManager.getInstance().startDownload(mContext, mDownloadStrategy);

        // Runs after every listing; onComplete fires on the pass that leaves no folder pending.
        if (mFolders != null && mFolders.size() == 0) {
            mListener.onComplete();
        }
    }

    /**
     * Listing request for one folder, carrying the folder to mark as done and the top folder name
     * used for re-rooting.
     */
    private class TaskGetFolderFiles extends AiDataGetFileListForDownload {

        private final FileData mFolder;
        private final OnInsertDownloadJobListener mListener;
        private final String mRenameRoot;

        public TaskGetFolderFiles(FileData mData, Map<String, String> params, String root, OnInsertDownloadJobListener mListener) {
            super(params);
            this.mFolder = mData;
            this.mRenameRoot = root;
            this.mListener = mListener;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // On a null response the folder stays in mFolders, so onComplete is not reported for
            // this selection afterwards.
            if (s == null) {
                mListener.onError();
            } else {
                Gson mGson = new Gson();
                Type type = new TypeToken<RetAiDataGetList>() {
                }.getType();
                RetAiDataGetList ret = mGson.fromJson(s, type);
                ArrayList<FileData> mList = FileAdapter.setListByAiDataFile(ret.getData());
                // Removed before buildFolderTasks so that its end-of-pass check counts this folder
                // as finished. New subfolders are added inside that call before the check runs.
                mFolders.remove(mFolder);
                buildFolderTasks(mList, mRenameRoot, mListener);
            }
        }
    }

    /**
     * Compares canonical paths so ".." segments are resolved. The separator-terminated prefix
     * stops a sibling such as "/AiData2" from matching base "/AiData". An IOException counts as
     * outside.
     */
    private boolean isInsideTarget(File file) {
        try {
            String base = new File(mTargetPath).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.equals(base) || target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * keyWord is compiled as a regular expression, so characters with regex meaning are not
     * matched literally; "/" is plain. For example, "/a/b/c" with "/" gives 3.
     */
    public int countStringMatch(String sourceString, String keyWord) {
        Pattern p = Pattern.compile(keyWord);
        Matcher m = p.matcher(sourceString);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * Callback for a whole download selection; onError can be called more than once, for each
     * failed listing or file.
     */
    public interface OnInsertDownloadJobListener {
        void onComplete();

        void onError();
    }

}
