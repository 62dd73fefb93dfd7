/*
 * An ArrayAdapter whose item ID is simply the row position, and which declares those IDs stable to
 * list views.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class ArrayAdapterWithIds extends ArrayAdapter {
   public ArrayAdapterWithIds(Context context, int resource, int textViewResourceId, Object[] objects) {
      super(context, resource, textViewResourceId, objects);
   }

   @Override
   public final boolean hasStableIds() {
      return true;
   }

   @Override
   public final long getItemId(int position) {
      // Row 3 gets ID 3, whatever object it holds.
      return (long)position;
   }
}
