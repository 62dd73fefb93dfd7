/*
 * Cases of MultiViewAdapter waiting for their host classes to come into the build; each goes back
 * into MultiViewAdapter's switch when its host comes in. Moved verbatim; not built (stays out).
 * - viewType 1 (file sizes; the SizeSelectListener constructor): no file constructs it yet, and
 *   FileSizeViewHolder, DefaultValueSupplier(8) and SizeSelectListener.onSizeSelected are not written.
 */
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
import kotlin.Lazy;

/**
 * One adapter class serves three list kinds, picked once by viewType; listener and datas change
 * meaning with it, so every method switches on viewType before casting either field.
 */

final class MultiViewAdapterPendingCases {
    // from onCreateViewHolder:
            case 1:
                View v1 = UrlBuilder.inflate(parent, R.layout.item_file_size, parent, false);
                Intrinsics.checkNotNull(v1);
                return new FileSizeViewHolder(v1);

    // from onBindViewHolder:
            case 1: {
                FileSizeViewHolder holder2 = (FileSizeViewHolder) holder;
                // Mode 1 values come from the lazy list built in the SizeSelectListener
                // constructor; the first access here or in getItemCount creates it.
                int dataList = ((Number)((List)((Lazy)this.datas).getValue()).get(position)).intValue();
                TextView label = (TextView)holder2.binding.label;
                View item = holder2.itemView;
                Context context = item.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                label.setText(FileSizeFormatter.format(context, dataList));
                item.setTag(R.id.holder, holder2);
                item.setOnClickListener(this);
                return;
            }

        }

    // from getItemCount:
            case 1:
                return ((List)((Lazy)this.datas).getValue()).size();

    // from onClick:
            case 1: {
                Integer index = null;
                // view may be null here; the tag check covers that case as well as untagged views.
                FileSizeViewHolder holder = (view != null ? view.getTag(R.id.holder) : null) instanceof FileSizeViewHolder ? (FileSizeViewHolder) (view != null ? view.getTag(R.id.holder) : null) : null;
                if (holder != null) {
                    int pos = holder.b();
                    if (pos >= 0) {
                        index = Integer.valueOf(pos);
                        int position = index;
                        ((SizeSelectListener)this.listener).onSizeSelected(((List)((Lazy)this.datas).getValue()).get(position));
                    }
                }
                return;
            }
        }

    // from constructor:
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
