/*
 * Shared base for upload managers that keeps the current login session, the access-status
 * listeners, and the size and descriptor of the last prepared file. A subclass checks isLogin and,
 * when that fails, calls doLogin, which logs in from stored credentials and then calls the
 * subclass's startConnectToNas or buildErrorTask. prepareUploadRequest builds the multipart body
 * and records the size and descriptor, so getFileSize and getSourceFileDescriptor must be read
 * after it and before the next call.
 */
package com.velveza.library.asustorfileaccess;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.velveza.library.asustorfileaccess.cgi.ProgressRequestBodyUpload;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Headers;
import okhttp3.MultipartBody;

public abstract class BaseUploadManager<T> {

    /**
     * Created lazily on first registration; subclasses check it for null before notifying.
     */
    protected ArrayList<AccessStatusListener> mAccessStatusListeners;

    /**
     * The session in use, replaced by the entity that a successful login returns.
     */
    protected LoginInfoEntity mLoginInfo;
    protected LoginManager mLoginManager;

    /**
     * Set by prepareUploadRequest as a decimal string; getFileSize turns null into "0".
     */
    private String mFileSize;
    private AssetFileDescriptor mSourceFileDescriptor;

    public void registerAccessStatusListener(AccessStatusListener accessStatusListener) {
        if (this.mAccessStatusListeners == null) this.mAccessStatusListeners = new ArrayList<>();
        if (!this.mAccessStatusListeners.contains(accessStatusListener)) {
            this.mAccessStatusListeners.add(accessStatusListener);
        }
    }

    public void unregisterAccessStatusListener(AccessStatusListener accessStatusListener) {
        if (this.mAccessStatusListeners == null || this.mAccessStatusListeners.size() == 0) return;
        this.mAccessStatusListeners.remove(accessStatusListener);
    }

    /**
     * Returns true only with a non-empty sid and exact, case-sensitive equality of both host and
     * account. Example: a session for "Admin" passes the case-insensitive mismatch check for
     * "admin" but fails the equals check, so the result is false. Null arguments also give false.
     */
    protected boolean isLogin(String hostId, String account) {
        boolean isLogin = false;
        if (mLoginInfo != null && hostId != null && account != null) {
            //a different host or account is not logged in
            if ((mLoginInfo.getHostId() != null && !hostId.equalsIgnoreCase(mLoginInfo.getHostId())) ||
                    (mLoginInfo.getAccount() != null && !account.equalsIgnoreCase(mLoginInfo.getAccount()))) {
                return false;
            }

            if (mLoginInfo.getSid() != null && !mLoginInfo.getSid().equals("")) {
                if (account.equals(mLoginInfo.getAccount()) &&
                        hostId.equals(mLoginInfo.getHostId())) {
                    isLogin = true;
                }
            }
        }
        return isLogin;
    }

    protected void doLogin(final Context context, final String hostId, final String account, final T uploadTask) {
        if (mLoginManager == null) {
            mLoginManager = new LoginManager();
        }
        //before start login, log out of the previous session
        mLoginManager.doLogout(mLoginInfo);

        // Credentials are read from the login database for this host and account; an entity whose
        // account and host are both empty counts as missing.
        LoginInfoEntity loginInfoEntity = LoginDatabase.getInstance(context).LoginDao().getLoginInfo(hostId, account);
        if (loginInfoEntity != null &&
                ((loginInfoEntity.getAccount() != null && loginInfoEntity.getAccount().length() != 0) ||
                        (loginInfoEntity.getHostId() != null && loginInfoEntity.getHostId().length() != 0))) {
            mLoginManager.startLogin(context, loginInfoEntity, false, new LoginManager.LoginStatusListener() {
                @Override
                public void onSuccess(LoginInfoEntity loginInfoEntity) {
                    // The new session replaces mLoginInfo before the upload starts, so the
                    // subclass's later isLogin checks see it.
                    mLoginInfo = loginInfoEntity;
                    startConnectToNas(context, uploadTask);
                }

                @Override
                public void onFailed(int error, LoginInfoEntity loginInfoEntity) {
                    // The login's own error code goes through the subclass's error handling.
                    buildErrorTask(context, uploadTask, error);
                }

                @Override
                public void onStatusChange(int loginStatus) {
                }
            });
        } else {
            // Reached when no stored credentials exist; in BackupManager, 9003 pauses the whole
            // run.
            buildErrorTask(context, uploadTask, 9003);
        }
    }

    protected abstract void startConnectToNas(final Context context, final T uploadTask);

    protected abstract void buildErrorTask(final Context context, final T uploadTask, final int error);


    protected MultipartBody prepareUploadRequest(Context context, String path, String fileName, ProgressRequestBodyUpload.UploadCallbacks uploadCallbacks) {
        // Any path beginning with "content" is opened as a content URI through the
        // ContentResolver; anything else is treated as a file path that must exist.
        boolean isTreeUri = path.startsWith("content");
        File sourceFile = null;
        AssetFileDescriptor sourceFileDescriptor = null;
        if (isTreeUri) {
            try {
                Uri docUri = Uri.parse(path);
                sourceFileDescriptor = context.getContentResolver().openAssetFileDescriptor(docUri, "r");
                // A null descriptor and any exception while opening both return null, which
                // BackupManager turns into code 9005.
                if (sourceFileDescriptor == null) return null;
            } catch (Exception e) {
                return null;
            }
        } else {
            sourceFile = new File(path);
            if (!sourceFile.exists()) {
                return null;
            }
        }

        if (isTreeUri) {
            // getLength can return AssetFileDescriptor.UNKNOWN_LENGTH, which would be recorded as
            // "-1".
            mFileSize = String.valueOf(sourceFileDescriptor.getLength());
        } else {
            mFileSize = String.valueOf(sourceFile.length());
        }
        // The body closes the descriptor once written; a call that ends before that leaves it to
        // the caller, through getSourceFileDescriptor.
        mSourceFileDescriptor = sourceFileDescriptor;

        // The body wraps whichever source was opened and reports write progress to
        // uploadCallbacks.
        ProgressRequestBodyUpload fileBody = isTreeUri ? new ProgressRequestBodyUpload(sourceFileDescriptor, uploadCallbacks) : new ProgressRequestBodyUpload(sourceFile, uploadCallbacks);

        Headers partHeaders = null;
        try {
            // addUnsafeNonAscii lets a file name with non-ASCII characters go into the header; a
            // build failure returns null.
            partHeaders = new Headers.Builder().addUnsafeNonAscii("Content-Disposition", "form-data; name=\"file\";filename=\"" + fileName + "\"").build();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // A single file part is sent, separated by a fixed boundary string.
        return new MultipartBody.Builder("*****").addPart(partHeaders, fileBody).build();
    }

    protected String getFileSize() {
        return mFileSize == null ? "0" : mFileSize;
    }

    /**
     * The descriptor opened by the last prepareUploadRequest, or null for a plain file.
     */
    protected AssetFileDescriptor getSourceFileDescriptor() {
        return mSourceFileDescriptor;
    }

    /**
     * Static and null-safe, and a close failure is only logged, so callers can call it on every
     * exit path.
     */
    protected static void closeSourceFileDescriptor(AssetFileDescriptor sourceFileDescriptor) {
        if (sourceFileDescriptor == null) return;
        try {
            sourceFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
