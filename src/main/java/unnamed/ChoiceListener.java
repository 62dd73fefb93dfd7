package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CompoundButton;

import kotlin.jvm.functions.Function1;

/**
 * The overwrite question's upload button (LocalFileFragment.showUploadChoice, kind 1): the choice
 * (1 overwrite, 0 skip) goes to the callback; with "don't ask again" ticked it also becomes the
 * stored conflict mode, so the question is not asked next time.
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final FileTaskRepository dialogView;
    public final Activity activity;
    public final Function1 callback;
    public final int kind;

    public ChoiceListener(FileTaskRepository dialogView, Activity activity, Function1 callback, int kind) {
        this.dialogView = dialogView;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind != 1) {
            throw new IllegalArgumentException("ChoiceListener kind " + this.kind);
        }
        // inflateOverwriteDialog keeps the "don't ask again" box in queue and the overwrite choice
        // in context.
        int mode = ((CompoundButton) this.dialogView.getContext()).isChecked() ? 1 : 0;
        if (((CompoundButton) this.dialogView.getQueue()).isChecked()) {
            SettingsHolder.Companion.getInstance(this.activity).setConflictMode(mode);
        }
        dialogInterface.dismiss();
        this.callback.invoke(mode);
    }
}
