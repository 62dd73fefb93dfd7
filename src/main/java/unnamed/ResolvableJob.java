/*
 * Sets mode from the parent's type, 2 for a SupervisingParent and 3 otherwise. complete stores a
 * result once and then updates every dependent.
 */
package unnamed;

import java.util.ArrayList;

public class ResolvableJob extends JobBase {

    public int count;

    public ResolvableJob(JobParent jobParent) {
        super(jobParent);
        if (jobParent instanceof SupervisingParent) {
            mode = 2;
            return;
        }
        mode = 3;
    }

    @Override
    public final void complete(int value) {
        // Calls after the first are ignored, so the first value is kept and each dependent is
        // updated only once.
        if (!completed) {
            completed = true;
            result = value;
            ArrayList dependents = this.dependents;
            int size = dependents.size();
            int i = 0;
            while (i < size) {
                Object o = dependents.get(i);
                i++;
                Dependent dependent = (Dependent) o;
                dependent.update(dependent);
            }
        }
    }
}
