/*
 * Cases of MultiItemAdapter waiting for their classes; each goes back into MultiItemAdapter's
 * switches when they come in. Moved verbatim; not built (stays out).
 * - kind 1 (the search screen's records): SearchRecordHolder, SearchRecordTask, LifecycleScope and
 *   ViewBinder exist nowhere, its row binding (record, remove) is another class than the built
 *   AppItemBinding (the share sheet's app row), and SearchModeObserver is out; nothing in the
 *   sources constructs kind 1.
 * - kind 2 (the task list's action filter, CharsetPickerSheet mode 1): TaskFilterHolder and
 *   ActionToggler exist nowhere; its sheet waits in CharsetPickerSheetPendingCases.kt.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.search.BaseSearchActivity;
import com.velveza.aidata.plus.search.database.RecordEntity;
import java.util.ArrayList;
import java.util.Set;

/**
 * Builds, binds and handles clicks for two list kinds chosen by the `kind` field. Kind 1 shows
 * record entities with a remove icon, and any other kind shows a checkbox for each action string.
 * onCreateViewHolder inflates the row for the kind. onBindViewHolder fills it from `items` and
 * tags the clickable views with the holder under R.id.holder. onClick reads that tag back and maps
 * the holder's current adapter position to an item. The `selected` and `filter` fields change role
 * with the kind: observers for kind 1, and a callback plus a set of unchecked actions otherwise.
 */
final class MultiItemAdapterPendingCases {
    /**
     * Fills a row from `items` at the given position. Both branches tag every clickable view with
     * the holder, which is the only way onClick finds the row again.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 1:
                {
                    SearchRecordHolder recordHolder = (SearchRecordHolder) holder;
                    View itemView = recordHolder.itemView;
                    AppItemBinding binding = recordHolder.binding;
                    // A null items list, or a null entry at the position, leaves the row unbound
                    // instead of throwing.
                    ArrayList list = (ArrayList) this.items;
                    if (list != null) {
                        RecordEntity entity = (RecordEntity) list.get(position);
                        if (entity != null) {
                            TextView recordView = binding.record;
                            View removeView = binding.remove;
                            recordView.setText(entity.text);
                            // The whole row and the remove icon carry the same holder, so onClick
                            // tells the two apart only by view id.
                            itemView.setTag(R.id.holder, recordHolder);
                            removeView.setTag(R.id.holder, recordHolder);
                            itemView.setOnClickListener(this);
                            removeView.setOnClickListener(this);
                        }
                    }
                    return;
                }
            default:
                {
                    TaskFilterHolder filterHolder = (TaskFilterHolder) holder;
                    String s = (String) this.items.get(position);
                    AppCompatCheckBox box = (AppCompatCheckBox) filterHolder.binding.checkBox;
                    // The box is checked when the action is absent from the filter set, so the set
                    // holds the unchecked actions. For example, filter {A} with items [A, B] shows
                    // A unchecked and B checked.
                    box.setChecked(!((Set) this.filter).contains(s));
                    Intrinsics.checkNotNullParameter(s, "action");
                    // A text resource of -1 means the action has no known label, and the checkbox
                    // text is then left unchanged.
                    int textRes = TaskInfoConverter.getTaskActionTextRes(s);
                    if (textRes != -1) {
                        Context context = filterHolder.itemView.getContext();
                        if (context != null) {
                            box.setText(context.getString(textRes));
                        }
                    }
                    box.setTag(R.id.holder, filterHolder);
                    box.setOnClickListener(this);
                    return;
                }
        }
    }

    /**
     * Inflates the kind's layout without attaching it to the parent. For kind 1 it checks the
     * required children in a fixed order and stores the record and remove views in the holder's
     * binding.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (this.kind) {
            case 1:
                {
                    View view = ApiServiceFactory.inflate(group, R.layout.item_search_record, group, false);
                    Intrinsics.checkNotNull(view);
                    SearchRecordHolder recordHolder = new SearchRecordHolder(view);
    androidx.constraintlayout.widget.ConstraintLayout layout;
                    // missingId always names the next view to be checked, so the exception names
                    // the first absent one. If icon is found but record is not, the message names
                    // record. The icon is only checked, not kept.
                    int missingId = R.id.icon;
                    if ((ImageView) ViewBinder.findChildViewById(view, R.id.icon) != null) {
                        layout = (ConstraintLayout) view;
                        missingId = R.id.record;
                        TextView recordView = (TextView) ViewBinder.findChildViewById(view, R.id.record);
                        if (recordView != null) {
                            missingId = R.id.remove;
                            ImageView removeView = (ImageView) ViewBinder.findChildViewById(view, R.id.remove);
                            if (removeView != null) {
                                recordHolder.binding = new AppItemBinding(recordView, removeView);
                                return recordHolder;
                            }
                        }
                    }
                    // A missing child fails holder creation with the full resource name rather
                    // than producing a half-bound row.
                    String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
                    throw new NullPointerException(s);
                }
            default:
                {
                    View view = ApiServiceFactory.inflate(group, R.layout.item_task_filter, group, false);
                    Intrinsics.checkNotNull(view);
                    return new TaskFilterHolder(view);
                }
        }
    }

    /**
     * Goes from the clicked view to its holder through the R.id.holder tag, then to the item
     * through the holder's current binding position. A row that moved since it was bound still
     * acts on the item it now shows.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                if (view != null) {
                    Object tag = view.getTag(R.id.holder);
                    if (tag instanceof SearchRecordHolder) {
                        tagHolder = (SearchRecordHolder) tag;
                    } else {
                        tagHolder = null;
                    }
                    RecyclerView.ViewHolder viewHolder = tagHolder;
                    if (viewHolder != null) {
                        int position = viewHolder.getBindingAdapterPosition();
                        // A position of -1 (RecyclerView.NO_POSITION, for example while a row is
                        // being removed) or one past the end drops the click.
                        if (position >= 0 && position < getItemCount()) {
                            ArrayList list = (ArrayList) this.items;
                            if (list != null) {
                                RecordEntity entity = (RecordEntity) list.get(position);
                                if (entity != null) {
                                    // The remove icon launches the task with mode 1 through the
                                    // observer in `selected`. Any other tagged view launches mode
                                    // 0 through the observer in `filter`. A null observer drops
                                    // the click.
                                    if (view.getId() == R.id.remove) {
                                        SearchModeObserver removeObserver = (SearchModeObserver) this.selected;
                                        if (removeObserver != null) {
                                            BaseSearchActivity activity = removeObserver.activity;
                                            int flag = BaseSearchActivity.STABILITY;
                                            LifecycleScope scope = CoroutineScopes.lifecycleScope(activity);
                                            DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
                                            // The entity is captured in the task, so later changes
                                            // to the list do not change which record it acts on.
                                            CoroutineBuildersKt.launch(scope, IoScheduler.INSTANCE, null, new SearchRecordTask(activity, entity, null, 1), 2);
                                        }
                                    } else {
                                        SearchModeObserver selectObserver = (SearchModeObserver) this.filter;
                                        if (selectObserver != null) {
                                            BaseSearchActivity activity = selectObserver.activity;
                                            int flag = BaseSearchActivity.STABILITY;
                                            LifecycleScope scope = CoroutineScopes.lifecycleScope(activity);
                                            DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
                                            CoroutineBuildersKt.launch(scope, IoScheduler.INSTANCE, null, new SearchRecordTask(activity, entity, null, 0), 2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            default:
                if (view != null) {
                    Object tag = view.getTag(R.id.holder);
                    if (tag instanceof TaskFilterHolder) {
                        holder = (TaskFilterHolder) tag;
                    }
                    if (holder != null) {
                        int position = holder.getBindingAdapterPosition();
                        // Only a negative position is rejected here, for example NO_POSITION on a
                        // row being removed. The position then indexes `items` directly.
                        if (position >= 0) {
                            MultiCallback callback = (MultiCallback) this.selected;
                            if (callback != null) {
                                // The action string is handed to the sheet's binding to toggle.
                                // The adapter does not change `filter` itself, so the checkbox
                                // state follows only after a later rebind.
                                String s = (String) this.items.get(position);
                                CharsetPickerSheet sheet = (CharsetPickerSheet) callback.target;
                                Intrinsics.checkNotNullParameter(s, "action");
                                ((ActionToggler) sheet.binding).toggle(s);
                            }
                        }
                    }
                }
                return;
        }
    }
}
