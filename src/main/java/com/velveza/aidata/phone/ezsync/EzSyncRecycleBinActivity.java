/*
 * Browses a server-side recycle bin and lets the user open items, sort and search the listing, and
 * restore, download or permanently remove selected items, or empty the whole bin. Listing calls
 * and actions first pass through checkEzRecycleBinEnable, which fetches the server preferences and
 * goes on only while the bin is enabled. Every page is requested by the ten-argument getList,
 * whose status argument decides how the result changes the adapter, the breadcrumb path in
 * mNavPathList and the parallel back stacks of saved lists and totals. Selection runs in an
 * adapter edit mode that updateEditModeUI toggles, and the apply button then runs doAction on the
 * menu id kept in mActionID. Error code 5000 from the listing, the settings check, the device
 * login, a file download or a bin action opens a dialog that offers to sign in again.
 */
package com.velveza.aidata.phone.ezsync;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aidata.browser.CharacterActivity;
import com.velveza.aidata.browser.MediaActivity;
import com.velveza.aidata.local.LocalFileActivity;
import com.velveza.aidata.local.repository.LocalFileRepository;
import com.velveza.aidata.local.utils.StorageTool;
import com.velveza.aidata.phone.AiDataApp;
import com.velveza.aidata.phone.R;
import com.velveza.aidata.phone.activity.CloudBaseActivity;
import com.velveza.aidata.phone.activity.LoginContainerActivity;
import com.velveza.aidata.phone.activity.cloud.FileIndexActivity;
import com.velveza.aidata.phone.activity.media.fullscreen.FullScreenActivity;
import com.velveza.aidata.phone.activity.setting.conflict.UtilSameFileHandler;
import com.velveza.aidata.phone.enumeration.EnumAct;
import com.velveza.aidata.phone.enumeration.EnumFile;
import com.velveza.aidata.phone.enumeration.EnumMember;
import com.velveza.aidata.phone.ezsync.Utilities.UtilErrorHandler;
import com.velveza.aidata.phone.ezsync.Utilities.UtilEzDownload;
import com.velveza.aidata.phone.ezsync.Utilities.UtilEzGetPrefSetting;
import com.velveza.aidata.phone.ezsync.Utilities.UtilEzLogin;
import com.velveza.aidata.phone.ezsync.Utilities.UtilEzRecyclebin;
import com.velveza.aidata.phone.ezsync.adapter.EzSyncFileListAdapter;
import com.velveza.aidata.phone.ezsync.adapter.EzSyncLongClickMenuAdapter;
import com.velveza.aidata.phone.ezsync.adapter.LoaderWrapper;
import com.velveza.aidata.phone.ezsync.model.EzSyncFile;
import com.velveza.aidata.phone.utility.AlertDialogManager;
import com.velveza.aidata.phone.utility.Utility;
import com.velveza.aidata.phone.utility.helper.HelperDialog;
import com.velveza.aidata.phone.utility.helper.HelperSetting;
import com.velveza.aidata.phone.utility.VelvezaTool;
import com.velveza.aidata.utilities.Define;
import com.velveza.library.SAFAuthenticationHelper;
import com.velveza.library.asustorfileaccess.utilities.UtilGetDocumentFile;
import com.velveza.libraryasustorlogin.login.LoginManager;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.utilities.DialogTool;
import com.velveza.libraryasustorlogin.utilities.HelperRevive;
import com.velveza.libraryasustorlogin.utilities.LoginInfoProvider;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

/**
 * The activity uses fields it does not declare, such as _setting, mDialog, mDrawerToggle, parent
 * and isRemoveAllCloudActivity, so these come from CloudBaseActivity. It is the query and
 * expand/collapse listener of both search views created in onCreateOptionsMenu. It tells the two
 * apart only through mIsSearchAll, which the menu handler sets when the user picks a search scope.
 */
public class EzSyncRecycleBinActivity extends CloudBaseActivity implements
        MenuItemCompat.OnActionExpandListener, SearchView.OnQueryTextListener {

    /**
     * Request code for the local folder picker started by intentToDownloadLocalFilePage.
     * onActivityResult reads the picked path and starts the download only for this code.
     */
    private static final int REQUEST_CODE_DOWNLOAD    = 20136;
    /**
     * Request code used when a downloaded or linked file is handed to a viewer. onActivityResult
     * has no branch for it, so returning from a viewer changes nothing here.
     */
    private static final int REQUEST_CODE_OPEN_FILE   = 803;
    /**
     * Menu id of the action that the apply button runs through doAction; -1 means no action is
     * pending. The options menu, the long-click menu, the cancel button and the remove
     * confirmation write it.
     */
    private              int mActionID                = -1;
    /**
     * Page size for the first load and for each load-more request.
     */
    private              int mLimit                   = 100;
    /**
     * Fetch count for refresh and back navigation. Each successful load that is not a refresh adds
     * mLimit while the value is still below LIMIT_MAXIMUM, so with a page size of 100 it goes 0,
     * 100, 200 and stops at 1000. A refresh then asks for as many rows as have been shown, up to
     * that cap.
     */
    private              int mLimitRefresh            = 0;
    /**
     * Total item count the server reported for the listing now on screen. The scroll listener
     * stops requesting pages once the last visible position reaches it.
     */
    private              int mCurrentTotalCount       = 0;
    public final static int LIMIT_MAXIMUM             = 1000;
    /**
     * Status codes passed to getList. Each decides how the result updates the adapter, the
     * navigation path and the back stacks. It also decides whether progress shows in a modal
     * spinner, the swipe indicator or the list footer.
     */
    public final static int STATUS_NORMAL             = 0x01;
    public final static int STATUS_NEXT               = 0x02;
    public final static int STATUS_BACK               = 0x03;
    public final static int STATUS_LOAD_MORE          = 0x04;
    public final static int STATUS_REFRESH            = 0x05;
    public final static int STATUS_SEARCH             = 0x06;

    /**
     * False from the moment getList starts until its result or error arrives. Swipe refresh and
     * load-more check it so they do not start a second request while one is running.
     */
    private boolean mIsLoadListDone      = false;
    /**
     * Set by onScrolled from the sign of the last vertical delta. A page is fetched only when the
     * list was last scrolled toward its end.
     */
    private boolean mIsSlidingUpward     = false;
    /**
     * Scope chosen in the search menu. When true, searches and their follow-up pages use uid "1"
     * with uid prefix "all" instead of the current folder's uid.
     */
    private boolean mIsSearchAll         = false;
    /**
     * Current search keyword, null outside a search. While it is non-null the search menu
     * container stays hidden.
     */
    private String  mKeyword             = null;
    /**
     * True between a search submit and the next back press. It selects the no-result message for
     * empty lists and makes refresh repeat the search.
     */
    private boolean mIsSearchList        = false;
    /**
     * Set when an action is picked from the long-click menu. The next updateEditModeUI call then
     * only clears it instead of toggling edit mode, because a long-click action works on the
     * single pressed item without ever entering edit mode.
     */
    private boolean longClickAction      = false;
    /**
     * Set when the download menu item has to ask for all-files access on Android 11 and later.
     * onActivityResult then enters select mode instead of opening the folder picker.
     */
    private boolean intoSelectMode       = false;
    /**
     * Parallel stacks of the list and the server total that were on screen before a folder was
     * opened or a search was submitted. STATUS_BACK pops one pair, and a failed folder open pops
     * the pair it pushed.
     */
    private ArrayList<ArrayList<EzSyncFile>> mFileListStack;
    private ArrayList<Integer>               mTotalCountStack;
    /**
     * Breadcrumb path. initNavigationPath seeds it with the root entry and the recycle bin entry.
     * The last entry is the folder on screen, and onBackPressed reads the entry before it.
     */
    private ArrayList<EzSyncFile>            mNavPathList;
    /**
     * Entry on screen, normally the last element of mNavPathList. Its uid is the key for refresh,
     * load-more and the reload after a re-login.
     */
    private EzSyncFile                       mCurrentFolder;
    private EzSyncFileListAdapter            mFolderListAdapter;
    /**
     * Wraps mFolderListAdapter with a loading footer and is the adapter set on the RecyclerView.
     * List replacement, edit-mode setup and change notifications all go through it.
     */
    private LoaderWrapper                    mLoaderWrapper;
    private SharedPreferences           mLoginPref;
    private SwipeRefreshLayout          mSwipeRefreshLayout;
    private RecyclerView                mFolderListView;
    private RelativeLayout              mLayoutFooter;
    private Button                      mBtnApply;
    private Button                      mBtnCancel;
    private TextView                    mTxtSelectedItemCount;
    private MenuItem                    mMenuOverflow;
    private MenuItem                    mMenuSelectAll;
    private MenuItem                    mSearchItemContainer;
    private MenuItem                    mSearchCurrentItem;
    private SearchView                  mSearchCurrentView;
    private MenuItem                    mSearchAllItem;
    private SearchView                  mSearchAllView;
    private AlertDialogManager          mAlertDialogManager;
    /**
     * Horizontal dialog for download progress; the full re-login also replaces it with a plain
     * waiting dialog. mLoadingDialog is the spinner. dialogShow creates both on first use and
     * reuses them afterwards.
     */
    private ProgressDialog              mProgressDialog;
    private ProgressDialog              mLoadingDialog;
    private UtilEzDownload              utilEzDownload;
    private LinearLayout                mItemCountLayout;
    private ConstraintLayout            mEmptyLayout;
    private TextView                    mEmptyText;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver           mAdmLoginReceiver;

    /**
     * Order matters. init builds the views, the navigation path and mCurrentFolder; setView
     * creates the adapter and wrapper that getList writes into; only then is the first page
     * requested. A null key with loaded count 0 asks for the top of the recycle bin, which is the
     * same null uid the bin entry in mNavPathList carries.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ez_sync_main);
        init();
        setBroadcastReceiver();
        setView();
        getList(null, 0, mLimit, false,
                _setting.getSortTypeString()[0],
                _setting.getSortTypeString()[1], STATUS_NORMAL);
    }

    /**
     * Each return to the screen checks that a login is still present. Without one the user is sent
     * to the login screen and this activity finishes.
     */
    @Override protected void onResume() {
        super.onResume();
        checkLoginStatus();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 62055, whatever its resultCode, reloads the listing through
        // doRefresh.
        if (requestCode == 62055) {
            doRefresh();
        }

        // Result of the all-files access screen on Android 11 and later. If access was granted,
        // intoSelectMode tells where the request came from. If it came from the download menu
        // item, the screen now enters multi-select edit mode. If it came from
        // checkDownloadPermission after a selection, it goes on to the folder picker. On older
        // versions this branch does nothing.
        if (requestCode == Define.REQUEST_CODE_STORAGE_PERMISSION) {
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if(intoSelectMode) {
                        updateEditModeUI(false);
                    }else{
                        actionDownload();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.err_msg_auth_fail), Toast.LENGTH_LONG).show();
                }
            }
        }

        // Result of the storage access framework tree picker. The grant is accepted only when the
        // SD card root starts with the picked tree's full path, such as when the picked tree is
        // the card root itself. For a card at /storage/card, picking /storage/card passes and
        // /storage/card/Download fails. An accepted tree keeps read and write permission across
        // restarts and opens the folder picker. Anything else shows the authorization failure
        // toast.
        if (requestCode == SAFAuthenticationHelper.REQUEST_CODE_SAF_AUTHENTICATION_SAVED) {
            boolean hasAuthorizedStoragePath = false;
            if (data != null) {
                Uri treeUri = data.getData();
                String sdcardRoot = StorageTool.getSDCardPath(getApplicationContext());
                String rootDestDocuuFilePath = UtilGetDocumentFile.getInstance(this).getFullPathFromTreeUri(treeUri);

                if (sdcardRoot != null && treeUri != null && rootDestDocuuFilePath != null &&
                        sdcardRoot.startsWith(rootDestDocuuFilePath)) {
                    hasAuthorizedStoragePath = true;
                    getContentResolver().takePersistableUriPermission(treeUri,
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intentToDownloadLocalFilePage();
                }
            }
            if (!hasAuthorizedStoragePath) {
                Toast.makeText(EzSyncRecycleBinActivity.this,
                        getString(R.string.err_msg_auth_fail), Toast.LENGTH_LONG).show();
            }
        }
        // Folder picker result. The picked path becomes the stored download path. Before API 30, a
        // path outside primary external storage that has no tree grant shows the instructions
        // dialog, and startDownload runs right after it either way. Cancelling the picker leaves
        // edit mode.
        if (requestCode == REQUEST_CODE_DOWNLOAD) {
            String filePath;
            if (resultCode == RESULT_OK) {
                filePath = LocalFileRepository.getInstance().getTargetPath();
                _setting.setStoragePath(filePath);
                boolean hasTargetSAF = SAFAuthenticationHelper.getInstance().hasSAFAuthorization(this, filePath);
                if (Build.VERSION.SDK_INT < 30 && !filePath.startsWith(Environment.getExternalStorageDirectory().toString()) && !hasTargetSAF) {
                    SAFAuthenticationHelper.getInstance().showSAFInstructionDialog(this, filePath);
                }
                startDownload();
            } else if (resultCode == RESULT_CANCELED) {
                updateEditModeUI(false);
            }
        }
    }

    /**
     * Queues the selected items for download into the stored path. It needs free space above
     * _setting.getDownloadSize() and at least one selected item; otherwise it shows the low-space
     * warning. Edit mode is toggled off before the job is queued. The parent of the first selected
     * item is passed as the source folder, and mDialog spins until the queueing listener answers.
     * The selection is cleared in both branches.
     */
    private void startDownload() {
        long freeSpace = Utility.getStorageFreeSize(_setting.getStoragePath());
        ArrayList<EzSyncFile> _downloadList = mFolderListAdapter.getSelectedList();
        if(freeSpace > _setting.getDownloadSize() && _downloadList.size() > 0){
            updateEditModeUI(false);
            mDialog = new ProgressDialog(this);
            mDialog.setMessage(getString(R.string.msg_waiting));
            mDialog.show();
            // onComplete dismisses the spinner and shows the download hint toast. onError only
            // dismisses the spinner.
            utilEzDownload.initialDownload(_downloadList, _downloadList.get(0).getParent(), new HelperSetting(this).getStoragePath(), true, new UtilEzDownload.OnInsertDownloadJobListener() {
                @Override
                public void onComplete() {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    Toast.makeText(EzSyncRecycleBinActivity.this, getString(R.string.download_hint_message), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError() {
                    if (mDialog != null && mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
            });
        }else {
            HelperDialog.getSimpleDialog(this,
                    getString(R.string.warn),
                    getString(R.string.msg_over_device_space)).create().show();
        }
        mFolderListAdapter.clearSelectList();
    }

    /**
     * Listens on the "server_list_filter" action. A broadcast whose "action" extra equals
     * "revive", ignoring case, reloads the top of the bin with STATUS_NORMAL. The navigation path
     * and the back stacks are not touched.
     */
    private void setBroadcastReceiver(){
        IntentFilter filter = new IntentFilter("server_list_filter");
        mAdmLoginReceiver = new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {
                String result = intent.getStringExtra("action");
                if(result.equalsIgnoreCase("revive")){
                    getList(null, 0, mLimit, false,
                            _setting.getSortTypeString()[0],
                            _setting.getSortTypeString()[1], STATUS_NORMAL);
                }
            }
        };
        registerReceiver(mAdmLoginReceiver, filter);
    }

    /**
     * Deletes the temporary download files and unregisters the receiver before the superclass
     * tears the activity down.
     */
    @Override protected void onDestroy() {
        UtilEzDownload.removeTmpFile(this);
        unregisterReceiver(mAdmLoginReceiver);
        super.onDestroy();
    }

    /**
     * Caches the menu items that edit mode and search later show and hide.
     * updateActionBarEditModeUI and invalidateSearchOptionsMenu use these fields, so they can run
     * only once the menu exists.
     */
    @Override public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater mMenuInflater = new MenuInflater(this);
        mMenuInflater.inflate(R.menu.action_menu_ezsync_recycle_bin, menu);
        mMenuSelectAll = menu.findItem(R.id.action_select_all);
        mMenuSelectAll.setChecked(false);
        mMenuOverflow = menu.findItem(R.id.action_overflow);
        MenuItem miSort = menu.findItem(R.id.action_sort);
        SubMenu mSubMenu = miSort.getSubMenu();
        // The sort submenu header is drawn in the accent colour through a span that covers the
        // whole title.
        SpannableString mStyledMenuTitle = new SpannableString(getString(R.string.sort_by));
        mStyledMenuTitle.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), 0, mStyledMenuTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSubMenu.setHeaderTitle(mStyledMenuTitle);
        mSearchItemContainer = menu.findItem(R.id.action_search);
        mSearchCurrentItem = menu.findItem(R.id.action_search_current);
        mSearchCurrentView = (SearchView) mSearchCurrentItem.getActionView();
        mSearchCurrentView.setOnQueryTextListener(this);
        MenuItemCompat.setOnActionExpandListener(mSearchCurrentItem, this);
        setSearchTextColor(mSearchCurrentView, Color.WHITE);
        mSearchAllItem = menu.findItem(R.id.action_search_all);
        mSearchAllView = (SearchView) mSearchAllItem.getActionView();
        mSearchAllView.setOnQueryTextListener(this);
        MenuItemCompat.setOnActionExpandListener(mSearchAllItem, this);
        setSearchTextColor(mSearchAllView, Color.WHITE);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Each invalidateOptionsMenu call passes through here and re-applies the rule that the search
     * container is hidden while a keyword is set.
     */
    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        invalidateSearchOptionsMenu();
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The drawer toggle handles home presses before any menu item.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            // Download enters multi-select edit mode once storage access is available; the actual
            // download starts later from the apply button through doAction. The button text set
            // here also becomes the action bar title in edit mode. On Android 11 and later without
            // all-files access, intoSelectMode is set, the permission screen opens, and
            // onActivityResult then enters edit mode. On older versions runtime read and write
            // permission is requested, and edit mode starts only if it is granted.
            case R.id.action_download:
                mActionID = item.getItemId();
                mBtnApply.setText(R.string.actions_download);
                if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        updateEditModeUI(false);
                    }else {
                        intoSelectMode = true;
                        VelvezaTool.requestManageExternalStoragePermission(this);
                    }
                }else {
                    String[] permissions = new String[] {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    };
                    checkPermission(permissions, allowed -> {
                        if (allowed) {
                            updateEditModeUI(false);
                        }
                    });
                }
                break;
            // Emptying needs no selection. It skips edit mode and goes straight to doAction, which
            // asks for confirmation.
            case R.id.action_recycle_empty:
                mActionID = item.getItemId();
                doAction();
                break;
            // Restore and remove only enter edit mode here. The apply button later runs the action
            // on the selection.
            case R.id.action_recycle_restore:
                mActionID = item.getItemId();
                mBtnApply.setText(R.string.RECYCLE_RESTORE);
                updateEditModeUI(false);
                break;
            case R.id.action_remove:
                mActionID = item.getItemId();
                mBtnApply.setText(R.string.actions_remove);
                updateEditModeUI(false);
                break;
            // Toggles the checked state and the icon, then selects or clears every row through the
            // wrapper. The apply button is enabled only when at least one row ends up selected, so
            // select-all on an empty list leaves the button disabled and the count at 0.
            case R.id.action_select_all:
                mMenuSelectAll.setChecked(!mMenuSelectAll.isChecked());
                if (mMenuSelectAll.isChecked()) {
                    mMenuSelectAll.setIcon(getResources().getDrawable(R.drawable.ic_action_view_diselect_all));
                } else {
                    mMenuSelectAll.setIcon(getResources().getDrawable(R.drawable.ic_action_select_all));
                }
                mLoaderWrapper.selectAll(mMenuSelectAll.isChecked());
                if (mFolderListAdapter.getSelectedCount() > 0) {
                    mBtnApply.setEnabled(true);
                    mBtnApply.setTextColor(getResources().getColor(R.color.white));
                } else {
                    mBtnApply.setEnabled(false);
                    mBtnApply.setTextColor(getResources().getColor(R.color.white_37));
                }
                mTxtSelectedItemCount.setText(getString(R.string.selected_items, String.valueOf(mFolderListAdapter.getSelectedCount())));
                break;
            // Each sort item stores a sort type code. getSortTypeString later turns the stored
            // type into the order and direction pair that every listing call passes. doRefresh
            // does nothing while swipe refresh is disabled in edit mode, so a sort picked then is
            // stored and applied on the next load.
            case R.id.sort_name_az:
                _setting.setSortType(0);
                doRefresh();
                break;
            case R.id.sort_name_za:
                _setting.setSortType(4);
                doRefresh();
                break;
            case R.id.sort_size_sl:
                _setting.setSortType(2);
                doRefresh();
                break;
            case R.id.sort_size_ls:
                _setting.setSortType(6);
                doRefresh();
                break;
            case R.id.sort_date_ol:
                _setting.setSortType(3);
                doRefresh();
                break;
            case R.id.sort_date_lo:
                _setting.setSortType(7);
                doRefresh();
                break;
            // Collapsing and then expanding the view resets the search field. The flag set just
            // before it decides the scope that onQueryTextSubmit uses.
            case R.id.action_search_current:
                mIsSearchAll = false;
                mSearchCurrentView.onActionViewCollapsed();
                mSearchCurrentView.onActionViewExpanded();
                break;
            case R.id.action_search_all:
                mIsSearchAll = true;
                mSearchAllView.onActionViewCollapsed();
                mSearchAllView.onActionViewExpanded();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs the swipe refresh handler directly, with the indicator showing. It is skipped while the
     * swipe layout is disabled, which updateEditModeUI does for edit mode.
     */
    private void doRefresh() {
        if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isEnabled()) {
            mSwipeRefreshLayout.setRefreshing(true);
            onSwipeToRefresh.onRefresh();
        }
    }

    /**
     * Closes every cloud activity, opens the login screen with the "user_logout" extra, and
     * finishes this one.
     */
    private void backToLogin() {
        isRemoveAllCloudActivity = true;
        AiDataApp.removeAllCloudActivity();
        Intent intent = new Intent(EzSyncRecycleBinActivity.this, LoginContainerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("user_logout", true);
        startActivity(intent);
        finish();
    }

    /**
     * Logs in to the device with the current login info and the "logon_device_info" preferences
     * while the spinner shows. On success the folder on screen is reloaded with STATUS_NORMAL, and
     * that load's completion hides the spinner. Error 5000 opens the re-login dialog on the
     * full-login path. Other errors show the handler's dialog, whose button closes the cloud
     * activities and returns to FileIndexActivity.
     */
    private void deviceLogin() {
        dialogShow();
        UtilEzLogin.getInstance().deviceLogin(LoginInfoProvider.getInstance().getCurrentLoginInfo(),mLoginPref, new UtilEzLogin.OnLoginListener() {
            @Override
            public void onLogon() {
                getList(mCurrentFolder.getUid(), 0, mLimit, false,
                        _setting.getSortTypeString()[0],
                        _setting.getSortTypeString()[1], STATUS_NORMAL);
            }

            @Override
            public void onError(int errorCode) {
                dialogHide();
                if (errorCode == 5000) {
                    showLogoutMessage(true);
                } else {
                    UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialogInterface, int i) {
                            isRemoveAllCloudActivity = true;
                            AiDataApp.removeAllCloudActivity();
                            Intent intent = new Intent(EzSyncRecycleBinActivity.this, FileIndexActivity.class);
                            intent.putExtra("cloud_type", EnumAct.CloudFromVelveza.getValue());
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Views are looked up first because resetDefaultUI attaches listeners to the buttons.
     */
    private void init() {
        initViews();
        mLoginPref = getSharedPreferences("logon_device_info", MODE_PRIVATE);
        mAlertDialogManager = new AlertDialogManager(EzSyncRecycleBinActivity.this);
        utilEzDownload = new UtilEzDownload(this.getApplicationContext());
        resetDefaultUI();
    }

    /**
     * Rebuilds the navigation path and both back stacks from scratch, so after the bin is emptied
     * the screen is back at the bin root whatever folder was open. The parent label comes from the
     * launching intent and is shown before the bin's name. Clicking the inherited parent view acts
     * as back.
     */
    private void resetDefaultUI() {
        String parentLabel = getIntent().getStringExtra("parent_folder_name");
        mNavPathList = new ArrayList<>();
        mFileListStack = new ArrayList<>();
        mTotalCountStack = new ArrayList<>();
        initNavigationPath();
        setDrawer(false);
        setDrawerContent();
        setNavigationText(parentLabel, mCurrentFolder.getName());
        parent.setOnClickListener(navigationBackListener);
        mBtnApply.setEnabled(false);
        mBtnApply.setOnClickListener(onApplyListener);
        mBtnCancel.setOnClickListener(onCancelListener);
    }

    private void initViews() {
        mSwipeRefreshLayout = findViewById(R.id.swipe_re_file_list_layout);
        mFolderListView = findViewById(R.id.lsv_file_list);
        mLayoutFooter = findViewById(R.id.footer_layout);
        mBtnApply = findViewById(R.id.btn_go);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mTxtSelectedItemCount = findViewById(R.id.txt_selected_item_count);
        mItemCountLayout = findViewById(R.id.item_count_layout);
        mEmptyLayout = findViewById(R.id.empty_layout);
        mEmptyText = findViewById(R.id.empty_list_text);
    }

    /**
     * Seeds the path with two entries. onBackPressed finishes the activity when the entry before
     * the current one is named "EZ Sync", so the root's name must match that check. The bin entry
     * has a null uid, which lists the top of the recycle bin.
     */
    private void initNavigationPath() {
        EzSyncFile initPath = new EzSyncFile();
        initPath.setName("EZ Sync");
        mNavPathList.add(initPath);
        EzSyncFile recycleBin = new EzSyncFile();
        recycleBin.setType("recyclebin");
        recycleBin.setUid(null);
        recycleBin.setName("#Recycle");
        recycleBin.setParent("1");
        mNavPathList.add(recycleBin);
        mCurrentFolder = recycleBin;
    }

    /**
     * The adapter is marked as recycled before it is attached behind the wrapper. Item clicks,
     * scroll paging and swipe refresh are connected to the handlers below.
     */
    private void setView() {
        mFolderListView.setLayoutManager(new LinearLayoutManager(EzSyncRecycleBinActivity.this));
        mFolderListAdapter = new EzSyncFileListAdapter(this);
        mLoaderWrapper = new LoaderWrapper(mFolderListAdapter);
        mFolderListAdapter.setLoginInfo(LoginInfoProvider.getInstance().getCurrentLoginInfo());
        mFolderListAdapter.setRecycled(true);
        mFolderListView.setAdapter(mLoaderWrapper);
        mFolderListAdapter.setOnFolderItemClickListener(setOnFolderItemClickListener());
        mFolderListView.addOnScrollListener(setOnScrollListener());
        mSwipeRefreshLayout.setColorSchemeResources(
                android.R.color.holo_red_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_orange_light);
        mSwipeRefreshLayout.setOnRefreshListener(onSwipeToRefresh);
    }

    /**
     * Flips edit mode rather than setting it: the wrapper gets the opposite of the adapter's
     * current state, so callers enter with one call and leave with the next. isSingleMode only
     * picks single or multi selection. Swipe refresh is disabled while editing. When
     * longClickAction is set the call only clears the flag, so the end of a long-click action,
     * which calls this to leave edit mode, does not switch edit mode on.
     */
    private void updateEditModeUI(boolean isSingleMode) {
        if (mFolderListAdapter != null && !longClickAction) {
            mLoaderWrapper.setupEditMode(!mFolderListAdapter.isEditMode(), isSingleMode);
            mSwipeRefreshLayout.setEnabled(!mFolderListAdapter.isEditMode());
            updateFooterEditModeUI();
            updateActionBarEditModeUI(isSingleMode);
        }else {
            longClickAction = false;
        }
    }

    /**
     * The footer shows only in edit mode, and in single mode the selected-count row is hidden.
     * Leaving edit mode disables and greys the apply button, so the next edit session starts
     * disabled until something is selected.
     */
    private void updateFooterEditModeUI() {
        boolean isEditMode = mFolderListAdapter.isEditMode();
        mLayoutFooter.setVisibility(isEditMode ? View.VISIBLE : View.GONE);

        if (isEditMode) {
            mItemCountLayout.setVisibility(mFolderListAdapter.isSingleMode() ? View.GONE : View.VISIBLE);
            mTxtSelectedItemCount.setText(getString(R.string.selected_items,
                    String.valueOf(mFolderListAdapter.getSelectedCount())));
        } else {
            mBtnApply.setEnabled(false);
            mBtnApply.setTextColor(getResources().getColor(R.color.white_37));
        }
    }

    /**
     * In edit mode the up arrow, search container, overflow and custom title view are hidden, and
     * select-all shows only for multi selection. The plain title is the apply button's text, which
     * is why the menu handlers set that text before toggling. Select-all is reset to unchecked
     * each time. This needs onCreateOptionsMenu to have run.
     */
    private void updateActionBarEditModeUI(boolean isSingleMode) {
        boolean isEditMode = mFolderListAdapter.isEditMode();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(!isEditMode);
        }
        mMenuSelectAll.setVisible(isEditMode && !isSingleMode);
        mMenuSelectAll.setChecked(false);
        mMenuSelectAll.setIcon(getResources().getDrawable(R.drawable.ic_action_select_all));
        mSearchItemContainer.setVisible(!isEditMode && mKeyword == null);
        mMenuOverflow.setVisible(!isEditMode);

        if (getSupportActionBar() != null) {
            getSupportActionBar().getCustomView().setVisibility(
                    isEditMode ? View.GONE : View.VISIBLE);
            getSupportActionBar().setDisplayShowTitleEnabled(isEditMode);
            getSupportActionBar().setTitle(mBtnApply.getText().toString());
        }
    }

    /**
     * Fetches the next page when scrolling stops and all of these hold: the previous load is done,
     * the last completely visible row is the last item, its position is below the server total,
     * and the last scroll moved toward the end. That position is passed as the loaded count. For
     * example, with 100 items and a total of 250, resting on row 99 requests the next mLimit rows.
     * Once the total is reached no request is made.
     */
    private RecyclerView.OnScrollListener setOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
                boolean isIdle = (newState == RecyclerView.SCROLL_STATE_IDLE);
                if (isIdle) {
                    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                    int itemTotalCount = layoutManager.getItemCount();
                    if(mIsLoadListDone && lastVisibleItem < mCurrentTotalCount && lastVisibleItem == (itemTotalCount -1) && mIsSlidingUpward) {
                        mLoaderWrapper.setFooterLoadingStatus(1);
                        // A current entry named with the localized search label means a search
                        // result is on screen. In that case the next page repeats the search with
                        // the same keyword and scope; otherwise it lists the current folder.
                        if (mCurrentFolder.getName().equalsIgnoreCase(getString(R.string.SEARCH))) {
                            getList(null, mIsSearchAll ? "1" : mCurrentFolder.getUid(), lastVisibleItem, mLimit, false,
                                    _setting.getSortTypeString()[0],
                                    _setting.getSortTypeString()[1], STATUS_LOAD_MORE, mKeyword, mIsSearchAll ? "all": null);
                        } else  {
                            getList(mCurrentFolder.getUid(), lastVisibleItem, mLimit, false,
                                    _setting.getSortTypeString()[0],
                                    _setting.getSortTypeString()[1], STATUS_LOAD_MORE);
                        }

                    }
                }
            }

            // A positive dy means the content moved toward its end. The last delta before the list
            // goes idle decides whether paging may start.
            @Override public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mIsSlidingUpward = dy > 0;
            }
        };
    }

    /**
     * In edit mode a click changes the selection; otherwise it opens a folder or a file.
     */
    private EzSyncFileListAdapter.OnFolderItemClickListener setOnFolderItemClickListener() {
        return new EzSyncFileListAdapter.OnFolderItemClickListener() {
            @Override public void onClick(View view, int position, EzSyncFile folder) {
                if(mFolderListAdapter.isEditMode()){
                    // Single mode unchecks every row, checks the clicked one and redraws the whole
                    // list. Multi mode flips one row and redraws only that position.
                    if(mFolderListAdapter.isSingleMode()) {
                        for(EzSyncFile file: mFolderListAdapter.getFolderList()) {
                            file.setChecked(false);
                        }
                        folder.setChecked(true);
                        mLoaderWrapper.notifyDataSetChanged();
                    }else {
                        folder.setChecked(!folder.isChecked());
                        mLoaderWrapper.notifyItemChanged(position);
                    }
                    // The apply button is enabled exactly when at least one row is selected, and
                    // the count text is updated on every click.
                    if(mFolderListAdapter.getSelectedCount() > 0){
                        mBtnApply.setEnabled(true);
                        mBtnApply.setTextColor(getResources().getColor(R.color.white));
                    }else {
                        mBtnApply.setEnabled(false);
                        mBtnApply.setTextColor(getResources().getColor(R.color.white_37));
                    }
                    mTxtSelectedItemCount.setText(getString(R.string.selected_items,
                            String.valueOf(mFolderListAdapter.getSelectedCount())));
                }else {
                    // Opening a folder pushes the list and total now on screen before the request.
                    // The STATUS_NEXT result appends the folder to the path, and a failure pops
                    // both stacks again.
                    if (folder.getType().equalsIgnoreCase("folder")) {
                        mFileListStack.add(mFolderListAdapter.getFolderList());
                        mTotalCountStack.add(mCurrentTotalCount);
                        getList(folder, folder.getUid(), 0, mLimit, false,
                                _setting.getSortTypeString()[0],
                                _setting.getSortTypeString()[1], STATUS_NEXT, null, null);
                    } else {
                        // Files are opened only after the server settings confirm the bin is
                        // enabled. A file with a null or empty extension gets no action.
                        checkEzRecycleBinEnable(new OnCheckedEzRecycleBinEnableListener() {
                            @Override public void onChecked(boolean isEnable) {
                                if(folder.getExtension() != null && !folder.getExtension().equalsIgnoreCase("")) {
                                    EnumFile.Kind fileType = EnumFile.Kind.getKey(folder.getExtension().replace(
                                            ".", ""));
                                    // Images and videos open in FullScreenActivity, which receives
                                    // the whole current list through a static setter. The start
                                    // index is the clicked position minus that item's getOffset
                                    // value, except that position 0 stays 0.
                                    if (fileType == EnumFile.Kind.Image || fileType == EnumFile.Kind.Video) {
                                        ArrayList<EzSyncFile> fList = mFolderListAdapter.getFolderList();
                                        FullScreenActivity.setEzFileList(mFolderListAdapter.getFolderList());
                                        Intent intent = new Intent(EzSyncRecycleBinActivity.this, FullScreenActivity.class);
                                        intent.putExtra("cloud_type", EnumMember.Type.EZSYNC.getValue());
                                        intent.putExtra("actions_type", EnumAct.Cloud.getValue());
                                        intent.putExtra("folder_path", mCurrentFolder.getUid());
                                        intent.putExtra("isRecycled", true);
                                        intent.putExtra("currentPosition", position == 0 ? 0 : position - fList.get(position).getOffset());
                                        startActivity(intent);
                                    } else if (fileType == EnumFile.Kind.Music || fileType == EnumFile.Kind.Audio) {
                                        String targetPath = utilEzDownload.getDownloadLink(folder);
                                        Intent intent = getOpenInIntent(folder, targetPath);
                                        startActivityForResult(intent, REQUEST_CODE_OPEN_FILE);
                                    } else {
                                        // Other files are downloaded first with a horizontal
                                        // progress dialog, and cancelling the dialog cancels the
                                        // download. Each callback below checks isCancelled before
                                        // it closes the dialogs or opens the file.
                                        dialogShow(ProgressDialog.STYLE_HORIZONTAL).setOnCancelListener(dialogInterface -> utilEzDownload.cancel());
                                        utilEzDownload.downloadFile(folder, true, new UtilEzDownload.OnDownloadListener() {
                                            @Override
                                            public void onDownloaded(EzSyncFile downloadedFile) {
                                                Log.v("EzSyncRecycleBinActivity", "File downloaded : " + downloadedFile.getName());
                                                if (!utilEzDownload.isCancelled()) {
                                                    // onDownloaded and onProgressUpdate post their
                                                    // dialog work through runOnUiThread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dialogHide(ProgressDialog.STYLE_HORIZONTAL);
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onProgressUpdate(int progress) {
                                                if (!utilEzDownload.isCancelled()) {
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // A progress of -1 switches to the spinner. Any
                                                            // other value is shown as the percentage on the
                                                            // horizontal dialog.
                                                            if (progress == -1) {
                                                                dialogShow();
                                                            } else {
                                                                updateProgressText(String.valueOf(progress), ProgressDialog.STYLE_HORIZONTAL);
                                                            }
                                                        }
                                                    });
                                                }
                                            }

                                            @Override
                                            public void onComplete(EzSyncFile downloadedFile) {
                                                dialogHide();
                                                if (!utilEzDownload.isCancelled()) {
                                                    Intent intent = getOpenInIntent(downloadedFile, utilEzDownload.getTargetPath());
                                                    if (intent != null && intent.resolveActivity(getPackageManager()) != null) {
                                                        startActivityForResult(intent, REQUEST_CODE_OPEN_FILE);
                                                    } else {
                                                        HelperDialog.getSimpleDialog(EzSyncRecycleBinActivity.this,
                                                                getString(R.string.warn),
                                                                getString(R.string.No_Activity_found_to_handle_Intent)).create().show();
                                                    }
                                                }
                                            }

                                            @Override
                                            public void onError(int errorCode) {
                                                if (!utilEzDownload.isCancelled()) {
                                                    dialogHide();
                                                    dialogHide(ProgressDialog.STYLE_HORIZONTAL);
                                                }
                                                // The errors are handled the same way as in the
                                                // listing. 5000 opens the re-login dialog on the
                                                // device-login path. -1 shows the handler's dialog,
                                                // whose button returns to login. Any other code
                                                // shows the plain handler dialog.
                                                if (errorCode == 5000) {
                                                    showLogoutMessage(false);
                                                } else if (errorCode == -1) {
                                                    UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, lisBackCloudList);
                                                } else {
                                                    UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode);
                                                }
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    }
                }
            }

            // A long press skips edit mode and offers actions for that one item.
            @Override public void onLongClick(View view, int position, EzSyncFile folder) {
                showLongClickMenu(folder);
            }
        };
    }

    /**
     * Limits the status argument of getList to the STATUS_ constants. With source retention this
     * is checked only at build time.
     */
    @IntDef({STATUS_NORMAL, STATUS_NEXT, STATUS_BACK, STATUS_LOAD_MORE, STATUS_REFRESH, STATUS_SEARCH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status { }

    /**
     * Back moves to the entry before the current one. The path always holds at least the two
     * seeded entries, so index size-2 exists. Leaving a search clears the keyword and refreshes
     * the menu. If the parent is the root, the activity finishes with a slide animation; if the
     * parent is a search page, the search is repeated with its uid; otherwise the parent folder is
     * listed. Using mLimitRefresh as the fetch count reloads as many rows as were shown, and the
     * STATUS_BACK result pops the path and the stacks.
     */
    @Override
    public void onBackPressed() {
        mIsSearchList = false;
        if (mCurrentFolder.getName().equalsIgnoreCase(getString(R.string.SEARCH))) {
            mKeyword = null;
            invalidateOptionsMenu();
        }
        EzSyncFile node = mNavPathList.get(mNavPathList.size() - 2);

        if (node.getName().equalsIgnoreCase("EZ Sync")) {
            finish();
            overridePendingTransition(R.anim.activity_shift_right, R.anim.activity_shift_right_hide);
        } else if(node.getName().equalsIgnoreCase(getString(R.string.SEARCH))) {
            getList(null, node.getUid(), 0, mLimitRefresh, mIsSearchAll,
                    _setting.getSortTypeString()[0],
                    _setting.getSortTypeString()[1], STATUS_BACK, mKeyword, mIsSearchAll ? "all": null);
        } else {
            getList(node.getUid(), 0, mLimitRefresh, false,
                    _setting.getSortTypeString()[0],
                    _setting.getSortTypeString()[1], STATUS_BACK);
        }
    }

    /**
     * Finds SearchView's inner text field by looking up the platform id name
     * "android:id/search_src_text" at runtime, then recolours its text.
     */
    private void setSearchTextColor(SearchView mSearchView, int mColor) {
        int mSearchSrcTextId = mSearchView.getContext().getResources().getIdentifier(
                "android:id/search_src_text", null, null);
        TextView mSearchEditText = mSearchView.findViewById(mSearchSrcTextId);
        mSearchEditText.setTextColor(mColor);
    }

    /**
     * Expanding either search view hides the container item. Collapsing shows it again and hides
     * the keyboard.
     */
    @Override public boolean onMenuItemActionExpand(MenuItem menuItem) {
        mSearchItemContainer.setVisible(false);
        return true;
    }

    @Override public boolean onMenuItemActionCollapse(MenuItem menuItem) {
        mSearchItemContainer.setVisible(true);
        toggle_IME(false);
        return true;
    }

    /**
     * Runs a search. Like opening a folder, it pushes the current list and total so that back can
     * restore them. Both search views are collapsed, then the first page is requested with simple
     * set to true. Search-all uses uid "1" with prefix "all"; otherwise the search runs in the
     * current folder. The STATUS_SEARCH result adds a search entry to the path. Returning false
     * leaves SearchView's own handling in place.
     */
    @Override public boolean onQueryTextSubmit(String s) {
        mIsSearchList = true;
        mKeyword = s;
        mFileListStack.add(mFolderListAdapter.getFolderList());
        mTotalCountStack.add(mCurrentTotalCount);
        mSearchAllItem.collapseActionView();
        mSearchCurrentItem.collapseActionView();
        getList(null, mIsSearchAll ? "1" : mCurrentFolder.getUid(), 0, mLimit, true,
                _setting.getSortTypeString()[0],
                _setting.getSortTypeString()[1], STATUS_SEARCH, mKeyword, mIsSearchAll ? "all": null);
        return false;
    }

    /**
     * Nothing is filtered while the user types; only a submitted query starts a search.
     */
    @Override public boolean onQueryTextChange(String s) {
        return false;
    }

    /**
     * Both values of status hide the soft keyboard of the focused window in the same way.
     */
    private void toggle_IME(boolean status) {
        InputMethodManager mInputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if(mInputMethodManager != null){
            if(status){
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }else{
                mInputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Also runs at the start of every getList, so a lost login sends the user to the login screen
     * before any request is made.
     */
    private void checkLoginStatus() {
        if (LoginInfoProvider.getInstance().getCurrentLoginInfo() == null) {
            AiDataApp.removeAllCloudActivity();
            isRemoveAllCloudActivity = true;
            Intent intent = new Intent(EzSyncRecycleBinActivity.this, LoginContainerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Shows the spinner dialog.
     */
    private ProgressDialog dialogShow() {
        return dialogShow(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Spinner style uses mLoadingDialog with the loading text. Any other style uses
     * mProgressDialog, reset to 0 of 100 and indeterminate because its progress is 0 when that is
     * checked. Touches outside do not close either dialog. The dialog is returned so a caller can
     * attach a cancel listener.
     */
    private ProgressDialog dialogShow(int style) {
        if (style == ProgressDialog.STYLE_SPINNER) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new ProgressDialog(this);
            }

            updateProgressText(getString(R.string.LOADING));
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setProgressStyle(style);
            mLoadingDialog.show();
            return mLoadingDialog;
        } else {
            if (mProgressDialog == null) {
                mProgressDialog = new ProgressDialog(this);
            }

            updateProgressText(getString(R.string.msg_waiting), style);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setProgressStyle(style);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(0);
            mProgressDialog.setIndeterminate(mProgressDialog.getProgress() == 0 );
            mProgressDialog.show();
            return mProgressDialog;
        }
    }

    private void updateProgressText(String msg) {
        updateProgressText(msg, ProgressDialog.STYLE_SPINNER);
    }

    /**
     * For the horizontal dialog, msg must be a number: it becomes the progress out of 100, and the
     * bar stays indeterminate at 0, so passing "42" sets 42 percent. Non-numeric text, such as the
     * waiting string that dialogShow passes, throws NumberFormatException. The exception is
     * swallowed after the waiting message has been set, so the bar is left as it was. A dialog
     * that has not been created yet is ignored.
     */
    private void updateProgressText(String msg, int style) {
        if (style == ProgressDialog.STYLE_SPINNER) {
            if (mLoadingDialog == null) {
                return;
            }

            mLoadingDialog.setMessage(msg);
        } else {
            if (mProgressDialog == null) {
                return;
            }
            try {
                mProgressDialog.setMessage(getString(R.string.msg_waiting));
                int progress = Integer.parseInt(msg);
                mProgressDialog.setMax(100);
                mProgressDialog.setProgress(progress);
                mProgressDialog.setIndeterminate(progress == 0);
            } catch (NumberFormatException e) {
            }
        }
    }

    private void dialogHide() {
        dialogHide(ProgressDialog.STYLE_SPINNER);
    }

    /**
     * Only a dialog that is showing is dismissed. The horizontal one is reset to 0 first, so its
     * next showing starts empty.
     */
    private void dialogHide(int style) {
        if (style == ProgressDialog.STYLE_SPINNER) {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.setProgress(0);
                mProgressDialog.dismiss();
            }
        }
    }

    /**
     * Short form for plain folder listings. No folder entry is attached, and the current mKeyword
     * and scope are forwarded, so a call made while a search is active still carries the keyword.
     */
    private void getList(String lastKey, int loaded_file_count, int fetch_file_count, boolean simple, String order_by, String sort_by, @Status final int status) {
        getList(null, lastKey, loaded_file_count, fetch_file_count, simple, order_by, sort_by, status, mKeyword, mIsSearchAll ? "all" : null);
    }

    /**
     * Core listing request. It checks the login, marks the load as running, confirms the bin is
     * enabled, then fetches fetchCount rows of uid starting at loadedCount. The status decides how
     * the result is applied: replace the list, restore it from the back stacks, or append a page.
     * It then updates the path, the progress indicators, mLimitRefresh and the empty view.
     * ezSyncFile is read only for STATUS_NEXT and must be non-null then.
     */
    private void getList(final EzSyncFile ezSyncFile, final String uid, final int loadedCount, final int fetchCount, final boolean simple, String order_by, String sort_by, @Status final int status, String search_word, String uid_prefix) {
        checkLoginStatus();
        mIsLoadListDone = false;
        // Refresh and load-more show progress in the swipe indicator and the list footer, so only
        // the other statuses show the modal spinner.
        if (status != STATUS_REFRESH && status != STATUS_LOAD_MORE) {
            dialogShow();
        }
        checkEzRecycleBinEnable(new OnCheckedEzRecycleBinEnableListener() {
            @Override
            public void onChecked(boolean isEnable) {
                UtilEzRecyclebin.getInstance().getFolderList(LoginInfoProvider.getInstance().getCurrentLoginInfo(), uid, loadedCount, fetchCount, simple, order_by, sort_by, search_word, uid_prefix, new UtilEzRecyclebin.OnGetListCompleteListener() {
                    @Override
                    public void onComplete(ArrayList<EzSyncFile> folderList, int totalCount, boolean isOnLive) {
                        switch (status) {
                            // These statuses replace the list and scroll to the top.
                            case STATUS_NEXT:
                            case STATUS_REFRESH:
                            case STATUS_SEARCH:
                            case STATUS_NORMAL:
                                mLoaderWrapper.setFolderList(folderList);
                                ((LinearLayoutManager) mFolderListView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                                break;
                            // Back compares the server total with the total saved when the folder
                            // was opened. If they match, the saved list comes back with every row
                            // loaded before; otherwise the fresh list is shown from the top. With
                            // 250 saved and 250 now, the old list returns; with 249 now, the new
                            // one is shown. Both stacks are popped in either case.
                            case STATUS_BACK:
                                if (totalCount != mTotalCountStack.get(mTotalCountStack.size() - 1)) {
                                    mLoaderWrapper.setFolderList(folderList);
                                    ((LinearLayoutManager) mFolderListView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
                                } else {
                                    mLoaderWrapper.setFolderList(mFileListStack.get(mFileListStack.size() - 1));
                                }
                                mFileListStack.remove(mFileListStack.size() - 1);
                                mTotalCountStack.remove(mTotalCountStack.size() - 1);
                                break;
                            // Load-more appends the page to the adapter's own list in place.
                            case STATUS_LOAD_MORE:
                                ArrayList<EzSyncFile> items = mFolderListAdapter.getFolderList();
                                items.addAll(folderList);
                                break;
                        }

                        // Stored for every status. The scroll listener compares positions against
                        // it.
                        mCurrentTotalCount = totalCount;

                        // A search becomes a path entry. It is a clone of the current entry,
                        // renamed to the localized search label that onBackPressed and the scroll
                        // listener test for, with uid "1" for search-all. The first visible
                        // child's position and top offset are stored on it, and it becomes the
                        // current entry.
                        if (status == STATUS_SEARCH) {
                            try {
                                invalidateOptionsMenu();
                                EzSyncFile folderAdmObj = mCurrentFolder.clone();
                                folderAdmObj.setName(getString(R.string.SEARCH));
                                folderAdmObj.setUid(mIsSearchAll ? "1" : folderAdmObj.getUid());
                                setNavigationText(mCurrentFolder.getName(), (folderAdmObj.getName()));
                                View v = mFolderListView.getLayoutManager().getChildAt(0);
                                int offset = (v == null ? 0 : (v.getTop()));
                                int position = (v == null ? 0 : mFolderListView.getLayoutManager().getPosition(v));
                                folderAdmObj.setLastOffset(offset);
                                folderAdmObj.setLastPosition(position);
                                mNavPathList.add(folderAdmObj);
                                mCurrentFolder = folderAdmObj;
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }

                        // The opened folder is appended to the path with the first visible child's
                        // position and offset, and becomes current. The breadcrumb shows the
                        // previous folder followed by the new one.
                        if (status == STATUS_NEXT) {
                            setNavigationText(mCurrentFolder.getName(), ezSyncFile.getName());
                            View v = mFolderListView.getLayoutManager().getChildAt(0);
                            int offset = (v == null ? 0 : (v.getTop()));
                            int position = mFolderListView.getLayoutManager().getPosition(v);
                            ezSyncFile.setLastOffset(offset);
                            ezSyncFile.setLastPosition(position);
                            mNavPathList.add(ezSyncFile);
                            mCurrentFolder = ezSyncFile;
                        }

                        // Back is requested only when the parent is not the root, so the path has
                        // at least three entries and index size-3 exists. The breadcrumb and the
                        // current entry move to the parent. The list scrolls to the position and
                        // offset stored on the entry being left, and that entry is removed.
                        if (status == STATUS_BACK) {
                            setNavigationText(mNavPathList.get(mNavPathList.size() - 3).getName(), mNavPathList.get(mNavPathList.size() - 2).getName());
                            mCurrentFolder = mNavPathList.get(mNavPathList.size() - 2);
                            ((LinearLayoutManager) mFolderListView.getLayoutManager()).scrollToPositionWithOffset(mNavPathList.get(mNavPathList.size() - 1).getLastPosition(), mNavPathList.get(mNavPathList.size() - 1).getLastOffset());
                            mNavPathList.remove(mNavPathList.size() - 1);
                        }

                        // Each status hides the indicator it used. mLimitRefresh grows by mLimit
                        // after every successful load that is not a refresh, as long as it is
                        // below LIMIT_MAXIMUM.
                        if (status == STATUS_REFRESH) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else {
                            if (status == STATUS_LOAD_MORE){
                                mLoaderWrapper.setFooterLoadingStatus(2);
                            } else {
                                dialogHide();
                            }

                            if (mLimitRefresh < LIMIT_MAXIMUM) {
                                mLimitRefresh += mLimit;
                            }
                        }

                        // An empty or null page shows the empty layout. The text is the no-result
                        // message during a search and the empty-folder message otherwise.
                        if (folderList == null || folderList.size() == 0) {
                            if (mIsSearchList) {
                                mEmptyText.setText(getString(R.string.no_result));
                            } else {
                                mEmptyText.setText(getString(R.string.warn_no_file_in_path));
                            }
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }

                        mIsLoadListDone = true;
                    }

                    @Override
                    public void onError(int errorCode) {
                        if (status == STATUS_REFRESH) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        } else if (status == STATUS_LOAD_MORE){
                            mLoaderWrapper.setFooterLoadingStatus(2);
                        } else {
                            dialogHide();
                        }
                        if (status == STATUS_NEXT) {
                            mFileListStack.remove(mFileListStack.size() - 1);
                            mTotalCountStack.remove(mTotalCountStack.size() - 1);
                        }
                        mIsLoadListDone = true;

                        if (errorCode == 5000) {
                            showLogoutMessage(false);
                        } else if (errorCode == -1) {
                            UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, lisBackCloudList);
                        } else {
                            UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode);
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the connect time-out dialog. OK signs in again: reconnectAdm true runs the full
     * account login followed by the device login, and false runs only the device login. Cancel
     * returns to the login screen. Errors from the settings check and from deviceLogin pass true;
     * listing, download and action errors pass false.
     */
    private void showLogoutMessage(boolean reconnectAdm){
        AlertDialog.Builder builder = HelperDialog.getSimpleDialog(
                EzSyncRecycleBinActivity.this, null,
                getString(R.string.msg_connect_time_out));
        builder.setPositiveButton(getString(R.string.ok),
                reconnectAdm ? lisReSigninCurrentVelvezaCloud : lisReSigninCurrentEzSyncCloud);
        builder.setNegativeButton(getString(R.string.cancel), lisBackCloudList);
        builder.show();
    }

    /**
     * Full re-login. Any showing mProgressDialog is replaced by a non-cancelable waiting dialog.
     * The saved login record for the current host id and account is read from LoginDatabase, and
     * LoginManager logs in with it. On success the new login info is made current, the revive
     * helper starts, and deviceLogin reloads the folder. On failure the user goes back to the
     * login screen.
     */
    private DialogInterface.OnClickListener lisReSigninCurrentVelvezaCloud = new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            mProgressDialog = new ProgressDialog(EzSyncRecycleBinActivity.this);
            mProgressDialog.setMessage(getString(R.string.msg_waiting));
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
            LoginInfoEntity loginInfoEntity = LoginDatabase.getInstance(getApplicationContext()).LoginDao().getLoginInfo(LoginInfoProvider.getInstance().getHostId(),LoginInfoProvider.getInstance().getAccount());
            LoginManager loginManager = new LoginManager();
            loginManager.startLogin(getApplicationContext(),loginInfoEntity,true, new LoginManager.LoginStatusListener() {
                @Override
                public void onStatusChange(int loginStatus) {

                }

                @Override
                public void onSuccess(LoginInfoEntity loginInfo) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    LoginInfoProvider.getInstance().setCurrentLoginInfo(loginInfo);
                    HelperRevive.getInstance().startRevive();
                    deviceLogin();
                }

                @Override
                public void onFailed(int errorCode, LoginInfoEntity loginInfo) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    backToLogin();
                }
            });
        }
    };

    /**
     * Returns to the login screen. Used as the cancel button of the re-login dialog and for error
     * code -1.
     */
    private DialogInterface.OnClickListener lisBackCloudList = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            backToLogin();
        }
    };

    /**
     * Runs only the device login, which reloads the current folder on success.
     */
    private DialogInterface.OnClickListener lisReSigninCurrentEzSyncCloud = new DialogInterface.OnClickListener() {
        @Override public void onClick(DialogInterface dialog, int which) {
            deviceLogin();
        }
    };

    /**
     * Fetches the server preferences on each call, so every listing, file open and action waits
     * for this request. The listener is called only when the recycle bin is enabled, so its
     * isEnable argument is always true. When the bin is disabled, the spinner is hidden and error
     * -3 is shown, and its button finishes the activity. Error 5000 opens the re-login dialog on
     * the full-login path. Any other error also finishes the activity from its dialog.
     */
    private void checkEzRecycleBinEnable(final OnCheckedEzRecycleBinEnableListener listener) {
        UtilEzGetPrefSetting.getInstance().getSetting(LoginInfoProvider.getInstance().getCurrentLoginInfo(), new UtilEzGetPrefSetting.OnCompleteListener() {
            @Override
            public void onComplete() {
                UtilEzGetPrefSetting.EzPrefSetting ezPrefSetting = UtilEzGetPrefSetting.getInstance().getEzPrefSetting();
                if (ezPrefSetting.isRecycleBinEnable()) {
                    listener.onChecked(ezPrefSetting.isRecycleBinEnable());
                } else {
                    dialogHide();
                    UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, -3, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode) {
                dialogHide();
                if (errorCode == 5000) {
                    showLogoutMessage(true);
                } else {
                    UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    });
                }
            }
        });
    }

    /**
     * Callback for checkEzRecycleBinEnable, invoked only when the bin is enabled.
     */
    private interface OnCheckedEzRecycleBinEnableListener {

        void onChecked(boolean isEnable);
    }

    /**
     * Ignored before the path exists or while a load is running. Otherwise it reloads from
     * position 0 with mLimitRefresh rows, repeating the search with its keyword and scope when a
     * search list is shown. The refreshed list therefore holds as many rows as had been loaded, up
     * to the cap.
     */
    private SwipeRefreshLayout.OnRefreshListener onSwipeToRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (mCurrentFolder != null && mIsLoadListDone) {
                if (mIsSearchList) {
                    getList(null, mIsSearchAll ? "1" : mCurrentFolder.getUid(), 0, mLimitRefresh, true,
                            _setting.getSortTypeString()[0],
                            _setting.getSortTypeString()[1], STATUS_REFRESH, mKeyword, mIsSearchAll ? "all": null);
                } else {
                    getList(mCurrentFolder.getUid(), 0, mLimitRefresh, false,
                            _setting.getSortTypeString()[0],
                            _setting.getSortTypeString()[1], STATUS_REFRESH);
                }
            }
        }
    };

    /**
     * The breadcrumb's parent view behaves like the back key.
     */
    private View.OnClickListener navigationBackListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            onBackPressed();
        }
    };

    /**
     * Cancel acts only in edit mode. It drops the pending action and toggles edit mode off.
     */
    private View.OnClickListener onCancelListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            if (mFolderListAdapter.isEditMode()) {
                mActionID = -1;
                updateEditModeUI(false);
            }
        }
    };

    /**
     * Apply runs whichever action mActionID holds.
     */
    private View.OnClickListener onApplyListener = new View.OnClickListener() {
        @Override public void onClick(View view) {
            doAction();
        }
    };

    /**
     * Runs the pending action once the bin is confirmed enabled. A new UtilEzRecyclebin is created
     * for each run with the current login, and its doRemove and doRestore serve as the retry in
     * the error dialogs. Emptying uses the shared instance instead, and on success resets the path
     * to the bin root and refreshes.
     */
    private void doAction() {
        checkEzRecycleBinEnable(new OnCheckedEzRecycleBinEnableListener() {
            @Override
            public void onChecked(boolean isEnable) {
                UtilEzRecyclebin utilEzRecyclebin = new UtilEzRecyclebin(LoginInfoProvider.getInstance().getCurrentLoginInfo());
                switch (mActionID) {
                    case R.id.action_recycle_empty:
                        mAlertDialogManager.showConfirmDialog(getString(R.string.clean_recycle_bin), new AlertDialogManager.OnActionListener() {
                            @Override
                            public void onAction() {
                                dialogShow();
                                UtilEzRecyclebin.getInstance().cleanRecycleBin(LoginInfoProvider.getInstance().getCurrentLoginInfo(), new UtilEzRecyclebin.OnCleanRecycleBinListener() {
                                    @Override
                                    public void onCleaned() {
                                        Log.v("EzSyncRecycleBinActivity", "---------------- onCleaned ...");
                                        dialogHide();
                                        resetDefaultUI();
                                        doRefresh();
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        Log.v("EzSyncRecycleBinActivity", "---------------- onError with error code : " + errorCode);
                                        if (errorCode == 5000) {
                                            showLogoutMessage(false);
                                        }else if (errorCode == -1) {
                                            UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, lisBackCloudList);
                                        }else {
                                            UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode);
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    case R.id.action_download:
                        // On a mobile network with that notification setting on, the user must
                        // confirm before the permission check and the folder picker run.
                        if (VelvezaTool.isMobileNetwork(getApplicationContext()) && _setting.is3GNotification()) {
                            DialogTool.showDialog(EzSyncRecycleBinActivity.this,
                                    getString(R.string.three_g_notification),
                                    getString(R.string.use_three_g),
                                    getString(R.string.ok),
                                    (dialogInterface, i) -> checkDownloadPermission());
                        } else {
                            checkDownloadPermission();
                        }
                        break;
                    // Remove clears mActionID before it starts, asks the server to delete the
                    // selected items, and logs each one. On completion it leaves edit mode, hides
                    // the spinner and refreshes. For error codes other than 5000 and -1, the
                    // dialog button retries the removal with the same utility.
                    case R.id.action_remove:
                        mAlertDialogManager.showConfirmDialog(getString(R.string.msg_delete_selected), new AlertDialogManager.OnActionListener() {
                            @Override
                            public void onAction() {
                                mActionID = -1;
                                dialogShow();
                                utilEzRecyclebin.removeEzFiles(mFolderListAdapter.getSelectedList(), new UtilEzRecyclebin.OnRemoveListener() {
                                    @Override
                                    public void onRemoved(EzSyncFile removedFile) {
                                        Log.v("EzSyncRecycleBinActivity", "---------------- onRemoved : " + removedFile.getName());
                                    }

                                    @Override
                                    public void onComplete() {
                                        Log.v("EzSyncRecycleBinActivity", "---------------- onComplete ...");
                                        updateEditModeUI(false);
                                        dialogHide();
                                        doRefresh();
                                    }

                                    @Override
                                    public void onError(int errorCode) {
                                        Log.v("EzSyncRecycleBinActivity", "---------------- onError with error code : " + errorCode);
                                        if (errorCode == 5000) {
                                            showLogoutMessage(false);
                                        }else if (errorCode == -1) {
                                            UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, lisBackCloudList);
                                        }else {
                                            UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    utilEzRecyclebin.doRemove();
                                                }
                                            });
                                        }
                                    }
                                });
                            }
                        });
                        break;
                    // Restore first asks how to handle name conflicts: option 1 sends "replace"
                    // and any other option sends "none". The chosen mode is reused when the error
                    // dialog retries with doRestore. Cancelling the conflict dialog does nothing
                    // and leaves the selection in place.
                    case R.id.action_recycle_restore:
                        UtilSameFileHandler.getInstance(EzSyncRecycleBinActivity.this)
                                .checkConflictAlert(EzSyncRecycleBinActivity.this, getString(R.string.RECYCLE_RESTORE), new UtilSameFileHandler.ActionCompleteListener() {
                                    @Override
                                    public void onAction(int overWriteOption) {
                                        String conflictAct = overWriteOption == 1 ? "replace" : "none";
                                        dialogShow();
                                        utilEzRecyclebin.restoreEzFiles(mFolderListAdapter.getSelectedList(), conflictAct, new UtilEzRecyclebin.OnRestoreListener() {
                                            @Override
                                            public void onRestored(EzSyncFile restoredFile) {
                                                Log.v("EzSyncRecycleBinActivity", "---------------- onRestored : " + restoredFile.getName());
                                            }

                                            @Override
                                            public void onComplete() {
                                                Log.v("EzSyncRecycleBinActivity", "---------------- onComplete ...");
                                                updateEditModeUI(false);
                                                dialogHide();
                                                doRefresh();
                                            }

                                            @Override
                                            public void onError(int errorCode) {
                                                Log.v("EzSyncRecycleBinActivity", "---------------- onError with error code : " + errorCode);
                                                if (errorCode == 5000) {
                                                    showLogoutMessage(false);
                                                }else if (errorCode == -1) {
                                                    UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, lisBackCloudList);
                                                }else {
                                                    UtilErrorHandler.handleError(EzSyncRecycleBinActivity.this, errorCode, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            utilEzRecyclebin.doRestore(conflictAct);
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        break;
                }
            }
        });
    }

    /**
     * Same permission rules as the download menu item, but a granted permission leads to the
     * folder picker. On Android 11 and later without all-files access, the permission screen
     * opens, and onActivityResult continues to actionDownload unless intoSelectMode is set.
     */
    private void checkDownloadPermission(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                actionDownload();
            }else {
                VelvezaTool.requestManageExternalStoragePermission(this);
            }
        }else {
            String [] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            checkPermission(permissions, isAllow -> {
                if(isAllow){
                    actionDownload();
                }
            });
        }
    }

    /**
     * Opens the folder picker once storage can be written. From Android 11 on, that requires
     * all-files access. On older versions the picker opens right away when there is no SD card,
     * when the card already has a tree grant, or when a grant cannot be requested. Otherwise the
     * instructions dialog starts the tree picker, and its result in onActivityResult opens the
     * folder picker.
     */
    private void actionDownload() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                intentToDownloadLocalFilePage();
            }
        }else {

            String sdCardPath = StorageTool.getSDCardPath(this);
            if (sdCardPath == null || sdCardPath.length() == 0) {
                intentToDownloadLocalFilePage();
                return;
            }

            boolean hasSAFAuth = SAFAuthenticationHelper.getInstance().hasSAFAuthorization(this, sdCardPath);
            if (hasSAFAuth) {
                intentToDownloadLocalFilePage();
                return;
            }

            boolean canSAFAuthorization = SAFAuthenticationHelper.getInstance().canSAFAuthorization(getApplicationContext());
            if (canSAFAuthorization) {
                SAFAuthenticationHelper.getInstance().showSAFInstructionDialog(this, sdCardPath);
            } else {
                intentToDownloadLocalFilePage();
            }
        }
    }

    /**
     * Opens LocalFileActivity in download mode. Its result carries the chosen target path through
     * LocalFileRepository.
     */
    private void intentToDownloadLocalFilePage() {
        Intent intentDownload = new Intent(EzSyncRecycleBinActivity.this, LocalFileActivity.class);
        intentDownload.putExtra("BUNDLE_MODE", "TYPE_DOWNLOAD");
        startActivityForResult(intentDownload, REQUEST_CODE_DOWNLOAD);
    }

    /**
     * Builds the intent that opens a file at targetPath, chosen by the kind derived from the file
     * name. aboveN is true from API 23. From then on, every kind except Music and Audio gets a
     * content Uri from the FileProvider authority "<package>.provider" with a read grant, while
     * Music and Audio keep a file Uri. A clone failure returns null.
     */
    private Intent getOpenInIntent(EzSyncFile file, String targetPath) {
        EnumFile.Kind kind = EnumFile.Kind.getFileTypeByFileName(file.getName());
        String mimeType;

        Intent intent = new Intent();
        boolean aboveN;

        aboveN = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

        File fileDownload = new File(targetPath);
        Uri uriFile = Uri.fromFile(fileDownload);

        if (!(kind == EnumFile.Kind.Music || kind == EnumFile.Kind.Audio) && aboveN) {
            uriFile = FileProvider.getUriForFile(EzSyncRecycleBinActivity.this, EzSyncRecycleBinActivity.this.getPackageName() + ".provider", fileDownload);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        switch (kind) {
            // Text opens in CharacterActivity with a clone that points at the local path and has
            // an empty download link.
            case Text:

                EzSyncFile charFile;
                try {
                    charFile = file.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    Log.e("EzSyncMainActivity", "file cannot be cloned");
                    return null;
                }
                charFile.setKind(kind);
                charFile.setFilePath(targetPath);
                charFile.setDownloadLink("");

                intent.setClass(this, CharacterActivity.class);
                intent.putExtra("file_data", charFile);
                intent.putExtra("file_path", "");
                intent.putExtra("cloud_type", EnumMember.Type.EZSYNC.getValue());
                return intent;

            case Document:
                intent = new Intent(Intent.ACTION_VIEW);
                mimeType = "application/*";
                if (uriFile.toString().contains(".doc") || uriFile.toString().contains(".docx")) {
                    mimeType = "application/msword";
                } else if (uriFile.toString().contains(".pdf")) {
                    mimeType = "application/pdf";
                } else if (uriFile.toString().contains(".ppt") || uriFile.toString().contains(".pptx")) {
                    mimeType = "application/vnd.ms-powerpoint";
                } else if (uriFile.toString().contains(".xls") || uriFile.toString().contains(".xlsx")) {
                    mimeType = "application/vnd.ms-excel";
                }
                intent.setDataAndType(uriFile, mimeType);
                return intent;

            case APK:
                intent = new Intent(Intent.ACTION_VIEW);
                mimeType = "application/vnd.android.package-archive";
                intent.setDataAndType(uriFile, mimeType);
                return intent;

            case VCard:
                intent = new Intent(Intent.ACTION_VIEW);
                mimeType = "text/x-vcard";
                intent.setDataAndType(uriFile, mimeType);
                return intent;

            // Video opens in a new task with single-top.
            case Video:
                intent.setAction(Intent.ACTION_VIEW);
                mimeType = "video/*";
                intent.setDataAndType(uriFile, mimeType);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            // Music and Image open in MediaActivity with a clone that points at targetPath and has
            // an empty download link.
            case Music:
            case Image:

                EzSyncFile newFile;
                try {
                    newFile = file.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    Log.e("EzSyncRecycleBinActivity", "file cannot be cloned");
                    return null;
                }

                newFile.setKind(kind);
                newFile.setFilePath(targetPath);
                newFile.setDownloadLink("");

                intent.setClass(this, MediaActivity.class);
                intent.putExtra("file_data", newFile);
                intent.putExtra("file_path", "");
                intent.putExtra("cloud_type", EnumMember.Type.EZSYNC.getValue());

                return intent;

            case Graph:
                intent = new Intent(Intent.ACTION_VIEW);
                mimeType = "image/*";
                intent.setDataAndType(uriFile, mimeType);
                return intent;

            default:
                String ext = file.getExtension().replace(".", "");
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uriFile, mimeType == null ? "application/*" : mimeType);
                return intent;
        }
    }

    /**
     * Hides the search container while a keyword is set.
     */
    private void invalidateSearchOptionsMenu() {
        mSearchItemContainer.setVisible(mKeyword == null);
    }

    /**
     * Offers restore, download and remove for one item. Marking the item checked puts it in the
     * adapter's selected list, which doAction reads, so the action runs on that item without edit
     * mode. Choosing an entry sets longClickAction so the edit-mode toggle at the end of the
     * action is skipped, then stores the menu id and runs doAction.
     */
    private void showLongClickMenu(EzSyncFile file) {
        file.setChecked(true);
        View rootView = LayoutInflater.from(this).inflate(R.layout.dialog_action_menu, (ViewGroup) findViewById(android.R.id.content), false);
        RecyclerView recyclerView = rootView.findViewById(R.id.dialog_action_menu_recyclerview);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ArrayList<Integer> menuList = new ArrayList<>();
        menuList.add(R.id.action_recycle_restore);
        menuList.add(R.id.action_download);
        menuList.add(R.id.action_remove);
        EzSyncLongClickMenuAdapter adapter = new EzSyncLongClickMenuAdapter(menuList);
        recyclerView.setAdapter(adapter);

        AlertDialog dialog = new AlertDialog.Builder(EzSyncRecycleBinActivity.this)
                .setView(rootView)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).create();

        dialog.show();

        adapter.setOnItemClickListener(new EzSyncLongClickMenuAdapter.OnItemClickListener() {
            @Override public void onClick(View view, int position) {
                longClickAction = true;
                dialog.dismiss();
                ArrayList<Integer> list = adapter.getDataList();
                mActionID = list.get(position);
                doAction();
            }
        });
    }
}
