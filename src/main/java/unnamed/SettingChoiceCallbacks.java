package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.TextView;

import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.libraryasustorautoscan.data.AutoScanInfo;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * Each instance serves one role, chosen by kind, and target holds the object for that role. Only
 * the methods matching how the instance was built may be called; the others cast target to a
 * different type and fail. Kind 19 is the server list screen's row pick (ServerListActivity). Kind 9 is the saved servers screen's sync-setting answer
 * (ServerManagerActivity); every other role waits in SettingChoiceCallbacksPendingCases for its host or stands in
 * SettingChoiceCallbacksLibraryCopies, with the interfaces they implement (Transformer, Dispatcher,
 * ResultCallback, Completion, ItemClickListener, FloatSpecProvider, ResponseCallback); until its
 * host comes in, queryDone throws naming the kind.
 */
public class SettingChoiceCallbacks implements ShareDatabaseHelper.QuerySettingDoneCallback, PreviewHolder {
    public final int kind;
    public Object target;

    public SettingChoiceCallbacks(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void queryDone(String str) {
        if (this.kind != 9) {
            throw new IllegalArgumentException("SettingChoiceCallbacks kind " + this.kind + " waits for its host class (SettingChoiceCallbacksPendingCases)");
        }
        ServerManagerActivity serverManagerActivity = (ServerManagerActivity) this.target;
        if (str.equals("noDefine")) {
            int i = ServerManagerActivity.defaultState;
            serverManagerActivity.getBinding().enableSwitch.setEnabled(false);
            serverManagerActivity.getBinding().settingsRow.setEnabled(false);
            return;
        }
        boolean enabled = str.equals("enable");
        int i2 = ServerManagerActivity.defaultState;
        serverManagerActivity.getBinding().enableSwitch.setEnabled(true);
        serverManagerActivity.getBinding().settingsRow.setEnabled(true);
        // Clears the listener while setting the checked state, so the change from code does not
        // fire changeCallback.
        serverManagerActivity.getBinding().enableSwitch.setOnCheckedChangeListener(null);
        serverManagerActivity.getBinding().enableSwitch.setChecked(enabled);
        serverManagerActivity.getBinding().enableSwitch.setOnCheckedChangeListener(serverManagerActivity.changeCallback);
    }

    /** Kind 12: the compression settings' mode sheet (CompressModeSheet) picked a mode. */
    public void setCompressMode(int i) {
        if (this.kind != 12) {
            throw new IllegalArgumentException("SettingChoiceCallbacks kind " + this.kind + " waits for its host class (SettingChoiceCallbacksPendingCases)");
        }
        ShareFolderCompressionSettingActivity shareFolderCompressionSettingActivity = (ShareFolderCompressionSettingActivity) this.target;
        shareFolderCompressionSettingActivity.compressMode = i;
        TextView selectModeLabel = shareFolderCompressionSettingActivity.modeContent;
        if (selectModeLabel != null) {
            selectModeLabel.setText(shareFolderCompressionSettingActivity.getModeLabel(i));
            SharedPreferences preferences = SettingsHolder.Companion.getInstance(shareFolderCompressionSettingActivity).preferences;
            if (preferences != null) {
                SharedPreferences.Editor editor = preferences.edit();
                if (editor != null) {
                    // Every step of the save is null-checked, so a missing preference store skips
                    // saving, while the mode field and the label are still updated.
                    SharedPreferences.Editor putInt = editor.putInt("KEY_COMPRESS_MODE", i);
                    if (putInt != null) {
                        putInt.apply();
                    }
                }
            }
            return;
        }
        // An unbound label throws; compressMode has already been changed by then.
        Intrinsics.throwUninitializedPropertyAccessException("mModeContent");
        throw null;
    }

    /**
     * Kind 19: the server list screen (ServerListActivity) picked a row; the pick goes back to the
     * login form as its pending login (LoginFragment.onServerSelected).
     */
    @Override
    public void onServerSelected(View view, Object item) {
        if (this.kind != 19) {
            throw new IllegalArgumentException("SettingChoiceCallbacks kind " + this.kind + " waits for its host class (SettingChoiceCallbacksPendingCases)");
        }
        ServerListActivity serverListActivity = (ServerListActivity) this.target;
        if (item instanceof NsdServiceInfo) {
            AutoScanInfo autoScanInfo = AutoScanParser.parse((NsdServiceInfo) item);
            ServerManagerViewModel viewModel = serverListActivity.viewModel.getValue();
            NasLoginInfoEntity entity = null;
            if (autoScanInfo != null) {
                entity = new NasLoginInfoEntity();
                entity.setHost(autoScanInfo.getHost());
                entity.setCloudId(autoScanInfo.getHost());
                entity.setServerName(autoScanInfo.getServiceName());
                entity.setPortHttp(autoScanInfo.getHttpPort());
                entity.setPortHttps(autoScanInfo.getHttpsPort());
                entity.setUseHttps(autoScanInfo.isHttpsEnabled());
                entity.setSerial(autoScanInfo.getSerialNumber());
                entity.setHostId(autoScanInfo.getHostId());
                // Marks the entry uninitialized when the advertised service type matches the init
                // type; the false argument is passed through to StringUtils.equals.
                entity.setUnInitialized(StringUtils.equals(autoScanInfo.getServiceType(), "_VELVEZA_INIT._tcp", false));
                String httpsPort;
                if (autoScanInfo.isHttpsEnabled()) {
                    httpsPort = autoScanInfo.getHttpsPort();
                } else {
                    httpsPort = autoScanInfo.getHttpPort();
                }
                // Uses the generic port when the chosen HTTP or HTTPS port is an empty string.
                if (Checks.areEqual(httpsPort, "")) {
                    httpsPort = autoScanInfo.getPort();
                }
                entity.setPort(httpsPort);
            }
            // A failed parse leaves any earlier selection in place.
            if (entity != null) {
                PendingLogin.pendingEntity = entity;
            }
        } else if (item instanceof NasLoginInfoEntity) {
            PendingLogin.pendingEntity = (NasLoginInfoEntity) item;
        }
        // Result is -1 (RESULT_OK) when any server is selected, even one left from before, and 0
        // otherwise.
        serverListActivity.setResult(PendingLogin.pendingEntity == null ? 0 : -1, new Intent());
        serverListActivity.finish();
    }
}
