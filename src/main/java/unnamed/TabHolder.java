/*
 * Linear search over the implementing TabContainer's tabs for the first tab whose id matches;
 * returns null when none does.
 */
package unnamed;

import java.util.ArrayList;

public interface TabHolder {
    default public TabInfo findTab(int id) {
        // Works only when the implementer is a TabContainer; otherwise the cast throws.
        ArrayList arrayList = ((TabContainer)this).tabs;
        int n2 = arrayList.size();
        int n = 0;
        while (n < n2) {
            TabInfo tabInfo = (TabInfo) arrayList.get(n);
            n++;
            if (tabInfo.id != id) continue;
            return tabInfo;
        }
        return null;
    }
}
