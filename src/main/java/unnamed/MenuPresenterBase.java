/*
 * Abstract menu presenter base that holds the contexts, inflater, menu builder, callback, item
 * layout ids and menu view for subclasses. It reports its id and returns false from both g and j
 * for every item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class MenuPresenterBase implements MenuPresenter {
    public Context context;
    public Context appContext;
    public MenuBuilder menu;
    public LayoutInflater inflater;
    public MenuCallback callback;
    public int itemLayout;
    public int itemLayoutRes;
    public ActionMenuView2 menuView;
    public int id;

    @Override // unnamed.MenuPresenter
    public final int getId() {
        return this.id;
    }

    @Override // unnamed.MenuPresenter
    public final boolean g(MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override // unnamed.MenuPresenter
    public final boolean j(MenuItemImpl menuItemImpl) {
        return false;
    }
}
