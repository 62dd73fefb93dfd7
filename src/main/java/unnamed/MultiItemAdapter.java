package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.search.BaseSearchActivity;
import com.velveza.aidata.plus.search.database.RecordEntity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One adapter serves three lists, picked by kind: 0 is charsets, 1 is search records, 2 is
 * task-action filters. The fields selected and filter change meaning with kind. For 0 they hold
 * the chosen charset and the pick callback. For 1 they hold the remove observer and the select
 * observer. For 2 they hold the toggle callback and the set of unchecked actions.
 */
public final class MultiItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public Object selected;
    public final int kind;
    public List items;
    public Object filter;

    /**
     * Kind 1 starts with no list. Counting and binding treat a null list as empty until items is
     * assigned.
     */
    public MultiItemAdapter() {
            super();
            this.kind = 1;
        }

    public MultiItemAdapter(List list, Set filter) {
            super();
            this.kind = 2;
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(filter, "filter");
            this.items = list;
            this.filter = filter;
        }

    public MultiItemAdapter(List charsetList) {
            super();
            this.kind = 0;
            Intrinsics.checkNotNullParameter(charsetList, "charsetList");
            this.items = charsetList;
        }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                {
                    // Only kind 1 tolerates a null list. The other kinds dereference items
                    // directly.
                    ArrayList list = (ArrayList) this.items;
                    return list != null ? list.size() : 0;
                }
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.kind) {
            case 0:
                {
                    UploadItemHolder charsetHolder = (UploadItemHolder) holder;
                    View itemView = charsetHolder.itemView;
                    String s = (String) this.items.get(position);
                    Intrinsics.checkNotNullParameter(s, "charset");
                    UploadItemBinding binding = charsetHolder.binding;
                    binding.title.setText(s);
                    // The icon is VISIBLE (0) only for the selected charset and GONE (8)
                    // otherwise, so a recycled row drops an earlier mark.
                    binding.selectedIcon.setVisibility(s.equals((String) this.selected) ? 0 : 8);
                    // Row 0 shows the "auto" label in place of its own string. The click handler
                    // still passes that row's string on unchanged.
                    if (position == 0) {
                        binding.title.setText(itemView.getContext().getString(R.string.label_auto));
                    }
                    // The holder is stored as a tag so onClick can recover the adapter position
                    // from the clicked view.
                    itemView.setTag(R.id.holder, charsetHolder);
                    itemView.setOnClickListener(this);
                    return;
                }
            case 1:
                {
                    SearchRecordHolder recordHolder = (SearchRecordHolder) holder;
                    View itemView = recordHolder.itemView;
                    AppItemBinding binding = recordHolder.binding;
                    ArrayList list = (ArrayList) this.items;
                    if (list != null) {
                        RecordEntity entity = (RecordEntity) list.get(position);
                        if (entity != null) {
                            TextView recordView = binding.record;
                            View removeView = binding.remove;
                            recordView.setText(entity.text);
                            itemView.setTag(R.id.holder, recordHolder);
                            // Both the row and its remove icon carry the holder. onClick tells
                            // them apart by view id.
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
                    // A box is checked when its action is absent from the filter set.
                    box.setChecked(!((Set) this.filter).contains(s));
                    Intrinsics.checkNotNullParameter(s, "action");
                    int textRes = TaskInfoConverter.getTaskActionTextRes(s);
                    // -1 means the action has no text resource, and the box text is left as it
                    // was.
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

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (this.kind) {
            case 0:
                {
                    View view = ApiServiceFactory.inflate(group, R.layout.item_encoding, group, false);
                    Intrinsics.checkNotNull(view);
                    return new UploadItemHolder(view);
                }
            case 1:
                {
                    View view = ApiServiceFactory.inflate(group, R.layout.item_search_record, group, false);
                    Intrinsics.checkNotNull(view);
                    SearchRecordHolder recordHolder = new SearchRecordHolder(view);
    // Views are looked up one by one. missingId always names the view being checked, so the
    // exception reports the first absent one.
    androidx.constraintlayout.widget.ConstraintLayout layout;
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
                    // Reached only when icon, record or remove is missing from the inflated
                    // layout.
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

    @Override
    public final void onClick(View view) {
        int type = this.kind;
RecyclerView.ViewHolder holder = null;
        RecyclerView.ViewHolder tagHolder;
        switch (type) {
            case 0:
                {
                    Object tag;
                    if (view != null) {
                        tag = view.getTag(R.id.holder);
                    } else {
                        tag = null;
                    }
                    if (tag instanceof UploadItemHolder) {
                        tagHolder = (UploadItemHolder) tag;
                    } else {
                        tagHolder = null;
                    }
                    RecyclerView.ViewHolder viewHolder = tagHolder;
                    if (viewHolder != null) {
                        // A negative position means the holder currently has no adapter position,
                        // so the click is ignored.
                        int position = viewHolder.getBindingAdapterPosition();
                        Integer integer = position;
                        if (position < 0) {
                            integer = null;
                        }
                        if (integer != null) {
                            int intValue = integer;
                            String s = (String) this.items.get(intValue);
                            DispatchingCallback callback = (DispatchingCallback) this.filter;
                            if (callback != null) {
                                CharsetPickerSheet sheet = (CharsetPickerSheet) callback.target;
                                Intrinsics.checkNotNullParameter(s, "it");
                                BottomSheetBehavior behavior = sheet.behavior;
                                if (behavior != null) {
                                    // 5 is BottomSheetBehavior.STATE_HIDDEN, which closes the
                                    // sheet before the reload is prepared.
                                    behavior.setState(5);
                                }
                                MultiActionListener listener = (MultiActionListener) sheet.filterBinding;
                                if (listener != null) {
                                    TextFileReaderActivity activity = (TextFileReaderActivity) listener.first;
                                    DialogFragmentBase dialogFragment = (CharsetPickerSheet) listener.second;
                                    int flag = TextFileReaderActivity.DEFAULT_FLAG;
                                    // Shows loading, clears the text and scrolls to the top. The
                                    // file is read again with the picked charset only when the
                                    // dialog is dismissed.
                                    BaseActivity.showLoading(activity);
                                    ActivityTextFileReaderBinding binding = activity.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((TextView) binding.contentView).setText("");
                                    ActivityTextFileReaderBinding binding1 = activity.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ScrollView) binding1.scroll).scrollTo(0, 0);
                                    Dialog dialog = dialogFragment.dialog;
                                    if (dialog != null) {
                                        dialog.setOnDismissListener(new ReloadOnDismissListener(activity, s));
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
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
                        // Rejects positions outside the current item count, for example after the
                        // list changed since binding.
                        if (position >= 0 && position < getItemCount()) {
                            ArrayList list = (ArrayList) this.items;
                            if (list != null) {
                                RecordEntity entity = (RecordEntity) list.get(position);
                                if (entity != null) {
                                    // A click on the remove icon goes to the remove observer. A
                                    // click anywhere else on the row goes to the select observer.
                                    // Both start SearchRecordTask on the activity's lifecycle
                                    // scope, differing only in the last argument: 1 for remove, 0
                                    // for select.
                                    if (view.getId() == R.id.remove) {
                                        SearchModeObserver removeObserver = (SearchModeObserver) this.selected;
                                        if (removeObserver != null) {
                                            BaseSearchActivity activity = removeObserver.activity;
                                            int flag = BaseSearchActivity.STABILITY;
                                            LifecycleScope scope = CoroutineScopes.lifecycleScope(activity);
                                            DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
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
                        if (position >= 0) {
                            MultiCallback callback = (MultiCallback) this.selected;
                            if (callback != null) {
                                // The clicked checkbox has already flipped its own state. Here the
                                // sheet is told to toggle the same action.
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
