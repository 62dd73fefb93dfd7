package com.velveza.libraryasustorlogin.share.provider;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.share.DatabaseMerger;

import unnamed.Completion;
import unnamed.DispatchRunnable;

/**
 * Watches this app's login provider: when a sibling app writes a shared login into it, the shared
 * logins are merged into the saved ones and BROADCAST_ACTION_MERGE_DONE tells the open screens to
 * reload.
 */
public class LoginInfoContentObserver extends ContentObserver {
    private static final String TAG = "LoginInfoContentObserver";

    private final Context mContext;
    private final Handler mHandler;
    /** Set while a merge runs; changes that come in meanwhile are merged once more when it ends. */
    private boolean mMerging = false;
    /** Set when a change comes in while a merge runs; guarded by this. */
    private boolean mPending = false;

    public LoginInfoContentObserver(Context context, Handler handler) {
        super(handler);
        mHandler = handler;
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        LogTool.i(TAG, "login info changed: " + uri);
        synchronized (this) {
            if (mMerging) {
                mPending = true;
                return;
            }
            mMerging = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseMerger().mergeDatabase(mContext, new DatabaseMerger.MergeCallback() {
                    @Override
                    public void done() {
                        // The merged logins come into the database the screens read first
                        // (DispatchRunnable 13), whose completion tells the open screens.
                        new DispatchRunnable(13, mContext, (Completion) () -> {
                            Intent intent = new Intent("BROADCAST_ACTION_MERGE_DONE");
                            intent.setPackage(mContext.getPackageName());
                            mContext.sendBroadcast(intent);
                            boolean again;
                            synchronized (LoginInfoContentObserver.this) {
                                mMerging = false;
                                again = mPending;
                                mPending = false;
                            }
                            if (again) {
                                onChange(false, null);
                            }
                        }).run();
                    }
                });
            }
        }).start();
    }
}
