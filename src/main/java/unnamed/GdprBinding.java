/*
 * Keeps the five views of the GDPR screen as final fields set once by the constructor. It does no
 * inflation or lookup, so the caller must find each view, root first, and pass them in the
 * constructor's order.
 */
package unnamed;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the GDPR screen's views (layout activity_gdpr).
 */
public final class GdprBinding {
    public final ConstraintLayout root;
    public final TextView titleText;
    public final TextView contentText;
    public final Button primaryButton;
    public final Button secondaryButton;

    public GdprBinding(ConstraintLayout root, TextView titleText, TextView contentText, Button primaryButton, Button secondaryButton) {
        this.root = root;
        this.titleText = titleText;
        this.contentText = contentText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
