package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * The views of activity_task_detail that TaskDetailActivity reads: the root, the toolbar, the NAS
 * rows' group, the rows that hide when empty and the value texts.
 */
public final class ActivityTaskDetailBinding {
    public ConstraintLayout root;
    public Toolbar toolbar;
    public Group nasInfoGroup;
    public TextView serverName;
    public TextView account;
    public TextView action;
    public ConstraintLayout actionLayout;
    public TextView source;
    public ConstraintLayout sourceLayout;
    public TextView destination;
    public ConstraintLayout destinationLayout;
    public TextView name;

    // The views are filled in one by one after the lookups; the argument is not used.
    public ActivityTaskDetailBinding(int unused) {
    }
}
