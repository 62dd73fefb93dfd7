/*
 * Holds two static flow helpers: checkEmpty walks an iterator over the shared empty list, and
 * wrapIfNotCancellable returns a cancellable flow unchanged or wraps any other flow in
 * CancellableFlowWrapper.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public abstract class FlowUtils4 {
   public static void checkEmpty() {
      Iterator iterator = Collections.EMPTY_LIST.iterator();
      if (iterator.hasNext()) {
         throw ErrorFactory.create(iterator);
      }
   }

   public static final Flow3 wrapIfNotCancellable(Flow3 flow) {
      boolean cancellable = flow.properties().isCancellable();
      return (Flow3)(cancellable ? flow : new CancellableFlowWrapper(flow));
   }
}
