/*
 * Clears an end-icon layout's long-click handling when reset runs in mode 0; any other mode makes
 * reset do nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

/**
 * In mode 0, removes the end icon's long-click listener when reset.
 */
public final class EndIconCleanupTask extends EndIconBehavior {

    public final int mode;

    public EndIconCleanupTask(EndIconLayout host, int mode) {
        super(host);
        this.mode = mode;
    }

    @Override
    public void reset() {
        switch (mode) {
            case 0: {
                EndIconLayout owner = layout;
                // Both the layout's stored listener field and the button's own listener are set to
                // null, so neither keeps the old handler.
                owner.longClickListener = null;
                CheckableImageButton endIconView = owner.endIconView;
                endIconView.setOnLongClickListener(null);
                IconViews.setLongClickListener(endIconView, null);
                break;
            }
        }
    }
}
