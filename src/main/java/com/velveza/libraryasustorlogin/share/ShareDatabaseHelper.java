/*
 * Fronts the shared login-info store for the rest of the app. One process-wide instance starts
 * each database job (reading or writing the sync setting, import, move, merge, and per-record
 * insert, update, delete and flag changes) on a new background thread. It hands each result back
 * through a small callback posted to the main looper. DatabaseManager, DatabaseImporter,
 * DatabasePorter, DatabaseMerger and DatabaseSharer do the work, while this class only threads and
 * routes it. A content observer on the app's login provider URI is kept as shared state and is
 * taken down for the length of a merge. handleSyncLoginInfo ties the pieces together: it reads the
 * sync setting, asks the user through a dialog when none is stored, passes the answer on, and
 * merges when PackageTool counts more than one installed app.
 */
package com.velveza.libraryasustorlogin.share;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.R;
import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.share.provider.LoginInfoContentObserver;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.PackageTool;

import java.util.ArrayList;

import unnamed.Completion;
import unnamed.DispatchRunnable;

/**
 * Content Provider interface.
 */
public class ShareDatabaseHelper {
    private static final String TAG = "ShareDatabaseHelper";

    /**
     * Volatile so that a thread seeing a non-null value in the unlocked check of getInstance also
     * sees a fully built object.
     */
    private static volatile ShareDatabaseHelper mInstance;
    /**
     * Created on the first registration and then reused, also after unregistering, because nothing
     * sets it back to null; register and unregister therefore act on the same observer object.
     */
    private LoginInfoContentObserver            mLoginInfoContentObserver;
    /**
     * Number of logins reported by the last finished import. It is written on the import worker
     * thread, read by isImportedLoginInfo and reset to 0 by clearImportedLoginInfoCount.
     */
    private int                                 mImportedLoginInfoCount = 0;

    private ShareDatabaseHelper() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check inside the lock stops two racing first callers from each building an instance.
     */
    public static ShareDatabaseHelper getInstance() {
        if (mInstance == null) {
            synchronized (ShareDatabaseHelper.class) {
                if (mInstance == null) {
                    mInstance = new ShareDatabaseHelper();
                }
            }
        }

        return mInstance;
    }

    /**
     * Turns true once an import reports one or more logins and stays true until
     * clearImportedLoginInfoCount runs; a later import that reports 0 logins turns it false again.
     */
    public boolean isImportedLoginInfo() {
        return mImportedLoginInfoCount > 0;
    }

    public void clearImportedLoginInfoCount() {
        mImportedLoginInfoCount = 0;
    }

    public void registerLoginInfoContentProviderListener(final Context context) {
        Context appContext = context.getApplicationContext();

        if (mLoginInfoContentObserver == null) {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mLoginInfoContentObserver = new LoginInfoContentObserver(appContext, mHandler);
        }

        String authority = appContext.getPackageName() + ".login.provider";
        String uriString = "content://" + authority;

        appContext.getContentResolver().registerContentObserver(Uri.parse(uriString), true, mLoginInfoContentObserver);
        LogTool.i(TAG, "register Login Info Content Provider observer");
    }

    /**
     * Returns quietly if no observer was ever created; otherwise it unregisters the observer but
     * keeps the object for the next register call.
     */
    public void unregisterLoginInfoContentProviderListener(final Context context) {
        if (mLoginInfoContentObserver == null) {
            return;
        }

        context.getApplicationContext().getContentResolver().unregisterContentObserver(mLoginInfoContentObserver);
        LogTool.i(TAG, "unregister Login Info Content Provider observer");
    }

    /**
     * Reads the raw stored value on a worker thread and maps it on the main thread to one of three
     * strings. Null or empty gives "noDefine", a value Boolean.parseBoolean accepts ("true" in any
     * letter case) gives "enable", and anything else, such as "false" or "yes", gives "disable".
     * handleSyncLoginInfo branches on exactly these three values.
     */
    public void getSyncSetting(final Context context, final QuerySettingDoneCallback callback) {
        LogTool.i(TAG, "get Sync setting");

        final Context appContext = context.getApplicationContext();
        Thread getSyncSettingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                String queryResult = new DatabaseManager().getSyncSetting(appContext);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (queryResult == null || queryResult.length() == 0) {
                            callback.queryDone("noDefine");
                        } else {
                            if (Boolean.parseBoolean(queryResult)) {
                                callback.queryDone("enable");
                            } else {
                                callback.queryDone("disable");
                            }
                        }
                    }
                });
            }
        });
        getSyncSettingThread.start();
    }

    /**
     * Stores the choice through DatabaseManager on a worker thread. The caller's updateDone is
     * posted to the main thread only when DatabaseManager calls done, so if done is never called
     * the callback never runs.
     */
    public void updateSyncSetting(final Context context, final boolean isAllow, final UpdateSettingDoneCallback callback) {
        LogTool.i(TAG, "set Sync setting : " + isAllow);

        final Context appContext = context.getApplicationContext();
        // Only turning sync on resets the merged marker to false, and turning it off leaves the
        // marker unchanged. The reset is applied before the worker thread starts.
        if (isAllow) {
            SharedPreferences prefs = context.getSharedPreferences("PREF_NAME_MERGED_SETTING", Context.MODE_PRIVATE);
            prefs.edit()
                 .putBoolean("PREF_KEY_MERGED", false)
                 .apply();
        }

        Thread setSyncSettingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                final DatabaseManager.UpdateCallback updateCallback = new DatabaseManager.UpdateCallback() {
                    @Override
                    public void done() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.updateDone();
                            }
                        });
                    }
                };

                new DatabaseManager().updateSyncSetting(appContext, isAllow, updateCallback);
            }
        });
        setSyncSettingThread.start();
    }

    /**
     * Imports logins from the app named by packageName on a worker thread. The count reported by
     * DatabaseImporter is stored before importDone is posted, so isImportedLoginInfo already
     * reflects it when importDone runs.
     */
    public void importDatabase(final Context context, final String packageName, final ImportDoneCallback callback) {
        LogTool.i(TAG, "import old version app's login info");

        final Context appContext = context.getApplicationContext();
        Thread importDatabaseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseImporter.ImportCallback importCallback = new DatabaseImporter.ImportCallback() {
                    @Override
                    public void done(int loginInfoCount) {
                        mImportedLoginInfoCount = loginInfoCount;

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.importDone();
                            }
                        });
                    }
                };

                new DatabaseImporter().importDatabase(appContext, packageName, importCallback);
            }
        });
        importDatabaseThread.start();
    }

    /**
     * Runs DatabasePorter.moveData on a worker thread and posts moveDone to the main thread when
     * the porter reports done.
     */
    public void moveDatabase(final Context context, final MoveDoneCallback callback) {
        LogTool.i(TAG, "move old version app's login info");

        final Context appContext = context.getApplicationContext();
        Thread moveDatabaseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DatabasePorter.PorterCallback moverCallback = new DatabasePorter.PorterCallback() {
                    @Override
                    public void done() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callback.moveDone();
                            }
                        });
                    }
                };

                new DatabasePorter().moveData(appContext, moverCallback);
            }
        });
        moveDatabaseThread.start();
    }

    /**
     * The observer is unregistered before the merge starts. It is registered again on the main
     * thread only after mergeDoneCallback has run, so the merge's own writes under the login
     * provider do not reach the observer. If the merger never reports done, the observer stays
     * unregistered.
     */
    public void mergeDatabase(final Context context, final MergeDoneCallback mergeDoneCallback) {
        LogTool.i(TAG, "merge other app's login info");

        final Context appContext = context.getApplicationContext();
        // When getApplicationContext returns null the observer is left as it is, but the merge
        // thread still starts with that null context.
        if (appContext != null) {
            unregisterLoginInfoContentProviderListener(appContext);
        }

        Thread mergeDatabaseThread = new Thread(new Runnable() {
            @Override
            public void run() {
                DatabaseMerger.MergeCallback mergeCallback = new DatabaseMerger.MergeCallback() {
                    @Override
                    public void done() {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                mergeDoneCallback.mergeDone();

                                if (appContext != null) {
                                    registerLoginInfoContentProviderListener(appContext);
                                }
                            }
                        });
                    }
                };

                new DatabaseMerger().mergeDatabase(appContext, mergeCallback);
            }
        });
        mergeDatabaseThread.start();
    }

    /**
     * Form without a callback: the caller gets no signal when the insert finishes.
     */
    public void insertLoginInfo(final Context context, final LoginInfoEntity loginInfoEntity) {
        insertLoginInfo(context, loginInfoEntity, null);
    }

    /**
     * A null context is logged and dropped without calling back, so syncDone never runs in that
     * case. Each call starts its own thread and DatabaseSharer, so nothing orders two calls made
     * one after the other; a caller that needs order has to chain on syncDone.
     */
    public void insertLoginInfo(final Context context, final LoginInfoEntity loginInfoEntity, final SyncDoneCallback callback) {
        LogTool.i(TAG, "insert login info");

        if (context == null) {
            LogTool.e(TAG, "insert login info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread insertLoginInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // syncDone is posted only after insertData has returned on this thread.
                new DatabaseSharer().insertData(appContext, loginInfoEntity);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        insertLoginInfoThread.start();
    }

    public void updateLoginInfo(final Context context, final LoginInfoEntity loginInfoEntity) {
        updateLoginInfo(context, loginInfoEntity, null);
    }

    /**
     * Same threading, null-context and callback rules as insertLoginInfo, with
     * DatabaseSharer.updateData doing the write.
     */
    public void updateLoginInfo(final Context context, final LoginInfoEntity loginInfoEntity, final SyncDoneCallback callback) {
        LogTool.i(TAG, "update login info");

        if (context == null) {
            LogTool.e(TAG, "update login info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread updateLoginInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().updateData(appContext, loginInfoEntity);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        updateLoginInfoThread.start();
    }

    public void deleteLoginInfo(final Context context, final ArrayList<LoginInfoEntity> loginInfoList) {
        deleteLoginInfo(context, loginInfoList, null);
    }

    /**
     * Same pattern with DatabaseSharer.deleteData. The caller's list object itself is handed to
     * the worker thread, so changes the caller makes to it meanwhile can be seen by the worker.
     */
    public void deleteLoginInfo(final Context context, final ArrayList<LoginInfoEntity> loginInfoList, final SyncDoneCallback callback) {
        LogTool.i(TAG, "delete login info");

        if (context == null) {
            LogTool.e(TAG, "delete login info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread deleteLoginInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().deleteData(appContext, loginInfoList);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        deleteLoginInfoThread.start();
    }

    public void updateFlagToNoHeld(final Context context, final ArrayList<LoginInfoEntity> loginInfoList) {
        updateFlagToNoHeld(context, loginInfoList, null);
    }

    /**
     * Same pattern. The whole list goes to DatabaseSharer.updateFlagToNoHeld in one call, and the
     * caller's list object is shared with the worker thread.
     */
    public void updateFlagToNoHeld(final Context context, final ArrayList<LoginInfoEntity> loginInfoList, final SyncDoneCallback callback) {
        LogTool.i(TAG, "update login info flag to no held");

        if (context == null) {
            LogTool.e(TAG, "update login info flag to no held failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread updateFlagToNoHeldThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().updateFlagToNoHeld(appContext, loginInfoList);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        updateFlagToNoHeldThread.start();
    }

    public void updateGeneralInfo(final Context context, final LoginInfoEntity loginInfoEntity) {
        updateGeneralInfo(context, loginInfoEntity, null);
    }

    /**
     * Same pattern, writing through DatabaseSharer.updateGeneral.
     */
    public void updateGeneralInfo(final Context context, final LoginInfoEntity loginInfoEntity, final SyncDoneCallback callback) {
        LogTool.i(TAG, "update login info general info");

        if (context == null) {
            LogTool.e(TAG, "update login info general info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread updateGeneralInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().updateGeneral(appContext, loginInfoEntity);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        updateGeneralInfoThread.start();
    }

    public void updateWowInfo(final Context context, final LoginInfoEntity loginInfoEntity) {
        updateWowInfo(context, loginInfoEntity, null);
    }

    /**
     * Same pattern, writing through DatabaseSharer.updateWow.
     */
    public void updateWowInfo(final Context context, final LoginInfoEntity loginInfoEntity, final SyncDoneCallback callback) {
        LogTool.i(TAG, "update login info WOW info");

        if (context == null) {
            LogTool.e(TAG, "update login info WOW info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread updateWowInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().updateWow(appContext, loginInfoEntity);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        updateWowInfoThread.start();
    }

    public void updateWanIpInfo(final Context context, final LoginInfoEntity loginInfoEntity) {
        updateWanIpInfo(context, loginInfoEntity, null);
    }

    /**
     * Same pattern, writing through DatabaseSharer.updateWanIp.
     */
    public void updateWanIpInfo(final Context context, final LoginInfoEntity loginInfoEntity, final SyncDoneCallback callback) {
        LogTool.i(TAG, "update login info wan ip info");

        if (context == null) {
            LogTool.e(TAG, "update login info wan ip info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread updateWanIpInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().updateWanIp(appContext, loginInfoEntity);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        updateWanIpInfoThread.start();
    }

    public void updateDdnsInfo(final Context context, final LoginInfoEntity loginInfoEntity) {
        updateDdnsInfo(context, loginInfoEntity, null);
    }

    /**
     * Same pattern, writing through DatabaseSharer.updateDdns.
     */
    public void updateDdnsInfo(final Context context, final LoginInfoEntity loginInfoEntity, final SyncDoneCallback callback) {
        LogTool.i(TAG, "update login info ddns info");

        if (context == null) {
            LogTool.e(TAG, "update login info ddns info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread updateDdnsInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().updateDdns(appContext, loginInfoEntity);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        updateDdnsInfoThread.start();
    }

    public void updateCloudIdInfo(final Context context, final LoginInfoEntity loginInfoEntity) {
        updateCloudIdInfo(context, loginInfoEntity, null);
    }

    /**
     * Same pattern, writing through DatabaseSharer.updateCloudId.
     */
    public void updateCloudIdInfo(final Context context, final LoginInfoEntity loginInfoEntity, final SyncDoneCallback callback) {
        LogTool.i(TAG, "update login info cloudId info");

        if (context == null) {
            LogTool.e(TAG, "update login info cloudId info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread updateCloudIdInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().updateCloudId(appContext, loginInfoEntity);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        updateCloudIdInfoThread.start();
    }

    public void updateEditInfo(final Context context, final LoginInfoEntity loginInfoEntity) {
        updateEditInfo(context, loginInfoEntity, null);
    }

    /**
     * Same pattern, writing through DatabaseSharer.updateEditData.
     */
    public void updateEditInfo(final Context context, final LoginInfoEntity loginInfoEntity, final SyncDoneCallback callback) {
        LogTool.i(TAG, "update login info edit info");

        if (context == null) {
            LogTool.e(TAG, "update login info edit info failed : context is null");
            return;
        }

        final Context appContext = context.getApplicationContext();
        Thread updateEditInfoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                new DatabaseSharer().updateEditData(appContext, loginInfoEntity);

                if (callback != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.syncDone();
                        }
                    });
                }
            }
        });
        updateEditInfoThread.start();
    }

    /**
     * Entry point of the sync flow. Each early exit still calls handleDone when a callback is
     * given, so a caller waiting on it is released. With a null callback nothing runs at all.
     */
    public void handleSyncLoginInfo(final Activity activity, final HandleDoneCallback callback) {
        if (activity == null || callback == null) {
            if (callback != null) {
                callback.handleDone();
            }

            return;
        }

        final Context appContext = activity.getApplicationContext();
        if (appContext == null) {
            callback.handleDone();
            return;
        }

        getSyncSetting(appContext, new ShareDatabaseHelper.QuerySettingDoneCallback() {
            @Override
            public void queryDone(String syncSetting) {
                // syncSetting is one of the three strings built by getSyncSetting, and this runs
                // on the main thread; "disable" falls through to the last branch and finishes at
                // once.
                if (syncSetting.equals("noDefine")) {
                    handleNoDefineSyncSetting(activity, callback);
                } else if (syncSetting.equals("enable")) {
                    handleEnableSyncSetting(appContext, callback);
                } else {
                    callback.handleDone();
                }
            }
        });
    }

    /**
     * With sync already enabled no question is asked. An installed-app count of one or less leaves
     * nothing to merge with, so the flow finishes; a larger count goes straight to the merge.
     */
    private void handleEnableSyncSetting(Context context, final HandleDoneCallback callback) {
        if (context == null || callback == null) {
            if (callback != null) {
                callback.handleDone();
            }

            return;
        }

        final int installedVelvezaAppCount = PackageTool.getInstalledVelvezaAppCount(context);

        if (installedVelvezaAppCount <= 1) {
            callback.handleDone();
        } else {
            mergeDatabase(context, callback);
        }
    }

    /**
     * Handles the case where no setting is stored yet. With more than one counted app, a dialog is
     * shown whose two listeners both call updateSyncSetting before going on. The positive listener
     * passes false and finishes. The negative listener passes true and then merges.
     */
    private void handleNoDefineSyncSetting(Activity activity, final HandleDoneCallback callback) {
        if (activity == null || callback == null) {
            if (callback != null) {
                callback.handleDone();
            }

            return;
        }

        final Context appContext = activity.getApplicationContext();
        if (appContext == null) {
            callback.handleDone();
            return;
        }

        final int installedVelvezaAppCount = PackageTool.getInstalledVelvezaAppCount(appContext);

        if (installedVelvezaAppCount <= 1) {
            callback.handleDone();
        } else {
            DialogInterface.OnClickListener positiveClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passing false also skips the merged-marker reset in updateSyncSetting.
                    ShareDatabaseHelper.getInstance().updateSyncSetting(appContext, false, new ShareDatabaseHelper.UpdateSettingDoneCallback() {
                        @Override
                        public void updateDone() {
                            callback.handleDone();
                        }
                    });
                }
            };

            DialogInterface.OnClickListener negativeClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Passing true resets the merged marker, and the merge starts only once the
                    // setting write reports done.
                    ShareDatabaseHelper.getInstance().updateSyncSetting(appContext, true, new ShareDatabaseHelper.UpdateSettingDoneCallback() {
                        @Override
                        public void updateDone() {
                            mergeDatabase(appContext, callback);
                        }
                    });
                }
            };

            // The deny text and then the allow text are passed, followed by the positive and then
            // the negative listener. DialogTool decides which label goes with which listener.
            DialogTool.showDialog(
                    activity,
                    null,
                    false,
                    appContext.getString(R.string.allow_share_login_info_message),
                    appContext.getString(R.string.deny),
                    appContext.getString(R.string.allow),
                    positiveClickListener,
                    negativeClickListener
            );
        }
    }

    /**
     * Adapts the HandleDoneCallback flow to the public MergeDoneCallback overload; Java picks
     * between the two by the callback's type. A null context, null callback or null application
     * context ends the flow at once, calling handleDone when a callback exists. After the merge,
     * handleDone is handed to a DispatchRunnable on a new thread as its Completion, so that
     * runnable decides when and on which thread it runs.
     */
    private void mergeDatabase(Context context, final HandleDoneCallback callback) {
        if (context == null || callback == null) {
            if (callback != null) {
                callback.handleDone();
            }

            return;
        }

        final Context appContext = context.getApplicationContext();
        if (appContext == null) {
            callback.handleDone();
            return;
        }

        ShareDatabaseHelper.MergeDoneCallback mergeDoneCallByHelper = new ShareDatabaseHelper.MergeDoneCallback() {
            @Override
            public void mergeDone() {
                // The merge wrote into the older login database: its logins come into the one the screens read.
                new Thread(new DispatchRunnable(13, appContext, (Completion) callback::handleDone)).start();
            }
        };

        // Passes the original context, not appContext; the public overload takes the application
        // context itself.
        mergeDatabase(context, mergeDoneCallByHelper);
    }

    /*
    ** static interface
     */
    public interface QuerySettingDoneCallback {
        /**
         * Called on the main thread with "noDefine", "enable" or "disable".
         */
        void queryDone(String syncSetting);
    }

    public interface UpdateSettingDoneCallback {
        void updateDone();
    }

    /**
     * Runs on the main thread after the imported count has been stored.
     */
    public interface ImportDoneCallback {
        void importDone();
    }

    public interface MoveDoneCallback {
        void moveDone();
    }

    /**
     * Runs on the main thread, before the observer is registered again.
     */
    public interface MergeDoneCallback {
        void mergeDone();
    }

    /**
     * Optional in every per-record write; it runs on the main thread after the write call has
     * returned.
     */
    public interface SyncDoneCallback {
        void syncDone();
    }

    /**
     * Called when the handleSyncLoginInfo flow ends, whether or not a merge ran.
     */
    public interface HandleDoneCallback {
        void handleDone();
    }
}
