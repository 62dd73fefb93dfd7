/*
 * Lists the saved login entries from LoginDatabase and lets the user open one for editing, select
 * several for deletion, send a wake-on-LAN request and switch sync through SyncManager. onCreate
 * binds the views and wires the toolbar. Each onResume rebuilds the adapter from the database,
 * resets the toolbar, queries the sync state and registers a broadcast receiver, which onPause
 * unregisters. Selection is held both in each entity's selected flag and in selectedCount, which
 * refreshToolbar keeps in step and onPrepareOptionsMenu reads. Sync changes, merge broadcasts and
 * deletes all end by reloading the list from the database.
 */
package com.velveza.libraryasustorlogin.ui;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.manage.EditServerActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.DialogUtils;
import unnamed.KeyboardUtils;
import unnamed.CurrentLoginHolder;
import unnamed.RColor;
import unnamed.RDrawable;
import unnamed.RId;
import unnamed.RLayout;
import unnamed.RMenu;
import unnamed.RString;
import unnamed.ServerItemClickListener;
import unnamed.ServerItemLongClickListener;
import unnamed.ServerListAdapter;
import unnamed.SyncManager;
import unnamed.WakeOnLanManager;

public class ServerManagerActivity extends AppCompatActivity {

    /**
     * Passed to startActivityForResult when opening EditServerActivity; onActivityResult rebuilds
     * the adapter whenever this code comes back, whatever the result code.
     */
    public final int requestCode = 1233;
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public ArrayList<LoginInfoEntity> entities;
    /**
     * Counted by refreshToolbar rather than derived from the list, so it stays correct only while
     * every selection change goes through toggleSelection or a reset call with "".
     */
    public int selectedCount = 0;
    public ServerListAdapter adapter;
    public BroadcastReceiver syncReceiver;
    public SwitchCompat syncSwitch;
    public ConstraintLayout syncLayout;
    public Dialog loadingDialog;
    public MenuItem deleteItem, selectItem;
    /**
     * A null or "noDefine" state disables the switch and its row; any other value enables them,
     * and the switch is checked only for "enable".
     */
    public final SyncManager.SyncStateCallback syncListener = new SyncManager.SyncStateCallback() {
        @Override
        public void onSyncState(String state) {
            boolean isLoading = state == null || state.equals("noDefine");

            if (isLoading) {
                syncSwitch.setEnabled(false);
                syncLayout.setEnabled(false);
                return;
            }
            boolean isEnable = state.equals("enable");
            syncSwitch.setEnabled(true);
            syncLayout.setEnabled(true);

            // Update the switch without triggering the change listener
            syncSwitch.setOnCheckedChangeListener(null);
            syncSwitch.setChecked(isEnable);
            // Reattaching after setChecked means a state update from SyncManager never reaches
            // syncCheckedListener; only user taps do.
            syncSwitch.setOnCheckedChangeListener(syncCheckedListener);
        }
    };
    /**
     * Each user toggle shows the loading dialog and stores the new setting; enabling also waits
     * for a merge and reloads the list before dismissing, while disabling only dismisses.
     */
    public final CompoundButton.OnCheckedChangeListener syncCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
            showLoading();
            SyncManager.getInstance().setSyncEnabled(getApplicationContext(), checked, new SyncManager.SyncSetCallback() {
                @Override
                public void onSet() {
                    if (checked) {
                        // The merge runs before refreshList so the list shows the entries merged
                        // in when sync was turned on.
                        SyncManager.getInstance().merge(getApplicationContext(), new SyncManager.MergeCallback() {
                            @Override
                            public void onMerged() {
                                refreshList();
                                dismissLoading();
                            }
                        });
                    } else {
                        dismissLoading();
                    }
                }
            });
        }
    };

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; setupViews
     * and setupSyncSwitch use these fields without null checks.
     */
    public final void bindViews() {
        toolbar = findViewById(RId.custom_toolbar);
        recyclerView = findViewById(RId.recyclerView_serverList);
        syncSwitch = findViewById(RId.serverList_sync_switch);
        syncLayout = findViewById(RId.serverList_sync_layout);
    }

    public final void setupToolbar() {
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets the layout extend under the status bar, matching
        // the translucent status flag set in onCreate.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(RString.manage);
        }
        // The navigation button doubles as cancel: in select mode it rebuilds the adapter from a
        // fresh database read, which drops every selected flag, leaves select mode and resets the
        // count with refreshToolbar(""); otherwise it acts as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter.isSelectMode()) {
                    setupAdapter();
                    adapter.setSelectMode(false);
                    refreshToolbar("");
                } else {
                    ServerManagerActivity.this.onBackPressed();
                }
            }
        });
    }

    // "true" adds a selection, "false" removes one, anything else resets the count
    public final void refreshToolbar(String action) {
        // Example: tapping two unselected entries passes "true" twice, so selectedCount goes 0 to
        // 1 to 2 and the title reads "2"; refreshToolbar("") after resume or a delete sets it back
        // to 0.
        if (action.equalsIgnoreCase("true")) {
            selectedCount += 1;
        } else if (action.equalsIgnoreCase("false")) {
            selectedCount -= 1;
        } else {
            selectedCount = 0;
        }

        // Redraws every row so selected flags just changed on the entities become visible.
        adapter.notifyDataSetChanged();

        // Select mode shows the count with the dark colours; normal mode shows the manage title
        // with the regular colours.
        toolbar.setTitle(adapter.isSelectMode() ? String.valueOf(selectedCount) : getString(RString.manage));
        toolbar.setBackgroundColor(getResources().getColor(adapter.isSelectMode() ? RColor.colorLoginToolbarDark : RColor.colorLoginToolbar));
        toolbar.setTitleTextColor(getResources().getColor(adapter.isSelectMode() ? RColor.colorLoginToolbarTitleDark : RColor.colorLoginToolbarTitle));
        if (adapter.isSelectMode()) {
            toolbar.setNavigationIcon(RDrawable.ic_login_action_cancel);
        } else {
            if (getSupportActionBar() != null) {
                // Switching home-as-up off and back on makes the action bar redraw its own up
                // arrow in place of the cancel icon set in select mode.
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }
        // Makes onPrepareOptionsMenu run again so the delete and select items follow the new count
        // and mode.
        invalidateOptionsMenu();
    }

    public final void setupViews() {
        setupToolbar();
        setupSyncLayoutClick();
    }

    public final void setupSyncLayoutClick() {
        syncLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // performClick toggles the switch and fires syncCheckedListener as a direct tap
                // would, so tapping anywhere on the row toggles sync.
                syncSwitch.performClick();
            }
        });
    }

    /**
     * Creates a new adapter over a fresh database read on every call, discarding earlier selection
     * flags and select mode; onResume, onActivityResult, the cancel button and both delete dialogs
     * rely on this to reset. The cast requires the DAO to return an ArrayList.
     */
    public final void setupAdapter() {
        entities = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(this).loginInfoDao().getAll();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ServerListAdapter(this);
        adapter.setList(entities);
        adapter.setOnItemClickListener(new ServerItemClickListener() {
            @Override
            public <T> void onItemClick(View view, T data) {
                if (data == null) return;
                LoginInfoEntity entity = (LoginInfoEntity) data;
                if (adapter.isSelectMode()) {
                    if (CurrentLoginHolder.getInstance().isLogin()) {
                        // The server currently logged in cannot be selected
                        String selfID = CurrentLoginHolder.getInstance().getHost() + CurrentLoginHolder.getInstance().getAccount();
                        // An entry is identified by host and account joined together, for example
                        // host "nas" and account "admin" give "nasadmin"; matching the logged-in
                        // pair makes the tap do nothing.
                        String disID = entity.getHost() + entity.getAccount();
                        if (!selfID.equals(disID)) {
                            toggleSelection(entity);
                        }
                    } else {
                        toggleSelection(entity);
                    }
                } else {
                    // Outside select mode a tap opens the editor with the entity under the
                    // "server" extra; the result is handled in onActivityResult.
                    Intent intent = new Intent(ServerManagerActivity.this, EditServerActivity.class);
                    intent.putExtra("server", entity);
                    startActivityForResult(intent, requestCode);
                }
            }
        });
        // A long press enters select mode and toggles the pressed entry, so pressing an already
        // selected entry deselects it; for the logged-in server nothing changes.
        adapter.setOnItemLongClickListener(new ServerItemLongClickListener() {
            @Override
            public <T> void onItemLongClick(View view, T data) {
                if (data == null) return;
                LoginInfoEntity entity = (LoginInfoEntity) data;
                if (CurrentLoginHolder.getInstance().isLogin()) {
                    String selfID = CurrentLoginHolder.getInstance().getHost() + CurrentLoginHolder.getInstance().getAccount();
                    String disID = entity.getHost() + entity.getAccount();
                    if (!selfID.equals(disID)) {
                        adapter.setSelectMode(true);
                        toggleSelection(entity);
                    }
                } else {
                    adapter.setSelectMode(true);
                    toggleSelection(entity);
                }
            }
        });
        // Wake-on-LAN is sent only after the user confirms the dialog.
        adapter.setOnWakeOnLanListener(entity -> confirmWakeOnLan(entity));
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Flips the entity's flag and moves selectedCount in the same direction so the two stay in
     * step.
     */
    public final void toggleSelection(LoginInfoEntity entity) {
        if (entity.isSelected()) {
            entity.setSelected(false);
            refreshToolbar("false");
        } else {
            entity.setSelected(true);
            refreshToolbar("true");
        }
    }

    private void confirmWakeOnLan(LoginInfoEntity entity) {
        DialogUtils.showConfirmDialog(this, getString(RString.confirmation), getString(RString.wake_on_lan), (dialog, which) -> wakeOnLan(entity, dialog, which));
    }

    /**
     * Called from the confirm listener; only the entity is used to send the wake request.
     */
    public static void wakeOnLan(LoginInfoEntity entity, DialogInterface dialog, int which) {
        WakeOnLanManager.getInstance().wake(entity);
    }

    public final void setupSyncSwitch() {
        // Controls stay disabled until syncListener delivers a state, so the switch cannot be
        // toggled while the state is unknown.
        syncSwitch.setEnabled(false);
        syncLayout.setEnabled(false);
        SyncManager.getInstance().getSyncState(getApplicationContext(), syncListener);
    }

    /**
     * Registered in onResume and unregistered in onPause, so the field holds at most one live
     * receiver while the activity is in the foreground.
     */
    public final void registerSyncReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("BROADCAST_ACTION_MERGE_DONE");
        filter.addAction("BROADCAST_ACTION_SYNC_CHANGED");
        syncReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null || action.length() == 0) return;
                // A sync change re-reads the sync state; a finished merge reloads the list, first
                // building the adapter if none exists yet.
                if (action.equals("BROADCAST_ACTION_SYNC_CHANGED")) {
                    setupSyncSwitch();
                } else if (action.equals("BROADCAST_ACTION_MERGE_DONE")) {
                    if (adapter == null) {
                        setupAdapter();
                        return;
                    }
                    refreshList();
                }
            }
        };
        registerReceiver(syncReceiver, filter);
    }

    // Reloads the list from the database and keeps the current selection
    public final void refreshList() {
        // Example: with entries A and B selected, each is looked up in the fresh list with
        // indexOf, which relies on LoginInfoEntity.equals; matches get their flag set again and
        // entries no longer stored are dropped. selectedCount is left as it was.
        if (adapter == null) return;
        ArrayList<LoginInfoEntity> data = (ArrayList<LoginInfoEntity>) LoginDatabase.getInstance(this).loginInfoDao().getAll();
        ArrayList<LoginInfoEntity> oldData = adapter.getSelectedList();
        if (oldData != null && oldData.size() > 0) {
            for (int i = 0; i < oldData.size(); i++) {
                int index = data.indexOf(oldData.get(i));
                if (index >= 0) {
                    data.get(index).setSelected(true);
                }
            }
        }
        this.entities = data;
        this.adapter.setList(data);
        adapter.notifyDataSetChanged();
    }

    public final void unregisterSyncReceiver() {
        try {
            // unregisterReceiver throws if the receiver is not registered; that exception is
            // printed and ignored here.
            if (syncReceiver != null) this.unregisterReceiver(syncReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            setupAdapter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status flag is set on the window attributes before the layout is
        // inflated.
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        setContentView(RLayout.activity_server_manager);
        bindViews();
        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(RMenu.menu_server_manager, menu);
        // Cached for onPrepareOptionsMenu, which uses them without null checks, so the menu must
        // define both ids.
        deleteItem = menu.findItem(RId.delete);
        selectItem = menu.findItem(RId.select);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Closes any loading dialog still open from a pending sync call before the activity is
        // destroyed.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        // Make icons visible in the overflow menu
        if (menu != null) {
            // setOptionalIconsVisible is not public on the appcompat MenuBuilder, so it is called
            // through reflection; for any other menu class, or if the call fails, the icons simply
            // stay hidden.
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return super.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Delete picks its dialog from the current sync state; select enters select mode with the
        // count reset to zero.
        if (item.getItemId() == RId.delete) {
            showDeleteDialog();
        } else if (item.getItemId() == RId.select) {
            adapter.setSelectMode(true);
            refreshToolbar("");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterSyncReceiver();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Delete shows only with at least one selection; select hides while already in select
        // mode.
        deleteItem.setVisible(selectedCount > 0);
        selectItem.setVisible(!adapter.isSelectMode());
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter must exist before refreshToolbar, which reads its mode and notifies it.
        setupAdapter();
        refreshToolbar("");
        setupSyncSwitch();
        registerSyncReceiver();
    }

    /**
     * The loading dialog covers the sync state lookup; "enable" offers deleting in every app, and
     * any other state, including null, offers deleting only here.
     */
    public final void showDeleteDialog() {
        showLoading();
        SyncManager.getInstance().getSyncState(getApplicationContext(), new SyncManager.SyncStateCallback() {
            @Override
            public void onSyncState(String state) {
                dismissLoading();
                if ("enable".equals(state)) {
                    showDeleteAllDialog();
                } else {
                    showDeleteLocalDialog();
                }
            }
        });
    }

    public final void showLoading() {
        // A new dialog is created only when none is showing, so overlapping calls share one dialog
        // that a single dismissLoading closes.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtils.showLoadingDialog(this, getString(RString.LOADING));
        }
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * On confirm, the selected entries go to deleteInAllApps and are removed from the local
     * database, then the list is rebuilt and the count reset; with nothing selected it returns
     * early and the dialog is left open.
     */
    public final void showDeleteAllDialog() {
        DialogUtils.showConfirmDialog(this, null, getString(RString.delete_in_all_app), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (adapter == null) return;
                ArrayList<LoginInfoEntity> delete = adapter.getSelectedList();
                if (delete == null || delete.size() == 0) return;
                SyncManager.getInstance().deleteInAllApps(getApplicationContext(), delete);
                LoginDatabase.getInstance(getApplicationContext()).loginInfoDao().delete(delete);
                setupAdapter();
                refreshToolbar("");
                dialog.dismiss();
            }
        });
    }

    public final void showDeleteLocalDialog() {
        // The message is formatted with this app's name; confirming removes the selection through
        // deleteInThisApp and the local database, then rebuilds the list as above.
        DialogUtils.showConfirmDialog(this, null, getString(RString.delete_in_this_app, KeyboardUtils.getAppName(this)), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (adapter == null) return;
                ArrayList<LoginInfoEntity> delete = adapter.getSelectedList();
                if (delete == null || delete.size() == 0) return;
                SyncManager.getInstance().deleteInThisApp(getApplicationContext(), delete);
                LoginDatabase.getInstance(getApplicationContext()).loginInfoDao().delete(delete);
                setupAdapter();
                refreshToolbar("");
                dialog.dismiss();
            }
        });
    }
}
