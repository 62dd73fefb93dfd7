package unnamed;

import android.view.View;

import com.velveza.ui.GdprActivity;

/**
 * The GDPR screen's buttons: 0 (primary) agrees and returns to the launcher, 1 (secondary)
 * disagrees and leaves the app.
 */
public final class GdprClickListener implements View.OnClickListener {
    public final GdprActivity activity;
    public final int kind;

    public GdprClickListener(GdprActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 0) {
            this.activity.finish();
        } else {
            this.activity.finishAffinity();
        }
    }
}
