/*
 * Receives files sent from other apps through ACTION_SEND or ACTION_SEND_MULTIPLE and uploads them
 * to a saved server. After the app lock and storage permission checks, checkServer picks the only
 * server automatically or waits for a tap. UtilImport then copies the shared streams to a cache,
 * LoginManager logs in, and FileIndexActivity opens with import mode set. A later intent with a
 * share_return extra either starts the upload, reported through mImportStatusListener, or cancels
 * it. The flags isLoading, isUserDecide and isPassLock decide which steps may run again on resume
 * or on a new intent.
 */
package com.velveza.aidata.phone.share;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.activity.cloud.FileIndexActivity;
import com.velveza.aidata.phone.enumeration.EnumAct;
import com.velveza.aidata.phone.share.adapter.ServerAdapter;
import com.velveza.aidata.utilities.Define;
import com.velveza.aidata.utilities.ErrorHandleHelper;
import com.velveza.aidata.utilities.OnItemClickListener;
import com.velveza.library.PermissionHelper;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.util.ArrayList;

import org.wordpress.passcodelock.AppLockManager;

public class ShareReceiverActivity extends PermissionHelper {

    private RecyclerView mRecyclerView;
    private ServerAdapter mAdapter;
    /**
     * Progress layout inflated once and reused by all three progress dialogs; mDialogMessage is
     * its text view.
     */
    private View mDialogView;
    private Toolbar mToolbar;
    private Dialog mProgressDialog;

    private ArrayList<LoginInfoEntity> mServers;
    private LoginManager mLoginManager;
    private TextView mDialogMessage;
    private LoginInfoEntity mLoginInfoEntity;

    /**
     * True while a copy, login or upload is in progress. It blocks further server taps and lets
     * onFinish tell a completed upload from a cancelled one.
     */
    private boolean isLoading = false;
    private boolean isShareReturn = false;
    /**
     * Cleared by the lock listener while the app lock is showing, so checkServer does not
     * auto-start behind it.
     */
    private boolean isPassLock = true;
    /**
     * Set once a returned intent reports share or cancel, which stops onResume and checkServer
     * from restarting the automatic flow; reset after a successful login.
     */
    private boolean isUserDecide = false;

    private UtilImport.ImportStatusListener mImportStatusListener = new UtilImport.ImportStatusListener() {
        @Override
        public void onStart() {
            showCancelImportDialog();
        }

        @Override
        public void onUpload(int currentProcess, int taskCount) {
            // Shows, for example, the uploading text followed by (2/5) for the second of five
            // tasks.
            String message = getString(R.string.tasks_uploading) + " (" + currentProcess + "/" + taskCount + ")";
            mDialogMessage.setText(message);
        }

        @Override
        public void onError(int error, String message) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            // Stops the import, then shows the failure text with the error message and numeric
            // code, such as "failed text - message (3)".
            UtilImport.getInstance().stopImport(getApplicationContext());
            String alertMessage = getString(R.string.tasks_upload_failed) + " - " + ErrorHandleHelper.getErrorMessage(ShareReceiverActivity.this, error) + " (" + error + ")";
            DialogTool.showCheckDialog(ShareReceiverActivity.this, getString(R.string.confirm), alertMessage);
            isLoading = false;
        }

        @Override
        public void onFinish() {
            // Reports success only if isLoading is still set; a cancel from showCancelImportDialog
            // clears it first, so a cancelled upload neither toasts nor leaves.
            if (isLoading){
                Toast.makeText(ShareReceiverActivity.this, getString(R.string.share_successfully), Toast.LENGTH_SHORT).show();
                onBackPressed();
            }
        }
    };

    private OnItemClickListener<LoginInfoEntity> mItemClickListener = new OnItemClickListener<LoginInfoEntity>() {
        @Override
        public void onClick(int pos, LoginInfoEntity loginInfoEntity) {
            if (!isLoading) {
                isLoading = true;
                mLoginInfoEntity = loginInfoEntity;

                // A cache left by an earlier copy is reused, so login starts at once and the copy
                // is skipped. Otherwise the shared files are copied first and login follows from
                // mCreateCacheListener.
                if (UtilImport.getInstance().isCacheFileExist()) {
                    showStopLoginDialog();
                    toSelectTargetDirectory();
                } else {
                    showLoadingDialog();
                    importFile();
                }
            }
        }
    };

    private UtilImport.CreateCacheListener mCreateCacheListener = new UtilImport.CreateCacheListener() {
        @Override
        public void onSuccess() {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Replaces the copy dialog with one whose cancel stops the login, then logs in.
            showStopLoginDialog();
            toSelectTargetDirectory();
        }

        @Override
        public void onFailed(int error, String message) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            String alertMessage = getString(R.string.tasks_upload_failed) + " - " + ErrorHandleHelper.getErrorMessage(ShareReceiverActivity.this, error) + " (" + error + ")";
            DialogTool.showCheckDialog(ShareReceiverActivity.this, getString(R.string.confirm), alertMessage);
            // Clearing isLoading lets the user tap a server again.
            isLoading = false;
        }
    };

    /**
     * onLock marks the app as locked; onPass resumes the flow that onResume skipped while the
     * password lock was up.
     */
    private AppLockManager.LockListener mLockListener = new AppLockManager.LockListener() {
        @Override
        public void onLock() {
            isPassLock = false;
        }

        @Override
        public void onPass() {
            isPassLock = true;
            checkStoragePermission();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_receiver);
        findView();
        setView();
        // A returned share or cancel sets isShareReturn; nothing else starts here, since onResume
        // runs the permission check.
        isShareReturn = checkIntentStatus(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // checkIntentStatus alone handles a returned share or cancel; any other new intent reruns
        // the permission and server checks.
        isShareReturn = checkIntentStatus(intent);
        if (isShareReturn){
            return;
        }
        checkStoragePermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the all-files access screen that checkStoragePermission opens on Android 11
        // and later: if access was granted the flow continues, otherwise the activity leaves.
        if (requestCode == Define.REQUEST_CODE_STORAGE_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (Environment.isExternalStorageManager()){
                checkServer();
            }else {
                Toast.makeText(ShareReceiverActivity.this, getString(R.string.err_msg_auth_fail), Toast.LENGTH_LONG).show();
                onBackPressed();
            }
        }
    }

    @Override
    protected void onResume() {
        // Reloads saved servers on each resume so logins added while paused appear in the list.
        mServers = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(getApplicationContext()).LoginDao().getLoginInfoList();
        mAdapter.setServerList(mServers);
        mAdapter.notifyDataSetChanged();
        // Registered here and removed in onPause, so lock events reach this activity only while it
        // is in the foreground.
        AppLockManager.getInstance().registerLockListener(mLockListener);
        super.onResume();
        // While the password lock is up, mLockListener.onPass runs the check instead; after a
        // returned decision, nothing restarts.
        if (!AppLockManager.getInstance().getCurrentAppLock().isPasswordLocked() && !isUserDecide){
            checkStoragePermission();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppLockManager.getInstance().unregisterLockListener(mLockListener);
    }

    @Override
    protected void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Restores the login that was active before this flow switched servers, drops the cache,
        // and removes the task from recents.
        if (UtilImport.getInstance().getSourceLoginInfo() != null) {
            LoginInfoProvider.getInstance().setCurrentLoginInfo(UtilImport.getInstance().getSourceLoginInfo());
        }
        UtilImport.getInstance().clearCacheFile(getApplicationContext());
        finishAndRemoveTask();
    }

    /**
     * Check whether intent is just return back from other task
     */
    private boolean checkIntentStatus(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            // share_return is "share" to begin uploading the cached files or "cancel" to stop; a
            // missing or other value returns false.
            String shareReturn = intent.getExtras().getString("share_return", "");
            if (shareReturn.equals("share")) {
                isLoading = true;
                isUserDecide = true;
                // isLoading is set before startImport so onFinish will report the result.
                UtilImport.getInstance().startImport(getApplicationContext(), mImportStatusListener);
                return true;
            } else if (shareReturn.equals("cancel")) {
                isLoading = false;
                isUserDecide = true;
                return true;
            }
        }
        return false;
    }

    private void findView() {
        mToolbar = findViewById(R.id.share_receiver_toolbar);
        mRecyclerView = findViewById(R.id.nas_list_recycler);
        // Inflated against the content view for layout parameters but not attached here.
        mDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_progress, (ViewGroup) findViewById(android.R.id.content), false);
        mDialogMessage = mDialogView.findViewById(R.id.dialog_progress_message);
    }

    private void setView() {
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setRecyclerView();
        // Used by toSelectTargetDirectory to log in and by the login progress dialog to stop it.
        mLoginManager = new LoginManager();
    }

    private void setRecyclerView() {
        mServers = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(getApplicationContext()).LoginDao().getLoginInfoList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mAdapter = new ServerAdapter(this);
        mAdapter.setServerList(mServers);
        mAdapter.setItemClickListener(mItemClickListener);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    private void checkStoragePermission(){
        // Android 11 and later need all-files access, which is granted from a settings screen. One
        // dialog button leaves; the other opens that screen for this package, falling back to the
        // general all-files access list if the first intent cannot start. The result arrives in
        // onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            if (Environment.isExternalStorageManager()){
                checkServer();
            }else {
                DialogTool.showDialog(this, getString(R.string.access_rights), getString(R.string.permission_explain, getString(R.string.app_name)), (dialog, which) -> {
                    onBackPressed();
                }, (dialog, which) -> {
                    try {
                        String packageName = getPackageName();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse(String.format("package:%s", packageName)));
                        startActivityForResult(intent, Define.REQUEST_CODE_STORAGE_PERMISSION);
                    } catch (Exception e) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                        startActivityForResult(intent, Define.REQUEST_CODE_STORAGE_PERMISSION);
                    }
                });
            }
        }else {
            // Older versions ask for runtime read and write storage permission; refusal leaves the
            // activity.
            checkPermission(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, success -> {
                if (success){
                    checkServer();
                }else {
                    onBackPressed();
                }
            });
        }
    }

    private void checkServer() {
        // With no saved server there is nothing to upload to, so the activity leaves. Exactly one
        // server is used automatically unless the app is locked or the user has already decided.
        // With two or more, for example three, nothing happens until the user taps one.
        if (mServers == null || mServers.size() == 0) {
            Toast.makeText(this, getString(R.string.need_login, getString(R.string.app_name)), Toast.LENGTH_SHORT).show();
            onBackPressed();
        } else if (mServers.size() == 1) {
            if (isPassLock && !isUserDecide) {
                mLoginInfoEntity = mServers.get(0);
                showLoadingDialog();
                importFile();
            }
        }
    }

    private void importFile() {
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        // Only single or multiple sends that carry a MIME type are supported; anything else
        // leaves.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            handleFile(intent);
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            handleMultipleFile(intent);
        } else {
            Toast.makeText(this, getString(R.string.feature_not_supported), Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void showLoadingDialog() {
        mDialogMessage.setText(getString(R.string.LOADING));
        // Cancelling during the copy stops saving and clears isLoading so another server can be
        // tapped.
        mProgressDialog = DialogTool.showCancelCustomDialog(this, null, mDialogView, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UtilImport.getInstance().stopSaveFile(getApplicationContext());
                isLoading = false;
            }
        });
    }

    private void showStopLoginDialog() {
        mDialogMessage.setText(getString(R.string.LOADING));
        // Covers the login step; cancelling stops the login.
        mProgressDialog = DialogTool.showCancelCustomDialog(this, null, mDialogView, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isLoading = false;
                mLoginManager.stopLogin();
            }
        });
    }

    private void showCancelImportDialog() {
        mDialogMessage.setText(getString(R.string.LOADING));
        // Covers the upload; cancelling clears isLoading before stopping, which keeps onFinish
        // from reporting success.
        mProgressDialog = DialogTool.showCancelCustomDialog(this, null, mDialogView, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                isLoading = false;
                UtilImport.getInstance().stopImport(getApplicationContext());
            }
        });
    }

    private void handleFile(Intent intent) {
        // The shared content arrives as one Uri in EXTRA_STREAM; without it the share is treated
        // as unsupported.
        Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        if (fileUri != null) {
            UtilImport.getInstance().saveFile(getApplicationContext(), fileUri, mCreateCacheListener);
        } else {
            Toast.makeText(this, getString(R.string.unsupport_type), Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void handleMultipleFile(Intent intent) {
        // A missing or empty stream list is treated as unsupported.
        ArrayList<Uri> fileList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (fileList != null && fileList.size() > 0) {
            UtilImport.getInstance().saveFileList(getApplicationContext(), fileList, mCreateCacheListener);
            // Login starts from mCreateCacheListener.onSuccess once the copy completes.
        } else {
            Toast.makeText(this, getString(R.string.unsupport_type), Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    private void toSelectTargetDirectory() {
        mLoginManager.startLogin(getApplicationContext(), mLoginInfoEntity, false, new LoginManager.LoginStatusListener() {
            @Override
            public void onStatusChange(int i) {

            }

            @Override
            public void onSuccess(LoginInfoEntity loginInfo) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Remembers only the login active before the first switch, so onBackPressed can
                // restore it even after several logins in one flow.
                if (UtilImport.getInstance().getSourceLoginInfo() == null && LoginInfoProvider.getInstance().getCurrentLoginInfo() != null) {
                    UtilImport.getInstance().setSourceLoginInfo(LoginInfoProvider.getInstance().getCurrentLoginInfo());
                }
                LoginInfoProvider.getInstance().setCurrentLoginInfo(loginInfo);
                UtilImport.getInstance().setImportMode(true);
                // Clearing isLoading and isUserDecide here lets a later share_return intent set
                // them again and lets the server list be used anew.
                isLoading = false;
                isUserDecide = false;
                Intent intent = new Intent(ShareReceiverActivity.this, FileIndexActivity.class);
                intent.putExtra("cloud_type", EnumAct.CloudFromVelveza.getValue());
                startActivity(intent);
            }

            @Override
            public void onFailed(int error, LoginInfoEntity loginInfo) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // Failure clears isLoading so the user can pick a server again; the dialog shows
                // the error text without the numeric code.
                isLoading = false;
                DialogTool.showCheckDialog(ShareReceiverActivity.this, getString(R.string.confirm), ErrorHandleHelper.getErrorMessage(ShareReceiverActivity.this, error));
            }
        });
    }
}
