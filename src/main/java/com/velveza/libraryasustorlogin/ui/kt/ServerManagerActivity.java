/*
 * Hosts the screen that lists saved login entries and lets the user mark several for deletion.
 * onResume starts collecting login info, queries the sync setting and registers a receiver for
 * merge and sync broadcasts, and onPause unregisters that receiver. Adapter callbacks for tap,
 * long press and switch are attached in onCreate. Selection changes pass through
 * updateSelectionState, which keeps selectedCount, the toolbar look and the options menu in step
 * with the adapter's selectMode flag. Choosing delete shows a loading dialog, then passes a
 * ServerManagerListener to the shared database helper's sync-setting query.
 */
package com.velveza.libraryasustorlogin.ui.kt;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlinx.coroutines.Dispatchers;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;

import java.lang.reflect.Method;
import java.util.WeakHashMap;

import unnamed.ActionClickListener;
import unnamed.AppResourceIds;
import unnamed.CheckedChangeHandler;
import unnamed.ClassRefs;
import unnamed.ClosureFunction;
import unnamed.CoroutineBuildersKt;
import unnamed.CoroutineDispatchers;
import unnamed.DialogUtils;
import unnamed.DispatcherType;
import unnamed.FolderDownloadHandler;
import unnamed.InsetsConfig;
import unnamed.InsetsHelper;
import unnamed.Intrinsics;
import unnamed.Lazies;
import unnamed.ViewModelLazy;
import unnamed.LoadingDialog;
import unnamed.LoginDrawables;
import unnamed.LoginListAdapter;
import unnamed.SettingChoiceCallbacks;
import unnamed.MultiplexedCallback;
import unnamed.ActivityServerManagerBinding;
import unnamed.ServerManagerBindingFactory;
import unnamed.ServerManagerCollector;
import unnamed.ServerManagerHandler;
import unnamed.ServerManagerListener;
import unnamed.ServerManagerSupplier;
import unnamed.ServerManagerViewModel;
import unnamed.ViewCompatTags;

/**
 * 목적: 목록 - 관리자
 */
public final class ServerManagerActivity extends AppCompatActivity {
    // Read by callers only to force class initialization.
    public static final int defaultState;
    static {
        defaultState = 0;
    }
    /**
     * Inflated on the first getBinding call, so every later call returns the same views.
     */
    public final Lazy binding;
    /**
     * Lazily built list adapter returned by getListViewModel; its selectMode flag drives the
     * toolbar, the menu and the back callback.
     */
    public final Lazy listViewModel;
    /**
     * Registered in onCreate, with results delivered to ServerManagerHandler.
     */
    public ActivityResultLauncher activityLauncher;
    public final ViewModelLazy sharedViewModel;
    /**
     * Number of entries marked selected. updateSelectionState raises or lowers it and resets it to
     * 0 for any other code. The delete item is visible only while it is above 0.
     */
    public int selectedCount;
    /**
     * Both menu items stay null until onCreateOptionsMenu looks them up, which is why
     * onPrepareOptionsMenu checks them first.
     */
    public MenuItem deleteMenuItem;
    public MenuItem selectMenuItem;
    /**
     * Kept so onPause unregisters the same instance onResume registered; each resume replaces it
     * with a new one.
     */
    public ServerManagerActivity$registerLoginInfoBroadcastReceiver$1 loginInfoReceiver;
    /**
     * Set when delete is chosen and closed by dismissLoadingDialog, which onDestroy also calls.
     */
    public LoadingDialog loadingDialog;
    /**
     * updateBackPressCallback enables it only in select mode, so it handles back presses then and
     * normal back behavior applies otherwise.
     */
    public final Lazy backPressCallback;
    /**
     * Passed to every sync-setting query that startSync begins.
     */
    public final SettingChoiceCallbacks syncCallback;
    public final CheckedChangeHandler changeCallback;
    public ServerManagerActivity(){
        super();
        this.binding = Lazies.lazy(new ServerManagerBindingFactory(this,0));
        this.listViewModel = Lazies.lazy(new ClosureFunction(18));
        this.sharedViewModel =new ViewModelLazy(
                ClassRefs.kotlinClass(ServerManagerViewModel.class),
                new ServerManagerSupplier(this,1),
                new ServerManagerSupplier(this,0),
        new ServerManagerSupplier(this,2));
        this.backPressCallback = Lazies.lazy(new ServerManagerBindingFactory(this,1));
        this.syncCallback=new SettingChoiceCallbacks(9,this);
        this.changeCallback=new CheckedChangeHandler(3,this);
    }
    public final LoginListAdapter getListViewModel() {
        return (LoginListAdapter)listViewModel.getValue();
    }
    public final ActivityServerManagerBinding getBinding() {
        return (ActivityServerManagerBinding)binding.getValue();
    }
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        this.setContentView(getBinding().root);
        // Registered in onCreate because result launchers must be registered before the activity
        // reaches the started state.
        activityLauncher=this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ServerManagerHandler(this));
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(R.string.manage);
        }
        getBinding().toolbar.setNavigationOnClickListener(new ActionClickListener(this,1));
        getBinding().settingsRow.setOnClickListener(new ActionClickListener(this,0));
        getListViewModel().onItemClick=new FolderDownloadHandler(3,this);
        getListViewModel().onItemLongClick=new MultiplexedCallback(8,this);
        getListViewModel().onSwitch=new ServerManagerListener(this);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(getListViewModel());
        // Read for its class initialization only.
        WeakHashMap viewMap = ViewCompatTags.tags;
        InsetsHelper.apply(getBinding().toolbar,new InsetsConfig(1,0));
        InsetsHelper.apply(getBinding().settingsRow,new InsetsConfig(3,0));
        InsetsHelper.apply(getBinding().recyclerView,new InsetsConfig(2,0));
        // Passing the activity as lifecycle owner makes the dispatcher drop the callback when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this,(OnBackPressedCallback)backPressCallback.getValue());
    }
    /**
     * Applies one selection change and redraws. A "true" code adds one, "false" removes one, and
     * any other code resets the count to 0. The select menu passes "". Codes match
     * case-insensitively. Example: entering select mode gives 0, selecting two entries gives 1
     * then 2, unselecting one gives 1, and the toolbar title then reads 1.
     */
    public final void updateSelectionState(String actionCode){
        if(actionCode.equalsIgnoreCase("true")){
            this.selectedCount++;
        }else if(actionCode.equalsIgnoreCase("false")){
            this.selectedCount--;
        }else{
            this.selectedCount=0;
        }
        // Refreshes every row so the selection marks match the entities.
        getListViewModel().notifyDataSetChanged();
        // In select mode the toolbar shows the count in the dark colors. Otherwise it shows the
        // manage title in the normal colors.
        getBinding().toolbar.setTitle(getListViewModel().selectMode ? String.valueOf(selectedCount) : getString(R.string.manage));
        getBinding().toolbar.setBackgroundColor(getListViewModel().selectMode ? getColor(AppResourceIds.colorLoginToolbarDark):getColor(AppResourceIds.colorLoginToolbar));
        getBinding().toolbar.setTitleTextColor(getListViewModel().selectMode ? getColor(AppResourceIds.colorLoginToolbarTitleDark) : getColor(AppResourceIds.colorLoginToolbarTitle));
        if(getListViewModel().selectMode) {
            getBinding().toolbar.setNavigationIcon(LoginDrawables.ic_login_action_cancel);
        }else{
            // Outside select mode, turning home-as-up off and on again makes the action bar apply
            // its up icon again, replacing the cancel icon shown during select mode.
            if(getSupportActionBar() != null) {
                ActionBar actionBar=getSupportActionBar();
                if(actionBar!= null) {
                    actionBar.setDisplayHomeAsUpEnabled(false);
                }
                actionBar=getSupportActionBar();
                if(actionBar!=null) {
                    actionBar.setDisplayHomeAsUpEnabled(true);
                }
            }
        }
        // Triggers onPrepareOptionsMenu so the delete and select items follow the new count and
        // mode.
        invalidateOptionsMenu();
    }
    /**
     * Disables the sync row and its switch until the sync callback re-enables them, preventing
     * overlapping syncs.
     */
    public final void startSync(){
        getBinding().enableSwitch.setEnabled(false);
        getBinding().settingsRow.setEnabled(false);
        Context context = this.getApplicationContext();
        Intrinsics.e(context,"getApplicationContext(...)");
        // Uses the application context so the query is not tied to this activity's lifetime.
        ShareDatabaseHelper.getInstance().getSyncSetting(context,this.syncCallback);
    }
    /**
     * Call after any change to selectMode so the back callback follows it.
     */
    public final void updateBackPressCallback(){
        ((OnBackPressedCallback)this.backPressCallback.getValue()).setEnabled(this.getListViewModel().selectMode);
    }
    public final void dismissLoadingDialog(){
        if(this.loadingDialog != null && this.loadingDialog.isShowing()) {
            if(this.loadingDialog != null) {
                this.loadingDialog.dismiss();
            }
        }
    }
    public final boolean onCreateOptionsMenu(Menu menu) {
        Intrinsics.f(menu, "menu");
        this.getMenuInflater().inflate(R.menu.menu_server_manager, menu);
        this.deleteMenuItem = menu.findItem(R.id.delete);
        this.selectMenuItem = menu.findItem(R.id.select);
        return super.onCreateOptionsMenu(menu);
    }
    public final void onDestroy() {
        this.dismissLoadingDialog();
        super.onDestroy();
    }
    public final boolean onPrepareOptionsMenu(Menu menu) {
        Intrinsics.f(menu, "menu");
        if(this.deleteMenuItem != null) {
            // Delete appears only once at least one entry is selected, and select hides itself
            // while select mode is on.
            this.deleteMenuItem.setVisible(this.selectedCount > 0);
        }

        if(this.selectMenuItem != null) {
            this.selectMenuItem.setVisible(!this.getListViewModel().selectMode);
        }

        // Returning true keeps the menu displayed.
        return true;
    }
    public final boolean onMenuOpened(int featureId, Menu menu) {
        Intrinsics.f(menu, "menu");
        // Show icons in the overflow menu.
        if(menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
            // The simple-name check limits the reflective call to MenuBuilder menus. Any
            // reflection failure is printed, and the menu still opens, without icons.
            try {
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", new Class[]{Boolean.TYPE});
                m.setAccessible(true);
                m.invoke(menu, Boolean.TRUE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onMenuOpened(featureId, menu);
    }
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.f(item, "item");
        if(item.equals(deleteMenuItem)) {
            // Reuses a dialog that is already showing instead of stacking a second one.
            if(this.loadingDialog == null || !this.loadingDialog.isShowing()) {
                this.loadingDialog = DialogUtils.showLoading(this, this.getString(R.string.LOADING));
            }

            Context context = this.getApplicationContext();
            Intrinsics.e(context, "getApplicationContext(...)");
            ShareDatabaseHelper.getInstance().getSyncSetting(context,new ServerManagerListener(this));
        } else if(item.equals(selectMenuItem)) {
            // The flag is set first because updateBackPressCallback and updateSelectionState both
            // read it. The empty code then resets the count to 0.
            this.getListViewModel().selectMode = true;
            this.updateBackPressCallback();
            this.updateSelectionState("");
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Launches the collector on the main dispatcher in the lifecycle scope. Because onResume calls
     * this, each resume launches another collector.
     */
    public final void observeLoginInfo(){
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
        DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
        CoroutineBuildersKt.launch(scope,Dispatchers.getMain(),null,new ServerManagerCollector(this,null,1),2);
    }
    public final void onPause() {
        super.onPause();
        // unregisterReceiver throws if the receiver is not registered, so the call is wrapped and
        // any failure is only printed.
        try {
            ServerManagerActivity$registerLoginInfoBroadcastReceiver$1 receiver = this.loginInfoReceiver;
            if(receiver != null) {
                this.unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final void onResume() {
        super.onResume();
        // Order on resume: start collecting login info, start a sync-setting query that disables
        // the sync controls, then listen for merge and sync broadcasts.
        this.observeLoginInfo();
        this.startSync();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("BROADCAST_ACTION_MERGE_DONE");
        intentFilter.addAction("BROADCAST_ACTION_SYNC_CHANGED");

        ServerManagerActivity$registerLoginInfoBroadcastReceiver$1 localBroadcastManager;
        localBroadcastManager = new ServerManagerActivity$registerLoginInfoBroadcastReceiver$1(this);
        this.loginInfoReceiver = localBroadcastManager;
        // From Android 13 a runtime receiver must declare its export state, and
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.registerReceiver(localBroadcastManager, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(localBroadcastManager, intentFilter);
        }
    }
    /**
     * Flips one entity's select flag and reports the direction so selectedCount tracks it.
     * Selecting an unselected entity moves the count from 0 to 1, and toggling it again returns
     * the count to 0.
     */
    public static final void toggleEntitySelect(ServerManagerActivity activity, NasLoginInfoEntity entity) {
        if (entity.isSelect()) {
            entity.setSelect(false);
            activity.updateSelectionState("false");
        } else {
            entity.setSelect(true);
            activity.updateSelectionState("true");
        }
    }
}
