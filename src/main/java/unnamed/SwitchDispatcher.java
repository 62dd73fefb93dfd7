package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Wraps a one-argument function as a change listener. The kind value is stored, but in every
 * method here each branch does the same thing. Two instances around the same target therefore
 * behave identically whatever their kind.
 */
public final class SwitchDispatcher implements ChangeListener, ValueHolder {
    public final int kind;
    public final Function1 target;

    /**
     * Any int is accepted for kind. Values outside 0 to 24 fall to the default branch, which acts
     * the same as the numbered ones.
     */
    public SwitchDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.target = function1;
    }

    @Override // unnamed.ValueHolder
    public final Function getTarget() {
        switch (this.kind) {
            case 0:
                return this.target;
            case 1:
                return this.target;
            case 2:
                return this.target;
            case 3:
                return this.target;
            case 4:
                return this.target;
            case 5:
                return this.target;
            case 6:
                return this.target;
            case 7:
                return this.target;
            case 8:
                return this.target;
            case 9:
                return this.target;
            case 10:
                return this.target;
            case 11:
                return this.target;
            case 12:
                return this.target;
            case 13:
                return this.target;
            case 14:
                return this.target;
            case 15:
                return this.target;
            case 16:
                return this.target;
            case 17:
                return this.target;
            case 18:
                return this.target;
            case 19:
                return this.target;
            case 20:
                return this.target;
            case 21:
                return this.target;
            case 22:
                return this.target;
            case 23:
                return this.target;
            case 24:
                return this.target;
            default:
                return this.target;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Both instanceof checks run before the cast. A null argument, or one that is not
                // a ValueHolder, yields false rather than a ClassCastException.
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 1:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 2:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 3:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 4:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 5:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 6:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 7:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 8:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 9:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 10:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 11:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 12:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 13:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 14:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 15:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 16:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 17:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 18:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 19:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 20:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 21:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 22:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 23:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            case 24:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
            default:
                return (obj instanceof ChangeListener) && (obj instanceof ValueHolder) && Intrinsics.areEqual(getTarget(), ((ValueHolder) obj).getTarget());
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return getTarget().hashCode();
            case 1:
                return getTarget().hashCode();
            case 2:
                return getTarget().hashCode();
            case 3:
                return getTarget().hashCode();
            case 4:
                return getTarget().hashCode();
            case 5:
                return getTarget().hashCode();
            case 6:
                return getTarget().hashCode();
            case 7:
                return getTarget().hashCode();
            case 8:
                return getTarget().hashCode();
            case 9:
                return getTarget().hashCode();
            case 10:
                return getTarget().hashCode();
            case 11:
                return getTarget().hashCode();
            case 12:
                return getTarget().hashCode();
            case 13:
                return getTarget().hashCode();
            case 14:
                return getTarget().hashCode();
            case 15:
                return getTarget().hashCode();
            case 16:
                return getTarget().hashCode();
            case 17:
                return getTarget().hashCode();
            case 18:
                return getTarget().hashCode();
            case 19:
                return getTarget().hashCode();
            case 20:
                return getTarget().hashCode();
            case 21:
                return getTarget().hashCode();
            case 22:
                return getTarget().hashCode();
            case 23:
                return getTarget().hashCode();
            case 24:
                return getTarget().hashCode();
            default:
                return getTarget().hashCode();
        }
    }

    @Override // unnamed.ChangeListener
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.target.invoke(obj);
                return;
            case 1:
                this.target.invoke(obj);
                return;
            case 2:
                this.target.invoke(obj);
                return;
            case 3:
                this.target.invoke(obj);
                return;
            case 4:
                this.target.invoke(obj);
                return;
            case 5:
                this.target.invoke(obj);
                return;
            case 6:
                this.target.invoke(obj);
                return;
            case 7:
                this.target.invoke(obj);
                return;
            case 8:
                this.target.invoke(obj);
                return;
            case 9:
                this.target.invoke(obj);
                return;
            case 10:
                this.target.invoke(obj);
                return;
            case 11:
                this.target.invoke(obj);
                return;
            case 12:
                this.target.invoke(obj);
                return;
            case 13:
                this.target.invoke(obj);
                return;
            case 14:
                this.target.invoke(obj);
                return;
            case 15:
                this.target.invoke(obj);
                return;
            case 16:
                this.target.invoke(obj);
                return;
            case 17:
                this.target.invoke(obj);
                return;
            case 18:
                this.target.invoke(obj);
                return;
            case 19:
                this.target.invoke(obj);
                return;
            case 20:
                this.target.invoke(obj);
                return;
            case 21:
                this.target.invoke(obj);
                return;
            case 22:
                this.target.invoke(obj);
                return;
            case 23:
                this.target.invoke(obj);
                return;
            case 24:
                this.target.invoke(obj);
                return;
            default:
                this.target.invoke(obj);
                return;
        }
    }
}
