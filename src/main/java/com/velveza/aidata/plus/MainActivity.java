/*
 * Hosts the main screen, a bottom navigation bar over one fragment container, where the tab
 * fragments are created up front, then hidden and shown rather than rebuilt. onCreate builds the
 * binding and shows either the login tab or localFileFragment, depending on AppConfig.isLoggedIn.
 * It then builds the menu for that state and routes any notification target from the launching
 * intent. Every bar or badge method reads binding and throws if onCreate has not set it yet.
 * logout and clearFragments remove the fragments and reset shared static selections and session
 * state, after which initFragments refills the tab fields for the next login.
 */
package com.velveza.aidata.plus;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.velveza.aidata.plus.settings.AiDataSettingsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.badge.BadgeDrawable;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import unnamed.LaunchLoginCallbacks;
import unnamed.AppUtils;
import unnamed.ActivityCallbacks;
import unnamed.ActivityHost;
import unnamed.AppConfig;
import unnamed.BackPressHandler;
import unnamed.BackStackTransition;
import unnamed.BaseListFragment;
import unnamed.Checks;
import unnamed.ContextScope;
import unnamed.SessionManager;
import unnamed.CoroutineLauncher;
import unnamed.CoroutineScopes;
import unnamed.DatabaseFactory;
import unnamed.DispatchersHolder;
import unnamed.DispatchingCallback;
import unnamed.EmptyComponent;
import unnamed.EzSyncFileListFragment;
import unnamed.EzSyncFileRepository;
import unnamed.EzSyncFragment;
import unnamed.LazyFactory;
import unnamed.LifecycleCollector;
import unnamed.ListenerFactory;
import unnamed.ObjectWrapper;
import unnamed.ServerPickerDialog;
import unnamed.LocalFileTabFragment;
import unnamed.LoginFragment;
import unnamed.MainActivityBinding;
import unnamed.SettingsHolder;
import unnamed.ShareFolderConfigs;
import unnamed.ShareFolderMainFragment;
import unnamed.ShareSelection;
import unnamed.TaskFragment;
import unnamed.TaskTracker;

public final class MainActivity extends BaseActivity implements ActivityCallbacks {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null until onCreate builds it. Every method below checks it and calls
     * Checks.throwUninitialized when it is missing, so calling a bar or badge method before
     * onCreate throws.
     */
    public MainActivityBinding binding;

    /**
     * The six tab fields are filled by initFragments, nulled one by one by clearFragments and
     * refilled on logout. showFragment and onResume work with these exact instances.
     */
    public LoginFragment nasFragment;
    public ShareFolderMainFragment localFileFragment;
    public EzSyncFragment taskFragment;

    public LocalFileTabFragment shareFolderFragment;
    public EmptyComponent ezSyncFragment;
    public TaskFragment backupFragment;

    /**
     * The fragment shown last by showFragment, or null before the first show and after
     * clearFragments. showFragment hides it when switching, and onResume and
     * handleNotificationTarget branch on its type.
     */
    public ActivityHost currentFragment;
    /**
     * The last dialog created by showLoadingDialog, kept so that a showing dialog is not stacked
     * and so that onDestroy can dismiss it.
     */
    public ServerPickerDialog loadingDialog;

    /**
     * The task tracker (LaunchLoginCallbacks's login step starts it), created on first access through the
     * lazy factory, not in the constructor.
     */
    public final Lazy taskTrackerLazy = LazyFactory.create(new ListenerFactory(1));

    /**
     * The tab fragments exist from construction on, so onCreate can show one without creating it
     * first.
     */
    public MainActivity() {
        initFragments();
    }

    /**
     * Removes all fragment instances from the fragment manager,
     * then clears their references and resets shared state.
     */
    public final void clearFragments() {
        // The login tab goes first, through its own method, which refreshState also calls on its
        // own.
        removeNasFragment();

        // Each fragment is removed in its own transaction and its field is nulled, so a later
        // initFragments builds a fresh instance instead of reusing a removed one.
        if (localFileFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            BackStackTransition ft = new BackStackTransition(fm);
            ft.remove(localFileFragment);
            ft.commit(true, true);
            localFileFragment = null;
        }
        if (taskFragment != null) {
            FragmentManager fm2 = getSupportFragmentManager();
            fm2.getClass();
            BackStackTransition ft2 = new BackStackTransition(fm2);
            ft2.remove(taskFragment);
            ft2.commit(true, true);
            taskFragment = null;
        }
        if (shareFolderFragment != null) {
            FragmentManager fm3 = getSupportFragmentManager();
            fm3.getClass();
            BackStackTransition ft3 = new BackStackTransition(fm3);
            ft3.remove(shareFolderFragment);
            ft3.commit(true, true);
            shareFolderFragment = null;
        }
        if (ezSyncFragment != null) {
            FragmentManager fm4 = getSupportFragmentManager();
            fm4.getClass();
            BackStackTransition ft4 = new BackStackTransition(fm4);
            ft4.remove(ezSyncFragment);
            ft4.commit(true, true);
            ezSyncFragment = null;
        }
        if (backupFragment != null) {
            FragmentManager fm5 = getSupportFragmentManager();
            fm5.getClass();
            BackStackTransition ft5 = new BackStackTransition(fm5);
            ft5.remove(backupFragment);
            ft5.commit(true, true);
            backupFragment = null;
        }

        // Clear the EzSync repository singleton's service: the next getInstance picks it anew for
        // the next login. The instance is app-wide, not tied to this activity.
        EzSyncFileRepository.reset();

        // Clear other static state
        ShareSelection.selectedFiles = null;
        ShareSelection.pendingAction = null;
        List previousEntries = ShareFolderConfigs.entries;
        // entries is set to a new empty list, not to null, while the other configs are nulled.
        ShareFolderConfigs.entries = new ArrayList<>();
        ShareFolderConfigs.compressConfig = null;
        ShareFolderConfigs.extractConfig = null;
        ShareFolderConfigs.resolveInfo = null;

        // Reset so that the next showFragment does not queue a hide for a fragment that was just
        // removed.
        currentFragment = null;
    }

    /**
     * Removes the login/NAS fragment from the fragment manager.
     * Commits the removal transaction so the fragment manager no longer tracks it,
     * then clears the field reference.
     */
    public final void removeNasFragment() {
        LoginFragment loginFragment = nasFragment;
        if (loginFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            BackStackTransition ft = new BackStackTransition(fm);
            ft.remove(loginFragment);
            ft.commit(true, true);
            nasFragment = null;
        }
    }

    /**
     * Acts only when logged in; otherwise the target is ignored. The switch on hashCode followed
     * by an equals check is the usual string switch, so any other string, or one whose hash
     * matches but whose text differs, just returns. target must not be null, since hashCode is
     * called on it; both callers check for null first. TARGET_LOCAL_FILE and TARGET_TASK only
     * select a bar item.
     */
    public final void handleNotificationTarget(String target) {
        if (AppConfig.isLoggedIn()) {
            switch (target.hashCode()) {
                case -1486483106: // TARGET_LOCAL_FILE
                    if (target.equals("TARGET_LOCAL_FILE")) {
                        MainActivityBinding objectWrapper = binding;
                        if (objectWrapper == null) {
                            Checks.throwUninitialized("mBinding");
                            throw null;
                        }
                        ((BottomNavigationView) objectWrapper.value).setSelectedItemId(R.id.main_navigation_offline);
                        return;
                    }
                    return;
                case 97932147: // TARGET_TASK
                    if (target.equals("TARGET_TASK")) {
                        // Before switching to the task tab, a list on the current tab that is in
                        // selection mode has its selection cleared. getCurrentFragment is read
                        // twice, and the second result is checked for null again.
                        ActivityHost baseFragment = currentFragment;
                        if (baseFragment instanceof ShareFolderMainFragment) {
                            ShareFolderMainFragment shareFolderMain = (ShareFolderMainFragment) baseFragment;
                            BaseListFragment baseListFragment = shareFolderMain.getCurrentFragment();
                            if (baseListFragment != null && baseListFragment.isSelectionMode()) {
                                BaseListFragment baseListFragment2 = shareFolderMain.getCurrentFragment();
                                if (baseListFragment2 != null) {
                                    baseListFragment2.clearSelection();
                                }
                            }
                        }
                        ActivityHost baseFragment2 = currentFragment;
                        if (baseFragment2 instanceof EzSyncFragment) {
                            EzSyncFragment ezSync = (EzSyncFragment) baseFragment2;
                            EzSyncFileListFragment ezSyncFileListFragment = ezSync.getFileListFragment();
                            if (ezSyncFileListFragment != null && ezSyncFileListFragment.isSelectionMode()) {
                                EzSyncFileListFragment ezSyncFileListFragment2 = ezSync.getFileListFragment();
                                if (ezSyncFileListFragment2 != null) {
                                    ezSyncFileListFragment2.clearSelection();
                                }
                            }
                        }
                        MainActivityBinding objectWrapper2 = binding;
                        if (objectWrapper2 == null) {
                            Checks.throwUninitialized("mBinding");
                            throw null;
                        }
                        ((BottomNavigationView) objectWrapper2.value).setSelectedItemId(R.id.main_navigation_task);
                        return;
                    }
                    return;
                case 819407633: // TARGET_SETTINGS
                    if (target.equals("TARGET_SETTINGS")) {
                        // Settings open as a separate activity, and the bar selection stays as it
                        // is.
                        startActivity(new Intent(this, AiDataSettingsActivity.class));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Only null fields get a new instance, so calling it again, from the constructor and then from
     * logout after clearFragments, never replaces a fragment that is still held. Only the login
     * fragment gets a LaunchLoginCallbacks bound to this activity.
     */
    public final void initFragments() {
        if (nasFragment == null) {
            LoginFragment loginFragment = new LoginFragment();
            loginFragment.activityLauncher = new LaunchLoginCallbacks(27, this);
            nasFragment = loginFragment;
        }
        if (localFileFragment == null) {
            localFileFragment = new ShareFolderMainFragment();
        }
        if (taskFragment == null) {
            taskFragment = new EzSyncFragment();
        }
        if (shareFolderFragment == null) {
            shareFolderFragment = new LocalFileTabFragment();
        }
        if (ezSyncFragment == null) {
            ezSyncFragment = new EmptyComponent();
        }
        if (backupFragment == null) {
            backupFragment = new TaskFragment();
        }
    }

    /**
     * Rebuilds the bar from scratch: the menu is cleared, then the signed-in or signed-out menu is
     * inflated depending on AppConfig.isLoggedIn. When signed in, the share-folder item is
     * selected and the task badge is refreshed; when signed out, nothing is selected here.
     */
    public final void updateBottomMenu() {
        MainActivityBinding objectWrapper = binding;
        if (objectWrapper == null) {
            Checks.throwUninitialized("mBinding");
            throw null;
        }
        ((BottomNavigationView) objectWrapper.value).getMenu().clear();
        if (AppConfig.isLoggedIn()) {
            MainActivityBinding objectWrapper2 = binding;
            if (objectWrapper2 == null) {
                Checks.throwUninitialized("mBinding");
                throw null;
            }
            ((BottomNavigationView) objectWrapper2.value).inflateMenu(R.menu.menu_main_bottom_navigation_sign_in);
            // The EZ sync item is made visible only when AppUtils.isNewerVersion returns true for
            // this constant and the firmware version from AppConfig; otherwise it keeps the
            // visibility the menu resource gives it.
            if (AppUtils.isNewerVersion("3.2.0.A000", AppConfig.firmwareVersion())) {
                MainActivityBinding objectWrapper3 = binding;
                if (objectWrapper3 == null) {
                    Checks.throwUninitialized("mBinding");
                    throw null;
                }
                ((BottomNavigationView) objectWrapper3.value).getMenu().findItem(R.id.main_navigation_ez_sync).setVisible(true);
            }
            MainActivityBinding objectWrapper4 = binding;
            if (objectWrapper4 == null) {
                Checks.throwUninitialized("mBinding");
                throw null;
            }
            ((BottomNavigationView) objectWrapper4.value).setSelectedItemId(R.id.main_navigation_share_folder);
            updateTaskBadge();
            return;
        }
        MainActivityBinding objectWrapper5 = binding;
        if (objectWrapper5 == null) {
            Checks.throwUninitialized("mBinding");
            throw null;
        }
        ((BottomNavigationView) objectWrapper5.value).inflateMenu(R.menu.menu_main_bottom_navigation_sign_out);
    }

    /**
     * GONE rather than INVISIBLE, so the bar takes no space while hidden.
     */
    public final void setBottomNavVisible(boolean visible) {
        MainActivityBinding objectWrapper = binding;
        if (objectWrapper == null) {
            Checks.throwUninitialized("mBinding");
            throw null;
        }
        ((BottomNavigationView) objectWrapper.value).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the server switch (ServerPickerDialog). Does nothing if a dialog is already showing, so
     * repeated calls never stack dialogs. A dismissed dialog is replaced by a new one.
     */
    public final void showLoadingDialog() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        ObjectWrapper content = new ObjectWrapper(25, this);
        ServerPickerDialog newDialog = new ServerPickerDialog(this);
        newDialog.owner = this;
        newDialog.holder = content;
        loadingDialog = newDialog;
        newDialog.show();
    }

    /**
     * Order matters here. Fragments are removed and AppConfig is cleared before updateBottomMenu
     * runs, so the menu reads AppConfig after clearing. clearFragments nulls currentFragment, so
     * showFragment shows the new login fragment without hiding a removed one.
     */
    public final void logout() {
        BaseActivity.clearSession(this);
        clearFragments();

        AppConfig.instance.clear();

        SessionManager sessionManager = SessionManager.INSTANCE;
        // Drops the session listener before the fresh fragments are created.
        sessionManager.listener = null;

        // The task tracker's watches belong to the login that ends; the next login adds its own.
        ((TaskTracker) taskTrackerLazy.getValue()).getTasks().clear();

        updateBottomMenu();
        // initFragments refills every field that clearFragments nulled, so nasFragment here is a
        // new login fragment.
        initFragments();

        Bundle args = new Bundle();
        // The login fragment gets user_logout set to true, the same flag that onCreate copies from
        // its intent.
        args.putBoolean("user_logout", true);
        if (nasFragment != null) {
            nasFragment.setArguments(args);
        }
        showFragment(nasFragment);

        navigateToLauncher();
    }

    /**
     * Does nothing for null or for the fragment already shown. The old one is hidden, so its state
     * stays; a fragment added before is shown again, another is added to the container under its
     * class name as the tag.
     */
    public final void showFragment(ActivityHost fragment) {
        // The same-instance check means that selecting the tab already shown makes no transaction.
        if (fragment != null && fragment != currentFragment) {
            FragmentManager fm = getSupportFragmentManager();
            fm.getClass();
            BackStackTransition ft = new BackStackTransition(fm);
            if (fragment.isAdded()) {
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                    ft.show(fragment);
                    ft.commit(true, true);
                } else {
                    ft.show(fragment);
                    ft.commit(true, true);
                }
            } else {
                if (currentFragment != null) {
                    ft.hide(currentFragment);
                    // Replace is used for a fragment that has not been added yet, and the hide of
                    // currentFragment is queued in the same transaction before it.
                    ft.replace(R.id.fragment_container, fragment, fragment.getClass().getName(), 1);
                    ft.commit(true, true);
                } else {
                    ft.replace(R.id.fragment_container, fragment, fragment.getClass().getName(), 1);
                    ft.commit(true, true);
                }
            }
            // Set only when a transaction was made, so a null or repeated argument leaves it
            // unchanged.
            currentFragment = fragment;
        }
    }

    /**
     * Shows the login fragment first, then selects the login bar item.
     */
    public final void showNasFragment() {
        showFragment(nasFragment);
        MainActivityBinding objectWrapper = binding;
        if (objectWrapper == null) {
            Checks.throwUninitialized("mBinding");
            throw null;
        }
        ((BottomNavigationView) objectWrapper.value).setSelectedItemId(R.id.main_navigation_nas);
    }

    /**
     * The task flag is read under a per-account key that DatabaseFactory builds from AppConfig's
     * account id; the backup flag is read under one key shared by all accounts. Without
     * preferences, both count as false. Example: task false and backup true gives hasNewTask true,
     * so the badge shows.
     */
    public final void updateTaskBadge() {
        SettingsHolder instance = SettingsHolder.Companion.getInstance(this);
        String accountId = AppConfig.getAccountId();
        String taskStatusKey = DatabaseFactory.getPreferenceKey(accountId, "KEY_NEW_TASK_STATUS");
        SharedPreferences preferences = instance.preferences;
        boolean taskStatus = preferences != null ? preferences.getBoolean(taskStatusKey, false) : false;
        SharedPreferences preferences2 = instance.preferences;
        boolean backupStatus = preferences2 != null ? preferences2.getBoolean("KEY_NEW_BACKUP_TASK_STATUS", false) : false;

        boolean hasNewTask = taskStatus || backupStatus;

        MainActivityBinding objectWrapper = binding;
        if (objectWrapper == null) {
            Checks.throwUninitialized("mBinding");
            throw null;
        }
        // The badge is created on the first call and reused afterwards, attached to the task item
        // of the current menu.
        BadgeDrawable badge = ((BottomNavigationView) objectWrapper.value).getOrCreateBadge(R.id.main_navigation_task);
        badge.setVisible(hasNewTask);
    }

    /**
     * After a login from the login tab: the menu is built again for the signed-in state, which
     * selects the share-folder tab (the bar's listener shows it), then the login tab is dropped,
     * as onCreate does for a start that is already logged in.
     */
    public final void refreshState() {
        updateBottomMenu();
        removeNasFragment();
    }

    /**
     * A new login took over (LaunchLoginCallbacks's login step): the local tab, when it exists, shows the new
     * login's NAS in its toolbar.
     */
    public final void onChangeStorage() {
        if (shareFolderFragment != null && shareFolderFragment.isAdded()) {
            shareFolderFragment.updateLoginAvatar();
        }
    }

    /**
     * The NAS's event channel for the new login: the login status handler follows the current
     * login's events again (restoreSession: status monitoring and the session listener), through
     * the session it left with SessionManager.
     */
    public final void initSocketIOClient() {
        SessionManager.INSTANCE.follow();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is built by hand. Three child views are looked up in order, and missingId
        // always holds the one being checked, so the thrown message names the first view that is
        // absent. Example: if bottom_navigation is found but fragment_container is absent,
        // missingId stays at fragment_container.
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        int missingId = R.id.bottom_navigation;
        BottomNavigationView bottomNavigation = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation);
        if (bottomNavigation != null) {
            missingId = R.id.fragment_container;
            if (ViewBindings.findChildViewById(view, R.id.fragment_container) != null) {
                missingId = R.id.snackBar_layout;
                if (ViewBindings.findChildViewById(view, R.id.snackBar_layout) != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    binding = new MainActivityBinding(layout, bottomNavigation);
                    setContentView(layout);

                    // When logged in, the login tab is removed and localFileFragment is shown.
                    // Otherwise the login tab is shown, with the user_logout flag copied from the
                    // intent, or false when it is absent.
                    if (AppConfig.isLoggedIn()) {
                        removeNasFragment();
                        showFragment(localFileFragment);
                    } else {
                        Bundle args = new Bundle();
                        Intent intent = getIntent();
                        args.putBoolean("user_logout", intent != null ? intent.getBooleanExtra("user_logout", false) : false);
                        if (nasFragment != null) {
                            nasFragment.setArguments(args);
                        }
                        showFragment(nasFragment);
                    }

                    MainActivityBinding objectWrapper2 = binding;
                    if (objectWrapper2 == null) {
                        Checks.throwUninitialized("mBinding");
                        throw null;
                    }
                    ((BottomNavigationView) objectWrapper2.value).setOnItemSelectedListener(new DispatchingCallback(26, this));

                    updateBottomMenu();

                    SettingsHolder instance = SettingsHolder.Companion.getInstance(this);
                    ArrayList listeners = (ArrayList) instance.listeners.getValue();
                    // The contains check keeps this activity from being registered twice;
                    // onDestroy removes it again.
                    if (!listeners.contains(this)) {
                        listeners.add(this);
                    }

                    Intent notificationIntent = getIntent();
                    // A target in the launch intent is handled only once the bar and its listener
                    // exist, since handling it selects bar items.
                    String notificationTarget = notificationIntent != null ? notificationIntent.getStringExtra("NOTIFICATION_TARGET") : null;
                    if (notificationTarget != null) {
                        handleNotificationTarget(notificationTarget);
                    }

                    // Back presses go to BackPressHandler, registered with this activity as the
                    // lifecycle owner.
                    getOnBackPressedDispatcher().addCallback(this, new BackPressHandler(this, 16));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Only a dialog that is still showing gets dismissed; one already dismissed is left alone.
        ServerPickerDialog loadingDialog = this.loadingDialog;
        boolean isShowing = false;
        if (loadingDialog != null) {
            isShowing = loadingDialog.isShowing();
            if (!isShowing) {
                loadingDialog = null;
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }

        SettingsHolder instance = SettingsHolder.Companion.getInstance(this);
        ArrayList listeners = (ArrayList) instance.listeners.getValue();
        // Removes this activity from the SettingsHolder listeners that onCreate added it to, so
        // the holder no longer references the destroyed activity.
        if (listeners.contains(this)) {
            listeners.remove(this);
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        Checks.checkParameterNotNull(intent, "intent");
        super.onNewIntent(intent);

        // An activity that is already running, as when NotificationActivity starts it with
        // SINGLE_TOP and CLEAR_TOP, receives later targets here instead of in onCreate.
        String notificationTarget = intent.getStringExtra("NOTIFICATION_TARGET");
        if (notificationTarget != null) {
            handleNotificationTarget(notificationTarget);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // On return, only the shown tab is refreshed, through the field that holds that type of
        // fragment.
        ActivityHost baseFragment = currentFragment;
        if (baseFragment instanceof ShareFolderMainFragment) {
            if (localFileFragment != null) {
                localFileFragment.refreshViewMode();
            }
        } else if (baseFragment instanceof EzSyncFragment) {
            if (taskFragment != null) {
                taskFragment.applyDisplaySettings();
            }
        } else if (baseFragment instanceof LocalFileTabFragment) {
            LocalFileTabFragment fragment = shareFolderFragment;
            if (fragment != null) {
                // The work is launched in the fragment's view lifecycle scope, so it is tied to
                // the fragment's view.
                ContextScope scope = CoroutineScopes.lifecycleScope(fragment.getViewLifecycleOwner());
                CoroutineLauncher.launch(scope, DispatchersHolder.dispatcher, null, new LifecycleCollector(fragment, null, 0), 2);
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        Checks.checkParameterNotNull(outState, "outState");
        // The superclass writes into a new Bundle that is then dropped, so none of its state ends
        // up in outState and the fragments are not restored from saved state.
        super.onSaveInstanceState(new Bundle());
    }

    @Override
    public final void recreate() {
        // Once the restart has been requested, clearFragments removes the tab fragments and resets
        // the shared selections.
        super.recreate();
        clearFragments();
    }
}
