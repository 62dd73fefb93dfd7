/*
 * RecyclerView adapter that shows backup tasks as thumbnail cells. Each bound cell loads the
 * task's path as an image, shows a formatted duration for file type "3", and sets its status
 * overlays and thumbnail opacity from the task status. The task list and selected position are
 * public fields set from outside, and a null list counts as empty.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.data.VideoInformation;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import kotlin.Lazy;

public final class MediaWallAdapter extends RecyclerView.Adapter {
    public RecyclerView recyclerView;
    /**
     * May be null; getItemCount then reports 0 and binding does nothing.
     */
    public ArrayList tasks;
    /**
     * -1 means no selection. A waiting task whose holder.b() equals this value shows progress 0
     * instead of the dimmed look.
     */
    public int selectedPosition = -1;
    public final Lazy lazyHolder = Lazies.create(new ValueFactory(13));

    @Override
    public final int getItemCount() {
        ArrayList arrayList = this.tasks;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaTaskViewHolder holder = (MediaTaskViewHolder) viewHolder;
        ArrayList arrayList = this.tasks;
        if (arrayList != null) {
            BackupTaskEntity backupTaskEntity = (BackupTaskEntity) arrayList.get(i);
            // A null entry leaves the recycled cell showing whatever it last displayed.
            if (backupTaskEntity != null) {
                int i2 = this.selectedPosition;
                // The application context keeps image loads from being tied to the lifecycle of
                // the activity that holds the cell.
                Context applicationContext = holder.itemView.getContext().getApplicationContext();
                ImageRequestManager requestManager = com.bumptech.glide.Glide.with(applicationContext);
                ShareFolderRepository shareFolderRepository = holder.binding;
                ImageView imageView = (ImageView) shareFolderRepository.thumbnailView;
                ConstraintLayout constraintLayout = (ConstraintLayout) shareFolderRepository.statusLayout;
                TextView textView = (TextView) shareFolderRepository.progressText;
                ProgressBar progressBar = (ProgressBar) shareFolderRepository.progressBar;
                ImageView imageView2 = (ImageView) shareFolderRepository.doneIcon;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) shareFolderRepository.videoInfoLayout;
                // Clearing first cancels any load still pending from the cell's previous task, so
                // a late image cannot land on the wrong cell.
                requestManager.clear(imageView);
                ((ImageRequestBuilder) ((ImageRequestBuilder) com.bumptech.glide.Glide.with(applicationContext).load(backupTaskEntity.path).applyDefaultOptions()).diskCacheStrategy(CacheStrategies.PREVIEW)).into(imageView);
                // Only file type "3" entries get their info parsed as VideoInformation and the
                // duration overlay; others hide it (8 is View.GONE).
                if (Intrinsics.areEqual(backupTaskEntity.fileType, "3")) {
                    constraintLayout2.setVisibility(0);
                    String str = backupTaskEntity.fileInfo;
                    // fileInfo is JSON read with Gson; a null string gives duration 0, which
                    // displays as 0:00.
                    long duration = str != null ? ((VideoInformation) ApiServiceFactory.fromJson(VideoInformation.class, new com.google.gson.Gson(), str)).getDuration() : 0L;
                    TextView textView2 = (TextView) shareFolderRepository.durationText;
                    // Duration divided by 1000 is split into days, hours, minutes and seconds.
                    // Example: 3725000 gives 3725, then 0 days, 1 hour, 2 minutes and 5 seconds,
                    // shown as 1:02:05.
                    long j = duration / 1000;
                    long j2 = j / 86400;
                    long j3 = j % 86400;
                    long j4 = j3 / 3600;
                    // Minutes come from the remainder by 3600 rather than from the day remainder;
                    // since 86400 is a multiple of 3600, both give the same value.
                    long j5 = j % 3600;
                    long j6 = j5 / 60;
                    long j7 = j % 60;
                    Locale locale = Locale.getDefault();
                    // Leading zero units are dropped: days appear only if nonzero, then hours,
                    // then minutes as two digits, else 0:ss. Examples: 90 gives 01:30 and 45 gives
                    // 0:45.
                    textView2.setText(j2 != 0 ? String.format(locale, "%d:%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j2), Long.valueOf(j4), Long.valueOf(j6), Long.valueOf(j7)}, 4)) : j4 != 0 ? String.format(locale, "%d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j4), Long.valueOf(j6), Long.valueOf(j7)}, 3)) : j6 != 0 ? String.format(locale, "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j6), Long.valueOf(j7)}, 2)) : String.format(locale, "0:%02d", Arrays.copyOf(new Object[]{Long.valueOf(j7)}, 1)));
                } else {
                    constraintLayout2.setVisibility(8);
                }
                // "success" shows the done icon at full opacity and hides progress. "wait" either
                // shows progress 0 on the selected cell or dims the thumbnail to half opacity with
                // every overlay hidden. Any other status leaves the overlays as the recycled cell
                // had them.
                String str2 = backupTaskEntity.status;
                if (Intrinsics.areEqual(str2, "success")) {
                    imageView2.setVisibility(0);
                    progressBar.setVisibility(8);
                    textView.setVisibility(8);
                    constraintLayout.setVisibility(0);
                    imageView.setAlpha(1.0f);
                    return;
                }
                if (Intrinsics.areEqual(str2, "wait")) {
                    if (holder.b() == i2) {
                        holder.updateProgress(0);
                        return;
                    }
                    imageView2.setVisibility(8);
                    progressBar.setVisibility(8);
                    textView.setVisibility(8);
                    constraintLayout.setVisibility(8);
                    imageView.setAlpha(0.5f);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, because RecyclerView adds the item view
        // itself.
        View view = ApiServiceFactory.inflate(viewGroup, R.layout.item_task_media, viewGroup, false);
        Intrinsics.checkNotNull(view);
        return new MediaTaskViewHolder(view);
    }
}
