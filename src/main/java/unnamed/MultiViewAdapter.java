package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velveza.aidata.plus.R;

import java.util.List;

/**
 * One adapter class serves four list kinds, picked once by viewType; listener and datas change
 * meaning with it, so every method switches on viewType before casting either field.
 */
public final class MultiViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements View.OnClickListener {
    // 0: app list, 1: file sizes, 2: load-more footer, other: upload actions
    public final int viewType;
    public Object listener;
    public final Object datas;

    /**
     * With viewType 0 listener holds the ResolveInfo list and datas the callback; with any value
     * other than 0, 1 or 2 the list holds upload action codes.
     */
    public MultiViewAdapter(List list, ItemCallback callback, int number) {
        this.viewType = number;
        this.listener = list;
        this.datas = callback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 2:
                // Mode 2 shows at most one footer row, so every position reports type 0; the cast
                // fails fast if listener is not a LoadState.
                Intrinsics.checkNotNullParameter((LoadState) this.listener, "loadState");
                return 0;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        switch (this.viewType) {
            case 0:
                // The second argument to onCreateViewHolder is ignored; the row layout depends
                // only on the adapter's mode.
                View v = UrlBuilder.inflate(parent, R.layout.item_app, parent, false);
                Intrinsics.checkNotNull(v);
                return new AppViewHolder(v);
            case 1:
                View v1 = UrlBuilder.inflate(parent, R.layout.item_file_size, parent, false);
                Intrinsics.checkNotNull(v1);
                return new FileSizeViewHolder(v1);
            case 2:
                Intrinsics.checkNotNullParameter((LoadState) this.listener, "loadState");
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_footer_load_more, parent, false);
                Intrinsics.checkNotNull(v3);
                return new LoadMoreViewHolder(v3);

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
                    if(dataList != null)
                    {
                        AppItemBinding binding = holder1.binding;
                        binding.icon.setImageDrawable(dataList.loadIcon(item.getContext().getPackageManager()));
                        binding.label.setText(dataList.loadLabel(item.getContext().getPackageManager()));
                        // The holder is stored on the row view so onClick can recover it and read
                        // its current position.
                        item.setTag(R.id.holder, holder1);
                        item.setOnClickListener(this);
                    }
                }
                return;
            }

            case 1: {
                FileSizeViewHolder holder2 = (FileSizeViewHolder) holder;
                // Mode 1 values come from the lazy list built in the SizeSelectListener
                // constructor; the first access here or in getItemCount creates it.
                int dataList = ((Number)((List)((LazyValue)this.datas).getValue()).get(position)).intValue();
                TextView label = (TextView)holder2.binding.label;
                View item = holder2.itemView;
                Context context = item.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                label.setText(FileSizeFormatter.format(context, dataList));
                item.setTag(R.id.holder, holder2);
                item.setOnClickListener(this);
                return;
            }

            case 2: {
                LoadMoreViewHolder holder3 = (LoadMoreViewHolder) holder;
                LoadState loadState = (LoadState) this.listener;
                Intrinsics.checkNotNullParameter(loadState, "loadState");
                LoadMoreFooterBinding binding = holder3.binding;
                ProgressBar progressBar = (ProgressBar)binding.progressBar;
                ImageView retry = (ImageView)binding.retryButton;
                // Visibility 0 is VISIBLE and 8 is GONE: the spinner shows only while loading and
                // the retry button only after an error.
                progressBar.setVisibility(loadState instanceof LoadStateLoading ? 0 : 8);
                retry.setVisibility(loadState instanceof LoadStateError ? 0 : 8);
                retry.setOnClickListener(this);
                return;
            }

            default: {
                UploadItemViewHolder holder4 = (UploadItemViewHolder) holder;
                View item = holder4.itemView;
                List list = (List) this.listener;
                if(list != null) {
                    int dataList = ((Number)list.get(position)).intValue();
                    UploadItemBinding binding = holder4.binding;
                    // Codes map to icons as 0 media, 1 take photo, 2 take video, anything else
                    // file.
                    binding.icon.setImageDrawable(item.getContext().getResources().getDrawable(dataList != 0 ? (dataList != 1 ? (dataList != 2 ? R.drawable.ic_sheet_upload_file : R.drawable.ic_sheet_upload_take_video) : R.drawable.ic_sheet_upload_take_photo) : R.drawable.ic_sheet_upload_media, null));
                    String s = "getString(...)";
                    TextView label = binding.label;
                    String label2;
                    // Labels map as 0 media, 1 captured photo, 2 captured video, 3 file; any other
                    // code shows the captured photo label, unlike the icon chosen above.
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
        switch (this.viewType) {
            case 0: {
                list = (List) this.listener;
                return list != null ? list.size() : 0;
            }
            case 1:
                return ((List)((LazyValue)this.datas).getValue()).size();
            case 2: {
                // The footer row exists only while loading or after an error; any other state
                // gives zero rows.
                return MultiViewAdapter.shouldShowFooter((LoadState)this.listener) ? 1 : 0;
            }
            default: {
                list = (List)this.listener;
                return list != null ? list.size() : 0;
            }
        }
    }

    /**
     * Footer mode starts with ErrorState(false), so the row count depends on whether
     * shouldShowFooter treats that state as an error.
     */
    public MultiViewAdapter(ActivityFactory activityFactory) {
        this.viewType = 2;
        this.listener = new ErrorState(false);
        this.datas = activityFactory;
    }

    public static boolean shouldShowFooter(LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        return loadState instanceof LoadStateLoading || loadState instanceof LoadStateError;
    }

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (this.viewType) {
            case 0: {
                // Clicks on views without a tagged AppViewHolder are ignored.
                if (view == null || !((view.getTag(R.id.holder) instanceof AppViewHolder))) {
                    return;
                }
                AppViewHolder appViewHolder = view.getTag(R.id.holder) instanceof AppViewHolder ? (AppViewHolder) view.getTag(R.id.holder) : null;
                if (appViewHolder != null) {
                    // A negative position means the holder is no longer bound to a row, for
                    // example while it is being removed, so the click is dropped.
                    int pos = appViewHolder.b();
                    if (pos >= 0 && this.listener != null) {
                        ResolveInfo info = (ResolveInfo) ((List) this.listener).get(pos);
                        if (info != null) {
                            ((ItemSelectListener)this.datas).onItemSelected(info);
                            return;
                        }
                    }
                }
                return;
            }
            case 1: {
                Integer index = null;
                // view may be null here; the tag check covers that case as well as untagged views.
                FileSizeViewHolder holder = (view != null ? view.getTag(R.id.holder) : null) instanceof FileSizeViewHolder ? (FileSizeViewHolder) (view != null ? view.getTag(R.id.holder) : null) : null;
                if (holder != null) {
                    int pos = holder.b();
                    if (pos >= 0) {
                        index = Integer.valueOf(pos);
                        int position = index;
                        ((SizeSelectListener)this.listener).onSizeSelected(((List)((LazyValue)this.datas).getValue()).get(position));
                    }
                }
                return;
            }
            case 2: {
                // In footer mode only the retry button has a listener; a click on any other id
                // does nothing.
                Integer id = view != null ? view.getId() : null;
                if (id != null && id == R.id.retry) {
                    ((ActivityFactory)this.datas).retry();
                }
                return;
            }
            default: {
                if (view == null || !((view.getTag(R.id.holder) instanceof UploadItemViewHolder))) {
                    return;
                }
                UploadItemViewHolder holder = view.getTag(R.id.holder) instanceof UploadItemViewHolder ? (UploadItemViewHolder) view.getTag(R.id.holder) : null;
                if (holder != null) {
                    int pos = holder.b();
                    // The action code at the holder's position is passed on boxed, the same way
                    // the app row passes its ResolveInfo.
                    if (pos >= 0 && (List)this.listener != null) {
                        int id2 = ((Number)((List)this.listener).get(pos)).intValue();
                        ((ItemSelectListener)this.datas).onItemSelected(Integer.valueOf(id2));
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Size mode takes its values from a lazy supplier, so the list is built on first use rather
     * than here.
     */
    public MultiViewAdapter(SizeSelectListener listener) {
        this.viewType = 1;
        this.listener = listener;
        this.datas = LazyKt.lazy(new DefaultValueSupplier(8));
    }
}
