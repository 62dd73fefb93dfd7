package unnamed;

import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;

import com.velveza.aidata.plus.R;

import java.util.List;

/**
 * One adapter class serves three list kinds, picked once by viewType; listener and datas change
 * meaning with it, so every method switches on viewType before casting either field. In the build:
 * viewType 0, the share sheet's app list; the others wait in MultiViewAdapterPendingCases.
 */
public final class MultiViewAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter implements View.OnClickListener {
    // 0: app list, 1: file sizes, other: upload actions (the load-more footer is LoadStateFooterAdapter)
    public final int viewType;
    public Object listener;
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
        switch (this.viewType) {
            case 0:
                // The second argument to onCreateViewHolder is ignored; the row layout depends
                // only on the adapter's mode.
                View v = UrlBuilder.inflate(parent, R.layout.item_app, parent, false);
                Intrinsics.checkNotNull(v);
                return new AppViewHolder(v);
            default:
                throw new IllegalArgumentException("unknown MultiViewAdapter viewType " + this.viewType);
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

            default:
                throw new IllegalArgumentException("unknown MultiViewAdapter viewType " + this.viewType);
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
            default:
                throw new IllegalArgumentException("unknown MultiViewAdapter viewType " + this.viewType);
        }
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
                    int pos = appViewHolder.getBindingAdapterPosition();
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
            default:
                throw new IllegalArgumentException("unknown MultiViewAdapter viewType " + this.viewType);
        }
    }
}

