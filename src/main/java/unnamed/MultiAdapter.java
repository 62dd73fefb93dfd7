package unnamed;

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
public class MultiAdapter implements ShareDatabaseHelper.QuerySettingDoneCallback {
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
}
