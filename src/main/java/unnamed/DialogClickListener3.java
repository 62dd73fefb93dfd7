/*
 * Click listener that, for any button, calls ColorsUtil.prepare and then
 * ShareFolderBinding.openDialog. The mode given to the constructor decides which flag and which
 * follow-up object openDialog receives.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogClickListener3 implements DialogInterface.OnClickListener {
    public final int mode;
    public final Context context;
    public final ShareFolderBinding dialogHelper;
    public final LaunchLoginCallbacks callback;

    public DialogClickListener3(int mode, ShareFolderBinding dialogHelper, LaunchLoginCallbacks callback, Context context) {
        this.mode = mode;
        this.context = context;
        this.dialogHelper = dialogHelper;
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored. Mode 0 passes false with a ResourceHolder2. Every other
        // mode falls through to the call after the switch, which passes true with an
        // ExportActionsLambda tagged 4.
        switch (this.mode) {
            case 0: {
                ColorsUtil.prepare();
                ShareFolderBinding.openDialog(this.context, false, new ResourceHolder2(this.dialogHelper, this.context, this.callback));
                return;
            }
        }
        ColorsUtil.prepare();
        ShareFolderBinding.openDialog(this.context, true, new ExportActionsLambda(this.context, this.dialogHelper, this.callback, 4));
    }
}
