/*
 * A no-argument function whose invoke behaviour is picked by variant: 0 sends a PollingSignal to
 * the task's parent, if one is set, and returns UnitValue, while any other variant returns the
 * inverse of task.isReady().
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final int variant;
    public final AbstractPollingTask task;

    public ConditionalAction(AbstractPollingTask abstractPollingTask, int i) {
        this.variant = i;
        this.task = abstractPollingTask;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                SuspendAction suspendAction = this.task.parent;
                if (suspendAction != null) {
                    suspendAction.process(PollingSignal.INSTANCE);
                }
                return UnitValue.INSTANCE;
            default:
                boolean notReady = !this.task.isReady();
                return Boolean.valueOf(notReady);
        }
    }
}
