package unnamed;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * Each instance serves one role, chosen by kind, and target holds the object for that role. Only
 * the methods matching how the instance was built may be called; the others cast target to a
 * different type and fail. Kind 9 is the saved servers screen's sync-setting answer
 * (ServerManagerActivity); every other role waits in MultiAdapterPendingCases for its host or stands in
 * MultiAdapterLibraryCopies, with the interfaces they implement (Transformer, Dispatcher,
 * ResultCallback, Completion, ItemClickListener, FloatSpecProvider, ResponseCallback); until its
 * host comes in, queryDone throws naming the kind.
 */
public class MultiAdapter implements ShareDatabaseHelper.QuerySettingDoneCallback, CompressModeListener {
    public final int kind;
    public Object target;

    public MultiAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void queryDone(String str) {
        if (this.kind != 9) {
            throw new IllegalArgumentException("MultiAdapter kind " + this.kind + " waits for its host class (MultiAdapterPendingCases)");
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

    /** Kind 12: the compression settings' mode sheet (CompressModeDialog) picked a mode. */
    @Override
    public void setCompressMode(int i) {
        if (this.kind != 12) {
            throw new IllegalArgumentException("MultiAdapter kind " + this.kind + " waits for its host class (MultiAdapterPendingCases)");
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
}
