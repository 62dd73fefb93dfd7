package unnamed;

import androidx.appcompat.widget.Toolbar;

/**
 * Runs a Toolbar action later, for example when posted to a view: kind 0 collapses the expanded
 * action view, any other value rebuilds the menu.
 */
public final class ToolbarTask implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int kind) {
        this.kind = kind;
        this.toolbar = toolbar;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Toolbar toolbar = this.toolbar;
        switch (kind) {
            case 0:
                // Toolbar's own collapse: nothing happens when nothing is expanded (its presenter and
                // expanded item are private to it).
                toolbar.collapseActionView();
                return;
            default:
                toolbar.invalidateMenu();
                return;
        }
    }
}
