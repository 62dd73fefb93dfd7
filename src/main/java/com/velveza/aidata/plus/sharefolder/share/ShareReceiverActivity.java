/*
 * Receives files shared into the app through SEND or SEND_MULTIPLE intents, lets the user pick a
 * destination folder and then starts the import. The incoming Uris, the chosen path, a login
 * record and a pending flag live in static ShareSession fields, which the constructor, onNewIntent
 * and onNasStatusChanged reset in the same way. The screen starts on a ShareLoginFragment; each
 * folder tapped in onItemClick pushes a breadcrumb and a ViewModelFragment tagged with the
 * folder's hex path. updateToolbarForFolder, updateConfirmButton and updateToolbarMode rebuild
 * menu and button state from the last breadcrumb and the current fragment. Confirming unwinds the
 * breadcrumbs, returns to the ShareLoginFragment and, depending on the stored conflict mode,
 * either asks for confirmation or launches the import in the view model's scope.
 */
package com.velveza.aidata.plus.sharefolder.share;

import androidx.lifecycle.AndroidViewModel;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import unnamed.ViewModelScopes;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelResolver;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import unnamed.AccessChecker;
import unnamed.ActivityFactory;
import unnamed.SettingsHolder;
import unnamed.BackPressHandler;
import androidx.fragment.app.FragmentTransaction;
import unnamed.BaseFragment;
import unnamed.BreadCrumbItem;
import unnamed.BreadCrumbNode;
import unnamed.CoroutineBuildersKt;
import unnamed.ClassRefs;
import unnamed.ClearLoginLambda;
import unnamed.CollectionUtils;
import unnamed.ChoiceListener;
import unnamed.CoroutineDispatchers;
import unnamed.ActivityActionListener;
import unnamed.CallbackDispatcher2;
import unnamed.DialogFactory;
import unnamed.DeferredTask;
import unnamed.DialogClickListener2;
import unnamed.DialogUtils;
import unnamed.DismissListener;
import unnamed.EventRepository;
import unnamed.FileAccessInitLambda;
import unnamed.FileImportTask;
import unnamed.ShareFolderBaseViewModel;
import unnamed.FileUtils;
import unnamed.ItemClickListener;
import androidx.fragment.app.FragmentManager;
import unnamed.ImportHost;
import unnamed.ImportListener;
import unnamed.IndexedPredicate;
import unnamed.InsetsHelper;
import unnamed.IntentExtras;
import unnamed.Intrinsics;
import unnamed.DispatcherType;
import unnamed.LazyKt;
import unnamed.LoadingDialog;
import unnamed.LocalFileImportTask;
import unnamed.MainDispatcher;
import com.google.android.material.snackbar.Snackbar;
import unnamed.ModelClass;
import unnamed.NasStatusListener;
import unnamed.NavigationClickListener;
import unnamed.OverwriteDialogBinding;
import unnamed.ObserverWrapper;
import unnamed.ScopeFactory;
import unnamed.SelectionListener;
import unnamed.ShareLoginCallback;
import unnamed.ShareLoginFragment;
import unnamed.ShareFolderListBinding;
import unnamed.ViewModelFragment;
import unnamed.ShareSession;
import unnamed.ShareTaskHandler;
import unnamed.SortOptionsSheet;
import unnamed.ModeIconListener;
import com.velveza.aidata.plus.offline.ClearTextAction;
import com.velveza.aidata.plus.offline.NameSanitizer;
import com.velveza.aidata.plus.offline.NameValidator;
import unnamed.ViewInsets;
import androidx.lifecycle.MutableLiveData;

/**
 * Acts as the listener for the confirm button, toolbar menu, NAS status changes and every
 * ViewModelFragment it creates, so all navigation and selection events arrive back here.
 */
public final class ShareReceiverActivity extends BaseActivity implements
        View.OnClickListener,
        NasStatusListener,
        ModeIconListener,
        IndexedPredicate,
        SelectionListener,
        ItemClickListener,
        Toolbar.OnMenuItemClickListener {

    public static final int DEFAULT_MODE = 0;
    /**
     * The view binding is created lazily on first getBinding() call, so every binding access in
     * onCreate goes through the same inflated layout.
     */
    public final Lazy binding = LazyKt.lazy(new ActivityFactory(this, 1));
    /**
     * Assigned in onCreate from the ViewModelProvider; methods that run before that point hit the
     * uninitialized-property exception branches.
     */
    public ImportHost viewModel;
    /**
     * Lazily built monitor that is stopped when the NAS status changes and when a new share intent
     * arrives.
     */
    public final Lazy statusMonitor = LazyKt.lazy(new ActivityFactory(this, 2));
    /**
     * Lazily built listener that onCreate attaches to ShareSession.importTask, if one exists.
     */
    public final Lazy importListener = LazyKt.lazy(new ActivityFactory(this, 3));
    /**
     * Replaced with a fresh instance in onNewIntent; onClick switches back to whichever instance
     * is current after a destination is confirmed.
     */
    public ShareLoginFragment loginFragment;
    /**
     * The fragment currently shown in fragment_container; switchFragment detaches it before
     * showing another, and toolbar and confirm-button state are derived from its type.
     */
    public BaseFragment currentFragment;
    public LoadingDialog progressDialog;
    public LoadingDialog confirmDialog;
    public AlertDialog createFolderDialog;
    public Snackbar permissionMessage;
    /**
     * Inflated once in onCreate and reused as the body of every processing dialog, with
     * progressMessage pointing at its text view.
     */
    public View progressView;
    public TextView progressMessage;

    public LoadingDialog pendingDialog;

    /**
     * Dismisses the pending dialog only when it exists and is on screen, so it is safe to call
     * repeatedly.
     */
    public final void dismissPendingDialog() {
        LoadingDialog d = this.pendingDialog;
        if (d == null || !d.isShowing()) {
            return;
        }
        d.dismiss();
    }

    /**
     * Clears any session left by an earlier share before this activity starts. If a login record
     * remains, a coroutine is launched with it on a new main-dispatcher scope before the static
     * reference is nulled. A ShareLoginFragment is then prepared with this activity as its
     * callback target.
     */
    public ShareReceiverActivity() {
        super();
        NasLoginInfoEntity oldLogin = ShareSession.loginInfo;
        if (oldLogin != null) {
            DispatcherType ioDispatcher = CoroutineDispatchers.io;
            CoroutineBuildersKt.launch$default(
                    ScopeFactory.newScope(MainDispatcher.instance),
                    null, null, new ClearLoginLambda(oldLogin, null, 1), 3);
        }
        // These four resets also appear in onNasStatusChanged and onNewIntent; every entry point
        // starts from null Uris, an empty path and a false pending flag.
        ShareSession.loginInfo = null;
        ShareSession.uris = null;
        ShareSession.filePath = "";
        ShareSession.pendingFlag = false;
        ShareLoginFragment frag = new ShareLoginFragment();
        frag.adapter = new ShareLoginCallback(this);
        this.loginFragment = frag;
    }

    public final ShareFolderListBinding getBinding() {
        return (ShareFolderListBinding) this.binding.getValue();
    }

    public final EventRepository getStatusMonitor() {
        return (EventRepository) this.statusMonitor.getValue();
    }

    /**
     * The icon reflects the current fragment's own isListMode() rather than the mode argument. It
     * also does nothing unless a ViewModelFragment is showing and the toolbar menu holds a mode
     * item.
     */
    @Override
    public final void onViewModeChanged(int mode) {
        if (this.currentFragment instanceof ViewModelFragment) {
            BaseFragment cf = this.currentFragment;
            ViewModelFragment picker = cf instanceof ViewModelFragment ? (ViewModelFragment) cf : null;
            if (picker != null) {
                int modeIcon = picker.isListMode()
                        ? R.drawable.ic_menu_mode_list_white
                        : R.drawable.ic_menu_mode_grid_white;
                Menu menu = getBinding().toolbarWrapper.toolbar.getMenu();
                if (menu != null) {
                    MenuItem modeItem = menu.findItem(R.id.mode);
                    if (modeItem != null) {
                        modeItem.setIcon(modeIcon);
                    }
                }
            }
        }
    }

    /**
     * Shows the unsupported-type toast and removes the whole task, so an unusable share does not
     * leave this screen in recents.
     */
    public final void finishWithUnsupportedType() {
        Toast.makeText(this, getString(R.string.error_unsupport_type), Toast.LENGTH_SHORT).show();
        finishAndRemoveTask();
    }

    /**
     * Fills ShareSession.uris from the intent, or finishes the activity. A null intent, a null
     * action or any action other than the two matched below falls through to
     * finishWithUnsupportedType.
     */
    public final void handleIncomingIntent(final Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Each case first filters on the action's hash code and then confirms with equals; a
            // hash match with a different string breaks out to the unsupported-type finish.
            switch (action.hashCode()) {

                case -1173264947: {
                    if (!action.equals("android.intent.action.SEND")) {
                        break;
                    }
                    Object streamObj;
                    // On API 34 and above the stream is read through the IntentExtras helper;
                    // older releases use the untyped getParcelableExtra and keep the result only
                    // if it is a Uri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        streamObj = IntentExtras.getStream(intent);
                    } else {
                        Parcelable parcelableExtra = intent.getParcelableExtra("android.intent.extra.STREAM");
                        streamObj = Uri.class.isInstance(parcelableExtra) ? parcelableExtra : null;
                    }
                    // A missing or non-Uri stream leaves uri null and ends the activity below;
                    // otherwise the single Uri is wrapped in a mutable list so both send actions
                    // store the same type.
                    Uri uri = (Uri) streamObj;
                    if (uri != null) {
                        ArrayList<Uri> uris = new ArrayList<>(CollectionUtils.toList(new Uri[] { uri }));
                        ShareSession.uris = uris;
                        if (uris.isEmpty()) {
                            finishWithUnsupportedType();
                        }
                        return;
                    }
                    finishWithUnsupportedType();
                    return;
                }

                case -58484670: {
                    if (!action.equals("android.intent.action.SEND_MULTIPLE")) {
                        break;
                    }
                    ArrayList<Parcelable> streamList;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        streamList = IntentExtras.getStreamList(intent);
                    } else {
                        streamList = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    }
                    // Non-Uri entries are dropped. For example, a list of three parcelables
                    // holding two Uris stores those two, and a list holding none finishes the
                    // activity. ShareSession.uris is only assigned when at least one Uri survives.
                    if (streamList != null) {
                        ArrayList<Uri> uriList = new ArrayList<>();
                        for (Parcelable p : streamList) {
                            if (p instanceof Uri) {
                                uriList.add((Uri) p);
                            }
                        }
                        if (uriList.isEmpty()) {
                            finishWithUnsupportedType();
                            return;
                        }
                        ShareSession.uris = uriList;
                        return;
                    }
                    finishWithUnsupportedType();
                    return;
                }
            }
        }
        finishWithUnsupportedType();
    }

    /**
     * Makes the given folder the view model's home path and recomputes which toolbar actions
     * apply. A null folder changes nothing.
     */
    public final void updateToolbarForFolder(ShareFolderFile folder) {
        if (folder == null) {
            return;
        }
        ShareFolderBaseViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        vm.homePath = folder.getFilePath();
        // Folders whose share-folder type equals "index" hide both the create-folder and sort-by
        // items; any other type shows them, subject to the narrower check below.
        boolean showCreateFolder = !Intrinsics.areEqual(folder.getShareFolderType(), "index");
        Menu menu = getBinding().toolbarWrapper.toolbar.getMenu();
        MenuItem createFolderItem = null;
        if (menu != null) {
            MenuItem sortItem = menu.findItem(R.id.create_folder);
            if (sortItem != null) {
                sortItem.setVisible(showCreateFolder);
            }
        }
        Menu menu2 = getBinding().toolbarWrapper.toolbar.getMenu();
        if (menu2 != null) {
            MenuItem sortByItem = menu2.findItem(R.id.sort_by);
            if (sortByItem != null) {
                sortByItem.setVisible(showCreateFolder);
            }
        }
        BreadCrumbNode lastCrumb = getBinding().breadCrumbs.getLastNode();
        BreadCrumbItem crumbData = lastCrumb != null ? lastCrumb.item : null;
        ShareFolderFile lastFolder = crumbData instanceof ShareFolderFile ? (ShareFolderFile) crumbData : null;
        // When create-folder is still visible and the last breadcrumb is a folder, the permission
        // check on that breadcrumb folder decides the final visibility, so an item first shown
        // above can be hidden again.
        if (lastFolder != null) {
            Menu menu3 = getBinding().toolbarWrapper.toolbar.getMenu();
            if (menu3 != null) {
                createFolderItem = menu3.findItem(R.id.create_folder);
            }
            MenuItem item = createFolderItem;
            if (item != null && item.isVisible()) {
                if (this.viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                item.setVisible(ShareFolderBaseViewModel.canCreateFolder(lastFolder));
            }
        }
        // Confirm-button state and toolbar styling depend on the new home path and breadcrumbs, so
        // they are refreshed after the menu changes.
        updateConfirmButton();
        updateToolbarMode();
    }

    /**
     * Writes the processing text into the shared progressView before handing that view to the
     * dialog; the cancel button is wired to an ActivityActionListener on this activity.
     */
    public final void showProcessingDialog() {
        TextView tv = this.progressMessage;
        if (tv != null) {
            tv.setText(getString(R.string.msg_processing));
        }
        this.progressDialog = DialogUtils.showProgressDialog(
                this, "", this.progressView, getString(R.string.cancel), new ActivityActionListener(this, 0));
    }

    /**
     * Shows newFragment in fragment_container and records it as current. Nothing happens for null
     * or for the fragment already current. A detached fragment is reattached, and one that is not
     * detached is added under its class name as tag; in both paths the previous current fragment,
     * if any, is detached in the same transaction.
     */
    public final void switchFragment(BaseFragment newFragment) {
        if (newFragment != null && newFragment != this.currentFragment) {
            FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            FragmentTransaction ft = fm.beginTransaction();
            if (newFragment.isDetached()) {
                BaseFragment old = this.currentFragment;
                if (old != null) {
                    ft.detach(old);
                    ft.attach(newFragment);
                    ft.commit();
                } else {
                    ft.attach(newFragment);
                    ft.commit();
                }
            } else {
                BaseFragment old2 = this.currentFragment;
                if (old2 != null) {
                    ft.detach(old2);
                    ft.add(R.id.fragment_container, newFragment, newFragment.getClass().getName());
                    ft.commit();
                } else {
                    ft.add(R.id.fragment_container, newFragment, newFragment.getClass().getName());
                    ft.commit();
                }
            }
            // currentFragment is updated before updateToolbarMode so the toolbar styling matches
            // the fragment just shown.
            this.currentFragment = newFragment;
            updateToolbarMode();
        }
    }

    /**
     * Enables confirm only when a ViewModelFragment is current, the breadcrumbs go deeper than the
     * root and the last folder grants write access relative to the view model's home path. For
     * example, one breadcrumb leaves it disabled and clears any permission snackbar; three
     * breadcrumbs on a writable folder enable it.
     */
    public final void updateConfirmButton() {
        BaseFragment frag = this.currentFragment;
        if (frag != null && (frag instanceof ViewModelFragment)) {
            int crumbCount = getBinding().breadCrumbs.getNodeCount();
            boolean isConfirmEnabled = false;
            if (crumbCount <= 1) {
                Snackbar msg = this.permissionMessage;
                if (msg != null && msg.isShown()) {
                    Snackbar dp = this.permissionMessage;
                    if (dp != null) {
                        dp.dismiss();
                    }
                }
            } else {
                BreadCrumbNode lastCrumb = getBinding().breadCrumbs.getLastNode();
                BreadCrumbItem crumbData = lastCrumb != null ? lastCrumb.item : null;
                ShareFolderFile currentFolder = crumbData instanceof ShareFolderFile ? (ShareFolderFile) crumbData : null;
                // A last breadcrumb that is not a folder returns early and leaves the button's
                // previous color and enabled state untouched.
                if (currentFolder == null) {
                    return;
                }
                ShareFolderBaseViewModel vm = this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                    throw null;
                }
                // Without write access a snackbar explaining the missing permission is shown and
                // kept in permissionMessage; with access an existing snackbar is dismissed.
                boolean writeAccess = AccessChecker.hasWriteAccess(currentFolder, vm.homePath);
                if (!writeAccess) {
                    String errMsg = getString(R.string.error_not_have_write_access);
                    Intrinsics.checkNotNullExpressionValue(errMsg, "getString(...)");
                    this.permissionMessage = FileUtils.showSnackbar(this, errMsg);
                } else {
                    Snackbar msg2 = this.permissionMessage;
                    if (msg2 != null && msg2.isShown()) {
                        Snackbar dp2 = this.permissionMessage;
                        if (dp2 != null) {
                            dp2.dismiss();
                        }
                    }
                }
                if (getBinding().breadCrumbs.getNodeCount() > 1 && writeAccess) {
                    isConfirmEnabled = true;
                }
            }
            // The text color and the enabled flag are set together, so the button never looks
            // enabled while it ignores taps.
            int colorRes = isConfirmEnabled
                    ? getColor(R.color.bottomConfirmEnableTextColor)
                    : getColor(R.color.bottomConfirmDisableTextColor);
            getBinding().bottomConfirm.confirmButton.setTextColor(colorRes);
            getBinding().bottomConfirm.confirmButton.setEnabled(isConfirmEnabled);
        }
    }

    /**
     * Toggles between two layouts. On the login fragment the bottom bar and breadcrumbs are
     * hidden, the navigation icon is cancel and the mode item is hidden. For any other fragment,
     * including null, they are shown with the back icon and the primary toolbar color.
     */
    public final void updateToolbarMode() {
        BaseFragment baseFragment = this.currentFragment;
        View bottomBarRoot = getBinding().bottomConfirm.container;
        Intrinsics.checkNotNullExpressionValue(bottomBarRoot, "getRoot(...)");
        View breadcrumbView = getBinding().breadCrumbs;
        Intrinsics.checkNotNullExpressionValue(breadcrumbView, "breadCrumbs");

        if (baseFragment instanceof ShareLoginFragment) {
            bottomBarRoot.setVisibility(View.GONE);
            breadcrumbView.setVisibility(View.GONE);
            getBinding().toolbarWrapper.toolbar.setNavigationIcon(R.drawable.ic_menu_cancel);
            Menu menu = getBinding().toolbarWrapper.toolbar.getMenu();
            if (menu != null) {
                MenuItem item = menu.findItem(R.id.mode);
                if (item != null) {
                    item.setVisible(false);
                }
            }
            getBinding().toolbarWrapper.toolbar.setTitleTextColor(
                    getColor(R.color.colorLoginText));
            getBinding().toolbarWrapper.toolbar.setBackgroundColor(
                    getColor(R.color.colorToolbarNormalBackground));
        } else {
            bottomBarRoot.setVisibility(View.VISIBLE);
            breadcrumbView.setVisibility(View.VISIBLE);
            getBinding().toolbarWrapper.toolbar.setNavigationIcon(R.drawable.ic_menu_back_white);
            Menu menu2 = getBinding().toolbarWrapper.toolbar.getMenu();
            if (menu2 != null) {
                MenuItem item2 = menu2.findItem(R.id.mode);
                if (item2 != null) {
                    item2.setVisible(true);
                }
            }
            getBinding().toolbarWrapper.toolbar.setTitleTextColor(
                    getColor(R.color.colorToolbarSelectTitleText));
            getBinding().toolbarWrapper.toolbar.setBackgroundColor(
                    getColor(R.color.colorPrimary));
        }
    }

    /**
     * Reapplies the saved view mode to the current folder fragment. At the root breadcrumb it
     * stops there; deeper, the fragment reloads only when the saved sort type differs from the
     * fragment's getMode().
     */
    public final void applyListModeFromSettings() {
        BaseFragment cf = this.currentFragment;
        if (cf instanceof ViewModelFragment) {
            BaseFragment cf2 = this.currentFragment;
            ViewModelFragment fragment = cf2 instanceof ViewModelFragment
                    ? (ViewModelFragment) cf2
                    : null;
            if (fragment != null) {
                fragment.setViewMode(SettingsHolder.getInstance(this).getViewMode());
                if (getBinding().breadCrumbs.getNodeCount() <= 1) {
                    return;
                }
                int currentSortOrder = SettingsHolder.getInstance(this).getSortType();
                if (currentSortOrder == fragment.getMode()) {
                    return;
                }
                fragment.refreshAll();
            }
        }
    }

    /**
     * Any status other than None ends the share. The monitor is stopped, a coroutine is launched
     * with the current login record if one exists, and the session fields are reset. A
     * DeferredTask is then posted to the UI thread and the task is removed.
     */
    @Override
    public final void onNasStatusChanged(Status.NasStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        status.toString();
        if (status instanceof Status.NasStatus.None) {
            return;
        }
        getStatusMonitor().stop();

        NasLoginInfoEntity loginInfo = ShareSession.loginInfo;
        if (loginInfo != null) {
            DispatcherType ioDispatcher = CoroutineDispatchers.io;
            CoroutineBuildersKt.launch$default(
                    ScopeFactory.newScope(MainDispatcher.instance),
                    null, null, new ClearLoginLambda(loginInfo, null, 1), 3);
        }
        ShareSession.loginInfo = null;
        ShareSession.uris = null;
        ShareSession.filePath = "";
        ShareSession.pendingFlag = false;

        runOnUiThread(new DeferredTask(15, this));
        finishAndRemoveTask();
    }

    /**
     * Only the select_confirm button is handled; clicks from any other view id, or a null view,
     * are ignored.
     */
    @Override
    public void onClick(View v) {
        Integer id = v != null ? Integer.valueOf(v.getId()) : null;
        if (id == null || id.intValue() != R.id.select_confirm) {
            return;
        }

        BreadCrumbNode lastCrumb = getBinding().breadCrumbs.getLastNode();
        BreadCrumbItem crumbData = lastCrumb != null ? lastCrumb.item : null;
        ShareFolderFile folder = crumbData instanceof ShareFolderFile ? (ShareFolderFile) crumbData : null;
        // The chosen destination is the last breadcrumb; if it is not a folder the click does
        // nothing and the session path keeps its previous value.
        if (folder == null) {
            return;
        }

        ShareSession.filePath = folder.getFilePath();
        // We need to pop all nodes from the back-stack except the first one:
        while (getBinding().breadCrumbs.removeLastNode()) {
            if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                getSupportFragmentManager().popBackStack();
            }
        }
        // The single remaining breadcrumb's fragment is found by its hex-path tag and made
        // current, so the following switchFragment detaches that fragment rather than a stale
        // reference when returning to the login fragment.
        BreadCrumbNode lastCrumb2 = getBinding().breadCrumbs.getLastNode();
        BreadCrumbItem crumbData2 = lastCrumb2 != null ? lastCrumb2.item : null;
        final ShareFolderFile folder2 = crumbData2 instanceof ShareFolderFile ? (ShareFolderFile) crumbData2 : null;
        if (folder2 != null) {
            androidx.fragment.app.Fragment topFragment = getSupportFragmentManager().findFragmentByTag(folder2.getFilePathHex());
            ViewModelFragment fragment = topFragment instanceof ViewModelFragment ? (ViewModelFragment) topFragment : null;
            if (fragment != null) {
                this.currentFragment = fragment;
            }
            updateToolbarForFolder(folder2);
            switchFragment(this.loginFragment);
        }

        // Conflict mode 2 asks for confirmation in a dialog and returns; the import is then left
        // to the ChoiceListener. Any other value starts the import immediately, with mode 1
        // setting ShareSession.pendingFlag to true and every other value setting it to false.
        int shareType = SettingsHolder.getInstance(this).getConflictMode();

        if (shareType == 2) {
            final String confirmText = getString(R.string.action_share);
            Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");

            final ShareTaskHandler shareHandler = new ShareTaskHandler(this, 1);
            // The overwrite dialog view is inflated against the content view so its layout
            // parameters resolve; the ChoiceListener receives that view, this activity and a
            // ShareTaskHandler.
            OverwriteDialogBinding dialogView = OverwriteDialogBinding.inflate(
                    getLayoutInflater(),
                    (ViewGroup) findViewById(android.R.id.content));
            this.confirmDialog = DialogUtils.showViewDialog(
                    this, getString(R.string.confirmation),
                    dialogView.root,
                    getString(R.string.cancel), new DialogClickListener2(20),
                    confirmText, new ChoiceListener(dialogView,
                            this, shareHandler, 11));
            return;
        }

        String processingText = getString(R.string.msg_processing);
        Intrinsics.checkNotNullExpressionValue(processingText, "getString(...)");
        showProgress(processingText);

        ShareSession.pendingFlag = shareType == 1;

        // The import runs only when Uris were captured. It launches on the main dispatcher in the
        // view model's scope, so the coroutine belongs to the view model rather than the activity.
        ArrayList<Uri> uriList = ShareSession.uris;
        if (uriList != null) {
            ImportHost vm = this.viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            }
            CoroutineScope importScope = ViewModelScopes.viewModelScope(vm);
            DispatcherType io = CoroutineDispatchers.io;
            CoroutineBuildersKt.launch$default(importScope, MainDispatcher.instance,
                    null, new LocalFileImportTask(vm, uriList, null, 0), 2);
        }
    }

    /**
     * Wires the screen in a fixed order: obtain the view model, subscribe to its progress, error
     * and folder-load data, attach the import listener, inflate the progress view, show the login
     * fragment, parse the intent and configure the toolbar and confirm button.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);

        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory owner = getDefaultViewModelProviderFactory();
        ViewModelProvider factory = new ViewModelProvider(store, owner, getDefaultViewModelCreationExtras());
        ModelClass kClass = ClassRefs.of(ImportHost.class);
        String canonicalName = kClass.getName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Uses the same default-key scheme as ViewModelProvider.get(Class), so the instance is
        // shared with other lookups of ImportHost in this store and survives configuration
        // changes.
        ImportHost vm = factory.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), ImportHost.class);
        // Mode 5 matches the ACTION value that onItemClick passes to each folder fragment.
        vm.mode = 5;
        this.viewModel = vm;

        ImportHost vm2 = this.viewModel;
        if (vm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // All three observers are bound to this activity's lifecycle, so callbacks stop after it
        // is destroyed.
        MutableLiveData ld = vm2.generalProgress;
        ShareTaskHandler observer = new ShareTaskHandler(this, 2);
        ld.observe(this, new ObserverWrapper(23, observer));

        ShareTaskHandler errorObserver = new ShareTaskHandler(this, 3);
        vm2.errorData.observe(this, new ObserverWrapper(23, errorObserver));

        ShareTaskHandler finishObserver = new ShareTaskHandler(this, 4);
        vm2.folderLoad.observe(this, new ObserverWrapper(23, finishObserver));

        AndroidViewModel vmBase = this.viewModel;
        if (vmBase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        ImportListener listener = (ImportListener) this.importListener.getValue();
        Intrinsics.checkNotNullParameter(listener, "listener");
        // An import task already running from an earlier instance is pointed at this activity's
        // listener so progress reaches the new screen.
        FileImportTask importTask = ShareSession.importTask;
        if (importTask != null) {
            importTask.listener = listener;
        }

        // Inflated with attachToRoot false: the view is only measured against the content view and
        // later placed inside the processing dialog.
        View progressView = LayoutInflater.from((Context) this)
                .inflate(R.layout.dialog_share_progress, (ViewGroup) findViewById(android.R.id.content), false);
        this.progressMessage = (TextView) progressView.findViewById(R.id.dialog_progress_message);
        this.progressView = progressView;

        switchFragment((BaseFragment) this.loginFragment);

        // The intent is parsed after the login fragment is shown; an unsupported share finishes
        // the activity, but setup below still runs in this call.
        handleIncomingIntent(getIntent());

        ConstraintLayout root = getBinding().root;
        ViewInsets.setOnApplyWindowInsetsListener(root, InsetsHelper.createListener(root, "getRoot(...)", 15));

        getBinding().toolbarWrapper.toolbar.setTitle(getString(R.string.title_share_to));
        // The menu is inflated here, and every later toolbar update looks items up by id in this
        // menu, doing nothing for ids it lacks.
        getBinding().toolbarWrapper.toolbar.inflateMenu(R.menu.menu_share_folder_picker);
        getBinding().toolbarWrapper.toolbar.setOnMenuItemClickListener(this);
        getBinding().toolbarWrapper.toolbar.setNavigationOnClickListener(new NavigationClickListener(20, this));
        getBinding().bottomConfirm.confirmButton.setOnClickListener(this);
        getBinding().bottomConfirm.confirmButton.setText(getString(R.string.action_share));
        // Back presses go through this registered callback instead of the default finish.
        getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 28));
    }

    /**
     * After the activity is destroyed, the import task's receiver cache is cleared using the
     * application context held by the view model, which outlives this activity.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        AndroidViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        Application application = vm.getApplication();
        FileImportTask importTask = ShareSession.importTask;
        if (importTask != null) {
            importTask.clearReceiverCache(application);
        }
    }

    /**
     * Every item id returns true, so the toolbar treats all clicks as handled.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Integer id = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        if (id != null && id.intValue() == R.id.mode) {
            BaseFragment cf = this.currentFragment;
            if (cf instanceof ViewModelFragment) {
                ViewModelFragment fragment = (ViewModelFragment) cf;
                // Flips the view mode: a fragment in list mode receives 0 and any other receives
                // 1.
                int newMode = fragment.isListMode() ? 0 : 1;
                fragment.setViewMode(newMode);
            }
            return true;
        }
        if (id != null && id.intValue() == R.id.create_folder) {
            View content = findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(content, "findViewById(...)");
            ViewGroup contentParent = (ViewGroup) content;
            String title = getString(R.string.title_create_folder);
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            // The input dialog receives a name validator, sanitizer and clear action, plus 256 as
            // its final argument; the entered name is handled by the ShareTaskHandler.
            this.createFolderDialog = FileUtils.showInputDialog(
                    this, contentParent, title,
                    new ShareTaskHandler(this, 0),
                    new ActivityFactory(this, 0),
                    NameValidator.INSTANCE,
                    NameSanitizer.INSTANCE,
                    ClearTextAction.INSTANCE,
                    256);
            return true;
        }
        if (id != null && id.intValue() == R.id.sort_by) {
            Context appCtx = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(appCtx, "getApplicationContext(...)");
            int currentSortOrder = SettingsHolder.getInstance(appCtx).getSortType();
            // The sheet opens preselected on the sort type saved in settings, and the chosen value
            // comes back through the CallbackDispatcher2 on this activity.
            SortOptionsSheet sheet = new SortOptionsSheet(currentSortOrder, false);
            sheet.setListener(new CallbackDispatcher2(10, this));
            sheet.show(getSupportFragmentManager(), getString(R.string.title_sort_by));
        }
        return true;
    }

    /**
     * Reuses this instance for a new share by tearing down all state from the previous one before
     * parsing the new intent.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);

        NasLoginInfoEntity loginInfo = ShareSession.loginInfo;
        if (loginInfo != null) {
            DispatcherType ioDispatcher = CoroutineDispatchers.io;
            CoroutineBuildersKt.launch$default(
                    ScopeFactory.newScope(MainDispatcher.instance),
                    null, null, new ClearLoginLambda(loginInfo, null, 1), 3);
        }
        ShareSession.loginInfo = null;
        ShareSession.uris = null;
        ShareSession.filePath = "";
        ShareSession.pendingFlag = false;

        getStatusMonitor().stop();
        List<androidx.fragment.app.Fragment> fragments = getSupportFragmentManager().getFragments();
        // One breadcrumb is removed per attached fragment, and each fragment is removed in its own
        // committed transaction.
        for (androidx.fragment.app.Fragment fragment : fragments) {
            getBinding().breadCrumbs.removeLastNode();
            FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            FragmentTransaction ft = fm.beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }
        // currentFragment is cleared so the switchFragment below takes the add branch without
        // trying to detach a fragment already removed.
        this.currentFragment = null;

        LoadingDialog pd = this.progressDialog;
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        dismissPendingDialog();
        hideProgress();

        Dialog cd = this.confirmDialog;
        if (cd != null && cd.isShowing()) {
            LoadingDialog dlg = this.confirmDialog;
            if (dlg != null) {
                dlg.dismiss();
            }
        }

        ImportHost vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        // A FileAccessInitLambda is launched in the view model's scope on the main dispatcher
        // before the new login fragment is shown.
        CoroutineScope vmScope = ViewModelScopes.viewModelScope(vm);
        DispatcherType ioDispatcher2 = CoroutineDispatchers.io;
        CoroutineBuildersKt.launch$default(
                vmScope, MainDispatcher.instance,
                null, new FileAccessInitLambda(vm, null, 0), 2);

        ShareLoginFragment newLogin = new ShareLoginFragment();
        newLogin.adapter = new ShareLoginCallback(this);
        this.loginFragment = newLogin;
        switchFragment((BaseFragment) newLogin);

        handleIncomingIntent(intent);
    }

    /**
     * Returns false for every index and item; the cast still fails if the item is not a
     * ShareFolderFile.
     */
    @Override
    public final boolean accept(int index, Object data) {
        ShareFolderFile folder = (ShareFolderFile) data;
        return false;
    }

    /**
     * The cast checks that the selected item is a ShareFolderFile; confirm-button state is then
     * recomputed from the breadcrumbs.
     */
    @Override
    public final void onSelectionChanged(Object data) {
        Intrinsics.checkNotNullParameter((ShareFolderFile) data, "file");
        updateConfirmButton();
    }

    /**
     * Opens a tapped folder as a new level. Tapping the folder already at the end of the
     * breadcrumbs does nothing, and a folder that fails the open check shows a warning dialog
     * instead.
     */
    @Override
    public final void onItemClick(int position, Object item) {
        final ShareFolderFile file = (ShareFolderFile) item;

        BreadCrumbNode lastCrumb = getBinding().breadCrumbs.getLastNode();
        BreadCrumbItem crumbData = lastCrumb != null ? lastCrumb.item : null;
        if (Intrinsics.areEqual(crumbData instanceof ShareFolderFile ? (ShareFolderFile) crumbData : null, file)) {
            return;
        }

        if (this.viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
            throw null;
        }
        if (!ShareFolderBaseViewModel.canOpen(file)) {
            String errMsg = getString(R.string.error_not_have_permission_to_access_folder);
            Intrinsics.checkNotNullExpressionValue(errMsg, "getString(...)");
            DialogUtils.showMessageDialog(this, getString(R.string.title_warning), errMsg, new DismissListener(0));
            return;
        }

        // Only a ViewModelFragment can start navigation; its selection is cleared so no stale
        // choice stays in the level being left.
        BaseFragment cf = this.currentFragment;
        if (cf == null || !(cf instanceof ViewModelFragment)) {
            return;
        }
        ((ViewModelFragment) cf).clearSelection();

        // PATH and ACTION 5 tell the new fragment what to list. The activity registers itself as
        // all four listeners so its clicks, selections and view-mode changes reach the callbacks
        // here.
        Bundle args = new Bundle();
        args.putString("PATH", file.getFilePath());
        args.putInt("ACTION", 5);
        ViewModelFragment newFragment = new ViewModelFragment();
        newFragment.setArguments(args);
        newFragment.viewModeListener = this;
        newFragment.longClickListener = this;
        newFragment.selectionListener = this;
        newFragment.clickListener = this;

        // The breadcrumb is pushed before the transaction, so breadcrumb count and back-stack
        // depth grow together.
        getBinding().breadCrumbs.addNode(file);

        FragmentManager fm2 = getSupportFragmentManager();
        fm2.getClass();
        FragmentTransaction ft2 = fm2.beginTransaction();
        // Both the fragment tag and the back-stack name are the folder's hex path; onClick relies
        // on this tag to find the fragment of the remaining root breadcrumb.
        ft2.add(R.id.fragment_container, newFragment,
                file.getFilePathHex());
        ft2.addToBackStack(file.getFilePathHex());
        ft2.commit();
        // Set directly instead of through switchFragment, because the previous level stays
        // attached beneath the new one on the back stack.
        this.currentFragment = newFragment;
        updateToolbarForFolder(file);
    }
}
