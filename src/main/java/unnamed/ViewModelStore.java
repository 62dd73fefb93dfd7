package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Owns the view models by key; clear() is the only step that releases them.
 */
public final class ViewModelStore {
    public final LinkedHashMap map = new LinkedHashMap();

    public final void clear() {
        Iterator iterator = this.map.values().iterator();

        while(iterator.hasNext()) {
            ViewModel viewModel = (ViewModel)iterator.next();
            viewModel.clear();
        }

        // The map is emptied only after every view model has been cleared, so none is dropped
        // uncleared.
        this.map.clear();
    }
}
