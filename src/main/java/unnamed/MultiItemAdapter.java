/*
 * A RecyclerView adapter whose kind field picks its data and callbacks. For the charset list it
 * binds one row per charset name and marks the chosen one. On a tap it hides the picker sheet,
 * clears the text reader and sets a listener that receives the chosen name when the sheet's dialog
 * is dismissed. Rows find their holder through a view tag set at bind time.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One adapter serves three lists, picked by kind: 0 is charsets, 1 is search records, 2 is
 * task-action filters. The fields selected and filter change meaning with kind. For 0 they hold
 * the chosen charset and the pick callback. For 1 they hold the remove observer and the select
 * observer. For 2 they hold the toggle callback and the set of unchecked actions. The list code of
 * kinds 1 and 2 waits in MultiItemAdapterPendingCases.
 */
public final class MultiItemAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * For the charset kind, this is the name compared with each row to show the check icon. It is
     * set from outside after construction.
     */
    public Object selected;
    public final int kind;
    /**
     * Stays null after the no-argument constructor, and getItemCount treats that as zero rows.
     */
    public List items;
    public Object filter;

    /**
     * Leaves items, selected and filter null so they can be assigned later.
     */
    public MultiItemAdapter() {
            super();
            this.kind = 1;
        }

    /**
     * Both arguments must be non-null, and they are stored as given.
     */
    public MultiItemAdapter(List list, Set filter) {
            super();
            this.kind = 2;
            Intrinsics.checkNotNullParameter(list, "list");
            Intrinsics.checkNotNullParameter(filter, "filter");
            this.items = list;
            this.filter = filter;
        }

    /**
     * selected and filter stay null until set from outside. With filter null, a tap does nothing
     * beyond its position check.
     */
    public MultiItemAdapter(List charsetList) {
            super();
            this.kind = 0;
            Intrinsics.checkNotNullParameter(charsetList, "charsetList");
            this.items = charsetList;
        }

    @Override
    public final int getItemCount() {
        // Only kind 1 handles null items. Kinds 0 and 2 rely on the list set by their
        // constructors.
        switch (this.kind) {
            case 0:
                return this.items.size();
            case 1:
                {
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
                    EncodingItemHolder charsetHolder = (EncodingItemHolder) holder;
                    View itemView = charsetHolder.itemView;
                    String s = (String) this.items.get(position);
                    Intrinsics.checkNotNullParameter(s, "charset");
                    EncodingItemBinding binding = charsetHolder.binding;
                    binding.title.setText(s);
                    // 0 is VISIBLE and 8 is GONE. The stored name is compared, so the first row
                    // can show as chosen even though its label is replaced below.
                    binding.selectedIcon.setVisibility(s.equals((String) this.selected) ? 0 : 8);
                    // Row 0 shows the localized auto label instead of its stored name, but a tap
                    // still passes the stored name.
                    if (position == 0) {
                        binding.title.setText(itemView.getContext().getString(R.string.label_auto));
                    }
                    // The tag lets onClick find this holder from the clicked view, so one listener
                    // serves every row.
                    itemView.setTag(R.id.holder, charsetHolder);
                    itemView.setOnClickListener(this);
                    return;
                }
            default:
                throw new IllegalArgumentException("MultiItemAdapter kind " + this.kind + " waits in MultiItemAdapterPendingCases");
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (this.kind) {
            case 0:
                {
                    // Inflated with attachToRoot false because RecyclerView adds the view itself.
                    View view = ApiServiceFactory.inflate(group, R.layout.item_encoding, group, false);
                    Intrinsics.checkNotNull(view);
                    return new EncodingItemHolder(view);
                }
            default:
                throw new IllegalArgumentException("MultiItemAdapter kind " + this.kind + " waits in MultiItemAdapterPendingCases");
        }
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 handles taps here. Its path runs from the view tag to the holder position to
        // the item, then to the callback and the listener stored on the sheet.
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
                    if (tag instanceof EncodingItemHolder) {
                        tagHolder = (EncodingItemHolder) tag;
                    } else {
                        tagHolder = null;
                    }
                    RecyclerView.ViewHolder viewHolder = tagHolder;
                    if (viewHolder != null) {
                        // The position is negative when the holder has no adapter position, such
                        // as during removal, and such taps are ignored.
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
                                    // State 5 is STATE_HIDDEN, which hides the sheet.
                                    behavior.setState(5);
                                }
                                MultiActionListener listener = (MultiActionListener) sheet.filterBinding;
                                if (listener != null) {
                                    TextFileReaderActivity activity = (TextFileReaderActivity) listener.first;
                                    DialogFragment dialogFragment = (CharsetPickerSheet) listener.second;
                                    int flag = TextFileReaderActivity.DEFAULT_FLAG;
                                    // The reader shows loading, then clears its text and scrolls
                                    // to the top, so the old text is not left on screen while the
                                    // new content is awaited.
                                    BaseActivity.showLoading(activity);
                                    ActivityTextFileReaderBinding binding = activity.binding;
                                    // A null binding throws the uninitialized-property exception
                                    // instead of a NullPointerException.
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding.contentView.setText("");
                                    ActivityTextFileReaderBinding binding1 = activity.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    binding1.scroll.scrollTo(0, 0);
                                    Dialog dialog = dialogFragment.getDialog();
                                    if (dialog != null) {
                                        // The listener built from the activity and the chosen name
                                        // runs only when the dialog is dismissed. If the fragment
                                        // has no dialog, no listener is set.
                                        dialog.setOnDismissListener(new ReloadOnDismissListener(activity, s));
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            default:
                throw new IllegalArgumentException("MultiItemAdapter kind " + this.kind + " waits in MultiItemAdapterPendingCases");
        }
    }
}
