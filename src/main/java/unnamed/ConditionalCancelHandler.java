/*
 * One-argument callback that, given a Throwable, calls onCancel only while job is not yet done and
 * then returns the unit value. Both mode branches run the same steps.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class ConditionalCancelHandler extends Lambda implements SingleArgFunction {
    public final int mode;
    public final CancellableJob job;
    public final NoArgFunction onCancel;

    public ConditionalCancelHandler(CancellableJob job, NoArgFunction onCancel, int mode) {
        // super(1) gives the Kotlin Lambda base an arity of one.
        super(1);
        this.mode = mode;
        this.job = job;
        this.onCancel = onCancel;
    }

    @Override
    public Object invoke(Object p1) {
        switch (this.mode) {
            case 0: {
                Throwable throwable = (Throwable) p1;
                // A finished job skips onCancel. The Throwable does not affect the choice, whether
                // it is null or not.
                if (!this.job.isDone()) {
                    this.onCancel.invoke();
                }

                return UnitValue.INSTANCE;
            }
            default: {
                Throwable throwable = (Throwable) p1;
                if (!this.job.isDone()) {
                    this.onCancel.invoke();
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
