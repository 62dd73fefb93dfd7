/*
 * Shows upload tasks (UploadTaskEntity items) in a RecyclerView list. onBindViewHolder first sets
 * the status area from the task status and the row position. It then fills in the file icon,
 * source and target paths, account and error text, and finally tags the row, the status button and
 * the rework button with their holder. onClick reads that tag back to find the item and sends the
 * click to one of three optional listeners. onViewRecycled clears the path texts and any Glide
 * load, so a reused row starts empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.task.data.TaskInfoData;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class TaskMonitorAdapter extends ListAdapter implements View.OnClickListener {
    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(15);
    /**
     * These are optional click targets for the whole row, the status button and the rework button.
     * If one is left null, that click does nothing.
     */
    public ItemClickListener itemListener;
    public ItemClickListener statusListener;
    public ItemClickListener reworkListener;

    public TaskMonitorAdapter(DiffItemCallback diffItemCallback) {
        super(diffItemCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated item view is wrapped in a DestinationViewHolder, whose binding field the
        // bind and recycle methods read.
        View g = ApiServiceFactory.inflate(viewGroup, R.layout.item_task_monitor, viewGroup, false);
        Intrinsics.checkNotNull(g);
        return new DestinationViewHolder(g);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder oVar, int i) {
        boolean z;
        Object obj;
        String str;
        boolean z2;
        long j;
        int i2;
        boolean z3;
        String str3;
        DestinationViewHolder destinationViewHolder = (DestinationViewHolder) oVar;
        View view2 = destinationViewHolder.itemView;
        TaskItemBinding itemBinding = destinationViewHolder.binding;
        UploadTaskEntity uploadTaskEntity = (UploadTaskEntity) getItem(i);
        String str4 = uploadTaskEntity.status;
        // A failed task hides the progress group and shows the error text, the rework button and
        // the failed icon (8 is View.GONE and 0 is View.VISIBLE).
        if (Intrinsics.areEqual(str4, "fail")) {
            Group group = itemBinding.progressGroup;
            ImageView imageView = itemBinding.statusIcon;
            group.setVisibility(8);
            itemBinding.errorMessage.setVisibility(0);
            itemBinding.reworkButton.setVisibility(0);
            imageView.setVisibility(0);
            imageView.setImageResource(R.drawable.ic_task_status_failed);
        } else if (Intrinsics.areEqual(str4, "success")) {
            Group group2 = itemBinding.progressGroup;
            ImageView imageView2 = itemBinding.statusIcon;
            group2.setVisibility(8);
            itemBinding.errorMessage.setVisibility(8);
            itemBinding.reworkButton.setVisibility(8);
            imageView2.setVisibility(0);
            imageView2.setImageResource(R.drawable.ic_task_status_completed);
        } else {
            // Any other status is treated as in progress, but only the first row gets live
            // progress. For example, uploadLength "250" and fileSize "1000" give 250/1000*100 =
            // 25, shown as "25%". A null length or size counts as 0, and zero uploaded gives 0%.
            if (i == 0) {
                String str5 = uploadTaskEntity.uploadLength;
                if (str5 != null) {
                    j = Long.parseLong(str5);
                } else {
                    j = 0;
                }
                String str6 = uploadTaskEntity.fileSize;
                if (str6 != null) {
                    obj = Long.valueOf(Long.parseLong(str6));
                } else {
                    obj = 0L;
                }
                long longValue = ((Number) obj).longValue();
                float f = (float) j;
                if (f > 0.0f) {
                    i2 = (int) ((f / ((float) longValue)) * 100);
                } else {
                    i2 = 0;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(i2);
                sb.append('%');
                String sb2 = sb.toString();
                itemBinding.progress.setProgress(i2);
                itemBinding.progressPercent.setText(sb2);
            }
            // Row 0 shows the progress group with no icon; each later row hides progress and shows
            // the queue icon instead.
            Group group3 = itemBinding.progressGroup;
            ImageView imageView3 = itemBinding.statusIcon;
            if (i == 0) {
                z3 = true;
            } else {
                z3 = false;
            }
            group3.setVisibility(z3 ? 0 : 8);
            itemBinding.errorMessage.setVisibility(8);
            itemBinding.reworkButton.setVisibility(8);
            if (i > 0) {
                z = true;
            } else {
                z = false;
            }
            imageView3.setVisibility(z ? 0 : 8);
            if (i > 0) {
                imageView3.setImageResource(R.drawable.ic_task_status_queue);
            }
        }
        // The item is fetched again so that path and text binding runs for every status, not only
        // for the in-progress branch.
        Object w = getItem(i);
        Intrinsics.checkNotNullExpressionValue(w, "getItem(...)");
        UploadTaskEntity uploadTaskEntity2 = (UploadTaskEntity) w;
        Context context2 = view2.getContext();
        // Without a context the text fields keep whatever an earlier bind left there, but the
        // click tags below are still set.
        if (context2 != null) {
            String fileExtension = FileUtils.Companion.getFileExtension(uploadTaskEntity2.fileName);
            int fileIconResource = FileUtils.Companion.getFileIconResource(fileExtension);
            ImageView imageView4 = itemBinding.icon;
            TextView textView = itemBinding.destination;
            TextView textView2 = itemBinding.source;
            imageView4.setImageResource(fileIconResource);
            // Any exception while converting the task or building paths is only printed, so the
            // source and destination texts may stay empty, as onViewRecycled left them.
            try {
                TaskInfoData g = TaskInfoConverter.toUploadTaskInfo(uploadTaskEntity2);
                String displayPath = FileUtils.Companion.getDisplayPath(context2, g.getSourcePath());
                // The source text is the tail of the display path, starting at the index that
                // StringUtils.lastIndexOf returns.
                int A = StringUtils.lastIndexOf(displayPath, "/", 6);
                String N = StringUtils.substringFrom(A, displayPath);
                // A leading slash is dropped from the target path, so "/Public/Docs" becomes
                // "Public/Docs"; other paths are shown as they are.
                if (kotlin.text.StringsKt.startsWith(g.getTargetPath(), "/", false)) {
                    str = kotlin.text.StringsKt.replaceFirst(g.getTargetPath(), "/", "", false);
                } else {
                    str = g.getTargetPath();
                }
                textView2.setText(N);
                textView.setText(str);
                // Image files get a thumbnail loaded from the source path, with the type icon as
                // placeholder, error and fallback image, and with no disk caching.
                if (FileUtils.Companion.getFileType(fileExtension).equals("FILE_TYPE_IMAGE")) {
                    Glide.with(view2.getContext()).load(g.getSourcePath())
                            .placeholder(fileIconResource).error(fileIconResource).fallback(fileIconResource).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).into(itemBinding.icon);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            CharSequence text = textView2.getText();
            CharSequence text2 = textView.getText();
            Intrinsics.checkNotNull(text);
            // The path group is visible only when both the source and destination texts are
            // non-empty.
            if (text.length() > 0) {
                Intrinsics.checkNotNull(text2);
                z2 = text2.length() > 0;
            } else {
                z2 = false;
            }
            itemBinding.pathGroup.setVisibility(z2 ? 0 : 8);
            String serverName = uploadTaskEntity2.serverName;
            // Without a server name the account alone is shown; otherwise the server name, "/" and
            // the account are combined through ApiServiceFactory.concat.
            if (serverName == null || serverName.length() == 0) {
                str3 = uploadTaskEntity2.account;
            } else {
                str3 = ApiServiceFactory.concat(uploadTaskEntity2.serverName, "/", uploadTaskEntity2.account);
            }
            itemBinding.subMessage.setText(str3);
            itemBinding.message.setText(uploadTaskEntity2.fileName);
            TextView textView3 = itemBinding.errorMessage;
            Context applicationContext = view2.getContext().getApplicationContext();
            // Only a non-empty, digits-only error code is parsed. For example, "403" gives 403,
            // while null, "" or "E5" give 0 before the message lookup.
            String str9 = uploadTaskEntity2.errorCode;
            textView3.setText(ErrorMessages.getUploadErrorMessage(applicationContext,
                    str9 != null && str9.length() != 0 && TextUtils.isDigitsOnly(str9) ? Integer.parseInt(str9) : 0));
        }
        // Each clickable view carries its holder under R.id.holder, so the single onClick can find
        // the row. The row view itself serves as the item click target.
        itemBinding.statusButton.setTag(R.id.holder, destinationViewHolder);
        itemBinding.statusButton.setOnClickListener(this);
        itemBinding.reworkButton.setTag(R.id.holder, destinationViewHolder);
        itemBinding.reworkButton.setOnClickListener(this);
        view2.setTag(R.id.holder, destinationViewHolder);
        view2.setOnClickListener(this);
    }

    /**
     * Clearing the path texts and the Glide request on recycle keeps a reused row from showing
     * another task's paths or thumbnail.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder oVar) {
        DestinationViewHolder destinationViewHolder = (DestinationViewHolder) oVar;
        Intrinsics.checkNotNullParameter(destinationViewHolder, "holder");
        TaskItemBinding itemBinding = destinationViewHolder.binding;
        itemBinding.source.setText("");
        itemBinding.destination.setText("");
        Glide.with(destinationViewHolder.itemView.getContext().getApplicationContext()).clear(itemBinding.icon);
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder obj;
        int z;
        // Views with no holder tag, or whose holder has a negative adapter position (for example
        // while it is being removed), are ignored.
        if (view != null) {
            Object tag = view.getTag(R.id.holder);
            if (tag instanceof RecyclerView.ViewHolder) {
                obj = (RecyclerView.ViewHolder) tag;
            } else {
                obj = null;
            }
            if (obj != null && (z = obj.getBindingAdapterPosition()) >= 0) {
                Object parcelable = getItem(z);
                UploadTaskEntity uploadTaskEntity = (UploadTaskEntity) parcelable;
                if (uploadTaskEntity != null) {
                    // The view id picks the listener: rework_button goes to reworkListener,
                    // status_button to statusListener, and anything else, including the row, goes
                    // to itemListener.
                    int id = view.getId();
                    if (id != R.id.rework_button) {
                        if (id != R.id.status_button) {
                            ItemClickListener listener = this.itemListener;
                            if (listener != null) {
                                listener.onItemClick(z, uploadTaskEntity);
                                return;
                            }
                            return;
                        }
                        ItemClickListener listener2 = this.statusListener;
                        if (listener2 != null) {
                            listener2.onItemClick(z, uploadTaskEntity);
                            return;
                        }
                        return;
                    }
                    ItemClickListener listener3 = this.reworkListener;
                    if (listener3 != null) {
                        listener3.onItemClick(z, uploadTaskEntity);
                    }
                }
            }
        }
    }
}
