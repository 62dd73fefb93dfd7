/*
 * Runs archive compression and extraction jobs on a remote host and reports their progress in a
 * system notification. doCompress and doExtract first pick the checked entries from the list given
 * to initHelper. They then build request parameters and queue a CompressOrExtract task in the
 * application-wide list that AiDataApp holds. startTaskFromQueue lets tasks run only while the
 * shared running count is below one. When a start request succeeds, the server pid is handed to a
 * chain of CompressOrExtractStatus polls, spaced two seconds apart, which update the notification
 * until the job ends, fails or is cancelled. Each ending path lowers the shared count and pulls
 * the next queued job.
 */
package com.velveza.aidata.phone.utility.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.velveza.aidata.phone.AiDataApp;
import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.activity.cloud.actions.CancelNotificationReceiver;
import com.velveza.aidata.phone.activity.cloud.actions.Extraction;
import com.velveza.aidata.phone.enumeration.EnumFile;
import com.velveza.aidata.phone.module.api.RetAiDataError;
import com.velveza.aidata.phone.module.api.RetAiDataErrorMsg;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressExtract;
import com.velveza.aidata.phone.module.api.files.result.RetAiDataCompressExtractStatus;
import com.velveza.aidata.phone.utility.FileExplorerParamsTool;
import com.velveza.aidata.phone.utility.adapter.module.FileData;
import com.velveza.aidata.phone.utility.api.AiDataCompressOrExtract;
import com.velveza.aidata.phone.utility.api.AiDataCompressOrExtractStatus;
import com.velveza.aidata.phone.utility.api.AiDataStopCompressOrExtract;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Map;

/**
 * Process-wide singleton. Its per-operation fields (mExtractDst, mExtractType,
 * mPartialExtractList) are overwritten by each doCompress or doExtract call, and the password
 * dialog and completion broadcasts read them back later.
 */
public class HelperCompressExtract {
    private static volatile HelperCompressExtract instance = null;
    /**
     * Static and replaced on every getInstance call, so dialogs, notifications and broadcasts use
     * whichever context was passed last.
     */
    private static Context context;
    private LoginInfoEntity mLoginInfo;
    private ArrayList<FileData> mFileList;
    private String mFolderPath;
    private String mFolderName;
    private Runnable compressOrExtractStatusRun;
    private CompressOrExtract compressOrExtractTask;
    private Handler handler;
    private HelperNotification mHelperNotification;
    private ProgressDialog mProgressDialog;
    private ProgressDialog mCompressExtractDialog;
    private String mCompressExractStatus;
    private int mAclPrivilege;
    private String mDst;
    private String mExtractDst;
    private String mExtractType;
    private ArrayList<String> mPartialExtractList;
    /**
     * With a limit of 1, startTaskFromQueue lets only one compress or extract job run at a time,
     * and the rest wait in AiDataApp.mCompressOrExtractList.
     */
    private int mMaxExecutingCompressOrExtractTask = 1;
    /**
     * Named boolean flags used as readable arguments to buildNotificationWithIntent, in place of
     * bare true/false literals.
     */
    private boolean ON_GOING = true;
    private boolean NOT_ON_GOING = false;
    private boolean AUTO_CANCEL = true;
    private boolean NOT_AUTO_CANCEL = false;
    private boolean NEED_ACTION = true;
    private boolean NOT_NEED_ACTION = false;
    private boolean INDETERMINATE = true;
    private boolean NOT_INDETERMINATE = false;
    /**
     * Counts server replies with error code 5603 since the password dialog was last cancelled or
     * an extraction last finished.
     */
    private int mPasswordExtractionCount = 0;

    public static int REQUEST_COMPRESS;
    public static int REQUEST_EXTRACT = 1;
    /**
     * Holds the most recently created status poll, replaced on every two-second reschedule.
     */
    public static CompressOrExtractStatus compressOrExtractStatus;

    private HelperCompressExtract() {

    }

    /**
     * The same instance is returned on every call, and only the stored static context changes
     * between calls.
     */
    public static HelperCompressExtract getInstance(Context context) {
        WeakReference<Context> myContext = new WeakReference<Context>(context);
        HelperCompressExtract.context = myContext.get();
        if (instance == null) {
            instance = new HelperCompressExtract();
        }
        return instance;
    }

    /**
     * Must run before doCompress, doExtract or any notification call, because those read mFileList
     * and mHelperNotification. Nothing is set if getInstance has not stored a context.
     */
    public void initHelper(LoginInfoEntity mLoginInfo, ArrayList<FileData> mFileList,
                           String mFolderPath, String mFolderName) {
        if (HelperCompressExtract.context != null) {
            this.mLoginInfo = mLoginInfo;
            this.mFileList = mFileList;
            this.mFolderPath = mFolderPath;
            this.mFolderName  = mFolderName;
            // Handler() binds to the calling thread's Looper. The status polls later post their
            // reschedule through it, so this must be called on a thread that has one.
            this.handler = new Handler();
            this.mHelperNotification = new HelperNotification(context);
        }
    }

    /**
     * True from the second 5603 failure onward. The first password prompt appears without an
     * error, and a retry that fails again shows the error text.
     */
    public boolean shouldShowPwdErrorMessage() {
        return (mPasswordExtractionCount > 1);
    }

    /**
     * A new dialog is created only when none is showing, so repeated calls during a job do not
     * stack dialogs.
     */
    public void showProgressDialog(Context mContext, String mMessage) {
        if (mProgressDialog == null || !(mProgressDialog.isShowing())) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setMessage(mMessage);
            mProgressDialog.show();
        }
    }

    /**
     * Called on completion, on failure and after a stop request, so it must tolerate a dialog that
     * was never shown.
     */
    private void closeProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    public void setAclPrivilege(int mAclPrivilege) {
        this.mAclPrivilege = mAclPrivilege;
    }

    /**
     * Sends the stop request for a server pid off the main thread. The result handler refreshes
     * the list and tries to start the next queued job.
     */
    public void doStopCompressExtract(int mPid) {
        Log.v("HelperCompressExtract", "stop compressing or extraction");
        StopCompressOrExtract task = new StopCompressOrExtract(mPid);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * At least one entry in mFileList must be checked, because the default archive name is taken
     * from the first checked entry.
     */
    public void doCompress(String type, String dst, int level, int mode, String pwd, String file_name) {
        mExtractDst = null;
        if(type == null) {
            type = "7z";
        }
        // "-1" is the destination sentinel that the completion handler later turns into "/" +
        // mFolderName for the notification's open intent.
        if(dst == null) {
            dst = "-1";
        }
        // A mode of -1 means "unspecified" and becomes mode 1.
        if(mode == -1) {
            mode = 1;
        }
        String host = LoginInfoProvider.getInstance().getHost();

        ArrayList<FileData> fileDataList = new ArrayList<>();

        for (int i = 0; i < mFileList.size(); i++) {
            if (mFileList.get(i).isChecked()) {
                fileDataList.add(mFileList.get(i));
            }
        }

        // Only the first checked entry's kind is tested. A single folder "docs" gives "docs.7z",
        // and several entries of any kind give mFolderName + ".7z".
        if(file_name == null) {
            if (fileDataList.get(0).getKind().equals(EnumFile.Kind.Folder)) {
                if(fileDataList.size() == 1) {
                    file_name = fileDataList.get(0).getName()+ ".7z";
                } else {
                    file_name = mFolderName + ".7z";
                }
            } else {
                // The last extension is dropped. "report.final.pdf" gives "report.final.7z", and
                // "README", which has no dot, gives "README.7z".
                if(fileDataList.size() == 1) {
                    String name = fileDataList.get(0).getName();
                    int dot = name.lastIndexOf(".");
                    file_name = (dot < 0 ? name : name.substring(0, dot)) + ".7z";
                } else {
                    file_name = mFolderName + ".7z";
                }
            }
        }
        executeCompressOrExtractTask(host,
                FileExplorerParamsTool.getCompressFile(file_name, fileDataList, type, dst, level, mode, pwd),
                FileExplorerParamsTool.getFileParams(fileDataList), true, dst, mAclPrivilege, file_name, false);
    }

    /**
     * The last checked entry is taken as the archive. dst, type and the partial list are stored so
     * that the password dialog can repeat this same call with only the password changed.
     */
    public void doExtract(String dst, String pwd, String type, ArrayList<String> partialExtractList, boolean overwrite) {
        mExtractDst = dst;
        mPartialExtractList = partialExtractList;
        ArrayList<FileData> fileDataList = new ArrayList<>();
        FileData fileData = null;
        for (int i = 0; i < mFileList.size(); i++) {
            if (mFileList.get(i).isChecked()) {
                fileDataList.add(mFileList.get(i));
                fileData = mFileList.get(i);
            }
        }
        // If no entry is checked, nothing is queued and no notification is built.
        if (fileData == null) {
            return;
        }
        // A null destination means extracting into the folder currently shown.
        if (dst == null) {
            dst = mFolderPath;
        }
        if(dst != null) {
            // "--" asks for a subfolder named after the archive without its extension. For
            // example, "photos.zip" in "/home/a" gives "/home/a/photos". The archive name needs a
            // dot here.
            if(dst.equalsIgnoreCase("--")) {
                dst = mFolderPath + "/" + fileData.getName().substring(0, fileData.getName().lastIndexOf("."));
            }
        }
        // "-1" marks "no password" in the request. A password is supplied only when the dialog
        // calls back in.
        if(pwd == null) {
            pwd = "-1";
        }
        // The default type is the extension including its dot, so "backup.tar.gz" gives ".gz".
        if(type == null) {
            type = fileData.getName().substring(fileData.getName().lastIndexOf("."));
        }
        mExtractType = type;
        String host = LoginInfoProvider.getInstance().getHost();
        int mForce;
        // overwrite is sent to the server as the 1/0 force flag. It is also carried through the
        // tasks so that a password retry keeps the same choice.
        if(overwrite) {
            mForce = 1;
        }  else {
            mForce = 0;
        }
        String mFile = FileExplorerParamsTool.getFileParams(fileDataList);
        String mSource = mFolderPath + "/" + fileData.getName();

        // Partial extraction sends the selected entries instead of the archive source
        if (partialExtractList != null) {
            if(partialExtractList.size() > 0) {
                // The selected entries are joined with "///" as the separator. ["a/x.txt", "b"]
                // becomes "a/x.txt///b", and the archive source is then sent as null.
                for(int i = 0; i < partialExtractList.size(); i++) {
                    if(i == 0) {
                        mFile = partialExtractList.get(i);
                    } else {
                        mFile = mFile + "///" + partialExtractList.get(i);
                    }
                }
                mSource = null;
            }
        }

        // The POST body is either the checked archive's file params or the joined partial entries
        // built above.
        executeCompressOrExtractTask(host,
                FileExplorerParamsTool.getExtractFile(mFolderPath, fileData.getName(), type, dst, fileData.getSize(),
                        mSource, pwd, partialExtractList, mForce),
                mFile
                , false, dst, mAclPrivilege, fileData.getName(), overwrite);
    }

    /**
     * Builds the task and shows its notification right away, but only enqueues it. The task
     * actually starts when startTaskFromQueue finds a free slot, which may be this same call.
     */
    private void executeCompressOrExtractTask(String host, Map<String, String> params, String postParams, boolean isCompress,
                                              String mDst, int mAclPrivilege, String mFile, boolean overwrite) {
        // The current time modulo Integer.MAX_VALUE always fits in a non-negative int. It serves
        // both as the notification id and as the key that the cancel receiver records.
        int notificationID = (int) (System.currentTimeMillis() % Integer.MAX_VALUE);
        // Only the newest task is tracked in this field. An earlier one that has not finished,
        // whether queued or running, is cancelled before it is replaced.
        if (compressOrExtractTask != null &&
                !compressOrExtractTask.getStatus().equals(AsyncTask.Status.FINISHED)) {
            compressOrExtractTask.cancel(true);
        }
        compressOrExtractTask = new CompressOrExtract(context, host, params, postParams, isCompress, mDst, mAclPrivilege,
                                                      mFile, notificationID, overwrite);

        // Shows an indeterminate, ongoing notification with a cancel action while the job waits in
        // the queue.
        buildNotificationWithIntent(isCompress, "", 100, 0,
                INDETERMINATE, NOT_AUTO_CANCEL, ON_GOING,
                notificationID, NEED_ACTION, mFile,
                null, mHelperNotification.setCancelPendingIntent(notificationID));
        // The shared queue lives in AiDataApp, so jobs outlive the screen that started them.
        AiDataApp.mCompressOrExtractList.add(compressOrExtractTask);
        startTaskFromQueue();
    }

    /**
     * context must be an Activity, because it is cast to one to inflate the layout. OK repeats the
     * last doExtract with the typed password, and Cancel gives up and resets the failure count.
     */
    public void showPasswordDialog(final Context context, final boolean overwrite) {
        View mPasswordEditView = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_password_edit_view, null);
        final EditText editText = (EditText) mPasswordEditView.findViewById(R.id.editText_password);
        final TextInputLayout textInputLayout = (TextInputLayout) mPasswordEditView.findViewById(R.id.textLayout_password);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The error is shown only once at least two wrong-password replies have arrived, as
        // shouldShowPwdErrorMessage decides.
        if (shouldShowPwdErrorMessage()) {
            textInputLayout.setError(context.getString(R.string.extraction_password_error_message));
        }
        AlertDialog pwdDialog = new AlertDialog.Builder(context)
                .setView(mPasswordEditView)
                .setTitle(R.string.PWD_EMPTY)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPasswordExtractionCount = 0;
                        dialogInterface.cancel();
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // mExtractDst, mExtractType and mPartialExtractList still hold the values
                        // from the failed attempt. A fresh task is queued, and its 5603 reply
                        // could bring this dialog back.
                        doExtract(mExtractDst, editText.getText().toString(), mExtractType, mPartialExtractList,
                                overwrite);
                        showProgressDialog(context, context.getString(R.string.EXTRACTING));
                    }
                })
                .create();
        pwdDialog.setCanceledOnTouchOutside(false);
        pwdDialog.show();
    }

    /**
     * Start request for one job. A successful reply yields the server pid, which is then polled by
     * CompressOrExtractStatus. Every failure path gives back the running slot.
     */
    public class CompressOrExtract extends AiDataCompressOrExtract {
        String mDst;
        boolean isCompress = true;
        int mAclPrivilege;
        String file_name;
        int mNotificationId;
        boolean overwrite;

        public CompressOrExtract(Context context, String host, Map<String, String> paramsForGET, String paramsForPOST, boolean isCompress,
                                 String mDst, int mAclPrivilege, String file_name, int mNotificationId, boolean overwrite) {
            super(context, paramsForGET, paramsForPOST);
            this.mNotificationId = mNotificationId;
            this.mAclPrivilege = mAclPrivilege;
            this.mDst = mDst;
            this.isCompress = isCompress;
            this.file_name = file_name;
            // Also sets the outer helper's status text, so the last constructed task decides it.
            mCompressExractStatus = context.getString((isCompress) ? R.string.COMPRESSING : R.string.EXTRACTING);
            this.overwrite = overwrite;
        }

        public int getNotificationID() {
            return mNotificationId;
        }

        /**
         * Runs only when the queue actually starts the task. It rebuilds the same notification
         * that was shown at enqueue time.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            buildNotificationWithIntent(isCompress, "", 100, 0,
                    INDETERMINATE, NOT_AUTO_CANCEL, ON_GOING,
                    mNotificationId, NEED_ACTION, file_name,
                    null, mHelperNotification.setCancelPendingIntent(mNotificationId));
        }

        @Override
        protected void onPostExecute(RetAiDataCompressExtract retAiCompress) {
            super.onPostExecute(retAiCompress);
            // A null result or a rejected start frees the running slot and starts the next queued
            // job.
            if (retAiCompress == null) {
                mHelperNotification.cancelNotification(mNotificationId);
                HelperDialog.getSimpleDialog(context, "",
                        context.getString(R.string.CONNECTION_TIMEOUT)).show();
                AiDataApp.mCompressOrExtractTaskCount--;
                startTaskFromQueue();
                return;
            }
            // The running slot stays taken while the status polls continue. The slot is released
            // by the poll that sees the job end or fail.
            if (retAiCompress.isSuccess()) {
                compressOrExtractStatus =
                        new CompressOrExtractStatus(context, String.valueOf(retAiCompress.getPid()), isCompress,
                                                    mNotificationId, mDst, mAclPrivilege, file_name, overwrite);
                compressOrExtractStatus.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                mHelperNotification.cancelNotification(mNotificationId);
                AiDataApp.mCompressOrExtractTaskCount--;
                startTaskFromQueue();
                // A known error code is shown through its localized message. The code -1 means "no
                // code", so the server's raw message is shown instead.
                if (retAiCompress.getErrCode() != -1) {
                    HelperDialog.toast(context,
                            RetAiDataErrorMsg.getErrorMsg(context, retAiCompress.getErrCode()));
                } else {
                    HelperDialog.toast(context, retAiCompress.getErrMsg());
                }
            }
        }

        /**
         * Reached when executeCompressOrExtractTask replaces this task. Removing its notification
         * and freeing its slot keeps the queue moving.
         */
        @Override
        protected void onCancelled(RetAiDataCompressExtract retAiCompress) {
            super.onCancelled(retAiCompress);
            mHelperNotification.cancelNotification(mNotificationId);
            AiDataApp.mCompressOrExtractTaskCount--;
            startTaskFromQueue();
        }
    }

    /**
     * Checks a job's progress once. It either schedules its successor two seconds later or ends
     * the job by releasing the slot, updating the notification and broadcasting.
     */
    public class CompressOrExtractStatus extends AiDataCompressOrExtractStatus {
        String mPid;
        boolean isCompress = false;
        int mNotificationId;
        String mDst;
        int mAclPrivilege;
        String file_name;
        boolean overwrite;

        public CompressOrExtractStatus(Context context, String pid, boolean isCompress,
                                       int mNotificationId, String mDst, int mAclPrivilege, String file_name,
                                       boolean overwrite) {
            super(context, pid);
            this.mPid = pid;
            this.mAclPrivilege = mAclPrivilege;
            this.isCompress = isCompress;
            this.mNotificationId = mNotificationId;
            this.mDst = mDst;
            this.file_name = file_name;
            this.overwrite = overwrite;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(RetAiDataCompressExtractStatus retAiCompressStatus) {
            super.onPostExecute(retAiCompressStatus);

            // Stop the task if the user cancelled it from the notification
            if (CancelNotificationReceiver.mNotificationIdList != null) {
                // The receiver records the notification ids that the user cancelled. A match sends
                // a stop for this pid and returns before any reschedule, which ends the polling
                // chain.
                boolean isCancel = false;
                for (int cnt = 0; cnt < CancelNotificationReceiver.mNotificationIdList.size(); cnt++) {
                    if (CancelNotificationReceiver.mNotificationIdList.get(cnt) == mNotificationId) {
                        isCancel = true;
                        break;
                    }
                }
                if (isCancel) {
                    doStopCompressExtract(Integer.parseInt(mPid));
                    return;
                }
            }

            if (retAiCompressStatus == null) {
                return;
            }

            if (retAiCompressStatus.isSuccess()) {
                // Only compression updates the visible progress. An extraction keeps the
                // indeterminate notification until it completes.
                if (isCompress) {
                    int percentage = retAiCompressStatus.getPercent();
                    // A percent of -1 means the server has no figure yet. The bar stays
                    // indeterminate, with max and progress both 0.
                    if (percentage == -1) {
                        buildNotificationWithIntent(isCompress, "", 0, 0,
                                INDETERMINATE, NOT_AUTO_CANCEL, ON_GOING,
                                mNotificationId, NEED_ACTION, file_name,
                                null, mHelperNotification.setCancelPendingIntent(mNotificationId));
                    } else {
                        buildNotificationWithIntent(isCompress,
                                (retAiCompressStatus.getFile() == null) ? "" : " " + retAiCompressStatus.getFile(),
                                100, percentage,
                                NOT_INDETERMINATE, NOT_AUTO_CANCEL, ON_GOING,
                                mNotificationId, NEED_ACTION, file_name,
                                null, mHelperNotification.setCancelPendingIntent(mNotificationId));
                    }
                }

                // Polling continues until the percent reaches 100 or the state reads "ending", in
                // any letter case. Either condition alone finishes the job.
                if (retAiCompressStatus.getPercent() != 100 &&
                        !retAiCompressStatus.getState().equalsIgnoreCase("ending")) {
                    // Poll the status again until the task ends
                    compressOrExtractStatusRun = new Runnable() {
                        @Override
                        public void run() {
                            compressOrExtractStatus = new CompressOrExtractStatus(context, mPid,
                                    isCompress, mNotificationId,
                                    mDst, mAclPrivilege, file_name, overwrite);
                            compressOrExtractStatus.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    };
                    // Each poll creates a fresh status task, because an AsyncTask instance can
                    // only be executed once.
                    handler.postDelayed(compressOrExtractStatusRun, 2000);
                } else {
                    // The slot is freed before the completion notification is built, so the next
                    // queued job may already be starting.
                    AiDataApp.mCompressOrExtractTaskCount--;
                    startTaskFromQueue();
                    // Replaces the "-1" sentinel from doCompress so that the notification's open
                    // intent points at the current folder.
                    if (mDst.equalsIgnoreCase("-1")) {
                        mDst = "/" + mFolderName;
                    }
                    // The completion notification has no cancel action and is not ongoing. It
                    // auto-cancels and opens mDst through the pending intent.
                    buildNotificationWithIntent(isCompress, context.getString(R.string.EXTRACT_COMPLETE_TITLE), 0, 0,
                            false, true, false,
                            mNotificationId, false, file_name,
                            mHelperNotification.setPendingIntent(mDst, mFolderName,
                                                                 mNotificationId),
                                                                 mHelperNotification.setCancelPendingIntent(mNotificationId));
                    handler.removeCallbacks(compressOrExtractStatusRun);
                    cancel(true);

                    Intent intent = new Intent("refresh_list");
                    intent.putExtra("action", "refresh_list");
                    context.sendBroadcast(intent);
                    closeProgressDialog();
                    // mExtractDst is null after doCompress, so only extractions send this
                    // broadcast. show_dialog is true when the target differs from the current
                    // folder, ignoring case. For example, "/home/a/photos" against "/home/a" gives
                    // true.
                    if (mExtractDst != null) {
                        Intent intent_extraction_finish = new Intent(Extraction.EXTRACTION_INTENT_FILTER);
                        intent_extraction_finish.putExtra("action", "extraction_finish");
                        intent_extraction_finish.putExtra("show_dialog",
                                (!mExtractDst.equalsIgnoreCase(mFolderPath)) ? true : false);
                        context.sendBroadcast(intent_extraction_finish);
                    }
                    // A finished extraction clears the wrong-password count, so the next archive
                    // starts without the error message.
                    mPasswordExtractionCount = 0;
                }
            } else {
                // On a failed status check, the progress dialog closes and the slot is freed
                // first, and then the notification is chosen by the kind of error.
                closeProgressDialog();
                AiDataApp.mCompressOrExtractTaskCount--;
                startTaskFromQueue();
                // A missing error message is reported as a connection timeout.
                if (retAiCompressStatus.getErrMsg() == null) {
                    buildNotificationWithIntent(isCompress, context.getString(R.string.CONNECTION_TIMEOUT), 0, 0,
                            NOT_INDETERMINATE, AUTO_CANCEL, NOT_ON_GOING,
                            mNotificationId, NOT_NEED_ACTION, file_name,
                            null, mHelperNotification.setCancelPendingIntent(mNotificationId));
                } else {
                    if (retAiCompressStatus.getErrCode() != -1) {
                        // Code 5603 removes the notification and broadcasts "pwd_extraction" with
                        // the original overwrite flag, so the listening screen can open
                        // showPasswordDialog. The failure count rises by one.
                        if (retAiCompressStatus.getErrCode() == 5603) {
                            mHelperNotification.cancelNotification(mNotificationId);
                            Intent intent = new Intent("filter_file_list");
                            intent.putExtra("action", "pwd_extraction");
                            intent.putExtra("overwrite", overwrite);
                            context.sendBroadcast(intent);
                            mPasswordExtractionCount++;
                        } else {
                            buildNotificationWithIntent(isCompress,
                                    RetAiDataErrorMsg.getErrorMsg(context, retAiCompressStatus.getErrCode()),
                                    0, 0, NOT_INDETERMINATE, AUTO_CANCEL, NOT_ON_GOING,
                                    mNotificationId, NOT_NEED_ACTION, file_name,
                                    null, mHelperNotification.setCancelPendingIntent(mNotificationId));
                        }
                    } else {
                        buildNotificationWithIntent(isCompress, retAiCompressStatus.getErrMsg(),
                                0, 0, NOT_INDETERMINATE, AUTO_CANCEL, NOT_ON_GOING,
                                mNotificationId, NOT_NEED_ACTION, file_name,
                                null, mHelperNotification.setCancelPendingIntent(mNotificationId));
                    }
                }
            }
        }
    }

    private void buildNotificationWithIntent(boolean isCompress, String msg, int max_value,
                                             int progress_value, boolean indeterminate, boolean autoCancel,
                                             boolean ongoing, int mNotificationId, boolean isNeedAction,
                                             String mFile, PendingIntent mPendingIntent, PendingIntent mCancelPendingIntent) {
        mHelperNotification.setAclPrivilege(mAclPrivilege);
        // The small icon depends only on isCompress in both branches.
        if (isNeedAction) {
            String msg_action = (isCompress) ? context.getString(R.string.COMPRESSING) :
                    context.getString(R.string.EXTRACTING);
            int mIconSmall = (isCompress) ? R.drawable.notification_compress : R.drawable.notification_extract;
            mHelperNotification.buildNotification(mFile + " " + msg_action, msg, mIconSmall,
                    mPendingIntent, mCancelPendingIntent);
        } else {
            String msg_action = (isCompress) ? context.getString(R.string.COMPRESS) :
                    context.getString(R.string.EXTRACT);
            int mIconSmall = (isCompress) ? R.drawable.notification_compress : R.drawable.notification_extract;
            mHelperNotification.buildNotificationWithoutAction(mFile + " " + msg_action, msg,
                    mIconSmall, mPendingIntent);
        }
        // Progress, auto-cancel and ongoing are applied to the shared builder after it is built,
        // so each call fully resets these three settings.
        mHelperNotification.setProgress(max_value, progress_value, indeterminate);
        mHelperNotification.getBuilder().setAutoCancel(autoCancel);
        mHelperNotification.getBuilder().setOngoing(ongoing);
    }

    /**
     * Starts the head of the shared queue when the running count is below the limit. For example,
     * with a count of 0 and a queue [A, B], A runs, the count becomes 1 and B waits. When A ends,
     * the count drops to 0 and B starts.
     */
    private void startTaskFromQueue() {
        // Decrements can come from more than one ending path, so the count is clamped so that it
        // never blocks the queue by going negative.
        if (AiDataApp.mCompressOrExtractTaskCount < 0) {
            AiDataApp.mCompressOrExtractTaskCount = 0;
        }
        // The count is increased before the task runs, which keeps a second call from starting
        // another job while this one is launching.
        if (AiDataApp.mCompressOrExtractTaskCount < mMaxExecutingCompressOrExtractTask &&
            AiDataApp.mCompressOrExtractList.size() > 0) {
            Log.v("HelperCompressExtract", "start compressing or extraction");
            AiDataApp.mCompressOrExtractTaskCount++;
            AiDataApp.mCompressOrExtractList.get(0).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            AiDataApp.mCompressOrExtractList.remove(0);
        }
    }

    /**
     * Sends a stop for a server pid. It is used for user cancellation and also through
     * doStopCompressExtract.
     */
    private class StopCompressOrExtract extends AiDataStopCompressOrExtract {

        public StopCompressOrExtract(int mPid) {
            super(mPid);
        }

        /**
         * After the stop reply, the progress dialog closes, the file list is told to refresh and
         * the queue is checked for a waiting job.
         */
        @Override
        protected void onPostExecute(RetAiDataError retAiDataError) {
            super.onPostExecute(retAiDataError);
            closeProgressDialog();
            Log.v("HelperCompressExtract", "try start a new compressing or extraction");
            Intent intent = new Intent("refresh_list");
            intent.putExtra("action", "refresh_list");
            context.sendBroadcast(intent);
            startTaskFromQueue();
        }
    }
}
