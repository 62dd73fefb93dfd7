/*
 * Cases of MainExitDialogListener waiting for their host classes to come into the build; each goes
 * back into MainExitDialogListener's switch when its host comes in (stays out of the build).
 * Kind 18: the saved servers screen's long-press question (MultiplexedCallback 8) confirmed: wakes
 * the pressed server as the row's wake button does (DialogChoiceListener 23), through
 * AppHelper.sendWakeRequests; waits on AppHelper (out with LauncherActivity/MainActivity).
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

final class MainExitDialogListenerPendingCases {
    public void onClick(android.content.DialogInterface dialog, int which) {
        switch (this.kind) {
            case 18:
                AppHelper.getInstance().sendWakeRequests((NasLoginInfoEntity) this.target);
                return;
        }
    }
}
