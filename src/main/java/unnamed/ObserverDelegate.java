/*
 * Wraps a Function1 as a ChangeListener that passes each changed value to it, and index chooses
 * the lambda type the function is cast to. Equality and hashing both go through getSource. Two
 * wrappers are equal when both objects are a ChangeListener and a ValueHolder and their sources
 * match; the index is not compared.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ObserverDelegate implements ChangeListener, ValueHolder {
    /**
     * 0 casts to SwitchLambda, 1 to ResultLambda, 2 to ContinuationStep, and any other value to
     * StateLambda. A delegate of another type throws ClassCastException when it is used.
     */
    public final int index;
    public final Function1 delegate;

    public ObserverDelegate(int index, Function1 delegate) {
        this.index = index;
        this.delegate = delegate;
    }

    @Override
    public final boolean equals(Object obj) {
        // All branches run the same test: the other object must implement both interfaces, and its
        // getSource is compared with this one's using Intrinsics.areEqual.
        switch (index) {
            case 0:
                return (obj instanceof ChangeListener && (obj instanceof ValueHolder))
                        ? Intrinsics.areEqual(getSource(), ((ValueHolder) obj).getSource())
                        : false;
            case 1:
                return (obj instanceof ChangeListener && (obj instanceof ValueHolder))
                        ? Intrinsics.areEqual(getSource(), ((ValueHolder) obj).getSource())
                        : false;
            case 2:
                return (obj instanceof ChangeListener && (obj instanceof ValueHolder))
                        ? Intrinsics.areEqual(getSource(), ((ValueHolder) obj).getSource())
                        : false;
            default:
                return (obj instanceof ChangeListener && (obj instanceof ValueHolder))
                        ? Intrinsics.areEqual(getSource(), ((ValueHolder) obj).getSource())
                        : false;
        }
    }

    @Override
    public final LambdaFunction getSource() {
        switch (index) {
            case 0:
                return (SwitchLambda) delegate;
            case 1:
                return (ResultLambda) delegate;
            case 2:
                return (ContinuationStep) delegate;
            default:
                return (StateLambda) delegate;
        }
    }

    @Override
    public final int hashCode() {
        // Hashes only the source function, so equal wrappers always get equal hashes.
        switch (index) {
            case 0:
                return getSource().hashCode();
            case 1:
                return getSource().hashCode();
            case 2:
                return getSource().hashCode();
            default:
                return getSource().hashCode();
        }
    }

    @Override
    public final void onChanged(Object value) {
        // The cast checks the delegate's type again on every change before the value is forwarded.
        switch (index) {
            case 0:
                ((SwitchLambda) delegate).invoke(value);
                return;
            case 1:
                ((ResultLambda) delegate).invoke(value);
                return;
            case 2:
                ((ContinuationStep) delegate).invoke(value);
                return;
            default:
                ((StateLambda) delegate).invoke(value);
                return;
        }
    }
}
