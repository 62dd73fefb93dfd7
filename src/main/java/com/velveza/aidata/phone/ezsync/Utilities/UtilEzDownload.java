/*
 * Downloads EzSync files from the server in two ways. For a single file, downloadFile streams it
 * over Retrofit with progress callbacks and copies the body to disk in TaskWriteData, by default
 * into a cache folder. For a batch, initialDownload runs TaskInsertDownloadJobs, which queues a
 * DownloadTaskEntity for each file with DownloadManager and sets folders aside in mFolders. A
 * folder then gets a local path from its parent chain, and its contents are listed with
 * EzFileListTool and fed back through the same task. The static mFolders and mLoadingFolders track
 * folders not yet listed and folders being listed; only when both are empty is the listener told
 * and DownloadManager started.
 */
package com.velveza.aidata.phone.ezsync.Utilities;

import android.content.Context;
import android.os.AsyncTask;

import com.velveza.aidata.phone.enumeration.EnumMember;
import com.velveza.aidata.phone.ezsync.model.EzSyncFile;
import com.velveza.aidata.phone.utility.UtilDownload;
import com.velveza.aidata.phone.utility.helper.HelperSetting;
import com.velveza.aidata.utilities.connection.RetrofitFactory;
import com.velveza.aidata.utilities.connection.cgi.EzSyncService;
import com.velveza.library.asustorfileaccess.DownloadManager;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UtilEzDownload {
    public static final String TAG = "EzSyncMainActivity";

    private final Context mContext;
    /**
     * Request of the latest single-file download. It is null until one starts, which isCancelled
     * treats as cancelled.
     */
    private Call<ResponseBody> mCall;
    /**
     * Write task for the latest reply. It is reset before each request so that a failure of the
     * new request does not cancel a task left from an earlier file.
     */
    private TaskWriteData mTaskWriteData;

    private String mTargetPath;
    /**
     * Folders found by an insert run and not yet listed. The list is static, so every instance
     * shares it.
     */
    private static volatile ArrayList<EzSyncFile> mFolders;
    /**
     * Folders whose listing is in flight. The batch counts as finished only when this list and
     * mFolders are both empty.
     */
    private static volatile ArrayList<EzSyncFile> mLoadingFolders;

    public interface OnDownloadListener {
        void onDownloaded(EzSyncFile file);
        void onProgressUpdate(int percentage);
        void onComplete(EzSyncFile file);
        void onError(int error_code);
    }

    public interface OnInsertDownloadJobListener {
        void onComplete();
        void onError();
    }

    public UtilEzDownload(Context context) {
        mContext = context;
        // Each new instance gives the static lists fresh empty lists, which every instance then
        // shares.
        mFolders = new ArrayList<>();
        mLoadingFolders = new ArrayList<>();
    }

    public static void removeTmpFile(Context context) {
        String basePath = context.getExternalCacheDir().getPath();
        // This is the same cache folder that downloadFile(file, isFromRecycleBin, listener) writes
        // to.
        File file = new File(basePath + File.separator + "tmpDownlaodedFiles");
        if (file.exists()) {
            removeFile(file);
            // removeFile empties a directory without deleting it, so the folder itself is removed
            // here.
            file.delete();
        }
    }

    /**
     * Deletes a plain file, or every entry below a directory. Subfolders are emptied before their
     * own delete, while the directory passed in is left in place.
     */
    private static void removeFile(File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i=0; i<files.length; i++) {
                    File item = files[i];
                    if (item.isDirectory())
                        removeFile(item);
                    item.delete();
                }
            } else {
                file.delete();
            }
        }
    }

    /**
     * Canonical paths resolve .. and links before the comparison. The separator is added to the
     * prefix so that /data/ab does not count as inside /data/a, while a path equal to base does
     * count. If either path cannot be resolved, the target is rejected.
     */
    private static boolean isInsideDirectory(File base, File target) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return targetPath.equals(basePath) || targetPath.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    private static String getDownloadParams(final EzSyncFile file) {
        return getDownloadParams(file, "false");
    }
    /**
     * isFromRecycleBin goes into the query as given, so callers pass the text true or false.
     */
    private static String getDownloadParams(final EzSyncFile file, String isFromRecycleBin) {
        return "/portal/apis/backupRestore/ezsync.cgi?act=download&uid="+file.getUid() +
                "&version="+file.getVersion() + "&download=true&recycle_bin=" + isFromRecycleBin;
    }

    /**
     * True when no request has started or the latest one was cancelled.
     */
    public boolean isCancelled() {
        return mCall == null || mCall.isCanceled();
    }

    /**
     * Returns whether there was a request to cancel. A call cancelled before its reply arrives
     * ends in onFailure, which sends -1.
     */
    public boolean cancel() {
        if (mCall != null) {
            mCall.cancel();
            return true;
        } else {
            return false;
        }
    }

    public String getTargetPath() {
        return mTargetPath;
    }

    public String getDownloadLink(final EzSyncFile file) {
        // Builds the full URL, adding the current login's client id and user as extra query
        // parameters.
        return LoginInfoProvider.getInstance().getIpUrl() + getDownloadParams(file) + "&" + getParamSid();
    }

    private String getParamSid() {
        return "client_id=" + UtilEzLogin.getInstance().mDeviceInfo.getClientID() +
                "&user=" + UtilEzLogin.getInstance().mDeviceInfo.getUser();
    }

    /**
     * A null listener returns before anything is cleared or queued. The static folder lists are
     * cleared so that folders from an earlier batch do not hold up completion.
     */
    public void initialDownload(ArrayList<EzSyncFile> files, String rootId, String targetPath, boolean isFromRecycleBin, OnInsertDownloadJobListener listener) {
        if (listener == null) return;
        mFolders.clear();
        mLoadingFolders.clear();
        downloadFiles(files, rootId, targetPath, isFromRecycleBin, listener);
    }

    private void downloadFiles(ArrayList<EzSyncFile> files, String rootId, String targetPath, boolean isFromRecycleBin, OnInsertDownloadJobListener listener) {
        // An empty list still runs the insert task, so completion can still be reported.
        if (files == null)
            files = new ArrayList<>();

        TaskInsertDownloadJobs task = new TaskInsertDownloadJobs(rootId, files, targetPath, isFromRecycleBin, listener);
        task.execute();
    }

    public void downloadFile(final EzSyncFile file, OnDownloadListener listener) {
        downloadFile(file, false, listener);
    }

    public void downloadFile(final EzSyncFile file, boolean isFromRecycleBin, OnDownloadListener listener) {
        String basePath = mContext.getExternalCacheDir().getPath();
        File tmpFile = new File(basePath + File.separator + "tmpDownlaodedFiles");
        tmpFile.mkdirs();
        // The file is stored under its uid plus its extension. A name that would resolve outside
        // the cache folder is refused with -2 before any request is made.
        String targetPath = tmpFile.getPath() + File.separator + file.getUid() + file.getExtension();
        if (!isInsideDirectory(tmpFile, new File(targetPath))) {
            listener.onError(-2);
            return;
        }
        mTargetPath = targetPath;
        downloadFile(file, mTargetPath, isFromRecycleBin, listener);
    }

    public void downloadFile(final EzSyncFile file, final String targetPath, final boolean isFromRecycleBin, final OnDownloadListener listener) {
        // Set here as well, so getTargetPath also reports a path the caller gave.
        mTargetPath = targetPath;
        File tmpFile = new File(targetPath);
        // An existing file of the file's full size at the target counts as already downloaded, so
        // no request is made. One of another size, such as a partial file left by an earlier
        // failure, is fetched again.
        if (tmpFile.exists() && tmpFile.length() == (long) file.getSize()) {
            listener.onDownloaded(file);
            listener.onComplete(file);
            return;
        }

        String clientId = UtilEzLogin.getInstance().mDeviceInfo.getClientID();
        String user = UtilEzLogin.getInstance().mDeviceInfo.getUser();
        EzSyncService retrofit = RetrofitFactory.createRetrofit(
                LoginInfoProvider.getInstance().getIpUrl(), EzSyncService.class,
                RetrofitFactory.defineProgressDownloadClient((bytesRead, contentLength, done) -> {
                    if (done) {
                        // onComplete is sent separately, by TaskWriteData after the body is
                        // written.
                        listener.onDownloaded(file);
                    } else if (contentLength > 0) {
                        // Percentage of contentLength. For example, 512 of 2048 bytes gives 25.
                        // Nothing is reported when contentLength is unknown or zero.
                        listener.onProgressUpdate((int) ((bytesRead * 100) / contentLength));
                    }
                }));

        final String act = "download";
        final boolean showHidden = false;

        mTaskWriteData = null;
        // The version must parse as an int; otherwise parseInt throws before any request is made.
        mCall = retrofit.downloadFile(act, clientId, user,
                file.getUid(), Integer.parseInt(file.getVersion()), showHidden, isFromRecycleBin);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                ResponseBody body = response.body();
                if (body != null) {
                    // TaskWriteData writes the body on a background thread and also closes it.
                    mTaskWriteData = new TaskWriteData(file, targetPath, body, listener);
                    mTaskWriteData.execute();
                } else {
                    try {
                        ResponseBody errorBody = response.errorBody();
                        // An HTTP error reply carries error_code in a JSON error body. Without
                        // one, -1 is sent; an unreadable one gives -2.
                        if (errorBody != null) {
                            JSONObject jsonObject = new JSONObject(errorBody.string());
                            int error_code = jsonObject.optInt("error_code");
                            listener.onError(error_code);
                        } else {
                            listener.onError(-1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onError(-2);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                LogTool.v(TAG, "download failed : " + throwable.getMessage());
                listener.onError(-1);

                // Only a write task that has not finished is cancelled.
                if (mTaskWriteData != null && !mTaskWriteData.getStatus().equals(AsyncTask.Status.FINISHED))
                    mTaskWriteData.cancel(true);
            }
        });
    }

    /**
     * Builds a queued row in wait state with a download length of 0. The path field carries the
     * uid, version and recycle-bin flag rather than a server path.
     */
    private DownloadTaskEntity packageTaskEntity(EzSyncFile item, String targetPath, boolean isFromRecycleBin) {
        DownloadTaskEntity entity = new DownloadTaskEntity();
        entity.setHostId(LoginInfoProvider.getInstance().getHostId());
        entity.setAccount(LoginInfoProvider.getInstance().getAccount());
        entity.setPath(getEzSyncFilePath(item, isFromRecycleBin));
        entity.setFileName(item.getName());
        entity.setFileSize(String.valueOf((long)item.getSize()));
        entity.setOverwrite("0");
        entity.setTargetPath(targetPath);
        entity.setCloudType(EnumMember.Type.EZSYNC.name());
        entity.setDownloadLength("0");
        entity.setStatus("wait");
        entity.setFileModifyTime(String.valueOf(item.getModifiedtime()));
        entity.setAccessTime(String.valueOf(System.currentTimeMillis()));

        return entity;
    }

    private String getEzSyncFilePath(EzSyncFile item, boolean isFromRecycleBin) {
        // For uid abc, version 3 and false, this gives abc,3,false.
        return item.getUid() +","+ item.getVersion() +","+ isFromRecycleBin;
    }

    /**
     * The background step turns files into download rows and sets folders aside. The main-thread
     * step either starts listing the waiting folders or, once no folders are waiting or loading,
     * reports completion and starts DownloadManager.
     */
    private class TaskInsertDownloadJobs extends AsyncTask<Void, EzSyncFile, Void> {
        final ArrayList<EzSyncFile> files;
        String mRootId;
        String mTargetPath;
        boolean isFromRecycleBin;
        OnInsertDownloadJobListener listener;

        private TaskInsertDownloadJobs(String rootId, ArrayList<EzSyncFile> files, String targetPath, boolean isFromRecycleBin, OnInsertDownloadJobListener listener) {
            this.isFromRecycleBin = isFromRecycleBin;
            mRootId = rootId;
            mTargetPath = targetPath;
            this.files = files;
            this.listener = listener;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // While folders wait in mFolders, this run moves them into mLoadingFolders and starts
            // their listing instead of finishing. The lock stops the background step of another
            // run from adding to mFolders in the meantime.
            if (mFolders != null && mFolders.size() > 0) {
                synchronized (UtilEzDownload.class) {
                    for (int i=0; i<mFolders.size(); i++) {
                        EzSyncFile folder = mFolders.get(i);
                        mLoadingFolders.add(folder);
                        mFolders.remove(folder);
                        downloadSubFiles(folder, mRootId, isFromRecycleBin, listener);
                    }
                }
            } else {
                // If a folder listing is still in flight, completion is left for a later run.
                if (mLoadingFolders.size() == 0) {
                    if (listener != null)
                        listener.onComplete();

                    DownloadManager downloadManager = DownloadManager.getInstance();
                    downloadManager.startDownload(mContext, UtilDownload.getInstance(mContext).getDownloadStrategy());
                    LogTool.e(TAG, "start download");
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ArrayList<DownloadTaskEntity> tasks = new ArrayList<>();
            for (int i=0; i<files.size(); i++) {
                EzSyncFile file = files.get(i);
                // Folders are set aside for listing rather than queued. A file becomes a row only
                // when its name resolves inside the target path, or when no target path is given;
                // otherwise it is skipped without notice.
                if (file.getType().equalsIgnoreCase("folder")) {
                    synchronized (UtilEzDownload.class) {
                        mFolders.add(file);
                    }
                } else if (mTargetPath == null
                        || isInsideDirectory(new File(mTargetPath), new File(mTargetPath, file.getName()))) {
                    DownloadTaskEntity task = packageTaskEntity(file, mTargetPath, isFromRecycleBin);
                    tasks.add(task);
                }
            }
            // This is called even when tasks is empty, such as for a batch that holds only
            // folders.
            DownloadManager.getInstance().insertTask(mContext, tasks);
            LogTool.e(TAG, "insert task size : " + tasks.size());
            return null;
        }
    }

    /**
     * Mirrors one server folder locally. It first fetches the folder's parent chain to build its
     * path relative to the batch root, and creates that folder under the storage path. It then
     * lists the folder's contents in pages of 1000, sorted by name ascending, and feeds them back
     * into downloadFiles with that folder as the target.
     */
    private void downloadSubFiles(final EzSyncFile subFile, final String rootId, final boolean isFromRecycleBin, final OnInsertDownloadJobListener listener) {
        LogTool.e(TAG, "download sub files : " + subFile.getName());

        boolean showHidden = false;
        String sortBy = "name";
        String orderBy = "ASC";

        UtilGetFolderList.getInstance().getParentList(isFromRecycleBin, LoginInfoProvider.getInstance().getCurrentLoginInfo(), subFile,
                new UtilGetFolderList.OnGetListCompleteListener() {
            @Override
            public void onComplete(ArrayList<EzSyncFile> parentList, int totalCount, boolean hasMore) {
                String parentPath = buildParentPath(subFile, parentList, rootId);
                // The local folder is the app's storage path plus the server path below the root.
                String storagePath = new HelperSetting(mContext).getStoragePath();
                parentPath = storagePath + File.separator + parentPath;
                final File tmpFile = new File(parentPath);
                // A path that would leave the storage folder removes the folder from loading and
                // fails the batch.
                if (!isInsideDirectory(new File(storagePath), tmpFile)) {
                    mLoadingFolders.remove(subFile);
                    listener.onError();
                    return;
                }
                if (!tmpFile.exists())
                    tmpFile.mkdirs();

                EzFileListTool getFileTool = new EzFileListTool();
                getFileTool.getFolderListAll(isFromRecycleBin, subFile.getUid(), showHidden, 1, 0, 1000, sortBy, orderBy,
                        new UtilGetFolderList.OnGetListCompleteListener() {
                            @Override
                            public void onComplete(ArrayList<EzSyncFile> files, int totalCount, boolean hasMore) {
                                // The folder is removed before the next insert run starts, so that
                                // run sees it is no longer loading.
                                mLoadingFolders.remove(subFile);
                                downloadFiles(files, rootId, tmpFile.getPath(), isFromRecycleBin, listener);
                                LogTool.e(TAG, "download sub files " + subFile.getName() + " done, files size : " + files.size());
                            }

                            @Override
                            public void onError(int error_code) {
                                listener.onError();
                            }
                        });

            }

            @Override
            public void onError(int error_code) {
                listener.onError();
            }
        });
    }

    /**
     * Walks up from child through list, putting each parent's name in front until a parent is
     * missing or is the batch root. The loop bound stops a cycle from running forever. For c under
     * b under root r, the result is b/c.
     */
    private String buildParentPath(EzSyncFile child, ArrayList<EzSyncFile> list, String rootId) {
        StringBuilder path = new StringBuilder();
        path.append(child.getName());

        EzSyncFile tempChild = child;
        for (int i = 0; i< list.size(); i++) {
            EzSyncFile parent = getParentFile(tempChild, list);
            if (parent == null) break;
            if (parent.getUid().equalsIgnoreCase(rootId)) break;
            path.insert(0, File.separator);
            path.insert(0, parent.getName());
            tempChild = parent;
        }
        return path.toString();
    }

    /**
     * Linear search by uid, ignoring case. Returns null when child's parent is not in list.
     */
    private EzSyncFile getParentFile(EzSyncFile child, ArrayList<EzSyncFile> list) {
        EzSyncFile parent = null;
        for (int j = 0; j< list.size(); j++) {
            if (list.get(j).getUid().equalsIgnoreCase(child.getParent())) {
                parent = list.get(j);
                return parent;
            }
        }
        return parent;
    }

    /**
     * Copies a reply body to mPath in 8 KB blocks on a background thread. On the main thread,
     * success is reported as onComplete and failure as onError(-1).
     */
    private static class TaskWriteData extends AsyncTask<Void, Integer, Boolean> {

        ResponseBody mBody;
        OnDownloadListener mListener;
        EzSyncFile mFile;
        String mPath;

        private TaskWriteData(final EzSyncFile file, final String targetPath, ResponseBody body, OnDownloadListener listener) {
            this.mBody = body;
            this.mListener = listener;
            mFile = file;
            mPath = targetPath;
        }

        @Override
        protected void onCancelled(Boolean aBoolean) {
            super.onCancelled(aBoolean);
            // On cancellation a finished file is kept and any partial file is removed.
            if (!Boolean.TRUE.equals(aBoolean)) {
                File file = new File(mPath);
                removeFile(file);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // -1 is sent before any byte is written.
            mListener.onProgressUpdate(-1);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            mListener.onProgressUpdate(values[0]);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean)
                mListener.onComplete(mFile);
            else
                mListener.onError(-1);
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                inputStream = mBody.byteStream();
                File file = new File(mPath);
                outputStream = new FileOutputStream(file);

                byte[] buff = new byte[8192];
                int len = 0;
                while ((len = inputStream.read(buff, 0, buff.length)) != -1) {
                    outputStream.write(buff, 0, len);
                }
                // The streams are also closed in finally, so a failure releases them too, and the
                // partial file is removed.
                outputStream.close();
                inputStream.close();

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                removeFile(new File(mPath));
                return false;
            } finally {
                try {
                    if (outputStream != null) outputStream.close();
                } catch (IOException ignored) {
                }
                try {
                    if (inputStream != null) inputStream.close();
                } catch (IOException ignored) {
                }
                // The body is closed whether or not the copy worked.
                mBody.close();
            }
        }
    }
}
