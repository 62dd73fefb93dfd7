/*
 * Cases of MultiViewAdapter waiting for their host classes to come into the build; each goes back
 * into MultiViewAdapter's switch when its host comes in. Moved verbatim; not built (stays out).
 * - viewType 1 (file sizes; the SizeSelectListener constructor): no file constructs it yet, and
 *   FileSizeViewHolder, DefaultValueSupplier(8) and SizeSelectListener.onSizeSelected are not written.
 * - the other viewTypes (upload actions: media, photo, video, file): no file constructs them yet;
 *   UploadItemViewHolder (out) and UploadItemBinding are not written.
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
            default:
                View v2 = UrlBuilder.inflate(parent, R.layout.item_upload, parent, false);
                Intrinsics.checkNotNull(v2);
                return new UploadItemViewHolder(v2);

    // from onBindViewHolder:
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

    // from getItemCount:
            case 1:
                return ((List)((LazyValue)this.datas).getValue()).size();
            default: {
                list = (List)this.listener;
                return list != null ? list.size() : 0;
            }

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
                        ((SizeSelectListener)this.listener).onSizeSelected(((List)((LazyValue)this.datas).getValue()).get(position));
                    }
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
