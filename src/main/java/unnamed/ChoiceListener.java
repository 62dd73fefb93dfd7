package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

/**
 * The overwrite question's upload button (kind 1 LocalFileFragment.showUploadChoice, kind 3
 * BaseLocalFileActivity.ensureWritable, kind 11 ShareReceiverActivity's share): the choice
 * (1 overwrite, 0 skip) goes to the callback; with "don't ask again" ticked it also becomes the
 * stored conflict mode, so the question is not asked next time.
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final OverwriteDialogBinding dialogView;
    public final Activity activity;
    public final Function1 callback;
    public final int kind;

    public ChoiceListener(OverwriteDialogBinding dialogView, Activity activity, Function1 callback, int kind) {
        this.dialogView = dialogView;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 1 && this.kind != 3 && this.kind != 11) {
            throw new IllegalArgumentException("ChoiceListener kind " + this.kind);
        }
        int mode = this.dialogView.overwriteRadio.isChecked() ? 1 : 0;
        if (this.dialogView.checkbox.isChecked()) {
            SettingsHolder.Companion.getInstance(this.activity).setConflictMode(mode);
        }
        dialogInterface.dismiss();
        this.callback.invoke(mode);
    }
}
