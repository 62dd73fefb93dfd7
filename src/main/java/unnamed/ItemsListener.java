/*
 * Callback with a single method that receives a list of items.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
   void onItemsChanged(List items);
}
