/*
 * Copies files that another app hands over by Uri into a private cache folder, then queues them
 * with ShareManager as upload tasks and relays progress to the UI. saveFile and saveFileList start
 * a worker thread that streams each Uri to the cache through saveFileByUri, collects LocalFile
 * entries in mFileList and reports through CreateCacheListener on the main looper. startImport
 * starts a second thread that turns mFileList into ShareTaskEntity rows for mTargetPath, replaces
 * ShareManager's queue and starts it with the shared strategy. The two listeners registered in the
 * constructor receive ShareManager's callbacks and forward counts, errors and finish to
 * ImportStatusListener on the main thread. mErrorCode, mTotalSize, isUserCancel and the counters
 * are shared by the worker threads and these callbacks, and setTargetPath must be called before
 * startImport or no tasks are built.
 */
package com.velveza.aidata.phone.share;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.velveza.aidata.phone.share.beans.LocalFile;
import com.velveza.aidata.utilities.AiDataShareStrategy;
import com.velveza.aidata.phone.utility.VelvezaTool;
import com.velveza.aidata.utilities.ErrorHandleHelper;
import com.velveza.aidata.utilities.MediaStoreHelper;
import com.velveza.aidata.utilities.connection.cgi.AiDataUploadService;
import com.velveza.library.asustorfileaccess.AccessStatusListener;
import com.velveza.library.asustorfileaccess.ShareManager;
import com.velveza.library.asustorfileaccess.database.entity.ShareTaskEntity;
import com.velveza.library.asustorfileaccess.strategy.UploadStrategy;
import com.velveza.library.asustorfileaccess.utilities.AccessTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilImport {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance
     * to another thread.
     */
    private static volatile UtilImport instance = null;
    /**
     * Static and volatile because it is raised on the caller's thread and read by the copy loop in
     * saveFileByUri and by buildUploadTask on the build thread.
     */
    private static volatile boolean isUserCancel = false;
    /**
     * Created on first use in getShareStrategy and then kept for every later call.
     */
    private static AiDataShareStrategy mShareStrategy = null;

    /**
     * Holds whatever setSourceLoginInfo's clone() returned; it becomes null after clearCacheFile,
     * or when clone() throws.
     */
    private LoginInfoEntity mSourceLoginInfo;
    private MediaStoreHelper mMediaStoreHelper;
    private Thread mInputStreamThread;
    private Thread mBuildTaskThread;

    /**
     * Filled by the copy thread in saveFileList and read by buildUploadTask; saveFileList and
     * clearCacheFile empty it.
     */
    private ArrayList<LocalFile> mFileList;

    private ImportStatusListener mImportStatusListener;

    /**
     * Total reported to onUpload. It starts at 1, buildUploadTask sets it to the task count before
     * starting the share, and onFinish and clearCacheFile reset it to 1.
     */
    private int mTaskCount = 1;
    /**
     * Number of tasks ShareManager reported as uploaded; reset to 0 when the queue starts or
     * finishes.
     */
    private int mCurrentCount = 0;
    /**
     * -1 means nothing to report: saveFileList posts onFailed only for a positive code, and
     * handleError filters the same way.
     */
    private int mErrorCode = -1;
    /**
     * Byte total of the current copy batch, checked against Integer.MAX_VALUE in saveFileByUri.
     */
    private long mTotalSize = 0;

    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean isImportMode = false;
    private String mTargetPath;
    /**
     * Written into every task as "1" or "0" by packageTaskEntity.
     */
    private boolean isOverwrite = false;

    /**
     * Called on the main looper once the copy thread ends; onSuccess comes only after every Uri
     * was copied.
     */
    public interface CreateCacheListener{
        void onSuccess();
        void onFailed(int errorCode, String errorMessage);
    }

    /**
     * Every call is posted to the main looper, whichever thread ShareManager reports on.
     */
    public interface ImportStatusListener{

        void onStart();
        void onUpload(int currentCount, int totalCount);
        void onError(int errorCode, String errorMessage);
        void onFinish();
    }

    /**
     * The first call also runs the constructor, so ShareManager's listeners are registered exactly
     * once for the life of the instance.
     */
    public static UtilImport getInstance() {
        if (instance == null) {
            synchronized (UtilImport.class) {
                if (instance == null) {
                    instance = new UtilImport();
                }
            }
        }
        return instance;
    }

    private UtilImport() {
        // These registrations are never undone here, so the singleton keeps receiving every
        // ShareManager callback.
        ShareManager.getInstance().registerAccessStatusListener(mAccessStatusListener);
        ShareManager.getInstance().registerUploadingListener(mUploadingListener);
        mMediaStoreHelper = new MediaStoreHelper();

        mFileList = new ArrayList<>();
    }

    /**
     * buildUploadTask passes this instance to ShareManager.startShare.
     */
    public UploadStrategy<AiDataUploadService, ShareTaskEntity> getShareStrategy() {
        if (mShareStrategy == null) {
            mShareStrategy = new AiDataShareStrategy();
        }
        return mShareStrategy;
    }

    public void setImportStatusListener(ImportStatusListener importStatusListener) {
        this.mImportStatusListener = importStatusListener;
    }

    public boolean isImportMode() {
        return isImportMode;
    }

    public void setImportMode(boolean importMode) {
        isImportMode = importMode;
    }

    public void setTargetPath(String targetPath) {
        this.mTargetPath = targetPath;
    }

    public void setOverwrite(boolean overwrite) {
        this.isOverwrite = overwrite;
    }

    /**
     * True when at least one file from the last copy batch is still listed.
     */
    public boolean isCacheFileExist() {
        if (mFileList != null && mFileList.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * State is reset even when context is null; only the deletion of the cached files needs the
     * context.
     */
    public void clearCacheFile(Context context) {
        if (mFileList != null) {
            mFileList.clear();
        }
        isUserCancel = false;
        mTaskCount = 1;
        mCurrentCount = 0;
        mErrorCode = -1;
        mTotalSize = 0;

        mSourceLoginInfo = null;

        if (context != null) {
            clearImportCache(context.getApplicationContext());
        }
    }

    public LoginInfoEntity getSourceLoginInfo() {
        return mSourceLoginInfo;
    }

    /**
     * A null loginInfo throws inside the try, so the stored value becomes null and the stack trace
     * is printed.
     */
    public void setSourceLoginInfo(LoginInfoEntity loginInfo) {

        LoginInfoEntity cloneLoginInfo = null;

        try {
            cloneLoginInfo = (LoginInfoEntity) loginInfo.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        mSourceLoginInfo = cloneLoginInfo;
    }

    public void stopSaveFile(Context context) {
        // Captured before clearCacheFile runs, so the decision reflects the copy thread that was
        // running when the stop was asked for.
        boolean isCopying = mInputStreamThread != null && mInputStreamThread.isAlive();
        clearCacheFile(context);
        if (isCopying) {
            // The flag is raised only while a copy thread is running, after clearCacheFile has
            // lowered it, so a copy in progress sees the cancel.
            isUserCancel = true;
        }
    }

    /**
     * Null input returns without any listener call.
     */
    public void saveFile(Context context, Uri uri, CreateCacheListener listener) {
        if (context == null || uri == null) {
            return;
        }

        ArrayList<Uri> listUri = new ArrayList<>();
        listUri.add(uri);

        saveFileList(context, listUri, listener);
    }

    /**
     * Null or empty input returns with no callback. The list, total and cancel flag are reset
     * before the thread starts. The listener must be non-null, because the posted runnables call
     * it directly.
     */
    public void saveFileList(Context context, ArrayList<Uri> uriList, CreateCacheListener listener) {
        if (context == null || uriList == null || uriList.size() == 0) {
            return;
        }

        mFileList.clear();
        mTotalSize = 0;
        isUserCancel = false;

        mInputStreamThread = new Thread(new Runnable() {
            @Override
            public void run() {
                LocalFile localFile = null;
                // Uris are copied one after another; the first failure ends the loop, so files
                // copied before it stay in mFileList and in the cache folder while onSuccess never
                // fires.
                for (int i = 0; i < uriList.size(); i++) {
                    localFile = saveFileByUri(context, uriList.get(i));

                    if (localFile != null) {
                        // A second check on the size that saveFileByUri replaced with the cached
                        // copy's length; for example 3,000,000,000 bytes exceeds 2,147,483,647, so
                        // 9010 is posted and the file is not listed.
                        if (VelvezaTool.convertToLong(localFile.getSize()) > Integer.MAX_VALUE) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailed(9010, ErrorHandleHelper.getErrorMessage(9010));
                                }
                            });
                            return;
                        }
                        mFileList.add(localFile);
                    } else {
                        // A user cancel leaves mErrorCode at -1, so a cancelled copy ends silently
                        // with neither callback.
                        if (mErrorCode > 0) {
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onFailed(mErrorCode, ErrorHandleHelper.getErrorMessage(mErrorCode));
                                }
                            });
                        }
                        return;
                    }
                }

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                    }
                });
            }
        });
        mInputStreamThread.start();
    }

    /**
     * Returns a LocalFile that points at the cached copy, or null after setting mErrorCode. Steps
     * run in order: open the stream, read metadata, check sizes and free space, copy, then set the
     * modify time.
     */
    private LocalFile saveFileByUri(Context context, Uri uri) {

        if (context == null) {
            mErrorCode = 9009;
            return null;
        }

        if (uri == null) {
            mErrorCode = 9009;
            return null;
        }

        InputStream inputStream = null;
        FileOutputStream httpOutputStream = null;

        try {

            inputStream = context.getContentResolver().openInputStream(uri);
            if (inputStream == null) {
                mErrorCode = 9002;
                return null;
            }

            LocalFile localFile = mMediaStoreHelper.getFileInfo(context, uri);
            if (localFile == null) {

                mErrorCode = 9009;
                return null;
            }

            // This check uses the reported size before any byte is copied; a null size skips it.
            if (localFile.getSize() != null && VelvezaTool.convertToLong(localFile.getSize()) > Integer.MAX_VALUE) {
                mErrorCode = 9010;
                return null;
            }

            String destPath = UtilImport.getInstance().getImportCachePath(context);
            // available() returns an estimate of the bytes readable without blocking; that value
            // drives the space check, the running total and the buffer size.
            long totalLength = inputStream.available();

            boolean isSpaceEnough = AccessTool.checkStorageAvailable(context, destPath, totalLength);
            if (!isSpaceEnough) {
                mErrorCode = 9006;
                return null;
            }

            // mTotalSize adds up across every file in one saveFileList call and is reset by
            // saveFileList, clearCacheFile or startImport. For example, three files of 800,000,000 bytes each
            // reach 2,400,000,000, which passes Integer.MAX_VALUE on the third file.
            mTotalSize += totalLength;
            if (mTotalSize >= Integer.MAX_VALUE) {
                mErrorCode = 9010;
                return null;
            }

            // AccessTool picks a name for the destination folder first, then the characters listed
            // in filterFileName are removed.
            String destFileName = filterFileName(AccessTool.getSaveFileName(localFile.getName(), destPath));

            File destFile = new File(destPath, destFileName);

            // FileOutputStream truncates a file of the same name if one exists.
            httpOutputStream = new FileOutputStream(destFile);
            byte[] buf = AccessTool.getBufferSize(totalLength);
            int len = 0;

            //Save inputStream to local file
            while ((len = inputStream.read(buf)) != -1){
                // Checked once per buffer. On cancel the flag is lowered again for the next batch
                // and the code is set to -1; the partly written file is not deleted here.
                if (isUserCancel) {
                    isUserCancel = false;
                    mErrorCode = -1;
                    return null;
                }
                httpOutputStream.write(buf, 0, len);
            }
            httpOutputStream.flush();

            // Applied only after every byte is written, because writing updates the file's
            // modification time.
            String modifyTimeString = getFileLastModifyTime(context, uri);
            if (modifyTimeString != null && modifyTimeString.length() > 0) {

                long modifyTime = VelvezaTool.convertToLong(modifyTimeString);

                if (modifyTime > 0) {
                    // The modify time is in milliseconds when it comes from File.lastModified().
                    // When it comes from the DATE_MODIFIED column, its seconds are converted to
                    // milliseconds first.
                    destFile.setLastModified(modifyTime);
                }
            }

            if (destFile.exists()) {
                // Size, path and time are replaced by those of the cached copy. The time is stored
                // in seconds, so 5,123 ms becomes "5".
                localFile.setSize(String.valueOf(destFile.length()));
                localFile.setPath(destFile.getAbsolutePath());
                localFile.setModifyTime(String.valueOf(destFile.lastModified() / 1000));
            }

            return localFile;
        } catch (Exception e) {
            e.printStackTrace();
            mErrorCode = 9002;
            return null;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (httpOutputStream != null) {
                    httpOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only "file" and "content" schemes are handled; any other scheme returns null and the cached
     * copy keeps the time of its copy.
     */
    private String getFileLastModifyTime(Context context, Uri uri) {

        if (context == null || uri == null) {
            return null;
        }

        String scheme = uri.getScheme();

        if (scheme != null && scheme.equalsIgnoreCase("file")) {
            return getFileLastModifyTimeByFile(context, uri);
        } else if (scheme != null && scheme.equalsIgnoreCase("content")) {
            return getFileLastModifyTimeByContent(context, uri);
        }

        return null;
    }

    /**
     * Prefers the lastModified time of the file at the DATA path, then falls back to
     * DATE_MODIFIED. Images column names are used for any content Uri; getColumnIndex gives -1 for
     * a column the provider lacks.
     */
    private String getFileLastModifyTimeByContent(Context context, Uri contentUri) {

        if (context == null || contentUri == null) {
            return null;
        }

        String lastModifyTime = null;

        Cursor  cursor = null;
        String[] projection = { MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_MODIFIED };
        try {
            cursor = context.getContentResolver().query(contentUri, projection, null, null, null);

            if(cursor != null && cursor.getCount() > 0) {

                int columnIndexPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int columnIndexDateModified = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);

                // Only the first row is read.
                cursor.moveToFirst();

                if (columnIndexPath >= 0) {
                    String path = cursor.getString(columnIndexPath);

                    if (path != null && path.length() > 0) {
                        File file = new File(path);
                        if (file.exists()) {
                            lastModifyTime = String.valueOf(file.lastModified());
                        }
                    }
                }

                if (lastModifyTime == null && columnIndexDateModified > 0) {
                    lastModifyTime = String.valueOf(cursor.getLong(columnIndexDateModified) * 1000);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return lastModifyTime;
    }

    private String getFileLastModifyTimeByFile(Context context, Uri fileUri) {

        if (context == null || fileUri == null) {
            return null;
        }

        String lastModifyTime = null;
        // The Uri's path is used directly as a file system path.
        File file = new File(fileUri.getPath());
        if (file.exists()) {
            lastModifyTime = String.valueOf(file.lastModified());
        }

        return lastModifyTime;
    }

    /**
     * Removes each character in the class; for example "a:b*c+d.txt" becomes "abcd.txt".
     */
    private String filterFileName(String originalName)
    {
        Pattern p = Pattern.compile("[/\\:*?<>|\"\n\t+=`]");
        Matcher m = p.matcher(originalName);
        return m.replaceAll("");
    }

    //import utils

    public void stopImport(Context context) {
        // The flag matters only while the build thread is alive, because buildUploadTask checks it
        // before inserting tasks. The queue is cleared in every case, and context must be non-null
        // since getApplicationContext is called on it.
        if (mBuildTaskThread != null && mBuildTaskThread.isAlive()) {
            isUserCancel = true;
        }
        ShareManager.getInstance().clearAllTask(context.getApplicationContext());
    }

    /**
     * Both arguments are required; the listener is stored before the build thread starts so
     * onStart reaches it.
     */
    public void startImport(Context context, ImportStatusListener listener) {
        if (context == null || listener == null) {
            return;
        }

        this.mImportStatusListener = listener;
        startImport(context.getApplicationContext());
    }

    public void startImport(Context context) {
        if (context == null) {
            return;
        }

        // With nothing cached this returns without any status callback.
        if (mFileList == null || mFileList.size() == 0) {
            return;
        }

        mTotalSize = 0;
        isUserCancel = false;

        mBuildTaskThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // onStart is posted before buildUploadTask runs on this thread.
                if (mImportStatusListener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            mImportStatusListener.onStart();
                        }
                    });
                }
                buildUploadTask(context);
            }
        });
        mBuildTaskThread.start();
    }

    /**
     * Builds one task per cached file. With no target path it returns after onStart has already
     * been posted, and this class sends no further status callback.
     */
    public void buildUploadTask(Context context) {
        if (context == null) {
            return;
        }

        if (mTargetPath == null || mTargetPath.length() == 0) {
            return;
        }

        ArrayList<ShareTaskEntity> taskList = new ArrayList<>();
        for (int i = 0; i < mFileList.size(); i++ ) {
            taskList.add(packageTaskEntity(mFileList.get(i), mTargetPath));
        }

        // Cancel is checked once, after all entities are built. mTaskCount is set before
        // startShare so ShareManager's onStart reports the right total, and clearAllTask drops any
        // earlier queue before the new tasks are inserted.
        if (taskList.size() > 0 && !isUserCancel) {
            mTaskCount = taskList.size();
            ShareManager.getInstance().clearAllTask(context);
            ShareManager.getInstance().insertTask(context, taskList);
            ShareManager.getInstance().startShare(context, getShareStrategy());
        }
    }

    /**
     * Host and account come from LoginInfoProvider's current login, not from mSourceLoginInfo.
     * Each task starts at upload length "0" with status "wait", and its access time is in
     * milliseconds.
     */
    private ShareTaskEntity packageTaskEntity(LocalFile localFile, String targetPath) {

        ShareTaskEntity shareTaskEntity = new ShareTaskEntity();
        shareTaskEntity.setHostId(LoginInfoProvider.getInstance().getHostId());
        shareTaskEntity.setAccount(LoginInfoProvider.getInstance().getAccount());
        shareTaskEntity.setPath(localFile.getPath());
        shareTaskEntity.setFileName(localFile.getName());
        shareTaskEntity.setFileSize(localFile.getSize());
        shareTaskEntity.setUploadLength("0");
        shareTaskEntity.setOverwrite(isOverwrite ? "1" : "0");
        shareTaskEntity.setTargetPath(targetPath);
        shareTaskEntity.setCloudType("AiData");
        shareTaskEntity.setStatus("wait");
        shareTaskEntity.setFileModifyTime(localFile.getModifyTime());
        shareTaskEntity.setAccessTime(String.valueOf(System.currentTimeMillis()));

        return shareTaskEntity;
    }

    /**
     * Deletes only regular files directly inside the cache folder; subfolders and their contents
     * are left.
     */
    private void clearImportCache(Context context) {

        if (context == null) {
            return;
        }

        String cachePath = getImportCachePath(context);

        if (cachePath == null) {
            return;
        }

        File cacheFolder = new File(cachePath);

        if (!cacheFolder.exists()) {
            return;
        }

        File[] cacheFiles = cacheFolder.listFiles();

        if (cacheFiles == null || cacheFiles.length == 0) {
            return;
        }

        for (File file : cacheFiles) {

            if (file.exists() && file.isFile()) {
                AccessTool.deleteFile(context, file.getPath());
            }
        }
    }

    /**
     * From API 23 the "receiver" folder sits under the internal cache, below that under the
     * external cache. It is created on demand, and null is returned when the external cache is
     * unavailable or mkdirs fails.
     */
    private String getImportCachePath(Context context) {

        if (context == null) {
            return null;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            File file = new File(context.getCacheDir().getPath() + "/receiver");

            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return null;
                }
            }
            return file.getPath();
        } else {

            if (context.getExternalCacheDir() == null) {
                return null;
            }

            File file = new File(context.getExternalCacheDir().getPath() + "/receiver");

            if (!file.exists()) {
                if (!file.mkdirs()) {
                    return null;
                }
            }

            return file.getPath();
        }
    }

    /**
     * Only positive codes reach onError, and always on the main thread.
     */
    private void handleError(final int errorCode) {
        if (mImportStatusListener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (errorCode > 0) {
                        mImportStatusListener.onError(errorCode, ErrorHandleHelper.getErrorMessage(errorCode));
                    }
                }
            });
        }
    }

    /**
     * Receives queue-level callbacks from ShareManager and turns them into ImportStatusListener
     * calls.
     */
    private AccessStatusListener mAccessStatusListener = new AccessStatusListener() {
        @Override
        public void onStart() {
            // Reset so the first report of a run reads 0 of mTaskCount.
            mCurrentCount = 0;
            if (mImportStatusListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mImportStatusListener.onUpload(mCurrentCount, mTaskCount);
                    }
                });
            }
        }

        @Override
        public void onStop(boolean isStop) {
        }

        @Override
        public void onError(int errorCode, String message) {
            // The code is stored first; the posted runnable calls handleError, which posts the
            // onError call to the main looper again.
            mErrorCode = errorCode;
            if (mImportStatusListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handleError(mErrorCode);
                    }
                });
            }
        }

        @Override
        public void onRetryStop() {
        }

        @Override
        public void onFinish() {
            if (mImportStatusListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mImportStatusListener.onFinish();
                    }
                });
            }
            // Reset after posting; the posted runnable only calls onFinish and reads neither
            // counter.
            mTaskCount = 1;
            mCurrentCount = 0;
        }
    };

    /**
     * Per-task callbacks; only onSuccess and onError act.
     */
    private ShareManager.OnUploadingListener mUploadingListener = new ShareManager.OnUploadingListener() {
        @Override
        public void onStart(ShareTaskEntity shareTaskEntity) {

        }

        @Override
        public void onUploading(int percentage) {

        }

        @Override
        public void onSuccess(ShareTaskEntity shareTaskEntity) {
            // This is incremented on the callback's thread, and the posted Runnable reports the
            // counts as they were when it was posted.
            mCurrentCount ++;
            // With three tasks, the successive successes report 1/3, 2/3 and 3/3.
            final int currentCount = mCurrentCount;
            final int taskCount = mTaskCount;
            if (mImportStatusListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        mImportStatusListener.onUpload(currentCount, taskCount);
                    }
                });
            }
        }

        @Override
        public void onError(ShareTaskEntity shareTaskEntity, int errorCode) {
            // Each failing task overwrites mErrorCode, and handleError drops codes that are not
            // positive.
            mErrorCode = errorCode;

            if (mImportStatusListener != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handleError(mErrorCode);
                    }
                });
            }
        }
    };
}
