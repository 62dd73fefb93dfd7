/*
 * One-shot listener on fn0 load-state updates for a dw3 owner. After the first update, it waits
 * for one whose d.a is an rw2, then calls dw3.w and removes itself from the owner's differ
 * listener list. Once that list is empty, it also detaches the differ's stored function from its
 * state collection.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class LoadStatesListener implements q12 {
    public final dw3 owner;
    /**
     * Stays true until the first update arrives; that update is skipped whatever its state.
     */
    public boolean first;

    public LoadStatesListener(dw3 dw3) {
        this.owner = dw3;
        this.first = true;
    }

    // Ignores the first event, then unregisters itself once the refresh state matches.
    @Override
    public final Object h(Object obj) {
        fn0 loadStates = (fn0) obj;
        ni2.f(loadStates, "loadStates");
        if (this.first) {
            this.first = false;
        } else if (loadStates.d.a instanceof rw2) {
            dw3 dw3Var = this.owner;
            dw3.w(dw3Var);
            uo differ = dw3Var.Z;
            differ.getClass();
            CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList) differ.j;
            copyOnWriteArrayList.remove(this);
            // The stored function is detached only when no other listener remains in the list.
            if (copyOnWriteArrayList.isEmpty()) {
                q12 function1 = (q12) ((AtomicReference) differ.g).get();
                if (function1 != null) {
                    ro roVar = (ro) differ.h;
                    roVar.getClass();
                    qe1 stateCollection = roVar.e;
                    stateCollection.getClass();
                    ((CopyOnWriteArrayList) stateCollection.W).remove(function1);
                }
            }
        }
        return e16.a;
    }
}
