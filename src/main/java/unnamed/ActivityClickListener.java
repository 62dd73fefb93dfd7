package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * The toolbar navigation clicks of the task screens, by kind: 23 the task detail
 * (TaskDetailActivity), 24 the NAS task monitor list (TaskMonitorListActivity); each goes back as
 * the back key does.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 23:
            case 24:
                ((ComponentActivity) this.target).getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                throw new IllegalArgumentException("ActivityClickListener: unknown kind " + this.kind);
        }
    }
}
