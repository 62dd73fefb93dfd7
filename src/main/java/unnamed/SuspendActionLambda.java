/*
 * Suspend lambda of arity 2 that runs an optional ActionListener. o builds a fresh copy through s,
 * bound to the given continuation, and runs its v with e16.a. s keeps the listener and variant,
 * mapping every variant above 2 to 3. v passes its argument to t27.c first, then calls perform()
 * when a listener is set.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendActionLambda extends nn5 implements u12 {
    public final int variant;
    /**
     * Optional: every branch of v checks for null before calling perform().
     */
    public final ActionListener variant2;

    public SuspendActionLambda(ActionListener actionListener, Continuation continuation, int i) {
        super(2, continuation);
        this.variant = i;
        this.variant2 = actionListener;
    }

    @Override
    public final Object o(Object scope, Object continuation) {
        switch (this.variant) {
            case 0:
                // Returns whatever v returns, so with no listener this variant yields null.
                return ((SuspendActionLambda) s((cw0) scope, (Continuation) continuation)).v(e16.a);
            case 1:
                SuspendActionLambda suspendActionLambda = (SuspendActionLambda) s((cw0) scope, (Continuation) continuation);
                e16 unitValue = e16.a;
                // v's result is ignored and e16.a is returned, so variants 1 and 3 never yield
                // null from o.
                suspendActionLambda.v(unitValue);
                return unitValue;
            case 2:
                return ((SuspendActionLambda) s((cw0) scope, (Continuation) continuation)).v(e16.a);
            default:
                SuspendActionLambda suspendActionLambda2 = (SuspendActionLambda) s((cw0) scope, (Continuation) continuation);
                e16 unitValue2 = e16.a;
                suspendActionLambda2.v(unitValue2);
                return unitValue2;
        }
    }

    @Override
    public final Continuation s(Object obj, Continuation continuation) {
        switch (this.variant) {
            case 0:
                return new SuspendActionLambda(this.variant2, continuation, 0);
            case 1:
                return new SuspendActionLambda(this.variant2, continuation, 1);
            case 2:
                return new SuspendActionLambda(this.variant2, continuation, 2);
            default:
                // Every variant other than 0, 1 and 2 collapses to 3, so those variants behave
                // identically.
                return new SuspendActionLambda(this.variant2, continuation, 3);
        }
    }

    @Override
    public final Object v(Object obj) {
        switch (this.variant) {
            case 0:
                t27.c(obj);
                e16 unitValue = e16.a;
                ActionListener actionListener = this.variant2;
                if (actionListener != null) {
                    actionListener.perform();
                    return unitValue;
                }
                // Unlike variants 1 and 3, variants 0 and 2 return null rather than e16.a when no
                // listener is set.
                return null;
            case 1:
                t27.c(obj);
                e16 unitValue2 = e16.a;
                ActionListener actionListener2 = this.variant2;
                if (actionListener2 != null) {
                    actionListener2.perform();
                    return unitValue2;
                }
                return unitValue2;
            case 2:
                t27.c(obj);
                e16 unitValue3 = e16.a;
                ActionListener actionListener3 = this.variant2;
                if (actionListener3 != null) {
                    actionListener3.perform();
                    return unitValue3;
                }
                return null;
            default:
                t27.c(obj);
                e16 unitValue4 = e16.a;
                ActionListener actionListener4 = this.variant2;
                if (actionListener4 != null) {
                    actionListener4.perform();
                    return unitValue4;
                }
                return unitValue4;
        }
    }
}
