/*
 * Binds RecyclerView rows for either a list of ResolveInfo apps or a list of integer upload action
 * codes, and turns taps on those rows into ItemSelectListener.onItemSelected calls. The
 * constructor stores the list and callback once. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills icon and label and tags the row view with its holder. onClick reads that
 * tag back to find the bound position. getItemCount returns zero for a null list, so no row is
 * created or bound then, and viewType 1 throws from every override.
 */
package unnamed;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velveza.aidata.plus.R;

import java.util.List;

/**
 * One adapter class serves three list kinds, picked once by viewType; listener and datas change
 * meaning with it, so every method switches on viewType before casting either field. In the build:
 * viewType 0, the share sheet's app list, and the upload sheet's sources (any viewType but 0 and
 * 1); viewType 1 waits in MultiViewAdapterPendingCases.
 */
public final class MultiViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements View.OnClickListener {
    // 0: app list, 1: file sizes, other: upload actions (the load-more footer is LoadStateFooterAdapter)
    public final int viewType;
    /**
     * Unlike datas this is not final; the bind, count and click paths read it as a List, and null
     * means zero rows.
     */
    public Object listener;
    /**
     * Holds the ItemSelectListener callback for both working view types; onClick casts it on every
     * tap.
     */
    public final Object datas;

    /**
     * With viewType 0 listener holds the ResolveInfo list and datas the callback; with any value
     * other than 0 or 1 the list holds upload action codes.
     */
    public MultiViewAdapter(List list, ItemSelectListener callback, int number) {
        this.viewType = number;
        this.listener = list;
        this.datas = callback;
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row layout depends only on viewType, never on position: getItemViewType is not
        // overridden and the i argument goes unused.
        switch (this.viewType) {
            case 0:
                // checkNotNull fails fast with an exception if inflation yields null, before a
                // holder is built around it.
                View v = UrlBuilder.inflate(parent, R.layout.item_app, parent, false);
                Intrinsics.checkNotNull(v);
                return new AppViewHolder(v);
            // Every override throws for viewType 1, so such an adapter fails on the first call
            // RecyclerView makes.
            case 1:
                throw new IllegalArgumentException("MultiViewAdapter viewType 1 waits in MultiViewAdapterPendingCases");
            default:
                View v2 = UrlBuilder.inflate(parent, R.layout.item_upload, parent, false);
                Intrinsics.checkNotNull(v2);
                return new UploadItemViewHolder(v2);
        }
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                AppViewHolder holder1 = (AppViewHolder) holder;
                View item = holder1.itemView;
                List list = (List) this.listener;
                // A null list binds nothing; getItemCount already reports zero rows in that case.
                if(list != null) {
                    ResolveInfo dataList = (ResolveInfo) list.get(position);
                    // A null entry leaves the row's views and click handling as they were.
                    if(dataList != null)
                    {
                        AppItemBinding binding = holder1.binding;
                        binding.icon.setImageDrawable(dataList.loadIcon(item.getContext().getPackageManager()));
                        binding.label.setText(dataList.loadLabel(item.getContext().getPackageManager()));
                        // Tagging the row with its holder lets onClick, which receives only the
                        // View, recover the adapter position.
                        item.setTag(R.id.holder, holder1);
                        // One adapter instance listens to all rows, and the viewType switch in
                        // onClick tells the two row kinds apart.
                        item.setOnClickListener(this);
                    }
                }
                return;
            }

            case 1:
                throw new IllegalArgumentException("MultiViewAdapter viewType 1 waits in MultiViewAdapterPendingCases");
            default: {
                UploadItemViewHolder holder4 = (UploadItemViewHolder) holder;
                View item = holder4.itemView;
                List list = (List) this.listener;
                if(list != null) {
                    // Entries are unboxed through Number, so any numeric box works; a non-numeric
                    // entry throws ClassCastException.
                    int dataList = ((Number)list.get(position)).intValue();
                    UploadItemBinding binding = holder4.binding;
                    // Codes 0, 1 and 2 pick the media, take-photo and take-video icons; every
                    // other code, 3 included, gets the file icon. getDrawable is called with a
                    // null theme.
                    binding.icon.setImageDrawable(item.getContext().getResources().getDrawable(dataList != 0 ? (dataList != 1 ? (dataList != 2 ? R.drawable.ic_sheet_upload_file : R.drawable.ic_sheet_upload_take_video) : R.drawable.ic_sheet_upload_take_photo) : R.drawable.ic_sheet_upload_media, null));
                    // Message handed to the null check on the getString result in the innermost
                    // branch.
                    String s = "getString(...)";
                    TextView label = binding.label;
                    String label2;
                    // Label by code: 0 media upload, 1 captured photo, 2 captured video, 3 file
                    // upload. For example, code 2 passes the first two tests and fails the third,
                    // landing on action_upload_captured_video. Each branch tags the row and sets
                    // the click listener before returning.
                    if (dataList != 0) {
                        if (dataList != 1) {
                            if (dataList != 2) {
                                if (dataList != 3) {
                                    label2 = item.getContext().getString(R.string.action_upload_captured_photo);
                                    Intrinsics.checkNotNullExpressionValue(label2, s);
                                    label.setText(label2);
                                    item.setTag(R.id.holder, holder4);
                                    item.setOnClickListener(this);
                                    return;
                                }
                                label2 = item.getContext().getString(R.string.action_upload_file);
                                Intrinsics.checkNotNull(label2);
                                label.setText(label2);
                                item.setTag(R.id.holder, holder4);
                                item.setOnClickListener(this);
                                return;
                            }
                            label2 = item.getContext().getString(R.string.action_upload_captured_video);
                            Intrinsics.checkNotNull(label2);
                            label.setText(label2);
                            item.setTag(R.id.holder, holder4);
                            item.setOnClickListener(this);
                            return;
                        }
                        label2 = item.getContext().getString(R.string.action_upload_captured_photo);
                        Intrinsics.checkNotNull(label2);
                        label.setText(label2);
                        item.setTag(R.id.holder, holder4);
                        item.setOnClickListener(this);
                        return;
                    }
                    label2 = item.getContext().getString(R.string.action_upload_media);
                    Intrinsics.checkNotNull(label2);
                    label.setText(label2);
                    item.setTag(R.id.holder, holder4);
                    item.setOnClickListener(this);
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        List list;
        // Both working kinds count the same list; null gives 0, so RecyclerView never asks to bind
        // a row then.
        switch (this.viewType) {
            case 0: {
                list = (List) this.listener;
                return list != null ? list.size() : 0;
            }
            case 1:
                throw new IllegalArgumentException("MultiViewAdapter viewType 1 waits in MultiViewAdapterPendingCases");
            default: {
                list = (List)this.listener;
                return list != null ? list.size() : 0;
            }
        }
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.viewType) {
            case 0: {
                // Ignores clicks on views that the matching bind branch did not tag.
                if (view == null || !((view.getTag(R.id.holder) instanceof AppViewHolder))) {
                    return;
                }
                AppViewHolder appViewHolder = view.getTag(R.id.holder) instanceof AppViewHolder ? (AppViewHolder) view.getTag(R.id.holder) : null;
                if (appViewHolder != null) {
                    // getBindingAdapterPosition is -1 (NO_POSITION) while the holder is unbound or
                    // the adapter has pending changes, so such taps are dropped.
                    int pos = appViewHolder.getBindingAdapterPosition();
                    if (pos >= 0 && this.listener != null) {
                        // The callback receives the ResolveInfo itself, not its position.
                        ResolveInfo info = (ResolveInfo) ((List) this.listener).get(pos);
                        if (info != null) {
                            ((ItemSelectListener)this.datas).onItemSelected(info);
                            return;
                        }
                    }
                }
                return;
            }
            case 1:
                throw new IllegalArgumentException("MultiViewAdapter viewType 1 waits in MultiViewAdapterPendingCases");
            default: {
                if (view == null || !((view.getTag(R.id.holder) instanceof UploadItemViewHolder))) {
                    return;
                }
                UploadItemViewHolder holder = view.getTag(R.id.holder) instanceof UploadItemViewHolder ? (UploadItemViewHolder) view.getTag(R.id.holder) : null;
                if (holder != null) {
                    int pos = holder.getBindingAdapterPosition();
                    if (pos >= 0 && (List)this.listener != null) {
                        // The callback receives the action code boxed as an Integer, the same code
                        // the bind step used to pick icon and label.
                        int id2 = ((Number)((List)this.listener).get(pos)).intValue();
                        ((ItemSelectListener)this.datas).onItemSelected(Integer.valueOf(id2));
                        return;
                    }
                }
                return;
            }
        }
    }
}

