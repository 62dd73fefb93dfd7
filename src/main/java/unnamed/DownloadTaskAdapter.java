/*
 * Displays download tasks in a RecyclerView list, one item_task_monitor row per
 * DownloadTaskEntity. Binding first sets the status views from the task's status and row position.
 * It then fills the type icon or thumbnail, the source and destination paths, server and account,
 * file name and error text, and finally tags the clickable views with their holder. onClick reads
 * that tag back to find the row's current item and routes the click to one of three listeners by
 * view id. onViewRecycled clears the path texts and the pending icon load, so that a reused row
 * starts from empty paths.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.task.data.EzSyncFileInformation;
import com.velveza.aidata.plus.task.data.ShareFolderFileInformation;
import com.velveza.aidata.plus.task.data.TaskInfoData;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;

public final class DownloadTaskAdapter extends ListAdapter implements View.OnClickListener {

    /**
     * Receives clicks on the status button; a null listener makes those clicks do nothing.
     */
    public ItemClickListener statusListener;
    /**
     * Receives clicks on the rework button; ignored while null.
     */
    public ItemClickListener reworkListener;
    /**
     * Receives clicks on the row itself or any other tagged view; ignored while null.
     */
    public ItemClickListener itemActionListener;

    public DownloadTaskAdapter(DiffItemCallback diffItemCallback) {
        super(diffItemCallback);
    }

    public static final DiffItemCallback DIFF_CALLBACK = new DiffItemCallback(0);

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = ApiServiceFactory.inflate(parent, R.layout.item_task_monitor, parent, false);
        // Throws if inflation produced no view.
        Intrinsics.checkNotNull(inflate);
        return new DestinationViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         DestinationViewHolder viewHolder = (DestinationViewHolder) holder;
         View itemView = viewHolder.itemView;
        TaskItemBinding binding = viewHolder.binding;
        DownloadTaskEntity downloadTask = (DownloadTaskEntity) getItem(position);
         // Status views are set before the context check, so they update even when the row has no
         // context.
         setupStatusViews(downloadTask, position, binding);
         Context context = itemView.getContext();
         // Paths, title and error text are filled only when a context exists; the click wiring
         // after this block runs in every case.
         if (context != null) {
             String fileExt = FileUtils.Companion.getFileExtension(downloadTask.fileName);
             int fileIconRes = FileUtils.Companion.getFileIconResource(fileExt);
             final ImageView typeIcon = binding.icon;
             final TextView tvTarget = binding.destination;
             final TextView tvSource = binding.source;
             typeIcon.setImageResource(fileIconRes);
             // If converting the task or resolving a path throws, the trace is printed and both
             // path texts keep their previous values. After recycling those values are empty,
             // which hides pathGroup below.
             try {
                 TaskInfoData taskInfo = TaskInfoConverter.toTaskInfo(downloadTask);
                 String displayPath = FileUtils.Companion.getDisplayPath(context, taskInfo.getTargetPath());
                 String sourcePath = taskInfo.getSourcePath();
                 // EZSYNC tasks show the source path unchanged. Other tasks pass a path that
                 // starts with "/" through replaceFirst.
                 if (Intrinsics.areEqual((Object) downloadTask.getTaskType(), (Object) "EZSYNC")) {
                     // Only image files try to load a thumbnail. A missing file info or a null URL
                     // leaves the plain type icon set above.
                     String fileType = FileUtils.Companion.getFileType(fileExt);
                     if (fileType.equals("FILE_TYPE_IMAGE")) {
                         EzSyncFileInformation ezSyncFileInfo = taskInfo.getEzSyncFileInfo();
                         if (ezSyncFileInfo != null) {
                             String ezSyncFileUrl = TaskInfoConverter.getEzSyncFileUrl(context, ezSyncFileInfo);
                             if (ezSyncFileUrl != null) {
                                 viewHolder.loadIcon(fileIconRes, ezSyncFileUrl);
                             }
                         }
                     }
                 } else {
                     // Only the first slash is removed, e.g. "/Photos/a.jpg" shows as
                     // "Photos/a.jpg".
                     if (kotlin.text.StringsKt.startsWith(taskInfo.getSourcePath(), "/", false)) {
                         String sourcePath2 = taskInfo.getSourcePath();
                         sourcePath = kotlin.text.StringsKt.replaceFirst(sourcePath2, "/", "", false);
                     } else {
                         sourcePath = taskInfo.getSourcePath();
                     }
                     String fileType2 = FileUtils.Companion.getFileType(fileExt);
                     // Same thumbnail rule as the EZSYNC branch, but using the share-folder file
                     // info and URL.
                     if (fileType2.equals("FILE_TYPE_IMAGE")) {
                         ShareFolderFileInformation shareFolderFileInfo = taskInfo.getShareFolderFileInfo();
                         if (shareFolderFileInfo != null) {
                             String shareFolderFileUrl = TaskInfoConverter.getShareFolderFileUrl(context, shareFolderFileInfo);
                             if (shareFolderFileUrl != null) {
                                 viewHolder.loadIcon(fileIconRes, shareFolderFileUrl);
                             }
                         }
                     }
                 }
                 tvSource.setText(sourcePath);
                 tvTarget.setText(displayPath);
             } catch (Exception e) {
                 e.printStackTrace();
             }
             // The path group is shown only when both texts are non-empty; a source of
             // "Photos/a.jpg" with an empty destination hides it.
             CharSequence text = tvSource.getText();
             CharSequence text2 = tvTarget.getText();
             Intrinsics.checkNotNull(text);
             boolean showDetails = false;
             if (text.length() > 0) {
                 Intrinsics.checkNotNull(text2);
                 showDetails = text2.length() > 0;
             }
             if (showDetails) {
                 binding.pathGroup.setVisibility(View.VISIBLE);
             } else {
                 binding.pathGroup.setVisibility(View.GONE);
             }

             String fullPath;
             // A null or empty serverName shows the account alone. Otherwise serverName, "/" and
             // account are concatenated.
             if (downloadTask.serverName != null && downloadTask.serverName.length() != 0) {
                 fullPath = ApiServiceFactory.concat(downloadTask.serverName, "/", downloadTask.account);
             } else {
                 fullPath = downloadTask.account;
             }
             binding.subMessage.setText(fullPath);
             binding.message.setText(downloadTask.fileName);
             TextView errorText = binding.errorMessage;
             Context applicationContext = itemView.getContext().getApplicationContext();
             String errorCode = downloadTask.errorCode;
             // The code is parsed only when it is non-empty and all digits, e.g. "404" gives 404,
             // while null, "" or "E12" pass 0.
             errorText.setText(ErrorMessages.getDownloadErrorMessage(applicationContext,
                     errorCode != null && errorCode.length() != 0 && TextUtils.isDigitsOnly(errorCode) ? Integer.parseInt(errorCode) : 0));
         }
         View reworkButton = binding.reworkButton;
         View statusButton = binding.statusButton;
         // Each clickable view carries its holder under R.id.holder, so onClick can look up the
         // row's current position instead of the position captured at bind time.
         reworkButton.setTag(R.id.holder, viewHolder);
         binding.reworkButton.setOnClickListener(this);
         statusButton.setTag(R.id.holder, viewHolder);
        statusButton.setOnClickListener(this);
         itemView.setTag(R.id.holder, viewHolder);
         itemView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        if (view != null) {
            RecyclerView.ViewHolder holder = null;
            Object tagObj = view.getTag(R.id.holder);
            // Views without a ViewHolder tag are ignored.
            if (tagObj instanceof RecyclerView.ViewHolder) {
                holder = (RecyclerView.ViewHolder) tagObj;
            }
            if (holder != null) {
                int position = holder.getBindingAdapterPosition();
                // A negative position (RecyclerView.NO_POSITION, e.g. while the item is being
                // removed) ignores the click.
                if (position >= 0) {
                    DownloadTaskEntity downloadTaskEntity = (DownloadTaskEntity) getItem(position);
                    if (downloadTaskEntity != null) {
                        int viewId = view.getId();
                        // rework_button goes to reworkListener, status_button goes to
                        // statusListener, and any other view id goes to itemActionListener.
                        if (viewId != R.id.rework_button) {
                            if (viewId != R.id.status_button) {
                                if (this.itemActionListener != null) {
                                    this.itemActionListener.onItemClick(position, downloadTaskEntity);
                                }
                            } else if (this.statusListener != null) {
                                this.statusListener.onItemClick(position, downloadTaskEntity);
                            }
                        } else if (this.reworkListener != null) {
                            this.reworkListener.onItemClick(position, downloadTaskEntity);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
         DestinationViewHolder viewHolder = (DestinationViewHolder) holder;
         Intrinsics.checkNotNullParameter(viewHolder, "holder");
         TaskItemBinding binding = viewHolder.binding;
         // Clearing both texts keeps stale paths from the previous task off the row if the next
         // bind fails before setting them.
         binding.source.setText("");
         binding.destination.setText("");
         // Cancels any pending Glide load into the icon, so that a late thumbnail from the
         // previous task doesn't land on the reused row.
         com.bumptech.glide.Glide.with(viewHolder.itemView.getContext().getApplicationContext()).clear(binding.icon);
    }

    /**
     * "fail" shows the error message, the status button and the failed icon. "success" shows only
     * the completed icon. Any other status counts as active: row 0 shows progress, and later rows
     * show the queue icon.
     */
    private void setupStatusViews(DownloadTaskEntity downloadTaskEntity, int position, TaskItemBinding binding) {
        String status = downloadTaskEntity.status;
        if (Intrinsics.areEqual((Object) status, (Object) "fail")) {
            ImageView statusIcon = binding.statusIcon;
            binding.progressGroup.setVisibility(View.GONE);
            binding.errorMessage.setVisibility(View.VISIBLE);
            binding.statusButton.setVisibility(View.VISIBLE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ic_task_status_failed);
        } else if (Intrinsics.areEqual((Object) status, (Object) "success")) {
            ImageView statusIcon = binding.statusIcon;
            binding.progressGroup.setVisibility(View.GONE);
            binding.errorMessage.setVisibility(View.GONE);
            binding.statusButton.setVisibility(View.GONE);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(R.drawable.ic_task_status_completed);
        } else {
            if (position == 0) {
                // Both sizes must be non-null decimal strings: the checks throw on null, and
                // parseLong throws NumberFormatException on anything else.
                String mReceivedSize = downloadTaskEntity.downloadLength;
                Intrinsics.checkNotNullExpressionValue(mReceivedSize, "getDownloadLength(...)");
                long received = Long.parseLong(mReceivedSize);
                String mFullSize = downloadTaskEntity.fileSize;
                Intrinsics.checkNotNullExpressionValue(mFullSize, "getFileSize(...)");
                long total = Long.parseLong(mFullSize);
                int perVal;
                // A non-positive received size or total size shows 0%. Otherwise the value is
                // truncated, e.g. 512 of 2048 gives 25.
                if (received <= 0 || total <= 0) {
                    perVal = 0;
                } else {
                    // Float division truncated to int, e.g. 1023 of 1024 gives 99, so 100% appears
                    // only when received reaches total.
                    perVal = (int) (((float) received / (float) total) * 100.0f);
                }
                String curProgress = perVal + "%";
                binding.progress.setProgress(perVal);
                binding.progressPercent.setText(curProgress);
            }
            ImageView statusIcon = binding.statusIcon;
            // Row 0 shows progress and hides the status icon; rows after it hide progress and show
            // the queue icon.
            binding.progressGroup.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            binding.errorMessage.setVisibility(View.GONE);
            binding.statusButton.setVisibility(View.GONE);
            statusIcon.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            if (position > 0) {
                statusIcon.setImageResource(R.drawable.ic_task_status_queue);
            }
        }
    }
}
