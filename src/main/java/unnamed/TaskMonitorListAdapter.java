/*
 * RecyclerView list adapter that shows Task rows in one of three display modes chosen by the mode
 * field, and passes clicks to one of two listeners. onBindViewHolder fills the status area by mode
 * and the other fields from the task, then tags the row and its status button with their holder.
 * onClick reads that tag to find the current item and picks the listener by view id.
 * onViewRecycled clears any Glide load on the row icon.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.task.data.Task;
import com.bumptech.glide.Glide;

public final class TaskMonitorListAdapter extends ListAdapter implements View.OnClickListener {

    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(14);

    // 0: finished or cancelled, 1: in progress, 2: warning or aborted
    public int mode;
    /**
     * Receives clicks on the status button; when it is null those clicks are ignored.
     */
    public TaskActionListener statusButtonListener;
    /**
     * Receives clicks on the row itself; when it is null those clicks are ignored.
     */
    public TaskActionListener itemClickListener;

    public TaskMonitorListAdapter(DiffItemCallback diffCallback) {
        super(diffCallback);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DestinationViewHolder holder = (DestinationViewHolder) viewHolder;
        View view2 = holder.itemView;
        TaskItemBinding itemTaskMonitorBinding = holder.binding;
        Task bean = (Task) getItem(position);
        // A null item returns before any view is touched, so the row keeps whatever it showed
        // before.
        if (bean == null) {
            return;
        }
        int i = this.mode;
        // Any mode other than 0, 1 or 2 leaves the status icon and message as they were in the
        // previous binding.
        if (i != 0) {
            if (i == 1) {
                Group group = itemTaskMonitorBinding.progressGroup;
                // In these setVisibility calls, 0 is View.VISIBLE and 8 is View.GONE.
                group.setVisibility(0);
                ImageView taskLabelInfoResId = itemTaskMonitorBinding.statusIcon;
                taskLabelInfoResId.setVisibility(8);
                TextView textView = itemTaskMonitorBinding.statusMessage;
                textView.setVisibility(0);
                textView.setText(R.string.task_label_in_progress);
                textView.setTextColor(view2.getContext().getColor(R.color.taskCardSubTextColor));
            } else if (i == 2) {
                Group group2 = itemTaskMonitorBinding.progressGroup;
                group2.setVisibility(8);
                ImageView imageView = itemTaskMonitorBinding.statusIcon;
                imageView.setVisibility(0);
                imageView.setImageResource(R.drawable.ic_task_status_failed);
                TextView textView = itemTaskMonitorBinding.statusMessage;
                textView.setVisibility(0);
                // Status "warning" gets the warning label; any other status in this mode is shown
                // as aborted.
                textView.setText(Intrinsics.areEqual(bean.getStatus(), "warning") ? R.string.task_label_warning : R.string.task_label_aborted);
                textView.setTextColor(view2.getContext().getColor(R.color.taskCardErrorMessageColor));
            }
        } else {
            Group group3 = itemTaskMonitorBinding.progressGroup;
            group3.setVisibility(8);
            ImageView imageView = itemTaskMonitorBinding.statusIcon;
            imageView.setVisibility(0);
            TextView textView = itemTaskMonitorBinding.statusMessage;
            textView.setVisibility(0);
            // Only status "canceled" gets the failed icon and error colour; every other status in
            // mode 0 shows as finished.
            if (Intrinsics.areEqual(bean.getStatus(), "canceled")) {
                imageView.setImageResource(R.drawable.ic_task_status_failed);
                textView.setText(R.string.task_label_cancelled);
                textView.setTextColor(view2.getContext().getColor(R.color.taskCardErrorMessageColor));
            } else {
                imageView.setImageResource(R.drawable.ic_task_status_completed);
                textView.setText(R.string.task_label_finished);
                textView.setTextColor(view2.getContext().getColor(R.color.taskCardSubTextColor));
            }
        }
        ImageView imageView2 = itemTaskMonitorBinding.statusButton;
        Group group4 = itemTaskMonitorBinding.progressGroup;
        // Sets the progress group again outside the branches, so it shows only in mode 1 even when
        // mode is outside 0 to 2.
        group4.setVisibility(this.mode == 1 ? 0 : 8);
        // The path row is hidden when either directory is the empty string.
        itemTaskMonitorBinding.pathGroup.setVisibility(Intrinsics.areEqual(bean.getSourceDirectory(), "") || Intrinsics.areEqual(bean.getDestinationDirectory(), "") ? 8 : 0);
        itemTaskMonitorBinding.icon.setImageResource(TaskInfoConverter.getTaskActionIconRes(bean.getTask()));
        itemTaskMonitorBinding.source.setText(bean.getSourceDirectory());
        itemTaskMonitorBinding.destination.setText(bean.getDestinationDirectory());
        int taskLabelInfoResId2 = TaskInfoConverter.getTaskActionTextRes(bean.getTask());
        // -1 means the task action has no text resource, and the message then keeps its previous
        // text.
        if (taskLabelInfoResId2 != -1) {
            TextView textView2 = itemTaskMonitorBinding.message;
            textView2.setText(view2.getContext().getString(taskLabelInfoResId2));
        }
        itemTaskMonitorBinding.subMessage.setText(bean.getMessage());
        itemTaskMonitorBinding.progress.setProgress(bean.getProgress());
        // A negative progress is shown as "0%": -1 shows "0%" and 42 shows "42%". The bar itself
        // still receives the raw value.
        if (bean.getProgress() >= 0) {
            itemTaskMonitorBinding.progressPercent.setText(bean.getProgress() + "%");
        } else {
            itemTaskMonitorBinding.progressPercent.setText("0%");
        }
        // Tagging both views with the holder lets onClick look up the item at click time instead
        // of using a position captured during binding.
        imageView2.setTag(R.id.holder, holder);
        imageView2.setOnClickListener(this);
        view2.setTag(R.id.holder, holder);
        view2.setOnClickListener(this);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ApiServiceFactory.inflate(parent, R.layout.item_task_monitor, parent, false);
        Intrinsics.checkNotNull(inflate);
        return new DestinationViewHolder(inflate);
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            Object tag = view.getTag(R.id.holder);
            RecyclerView.ViewHolder holder = tag instanceof RecyclerView.ViewHolder ? (RecyclerView.ViewHolder) tag : null;
            if (holder != null) {
                // The position is read when the click happens; -1 (RecyclerView.NO_POSITION) drops
                // the click.
                int adapterPosition = holder.getBindingAdapterPosition();
                if (adapterPosition != -1) {
                    Object item;
                    // Only the view with the status_button id goes to statusButtonListener; a
                    // click on the row or on any other view tagged with a holder goes to
                    // itemClickListener.
                    if (view.getId() == R.id.status_button) {
                        TaskActionListener taskActionListener = this.statusButtonListener;
                        if (taskActionListener != null) {
                            item = getItem(adapterPosition);
                            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                            taskActionListener.onAction(view, (Task) item);
                        }
                    } else {
                        TaskActionListener itemClickListener = this.itemClickListener;
                        if (itemClickListener != null) {
                            Object item2 = getItem(adapterPosition);
                            Intrinsics.checkNotNullExpressionValue(item2, "getItem(...)");
                            itemClickListener.onAction(view, (Task) item2);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        DestinationViewHolder holder = (DestinationViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ImageView imageView = holder.binding.icon;
        // Clearing the Glide request cancels any pending load into the icon, so a recycled row
        // does not receive an image meant for its old task.
        Glide.with(holder.itemView.getContext().getApplicationContext()).clear(imageView);
    }
}
