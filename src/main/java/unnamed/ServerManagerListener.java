/*
 * Turns two callbacks into dialogs on ServerManagerActivity. A server-list request for wake-on-LAN
 * shows a confirmation dialog. A finished share-setting query closes the loading dialog and shows
 * a delete message.
 */
package unnamed;

import com.velveza.aidata.plus.R;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

public final class ServerManagerListener implements ShareDatabaseHelper.QuerySettingDoneCallback, ServerItemCallback {
    public final ServerManagerActivity activity;

    public ServerManagerListener(ServerManagerActivity serverManagerActivity) {
        this.activity = serverManagerActivity;
    }

    @Override
    public void showWakeOnLanConfirm(final NasLoginInfoEntity nasLoginInfoEntity) {
        final ServerManagerActivity context = this.activity;
        String string = context.getString(R.string.confirmation);
        String string2 = context.getString(R.string.wake_on_lan);
        // The confirmation's choice listener is variant 23 and receives both the activity and the
        // chosen entry.
        DialogUtils.showDialog(context, string, string2, context.getString(R.string.ok), new DialogChoiceListener(23, context, nasLoginInfoEntity));
    }

    @Override
    public void queryDone(String str) {
        int marker = ServerManagerActivity.defaultState;
        ServerManagerActivity act = this.activity;
        // The loading dialog is closed before the result dialog opens, so the two never show
        // together.
        act.dismissLoadingDialog();
        // Only the exact, case-sensitive string "enable" selects the all-apps message; any other
        // value gets the this-app message, and null throws NullPointerException.
        boolean equals = str.equals("enable");
        ServerManagerDialogListener listener;
        String message;
        if (equals) {
            message = act.getString(R.string.delete_in_all_app);
            // Listener variant 1 goes with the all-apps message and variant 0 with the this-app
            // message.
            listener = new ServerManagerDialogListener(act, 1);
            DialogUtils.showDialog(act, null, message, act.getString(R.string.ok), listener);
        } else {
            // The this-app message is formatted with the application's label.
            message = act.getString(R.string.delete_in_this_app, AppUtils.getAppLabel(act));
            listener = new ServerManagerDialogListener(act, 0);
            DialogUtils.showDialog(act, null, message, act.getString(R.string.ok), listener);
        }
    }
}
