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
    /** Set while a merge runs; the changes the merge itself writes are not merged again. */
    private boolean mMerging = false;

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
        if (mMerging) {
            return;
        }
        mMerging = true;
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
                            mMerging = false;
                        }).run();
                    }
                });
            }
        }).start();
    }
}
