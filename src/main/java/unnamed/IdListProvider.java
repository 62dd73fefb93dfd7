/*
 * A callback interface that returns the list of items for a given Integer id.
 */
package unnamed;

import java.util.List;

public interface IdListProvider {
   List fetchItems(Integer id);
}
