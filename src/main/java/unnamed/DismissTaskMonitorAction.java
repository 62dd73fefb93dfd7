/*
 * Wraps a da dialog as an o12 action whose a() dismisses that dialog and returns e16.a; the
 * variant set at construction picks a switch branch, but both branches behave the same.
 */
package unnamed;

import com.velveza.aidata.plus.task.TaskMonitorListActivity;

public final class DismissTaskMonitorAction implements o12 {
    public final int variant;
    public final da dialog;

    public DismissTaskMonitorAction(da dialog, int variant) {
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final Object a() {
        // Any variant value, including 0, ends in dismiss and then e16.a.
        switch (this.variant) {
            case 0:
                {
                    int stability = TaskMonitorListActivity.stability;
                    this.dialog.dismiss();
                    return e16.a;
                }
            default:
                {
                    int stability = TaskMonitorListActivity.stability;
                    this.dialog.dismiss();
                    return e16.a;
                }
        }
    }
}
