/*
 * Pushes observed values into the views of a task screen. Each instance is a one-argument
 * function, and the type code fixed at construction picks which branch of invoke handles the
 * value. The branches cover a general task monitor, a media backup panel, a file backup panel, a
 * download monitor and an upload monitor. They write progress, counts, paths, icons, thumbnails
 * and error text into the fragment's binding. Every branch reads the binding through the
 * fragment's mBinding field at each use and throws if it is unset, so an instance may only be
 * invoked while the fragment holds a binding. Every path returns the unit singleton.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.task.data.EzSyncFileInformation;
import com.velveza.aidata.plus.task.data.FileBackupStatus;
import com.velveza.aidata.plus.task.data.MediaBackupStatus;
import com.velveza.aidata.plus.task.data.ShareFolderFileInformation;
import com.velveza.aidata.plus.task.data.Task;
import com.velveza.aidata.plus.task.data.TaskInfoData;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;

import java.io.File;

/**
 * Implements the raw Kotlin Function1 interface, so invoke takes and returns Object. The runtime
 * class of each value must match the cast used by the branch for type, or a ClassCastException is
 * raised before any view changes. Types 0 and 7 to 9 and 14 to 17 expect Integer. Types 3 to 5
 * also expect Integer. Types 11 to 13, 19, 20 and the default expect Long. Types 1, 2, 6, 10 and
 * 18 expect their own status or task classes.
 */
public final class TaskStatusObserver implements kotlin.jvm.functions.Function1 {
    // Selects which observed value this instance renders into the fragment's views.
    public final int type;
    /**
     * The fragment whose binding, string lookups, context and progress toggles every branch uses.
     * Its mBinding is read fresh on each access, so an instance always renders into whatever
     * binding the fragment holds at call time, not the one present at construction.
     */
    public final TaskFragment fragment;

    /**
     * Neither argument is validated. A type outside 0 to 20, negative values included, reaches the
     * default branch of invoke, which renders the upload failed count.
     */
    public TaskStatusObserver(TaskFragment taskFragment, int i) {
        this.type = i;
        this.fragment = taskFragment;
    }

    /**
     * Turns an upload state code into the visibility of the upload running group and the error
     * message, and into a call to the fragment's setUploadProgressVisible. A null value, and any
     * code not listed (3, or 7 and above), leaves every view untouched.
     */
    private final Object onUploadState(Object obj) {
        // The value must be an Integer or null. The cast fails for any other class before a view
        // is touched.
        Integer num = (Integer) obj;
        if (num != null) {
            TaskFragment taskFragment = this.fragment;
            // Code 0 shows the running group, turns the progress indicator on and hides the error
            // message. After it, the upload area shows an active transfer with no error line.
            if (num.intValue() == 0) {
                FragmentTaskBinding groupBinding = taskFragment.mBinding;
                if (groupBinding != null) {
                    Group group = groupBinding.monitorUploadLayout.runningGroup;
                    // The Kotlin null assertion names the view in its exception if the generated
                    // binding holds a null group. It adds no behaviour when the view exists.
                    Intrinsics.checkNotNullExpressionValue(group, "runningGroup");
                    group.setVisibility(0);
                    taskFragment.setUploadProgressVisible(true);
                    // mBinding is read again here instead of reusing the earlier local. Each read
                    // repeats the unset check, and each throws an uninitialized-property exception
                    // naming mBinding.
                    FragmentTaskBinding errorBinding = taskFragment.mBinding;
                    if (errorBinding != null) {
                        View view = errorBinding.monitorUploadLayout.errorMessage;
                        Intrinsics.checkNotNullExpressionValue(view, "errorMessage");
                        view.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else if (num.intValue() == 1) {
                FragmentTaskBinding groupBinding = taskFragment.mBinding;
                if (groupBinding != null) {
                    Group group = groupBinding.monitorUploadLayout.runningGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "runningGroup");
                    group.setVisibility(0);
                    taskFragment.setUploadProgressVisible(false);
                    FragmentTaskBinding errorBinding = taskFragment.mBinding;
                    if (errorBinding != null) {
                        View view = errorBinding.monitorUploadLayout.errorMessage;
                        Intrinsics.checkNotNullExpressionValue(view, "errorMessage");
                        view.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else if (num.intValue() == 2) {
                taskFragment.setUploadProgressVisible(false);
            } else if (num.intValue() == 4) {
                FragmentTaskBinding groupBinding = taskFragment.mBinding;
                if (groupBinding != null) {
                    Group group = groupBinding.monitorUploadLayout.runningGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "runningGroup");
                    group.setVisibility(8);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else if (num.intValue() == 5) {
                FragmentTaskBinding errorBinding = taskFragment.mBinding;
                if (errorBinding != null) {
                    View view = errorBinding.monitorUploadLayout.errorMessage;
                    Intrinsics.checkNotNullExpressionValue(view, "errorMessage");
                    view.setVisibility(0);
                    if (UploadManager.INSTANCE.isNetworkAvailable()) {
                        taskFragment.setUploadProgressVisible(true);
                    } else {
                        taskFragment.setUploadProgressVisible(false);
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else if (num.intValue() == 6) {
                FragmentTaskBinding errorBinding = taskFragment.mBinding;
                if (errorBinding != null) {
                    View view = errorBinding.monitorUploadLayout.errorMessage;
                    Intrinsics.checkNotNullExpressionValue(view, "errorMessage");
                    view.setVisibility(0);
                    taskFragment.setUploadProgressVisible(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        }
        // The handler returns the unit singleton whatever branch ran, as the Function1 contract
        // needs. It returns the same object when the value was null or unmatched.
        return UnitValue.INSTANCE;
    }

    /**
     * Renders a download percentage. For example, 42 sets the bar to 42 and the label to "42%".
     * The label is built by string concatenation with no clamping, so -5 would show "-5%". A null
     * value leaves the views unchanged.
     */
    private final Object onDownloadProgress(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            TaskFragment taskFragment = this.fragment;
            // The download progress toggle is turned off before the numbers are written, on each
            // non-null update. Repeated percentage updates therefore keep it off.
            taskFragment.setDownloadProgressVisible(false);
            FragmentTaskBinding progressBinding = taskFragment.mBinding;
            if (progressBinding != null) {
                // The value goes straight to the bar's setProgress. The bar's own range decides
                // how out-of-range numbers appear.
                progressBinding.monitorDownloadLayout.progress.setProgress(num.intValue());
                String str = num + "%";
                FragmentTaskBinding percentBinding = taskFragment.mBinding;
                if (percentBinding != null) {
                    percentBinding.monitorDownloadLayout.progressPercent.setText(str);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * The value is used directly as a drawable resource id for the upload status button. A null
     * value leaves the current image in place. A non-null id that names no drawable fails in
     * setImageResource.
     */
    private final Object onUploadStatusIcon(Object obj) {
        Integer num = (Integer) obj;
        if (num != null) {
            FragmentTaskBinding iconBinding = this.fragment.mBinding;
            if (iconBinding != null) {
                iconBinding.monitorUploadLayout.statusButton.setImageResource(num.intValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Unlike the other upload handlers, this one gives null a meaning: null hides the upload error
     * message. A non-null code is turned into text by ErrorMessages.getUploadErrorMessage, using
     * the fragment's current context, and then shown.
     */
    private final Object onUploadError(Object obj) {
        Integer num = (Integer) obj;
        TaskFragment taskFragment = this.fragment;
        if (num != null) {
            String uploadErrorMessage = ErrorMessages.getUploadErrorMessage(taskFragment.getContext(), num);
            FragmentTaskBinding visibleBinding = taskFragment.mBinding;
            if (visibleBinding != null) {
                // Visibility is set before the text. Both steps take a separate read of mBinding,
                // so an unset binding throws before any text is written.
                visibleBinding.monitorUploadLayout.errorMessage.setVisibility(0);
                FragmentTaskBinding textBinding = taskFragment.mBinding;
                if (textBinding != null) {
                    textBinding.monitorUploadLayout.errorMessage.setText(uploadErrorMessage);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        } else {
            // The null path only hides the view and keeps its old text. A later non-null code
            // overwrites that text.
            FragmentTaskBinding hiddenBinding = taskFragment.mBinding;
            if (hiddenBinding != null) {
                hiddenBinding.monitorUploadLayout.errorMessage.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Fills the upload card from an upload task entity: file icon, source and destination paths,
     * file name and remote account line. A null entity, or a fragment with no context, leaves the
     * card unchanged. Failures while deriving the paths are caught and printed, so the name and
     * account lines below are still refreshed.
     */
    private final Object onUploadTask(Object obj) {
        UploadTaskEntity uploadTaskEntity = (UploadTaskEntity) obj;
        if (uploadTaskEntity != null) {
            TaskFragment taskFragment = this.fragment;
            Context context = taskFragment.getContext();
            // getContext returns null while the fragment is detached. In that case the whole card
            // update is skipped, including the file name and account lines outside the try block.
            if (context != null) {
                // The extension comes from the entity's file name. It drives both the generic icon
                // resource and, below, the image check that decides whether a thumbnail is loaded.
                String extension = FileUtils.Companion.getFileExtension(uploadTaskEntity.fileName);
                int fileIconResource = FileUtils.Companion.getFileIconResource(extension);
                FragmentTaskBinding iconBinding = taskFragment.mBinding;
                if (iconBinding != null) {
                    // The generic icon is set before the try block. If conversion or path handling
                    // throws, the card still shows a type icon for the new file, not the previous
                    // task's image.
                    iconBinding.monitorUploadLayout.icon.setImageResource(fileIconResource);
                    try {
                        // Conversion to TaskInfoData happens inside the try. Anything it throws
                        // skips the source, destination and thumbnail updates. Those views then
                        // keep the text and image from the previous task.
                        TaskInfoData taskInfoData = TaskInfoConverter.toUploadTaskInfo(uploadTaskEntity);
                        String displayPath = FileUtils.Companion.getDisplayPath(context, taskInfoData.getSourcePath());
                        // The source field shows the display path from the position of its last
                        // "/", as returned by StringUtils.lastIndexOf. The field therefore holds
                        // the final segment rather than the full local path.
                        String sourceName = StringUtils.substringFrom(StringUtils.lastIndexOf(displayPath, "/", 6), displayPath);
                        String targetText;
                        // One leading slash is dropped from the target path. For example,
                        // "/Public/Photos" becomes "Public/Photos", while "Public/Photos" passes
                        // through unchanged.
                        if (StringUtils.startsWith(taskInfoData.getTargetPath(), "/", false)) {
                            targetText = taskInfoData.getTargetPath().substring(1);
                        } else {
                            targetText = taskInfoData.getTargetPath();
                        }
                        FragmentTaskBinding sourceBinding = taskFragment.mBinding;
                        if (sourceBinding != null) {
                            sourceBinding.monitorUploadLayout.source.setText(sourceName);
                            FragmentTaskBinding targetBinding = taskFragment.mBinding;
                            if (targetBinding != null) {
                                targetBinding.monitorUploadLayout.destination.setText(targetText);
                                // The file type is compared as a string. Only the image type
                                // starts a thumbnail load, and every other type keeps the generic
                                // icon set above.
                                if (FileUtils.Companion.getFileType(extension).equals("FILE_TYPE_IMAGE")) {
                                    // Glide loads the local source path into the icon using the
                                    // application context, so the request follows the application
                                    // lifecycle rather than the fragment's. The generic icon
                                    // serves as placeholder while loading, as the image on error
                                    // and as the fallback for a null model. centerCrop fills the
                                    // square view. RESOURCE caching stores only the decoded,
                                    // transformed result on disk.
                                    com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext()).load(taskInfoData.getSourcePath()).placeholder(fileIconResource)).error(fileIconResource)).fallback(fileIconResource)).centerCrop()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                                    FragmentTaskBinding intoBinding = taskFragment.mBinding;
                                    if (intoBinding != null) {
                                        request.into(intoBinding.monitorUploadLayout.icon);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The path row is judged from the text actually shown, not from the entity.
                    // This covers both a successful update and stale text left by a caught
                    // failure.
                    FragmentTaskBinding sourceTextBinding = taskFragment.mBinding;
                    if (sourceTextBinding != null) {
                        CharSequence text = sourceTextBinding.monitorUploadLayout.source.getText();
                        FragmentTaskBinding targetTextBinding = taskFragment.mBinding;
                        if (targetTextBinding != null) {
                            CharSequence text2 = targetTextBinding.monitorUploadLayout.destination.getText();
                            // checkNotNull asserts that the TextView returned non-null text.
                            // getText on a TextView is not null in normal use.
                            Intrinsics.checkNotNull(text);
                            boolean bothShown = false;
                            // bothShown is true only when source and destination are both
                            // non-empty. For example, source "a.jpg" with destination "" gives
                            // false, which hides the source layout, the arrow and the destination
                            // layout together.
                            if (text.length() > 0) {
                                Intrinsics.checkNotNull(text2);
                                if (text2.length() > 0) {
                                    bothShown = true;
                                }
                            }
                            FragmentTaskBinding labelBinding = taskFragment.mBinding;
                            if (labelBinding != null) {
                                labelBinding.monitorUploadLayout.sourceLayout.setVisibility(bothShown ? 0 : 8);
                                FragmentTaskBinding arrowBinding = taskFragment.mBinding;
                                if (arrowBinding != null) {
                                    arrowBinding.monitorUploadLayout.pathArrow.setVisibility(bothShown ? 0 : 8);
                                    FragmentTaskBinding dividerBinding = taskFragment.mBinding;
                                    if (dividerBinding != null) {
                                        // This uses the same condition as the two lines above,
                                        // written as a negation. All three path views therefore
                                        // always share one visibility.
                                        dividerBinding.monitorUploadLayout.destinationLayout.setVisibility(!bothShown ? 8 : 0);
                                        FragmentTaskBinding nameBinding = taskFragment.mBinding;
                                        if (nameBinding != null) {
                                            nameBinding.monitorUploadLayout.fileName.setText(uploadTaskEntity.fileName);
                                            // The remote line falls back to the account alone when
                                            // the server name is null or empty. Otherwise the
                                            // server name and account are joined with "/" through
                                            // UrlBuilder.concat, for example "nas1" and "admin"
                                            // give "nas1/admin".
                                            String remoteText = uploadTaskEntity.serverName;
                                            if (remoteText == null || remoteText.length() == 0) {
                                                remoteText = uploadTaskEntity.account;
                                            } else {
                                                remoteText = UrlBuilder.concat(uploadTaskEntity.serverName, "/", uploadTaskEntity.account);
                                            }
                                            FragmentTaskBinding remoteBinding = taskFragment.mBinding;
                                            if (remoteBinding != null) {
                                                remoteBinding.monitorUploadLayout.nasInfo.setText(remoteText);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the running upload count. The running group is visible only for counts above zero. The
     * number itself is written even when it is zero, so 0 hides the group but leaves "0" in the
     * hidden label.
     */
    private final Object onUploadRunningCount(Object obj) {
        Long count = (Long) obj;
        if (count != null) {
            TaskFragment taskFragment = this.fragment;
            FragmentTaskBinding groupBinding = taskFragment.mBinding;
            if (groupBinding != null) {
                Group group = groupBinding.monitorUploadLayout.runningGroup;
                Intrinsics.checkNotNullExpressionValue(group, "runningGroup");
                group.setVisibility(count.longValue() > 0 ? 0 : 8);
                FragmentTaskBinding countBinding = taskFragment.mBinding;
                if (countBinding != null) {
                    countBinding.monitorUploadLayout.uploadingCount.setText(count.toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Writes the completed upload count as text without touching any visibility. A null value
     * leaves the old number in place.
     */
    private final Object onUploadTotalCount(Object obj) {
        Long count = (Long) obj;
        if (count != null) {
            FragmentTaskBinding totalBinding = this.fragment.mBinding;
            if (totalBinding != null) {
                totalBinding.monitorUploadLayout.completedCount.setText(count.toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on the type fixed at construction. Cases 0 to 13 and the default are handled
     * inline, and 14 to 20 are delegated to the private handlers. Cases 1 and 3 to 6 end with
     * break and return through the final statement. The others return directly.
     */
    @Override
    public final Object invoke(Object obj) {
        // hasError starts at 1 and only the media backup case lowers it. Declared outside the
        // switch, it applies to that case alone, and its default means an error unless the code
        // proves otherwise.
        int hasError = 1;
        // showRunning starts at 0 and only the file backup case raises it, when every condition
        // for an active, error-free backup holds.
        int showRunning = 0;
        switch (this.type) {
            // Upload progress percentage, mirroring onDownloadProgress but on the upload layout
            // with setUploadProgressVisible. For example, 75 gives a bar at 75 and the label
            // "75%". A null value is ignored.
            case 0: {
                Integer num = (Integer) obj;
                if (num != null) {
                    TaskFragment taskFragment = this.fragment;
                    // The upload progress toggle is turned off before each percentage is written.
                    // Code 0 or 5 of the upload state handler turns it back on.
                    taskFragment.setUploadProgressVisible(false);
                    FragmentTaskBinding progressBinding = taskFragment.mBinding;
                    if (progressBinding != null) {
                        progressBinding.monitorUploadLayout.progress.setProgress(num.intValue());
                        String str = num + "%";
                        FragmentTaskBinding percentBinding = taskFragment.mBinding;
                        if (percentBinding != null) {
                            percentBinding.monitorUploadLayout.progressPercent.setText(str);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Media backup panel. The value is cast and used without a null check, so it must be
            // non-null. Each indicator is gated on enabled, meaning the backup is open and login
            // info is saved. Warnings, buttons, thumbnail, progress, failed count and details
            // therefore disappear together when the backup is off.
            case 1: {
                MediaBackupStatus mediaBackupStatus = (MediaBackupStatus) obj;
                boolean open = mediaBackupStatus.getOpen();
                int detailVisibility = 0;
                int enabled = 1;
                // enabled is 1 only when open and login info saved are both true. For example,
                // open with no saved login gives 0, and every gated view below is hidden.
                if (!(open && mediaBackupStatus.isLoginInfoSaved())) {
                    enabled = 0;
                }
                TaskFragment taskFragment = this.fragment;
                FragmentTaskBinding wifiBinding = taskFragment.mBinding;
                if (wifiBinding != null) {
                    // The wifi warning appears only when the backup is enabled and its wifi
                    // condition does not match. A disabled backup hides it even if wifi would not
                    // match.
                    wifiBinding.mediaBackupLayout.wifi.setVisibility((enabled == 0 || mediaBackupStatus.isWifiMatch()) ? 8 : 0);
                    FragmentTaskBinding chargingBinding = taskFragment.mBinding;
                    if (chargingBinding != null) {
                        // The charging warning follows the same rule as the wifi warning, using
                        // the charging condition.
                        chargingBinding.mediaBackupLayout.charging.setVisibility((enabled == 0 || mediaBackupStatus.isChargingMatch()) ? 8 : 0);
                        // The status button shows the start icon while paused and the pause icon
                        // otherwise. The icon is set even when the button is about to be hidden.
                        int pauseIcon = mediaBackupStatus.isPaused() ? R.drawable.ic_task_start : R.drawable.ic_task_pause;
                        FragmentTaskBinding pauseIconBinding = taskFragment.mBinding;
                        if (pauseIconBinding != null) {
                            pauseIconBinding.mediaBackupLayout.status.setImageResource(pauseIcon);
                            FragmentTaskBinding pauseBinding = taskFragment.mBinding;
                            if (pauseBinding != null) {
                                // The status button is visible only when enabled and at least one
                                // item is waiting. A wait count of 0 hides it whatever the paused
                                // state.
                                pauseBinding.mediaBackupLayout.status.setVisibility((enabled == 0 || mediaBackupStatus.getWaitCount() <= 0) ? 8 : 0);
                                // Thumbnail handling needs a context, because Glide is bound to
                                // the application context. When the fragment is detached, the
                                // thumbnail keeps its last state while the rest of the panel still
                                // updates.
                                Context context = taskFragment.getContext();
                                if (context != null) {
                                    // The thumbnail is hidden when the backup is disabled or the
                                    // icon string is empty. getIcon must not return null here,
                                    // because its length is read directly.
                                    if (enabled == 0 || mediaBackupStatus.getIcon().length() <= 0) {
                                        FragmentTaskBinding hideThumbBinding = taskFragment.mBinding;
                                        if (hideThumbBinding != null) {
                                            hideThumbBinding.mediaBackupLayout.icon.setVisibility(8);
                                            // Clearing through Glide cancels any pending load into
                                            // the view and releases its image. A load still in
                                            // flight cannot make a stale thumbnail reappear after
                                            // the view is hidden.
                                            com.bumptech.glide.RequestManager loader = com.bumptech.glide.Glide.with(context.getApplicationContext());
                                            FragmentTaskBinding clearBinding = taskFragment.mBinding;
                                            if (clearBinding != null) {
                                                loader.clear(clearBinding.mediaBackupLayout.icon);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        FragmentTaskBinding showThumbBinding = taskFragment.mBinding;
                                        if (showThumbBinding != null) {
                                            showThumbBinding.mediaBackupLayout.icon.setVisibility(0);
                                            // Loads the icon reference center-cropped, with the
                                            // status thumbnail resource as placeholder, as the
                                            // error image and as the fallback for a null model.
                                            // Only the transformed resource is cached on disk.
                                            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext()).load(mediaBackupStatus.getIcon()).centerCrop()).placeholder(mediaBackupStatus.getThumbnail())).error(mediaBackupStatus.getThumbnail())).fallback(mediaBackupStatus.getThumbnail())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                                            FragmentTaskBinding intoBinding = taskFragment.mBinding;
                                            if (intoBinding != null) {
                                                request.into(intoBinding.mediaBackupLayout.icon);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    }
                                }
                                FragmentTaskBinding runningBinding = taskFragment.mBinding;
                                if (runningBinding != null) {
                                    // The progress spinner needs five conditions: enabled, not
                                    // paused, items waiting, and an error code below zero. For
                                    // example, wait 3 with code -1 shows it, while the same status
                                    // with code 0 hides it.
                                    runningBinding.mediaBackupLayout.progress.setVisibility((enabled == 0 || mediaBackupStatus.isPaused() || mediaBackupStatus.getWaitCount() <= 0 || mediaBackupStatus.getErrorCode() >= 0) ? 8 : 0);
                                    FragmentTaskBinding deviceVisibleBinding = taskFragment.mBinding;
                                    if (deviceVisibleBinding != null) {
                                        // The device line is shown only when enabled. Its text is
                                        // still set on every update, so the last device name sits
                                        // in the hidden view.
                                        deviceVisibleBinding.mediaBackupLayout.connectionDeviceMessage.setVisibility(enabled != 0 ? 0 : 8);
                                        FragmentTaskBinding deviceTextBinding = taskFragment.mBinding;
                                        if (deviceTextBinding != null) {
                                            deviceTextBinding.mediaBackupLayout.connectionDeviceMessage.setText(mediaBackupStatus.getConnectDevice());
                                            FragmentTaskBinding waitBinding = taskFragment.mBinding;
                                            if (waitBinding != null) {
                                                // The status text picks one of three strings.
                                                // Disabled gives the not-turned-on message. Enabled
                                                // with wait count 3 gives the remaining-items string
                                                // formatted with "3". Enabled with nothing waiting
                                                // gives the nothing-to-back-up message.
                                                waitBinding.mediaBackupLayout.statusMessage.setText(enabled != 0 ? mediaBackupStatus.getWaitCount() > 0 ? taskFragment.getString(R.string.task_msg_n_items_remaing, String.valueOf(mediaBackupStatus.getWaitCount())) : taskFragment.getString(R.string.task_msg_nothing_to_back_up) : taskFragment.getString(R.string.task_msg_backup_are_not_turned_on));
                                                // Missing login info takes priority over any error
                                                // code. In that case enabled is already 0, so this
                                                // error line appears while the gated views stay
                                                // hidden. The error mask is not touched here and
                                                // keeps its previous visibility.
                                                if (!mediaBackupStatus.isLoginInfoSaved()) {
                                                    // Builds "<device> - <missing-login message>" with
                                                    // UrlBuilder.concat and writes it into the error
                                                    // message view.
                                                    String message = UrlBuilder.concat(mediaBackupStatus.getConnectDevice(), " - ", taskFragment.getString(R.string.error_login_info_missing));
                                                    FragmentTaskBinding loginVisibleBinding = taskFragment.mBinding;
                                                    if (loginVisibleBinding != null) {
                                                        loginVisibleBinding.mediaBackupLayout.errorMessage.setVisibility(0);
                                                        FragmentTaskBinding loginTextBinding = taskFragment.mBinding;
                                                        if (loginTextBinding != null) {
                                                            loginTextBinding.mediaBackupLayout.errorMessage.setText(message);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    // Only a strictly positive code counts as an error
                                                    // here, while the spinner above hides for any code
                                                    // at or above zero. A code of 0 therefore hides the
                                                    // spinner and the error alike. For example, code 5
                                                    // shows the error text and mask, and code -1 shows
                                                    // neither.
                                                    if (mediaBackupStatus.getErrorCode() <= 0) {
                                                        hasError = 0;
                                                    }
                                                    FragmentTaskBinding errorTextBinding = taskFragment.mBinding;
                                                    if (errorTextBinding != null) {
                                                        // The error message and the error mask use the same
                                                        // condition, so they always appear and disappear
                                                        // together in this branch.
                                                        errorTextBinding.mediaBackupLayout.errorMessage.setVisibility((enabled == 0 || hasError == 0) ? 8 : 0);
                                                        FragmentTaskBinding errorIconBinding = taskFragment.mBinding;
                                                        if (errorIconBinding != null) {
                                                            errorIconBinding.mediaBackupLayout.errorMask.setVisibility((enabled == 0 || hasError == 0) ? 8 : 0);
                                                            // Text is resolved only when there is an error. With
                                                            // no error the hidden view keeps its previous
                                                            // message.
                                                            if (hasError != 0) {
                                                                FragmentTaskBinding errorMessageBinding = taskFragment.mBinding;
                                                                if (errorMessageBinding != null) {
                                                                    errorMessageBinding.mediaBackupLayout.errorMessage.setText(ErrorMessages.getErrorMessage(taskFragment.getContext(), mediaBackupStatus.getErrorCode()));
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                }
                                                FragmentTaskBinding failedBinding = taskFragment.mBinding;
                                                if (failedBinding != null) {
                                                    // The failed group is visible only when enabled with
                                                    // a failed count above zero. The count text below is
                                                    // written regardless.
                                                    failedBinding.mediaBackupLayout.failedGroup.setVisibility((enabled == 0 || mediaBackupStatus.getFailedCount() <= 0) ? 8 : 0);
                                                    FragmentTaskBinding failedCountBinding = taskFragment.mBinding;
                                                    if (failedCountBinding != null) {
                                                        failedCountBinding.mediaBackupLayout.failedCount.setText(String.valueOf(mediaBackupStatus.getFailedCount()));
                                                        FragmentTaskBinding detailBinding = taskFragment.mBinding;
                                                        if (detailBinding != null) {
                                                            // detailVisibility starts visible and is lowered to
                                                            // gone only when disabled, so the whole detail
                                                            // layout follows enabled.
                                                            if (enabled == 0) {
                                                                detailVisibility = 8;
                                                            }
                                                            detailBinding.mediaBackupLayout.detailLayout.setVisibility(detailVisibility);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                // break leaves the switch and returns the unit value from the final statement.
                break;
            }
            // General task monitor: progress, percentage, optional source and destination paths,
            // an action title, a sub-message and an action icon. A null task leaves the monitor
            // unchanged.
            case 2: {
                Task task = (Task) obj;
                if (task != null) {
                    TaskFragment taskFragment = this.fragment;
                    FragmentTaskBinding progressBinding = taskFragment.mBinding;
                    if (progressBinding != null) {
                        // The raw progress, negatives included, goes to the bar. Only the label
                        // treats negatives separately, below.
                        progressBinding.monitorLayout.progress.setProgress(task.getProgress());
                        // Non-negative progress shows as "<n>%", for example 37 gives "37%". Any
                        // negative value shows "0%". The bar still received the negative number.
                        if (task.getProgress() >= 0) {
                            String str = task.getProgress() + "%";
                            FragmentTaskBinding percentBinding = taskFragment.mBinding;
                            if (percentBinding != null) {
                                percentBinding.monitorLayout.progressPercent.setText(str);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            FragmentTaskBinding zeroPercentBinding = taskFragment.mBinding;
                            if (zeroPercentBinding != null) {
                                zeroPercentBinding.monitorLayout.progressPercent.setText("0%");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        // The path group shows only when neither directory equals the empty
                        // string. areEqual treats null as unequal to "", so a null directory does
                        // not hide the group and is written as null text.
                        if (!Intrinsics.areEqual(task.getSourceDirectory(), "") && !Intrinsics.areEqual(task.getDestinationDirectory(), "")) {
                            FragmentTaskBinding pathVisibleBinding = taskFragment.mBinding;
                            if (pathVisibleBinding != null) {
                                pathVisibleBinding.monitorLayout.pathGroup.setVisibility(0);
                                FragmentTaskBinding sourceBinding = taskFragment.mBinding;
                                if (sourceBinding != null) {
                                    sourceBinding.monitorLayout.source.setText(task.getSourceDirectory());
                                    FragmentTaskBinding destinationBinding = taskFragment.mBinding;
                                    if (destinationBinding != null) {
                                        destinationBinding.monitorLayout.destination.setText(task.getDestinationDirectory());
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            // When either directory is empty, only the group is hidden. The source
                            // and destination views keep their previous text.
                            FragmentTaskBinding pathHiddenBinding = taskFragment.mBinding;
                            if (pathHiddenBinding != null) {
                                pathHiddenBinding.monitorLayout.pathGroup.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        }
                        FragmentTaskBinding titleBinding = taskFragment.mBinding;
                        if (titleBinding != null) {
                            // The title comes from a string resource chosen by TaskInfoConverter
                            // for the task's action. The icon below comes from the same action
                            // through a parallel lookup, so title and icon always describe the
                            // same action.
                            titleBinding.monitorLayout.message.setText(taskFragment.getString(TaskInfoConverter.getTaskActionTextRes(task.getTask())));
                            FragmentTaskBinding messageBinding = taskFragment.mBinding;
                            if (messageBinding != null) {
                                messageBinding.monitorLayout.subMessage.setText(task.getMessage());
                                FragmentTaskBinding iconBinding = taskFragment.mBinding;
                                if (iconBinding != null) {
                                    iconBinding.monitorLayout.icon.setImageResource(TaskInfoConverter.getTaskActionIconRes(task.getTask()));
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Ongoing task count. The value is unboxed without a null check, so it must be
            // non-null. The running group shows only for counts above zero, and the count text is
            // written in every case.
            case 3: {
                Integer num = (Integer) obj;
                TaskFragment taskFragment = this.fragment;
                FragmentTaskBinding groupBinding = taskFragment.mBinding;
                if (groupBinding != null) {
                    Group group = groupBinding.monitorLayout.runningGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "runningGroup");
                    group.setVisibility(num.intValue() > 0 ? 0 : 8);
                    FragmentTaskBinding countBinding = taskFragment.mBinding;
                    if (countBinding != null) {
                        countBinding.monitorLayout.ongoingCount.setText(num.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            // Completed task count, written as text only. A null value would fail at toString.
            case 4: {
                Integer num = (Integer) obj;
                FragmentTaskBinding totalBinding = this.fragment.mBinding;
                if (totalBinding != null) {
                    totalBinding.monitorLayout.completedCount.setText(num.toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            // Failed task count, following the same pattern as the ongoing count. The failed group
            // is visible only above zero and the number is always written.
            case 5: {
                Integer num = (Integer) obj;
                TaskFragment taskFragment = this.fragment;
                FragmentTaskBinding groupBinding = taskFragment.mBinding;
                if (groupBinding != null) {
                    Group group = groupBinding.monitorLayout.failedGroup;
                    Intrinsics.checkNotNullExpressionValue(group, "failedGroup");
                    group.setVisibility(num.intValue() > 0 ? 0 : 8);
                    FragmentTaskBinding countBinding = taskFragment.mBinding;
                    if (countBinding != null) {
                        countBinding.monitorLayout.failedCount.setText(num.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            // File backup panel, parallel to the media backup case. The value must be non-null.
            // enabled again means open with login info saved. Two differences matter: the
            // thumbnail comes from the current file path, and the error is an object rather than a
            // numeric code.
            case 6: {
                FileBackupStatus fileBackupStatus = (FileBackupStatus) obj;
                boolean open = fileBackupStatus.getOpen();
                int detailVisibility = 0;
                int enabled = 1;
                if (!(open && fileBackupStatus.isLoginInfoSaved())) {
                    enabled = 0;
                }
                TaskFragment taskFragment = this.fragment;
                FragmentTaskBinding wifiBinding = taskFragment.mBinding;
                if (wifiBinding != null) {
                    // The wifi and charging warnings here follow the same rules as in the media
                    // panel. Each appears only when the backup is enabled and its condition does
                    // not match.
                    wifiBinding.fileBackupLayout.wifi.setVisibility((enabled == 0 || fileBackupStatus.isWifiMatch()) ? 8 : 0);
                    FragmentTaskBinding chargingBinding = taskFragment.mBinding;
                    if (chargingBinding != null) {
                        chargingBinding.fileBackupLayout.charging.setVisibility((enabled == 0 || fileBackupStatus.isChargingMatch()) ? 8 : 0);
                        int pauseIcon = fileBackupStatus.isPaused() ? R.drawable.ic_task_start : R.drawable.ic_task_pause;
                        FragmentTaskBinding pauseIconBinding = taskFragment.mBinding;
                        if (pauseIconBinding != null) {
                            pauseIconBinding.fileBackupLayout.status.setImageResource(pauseIcon);
                            FragmentTaskBinding pauseBinding = taskFragment.mBinding;
                            if (pauseBinding != null) {
                                // The status button is visible only when enabled with items
                                // waiting. Its start or pause icon is set above from the paused
                                // flag.
                                pauseBinding.fileBackupLayout.status.setVisibility((enabled == 0 || fileBackupStatus.getWaitCount() <= 0) ? 8 : 0);
                                FragmentTaskBinding thumbVisibleBinding = taskFragment.mBinding;
                                if (thumbVisibleBinding != null) {
                                    // The thumbnail's visibility is first set from enabled alone.
                                    // When the context is null the block below is skipped, and
                                    // this value stands.
                                    thumbVisibleBinding.fileBackupLayout.icon.setVisibility(enabled != 0 ? 0 : 8);
                                    Context context = taskFragment.getContext();
                                    if (context != null) {
                                        String path = fileBackupStatus.getPath();
                                        // A disabled backup, or a null or empty path, hides the
                                        // thumbnail and cancels any Glide load on it. The empty
                                        // case is checked before the path is used, so new File
                                        // never sees null here.
                                        if (enabled == 0 || path == null || path.length() == 0) {
                                            FragmentTaskBinding hideThumbBinding = taskFragment.mBinding;
                                            if (hideThumbBinding != null) {
                                                hideThumbBinding.fileBackupLayout.icon.setVisibility(8);
                                                com.bumptech.glide.RequestManager loader = com.bumptech.glide.Glide.with(context.getApplicationContext());
                                                FragmentTaskBinding clearBinding = taskFragment.mBinding;
                                                if (clearBinding != null) {
                                                    loader.clear(clearBinding.fileBackupLayout.icon);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            File file = new File(path);
                                            // The generic icon comes from the extension of the
                                            // path's File, for example "photo.jpg" gives "jpg". It
                                            // is shown at once, so files with no thumbnail still
                                            // display a type icon.
                                            int fileIconResource = FileUtils.Companion.getFileIconResource(kotlin.io.FilesKt.getExtension(file));
                                            FragmentTaskBinding showThumbBinding = taskFragment.mBinding;
                                            if (showThumbBinding != null) {
                                                showThumbBinding.fileBackupLayout.icon.setVisibility(0);
                                                FragmentTaskBinding iconBinding = taskFragment.mBinding;
                                                if (iconBinding != null) {
                                                    iconBinding.fileBackupLayout.icon.setImageResource(fileIconResource);
                                                    // Only categories 1 and 2 from
                                                    // Singleton.getFileCategory trigger a Glide load.
                                                    // Any other category keeps the generic icon set just
                                                    // above.
                                                    int mediaType = Singleton.getFileCategory(file);
                                                    if (mediaType == 1 || mediaType == 2) {
                                                        com.bumptech.glide.RequestManager loader = com.bumptech.glide.Glide.with(context.getApplicationContext());
                                                        FragmentTaskBinding clearBinding = taskFragment.mBinding;
                                                        if (clearBinding != null) {
                                                            // The view is cleared before the new request so that
                                                            // an earlier request for a previous file cannot
                                                            // finish later and overwrite this one.
                                                            loader.clear(clearBinding.fileBackupLayout.icon);
                                                            // Loads the local path center-cropped, with the
                                                            // status thumbnail resource as placeholder, as the
                                                            // error image and as the fallback. Only the
                                                            // transformed resource is cached on disk.
                                                            com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(context.getApplicationContext()).load(path).centerCrop()).placeholder(fileBackupStatus.getThumbnail())).error(fileBackupStatus.getThumbnail())).fallback(fileBackupStatus.getThumbnail())).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
                                                            FragmentTaskBinding intoBinding = taskFragment.mBinding;
                                                            if (intoBinding != null) {
                                                                request.into(intoBinding.fileBackupLayout.icon);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        }
                                    }
                                    FragmentTaskBinding runningBinding = taskFragment.mBinding;
                                    if (runningBinding != null) {
                                        View view = runningBinding.fileBackupLayout.progress;
                                        // The spinner needs enabled, not paused and items waiting.
                                        // Then it needs the error's code below zero. A null error
                                        // counts as -1.
                                        if (enabled != 0 && !fileBackupStatus.isPaused() && fileBackupStatus.getWaitCount() > 0) {
                                            ApiError error = fileBackupStatus.getError();
                                            // For example, a null error gives -1 and shows the
                                            // spinner. An error with code 0 gives 0, which hides
                                            // it.
                                            if ((error != null ? error.getErrorCode() : -1) < 0) {
                                                showRunning = 1;
                                            }
                                        }
                                        // showRunning becomes visible or gone in one call, after
                                        // every condition has been checked.
                                        view.setVisibility(showRunning != 0 ? 0 : 8);
                                        FragmentTaskBinding deviceVisibleBinding = taskFragment.mBinding;
                                        if (deviceVisibleBinding != null) {
                                            deviceVisibleBinding.fileBackupLayout.connectionDeviceMessage.setVisibility(enabled != 0 ? 0 : 8);
                                            FragmentTaskBinding deviceTextBinding = taskFragment.mBinding;
                                            if (deviceTextBinding != null) {
                                                deviceTextBinding.fileBackupLayout.connectionDeviceMessage.setText(fileBackupStatus.getConnectDevice());
                                                FragmentTaskBinding waitBinding = taskFragment.mBinding;
                                                if (waitBinding != null) {
                                                    waitBinding.fileBackupLayout.statusMessage.setText(enabled != 0 ? fileBackupStatus.getWaitCount() > 0 ? taskFragment.getString(R.string.task_msg_n_items_remaing, String.valueOf(fileBackupStatus.getWaitCount())) : taskFragment.getString(R.string.task_msg_nothing_to_back_up) : taskFragment.getString(R.string.task_msg_backup_are_not_turned_on));
                                                    // Missing login info takes priority, as in the media
                                                    // panel. The "<device> - <missing-login message>"
                                                    // text replaces any error, and the error mask keeps
                                                    // its previous visibility.
                                                    if (!fileBackupStatus.isLoginInfoSaved()) {
                                                        String message = UrlBuilder.concat(fileBackupStatus.getConnectDevice(), " - ", taskFragment.getString(R.string.error_login_info_missing));
                                                        FragmentTaskBinding loginVisibleBinding = taskFragment.mBinding;
                                                        if (loginVisibleBinding != null) {
                                                            loginVisibleBinding.fileBackupLayout.errorMessage.setVisibility(0);
                                                            FragmentTaskBinding loginTextBinding = taskFragment.mBinding;
                                                            if (loginTextBinding != null) {
                                                                loginTextBinding.fileBackupLayout.errorMessage.setText(message);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        // Any non-null error object counts as shown,
                                                        // whatever its code. Unlike the media panel, a code
                                                        // of 0 therefore shows the error line while the
                                                        // spinner is hidden.
                                                        int errorShown = 0;
                                                        if (fileBackupStatus.getError() != null) {
                                                            errorShown = 1;
                                                        }
                                                        FragmentTaskBinding errorTextBinding = taskFragment.mBinding;
                                                        if (errorTextBinding != null) {
                                                            // The error message and the error mask share one
                                                            // condition, so they always change visibility
                                                            // together.
                                                            errorTextBinding.fileBackupLayout.errorMessage.setVisibility((enabled == 0 || errorShown == 0) ? 8 : 0);
                                                            FragmentTaskBinding errorIconBinding = taskFragment.mBinding;
                                                            if (errorIconBinding != null) {
                                                                errorIconBinding.fileBackupLayout.errorMask.setVisibility((enabled == 0 || errorShown == 0) ? 8 : 0);
                                                                if (errorShown != 0) {
                                                                    FragmentTaskBinding errorMessageBinding = taskFragment.mBinding;
                                                                    if (errorMessageBinding != null) {
                                                                        TextView textView = errorMessageBinding.fileBackupLayout.errorMessage;
                                                                        Context errorContext = taskFragment.getContext();
                                                                        ApiError error = fileBackupStatus.getError();
                                                                        // The null check is repeated when reading the code.
                                                                        // This branch only runs for a non-null error, so -1
                                                                        // is never reached here.
                                                                        textView.setText(ErrorMessages.getErrorMessage(errorContext, error != null ? error.getErrorCode() : -1));
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                        throw null;
                                                                    }
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    }
                                                    FragmentTaskBinding failedBinding = taskFragment.mBinding;
                                                    if (failedBinding != null) {
                                                        // The failed group is visible only when enabled with
                                                        // a failed count above zero, and the count text is
                                                        // always written.
                                                        failedBinding.fileBackupLayout.failedGroup.setVisibility((enabled == 0 || fileBackupStatus.getFailedCount() <= 0) ? 8 : 0);
                                                        FragmentTaskBinding failedCountBinding = taskFragment.mBinding;
                                                        if (failedCountBinding != null) {
                                                            failedCountBinding.fileBackupLayout.failedCount.setText(String.valueOf(fileBackupStatus.getFailedCount()));
                                                            FragmentTaskBinding detailBinding = taskFragment.mBinding;
                                                            if (detailBinding != null) {
                                                                // The detail layout follows enabled in the same way
                                                                // as in the media panel.
                                                                if (enabled == 0) {
                                                                    detailVisibility = 8;
                                                                }
                                                                detailBinding.fileBackupLayout.detailLayout.setVisibility(detailVisibility);
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                break;
            }
            // Download state codes. These differ from the upload handler: codes 0 and 1 both turn
            // progress on, and code 3 is handled together with code 2. A null value, or any code
            // not listed, changes nothing.
            case 7: {
                Integer num = (Integer) obj;
                if (num != null) {
                    TaskFragment taskFragment = this.fragment;
                    // Codes 0 and 1 show the running group, turn the download progress toggle on
                    // and hide the download error message.
                    if (num.intValue() == 0 || num.intValue() == 1) {
                        FragmentTaskBinding groupBinding = taskFragment.mBinding;
                        if (groupBinding != null) {
                            groupBinding.monitorDownloadLayout.runningGroup.setVisibility(0);
                            taskFragment.setDownloadProgressVisible(true);
                            FragmentTaskBinding messageBinding = taskFragment.mBinding;
                            if (messageBinding != null) {
                                messageBinding.monitorDownloadLayout.errorMessage.setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else if (num.intValue() == 2 || num.intValue() == 3) {
                        taskFragment.setDownloadProgressVisible(false);
                    } else if (num.intValue() == 4) {
                        FragmentTaskBinding groupBinding = taskFragment.mBinding;
                        if (groupBinding != null) {
                            groupBinding.monitorDownloadLayout.runningGroup.setVisibility(8);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else if (num.intValue() == 5) {
                        FragmentTaskBinding messageBinding = taskFragment.mBinding;
                        if (messageBinding != null) {
                            messageBinding.monitorDownloadLayout.errorMessage.setVisibility(0);
                            if (DownloadTaskManager.Companion.getInstance().running) {
                                taskFragment.setDownloadProgressVisible(true);
                            } else {
                                taskFragment.setDownloadProgressVisible(false);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else if (num.intValue() == 6) {
                        FragmentTaskBinding messageBinding = taskFragment.mBinding;
                        if (messageBinding != null) {
                            messageBinding.monitorDownloadLayout.errorMessage.setVisibility(0);
                            taskFragment.setDownloadProgressVisible(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Uses the value as a drawable resource id for the download status button. A null
            // value keeps the current image.
            case 8: {
                Integer num = (Integer) obj;
                if (num != null) {
                    FragmentTaskBinding iconBinding = this.fragment.mBinding;
                    if (iconBinding != null) {
                        iconBinding.monitorDownloadLayout.statusButton.setImageResource(num.intValue());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Sets the download error text from a code through
            // ErrorMessages.getDownloadErrorMessage. Visibility is not changed here: codes 5 and 6
            // of the state branch show the view, and codes 0 and 1 hide it.
            case 9: {
                Integer num = (Integer) obj;
                if (num != null) {
                    TaskFragment taskFragment = this.fragment;
                    String downloadErrorMessage = ErrorMessages.getDownloadErrorMessage(taskFragment.getContext(), num);
                    FragmentTaskBinding messageBinding = taskFragment.mBinding;
                    if (messageBinding != null) {
                        messageBinding.monitorDownloadLayout.errorMessage.setText(downloadErrorMessage);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Fills the download card from a download task entity. The destination shows the local
            // display path of the target. The source shows the remote source path. A thumbnail is
            // requested only for image files that have a URL. A null entity or a detached fragment
            // leaves the card unchanged.
            case 10: {
                DownloadTaskEntity downloadTaskEntity = (DownloadTaskEntity) obj;
                if (downloadTaskEntity != null) {
                    TaskFragment taskFragment = this.fragment;
                    Context context = taskFragment.getContext();
                    if (context != null) {
                        String extension = FileUtils.Companion.getFileExtension(downloadTaskEntity.fileName);
                        int fileIconResource = FileUtils.Companion.getFileIconResource(extension);
                        FragmentTaskBinding iconBinding = taskFragment.mBinding;
                        if (iconBinding != null) {
                            // The generic icon is set first, so the card has a type icon even when
                            // conversion fails or no thumbnail URL exists.
                            iconBinding.monitorDownloadLayout.icon.setImageResource(fileIconResource);
                            try {
                                // Conversion and path work run inside the try. A failure keeps the
                                // previous task's source and destination text, but the visibility
                                // pass and the name and account lines below still run.
                                TaskInfoData taskInfoData = TaskInfoConverter.toTaskInfo(downloadTaskEntity);
                                // For downloads the destination is the local target path turned
                                // into display form, while the source stays the remote path.
                                String displayPath = FileUtils.Companion.getDisplayPath(context, taskInfoData.getTargetPath());
                                String sourcePath = taskInfoData.getSourcePath();
                                // Entities whose cloud type is "EZSYNC" keep the source path
                                // exactly as converted, leading slash included. Every other cloud
                                // type drops one leading slash below.
                                if (Intrinsics.areEqual(downloadTaskEntity.cloudType, "EZSYNC")) {
                                    // Only image files look for a remote thumbnail. Other types
                                    // keep the generic icon.
                                    if (FileUtils.Companion.getFileType(extension).equals("FILE_TYPE_IMAGE")) {
                                        EzSyncFileInformation ezSyncFileInfo = taskInfoData.getEzSyncFileInfo();
                                        if (ezSyncFileInfo != null) {
                                            // A null EzSync file info, or a null URL, skips the
                                            // thumbnail and leaves the generic icon showing.
                                            String thumbnailUrl = TaskInfoConverter.getEzSyncFileUrl(context, ezSyncFileInfo);
                                            if (thumbnailUrl != null) {
                                                FragmentTaskBinding ezSyncBinding = taskFragment.mBinding;
                                                if (ezSyncBinding != null) {
                                                    // The fragment's loadImage receives the generic icon
                                                    // resource, the URL and the icon view.
                                                    taskFragment.loadImage(fileIconResource, thumbnailUrl, ezSyncBinding.monitorDownloadLayout.icon);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // One leading slash is removed, for example "/Public/a.jpg"
                                    // becomes "Public/a.jpg". A path with no leading slash is kept
                                    // as is.
                                    if (StringUtils.startsWith(taskInfoData.getSourcePath(), "/", false)) {
                                        sourcePath = taskInfoData.getSourcePath().substring(1);
                                    } else {
                                        sourcePath = taskInfoData.getSourcePath();
                                    }
                                    if (FileUtils.Companion.getFileType(extension).equals("FILE_TYPE_IMAGE")) {
                                        ShareFolderFileInformation shareFolderFileInfo = taskInfoData.getShareFolderFileInfo();
                                        if (shareFolderFileInfo != null) {
                                            // For non-EzSync sources the thumbnail URL comes from
                                            // the share-folder file information. The null checks
                                            // match the EzSync path, so a missing info or URL
                                            // keeps the generic icon.
                                            String thumbnailUrl = TaskInfoConverter.getShareFolderFileUrl(context, shareFolderFileInfo);
                                            if (thumbnailUrl != null) {
                                                FragmentTaskBinding shareFolderBinding = taskFragment.mBinding;
                                                if (shareFolderBinding != null) {
                                                    taskFragment.loadImage(fileIconResource, thumbnailUrl, shareFolderBinding.monitorDownloadLayout.icon);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                                FragmentTaskBinding sourceBinding = taskFragment.mBinding;
                                if (sourceBinding != null) {
                                    sourceBinding.monitorDownloadLayout.source.setText(sourcePath);
                                    FragmentTaskBinding targetBinding = taskFragment.mBinding;
                                    if (targetBinding != null) {
                                        targetBinding.monitorDownloadLayout.destination.setText(displayPath);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The path row visibility is computed from the text the views now
                            // hold, as in the upload card. It covers both fresh values and stale
                            // ones left by a caught failure.
                            FragmentTaskBinding sourceTextBinding = taskFragment.mBinding;
                            if (sourceTextBinding != null) {
                                CharSequence text = sourceTextBinding.monitorDownloadLayout.source.getText();
                                FragmentTaskBinding targetTextBinding = taskFragment.mBinding;
                                if (targetTextBinding != null) {
                                    CharSequence text2 = targetTextBinding.monitorDownloadLayout.destination.getText();
                                    Intrinsics.checkNotNull(text);
                                    boolean sourceShown = text.length() > 0;
                                    Intrinsics.checkNotNull(text2);
                                    // bothShown is true only when both texts are non-empty. For
                                    // example, source "Public/a.jpg" with an empty destination
                                    // hides the source layout, the arrow and the destination
                                    // layout.
                                    boolean bothShown = sourceShown && text2.length() > 0;
                                    FragmentTaskBinding labelBinding = taskFragment.mBinding;
                                    if (labelBinding != null) {
                                        labelBinding.monitorDownloadLayout.sourceLayout.setVisibility(bothShown ? 0 : 8);
                                        FragmentTaskBinding arrowBinding = taskFragment.mBinding;
                                        if (arrowBinding != null) {
                                            arrowBinding.monitorDownloadLayout.pathArrow.setVisibility(bothShown ? 0 : 8);
                                            FragmentTaskBinding dividerBinding = taskFragment.mBinding;
                                            if (dividerBinding != null) {
                                                // This is written as true XOR bothShown, which is
                                                // simply its negation. The destination layout
                                                // therefore matches the two views above.
                                                dividerBinding.monitorDownloadLayout.destinationLayout.setVisibility(true ^ bothShown ? 8 : 0);
                                                FragmentTaskBinding nameBinding = taskFragment.mBinding;
                                                if (nameBinding != null) {
                                                    nameBinding.monitorDownloadLayout.fileName.setText(downloadTaskEntity.fileName);
                                                    // The remote line is the account alone when the
                                                    // server name is null or empty. Otherwise it is
                                                    // server name and account joined with "/", for
                                                    // example "nas1/admin".
                                                    String remoteText = downloadTaskEntity.serverName;
                                                    if (remoteText == null || remoteText.length() == 0) {
                                                        remoteText = downloadTaskEntity.account;
                                                    } else {
                                                        remoteText = UrlBuilder.concat(downloadTaskEntity.serverName, "/", downloadTaskEntity.account);
                                                    }
                                                    FragmentTaskBinding remoteBinding = taskFragment.mBinding;
                                                    if (remoteBinding != null) {
                                                        remoteBinding.monitorDownloadLayout.nasInfo.setText(remoteText);
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Running download count, as a Long. The running group shows only above zero, while
            // the number is written even for 0. A null value is ignored.
            case 11: {
                Long count = (Long) obj;
                if (count != null) {
                    TaskFragment taskFragment = this.fragment;
                    FragmentTaskBinding groupBinding = taskFragment.mBinding;
                    if (groupBinding != null) {
                        Group group = groupBinding.monitorDownloadLayout.runningGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "runningGroup");
                        group.setVisibility(count.longValue() > 0 ? 0 : 8);
                        FragmentTaskBinding countBinding = taskFragment.mBinding;
                        if (countBinding != null) {
                            countBinding.monitorDownloadLayout.downloadingCount.setText(count.toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Completed download count, written as text only, with null ignored.
            case 12: {
                Long count = (Long) obj;
                if (count != null) {
                    FragmentTaskBinding totalBinding = this.fragment.mBinding;
                    if (totalBinding != null) {
                        totalBinding.monitorDownloadLayout.completedCount.setText(count.toString());
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Failed download count. The failed group is visible only above zero, the number is
            // always written, and null is ignored.
            case 13: {
                Long count = (Long) obj;
                if (count != null) {
                    TaskFragment taskFragment = this.fragment;
                    FragmentTaskBinding groupBinding = taskFragment.mBinding;
                    if (groupBinding != null) {
                        Group group = groupBinding.monitorDownloadLayout.failedGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "failedGroup");
                        group.setVisibility(count.longValue() > 0 ? 0 : 8);
                        FragmentTaskBinding countBinding = taskFragment.mBinding;
                        if (countBinding != null) {
                            countBinding.monitorDownloadLayout.failedCount.setText(count.toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Types 14 to 20 delegate to the private handlers and return their unit result
            // directly.
            case 14:
                return onDownloadProgress(obj);
            case 15:
                return onUploadState(obj);
            case 16:
                return onUploadStatusIcon(obj);
            case 17:
                return onUploadError(obj);
            case 18:
                return onUploadTask(obj);
            case 19:
                return onUploadRunningCount(obj);
            case 20:
                return onUploadTotalCount(obj);
            // Reached for type 21 and for any other value not listed, negatives included. It
            // renders the upload failed count: the group is hidden at zero or below, and the
            // number is written in every case.
            default: {
                Long count = (Long) obj;
                if (count != null) {
                    TaskFragment taskFragment = this.fragment;
                    FragmentTaskBinding groupBinding = taskFragment.mBinding;
                    if (groupBinding != null) {
                        Group group = groupBinding.monitorUploadLayout.failedGroup;
                        Intrinsics.checkNotNullExpressionValue(group, "failedGroup");
                        group.setVisibility(count.longValue() <= 0 ? 8 : 0);
                        FragmentTaskBinding countBinding = taskFragment.mBinding;
                        if (countBinding != null) {
                            countBinding.monitorUploadLayout.failedCount.setText(count.toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
        // Only the cases that break reach this statement: the media backup panel, the file backup
        // panel and the three task count cases.
        return UnitValue.INSTANCE;
    }
}
