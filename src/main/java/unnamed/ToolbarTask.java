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
                // The presenter or its item may be absent when nothing is expanded, and then
                // nothing happens.
                Toolbar.ExpandedActionViewMenuPresenter presenter = toolbar.mExpandedMenuPresenter;
                MenuItemImpl actionView = presenter == null ? null : presenter.mCurrentExpandedItem;
                if (actionView != null) {
                    actionView.collapseActionView();
                }
                return;
            default:
                toolbar.invalidateMenu();
                return;
        }
    }
}
