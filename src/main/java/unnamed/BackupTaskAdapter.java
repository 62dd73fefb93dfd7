/*
 * Drives one RecyclerView list of backup task rows, where the viewType chosen at construction
 * fixes which of four row kinds every item is: failed file backups (0), file backup records (1),
 * failed media backups (2), or media backup records (any other value). onCreateViewHolder inflates
 * the layout for that kind. onBindViewHolder casts each item from getItem to the matching data
 * class, fills the row, and tags each clickable view with its holder under R.id.holder before
 * registering this adapter as its click listener. onClick reads that tag back, turns the holder's
 * current position into an item, and hands the action to primaryPresenter or secondaryPresenter
 * depending on which view was tapped. The presenters are plain Object fields that callers assign
 * after construction; while one is null, the clicks routed to it do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupDirectory;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.media.MediaWallActivity;
import com.velveza.aidata.plus.task.backup.media.data.RecordData;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;

import java.util.Iterator;
import java.util.Objects;

public final class BackupTaskAdapter
        extends BaseRecyclerAdapter
        implements View.OnClickListener
{
    /* * * Diff callbacks * * */

    public static final DiffItemCallback fileBackupFailedType =
            new DiffItemCallback(3);
    /**
     * Static DiffItemCallback instances, each built with a different integer argument, so adapters
     * can share one instead of creating their own; a caller passes one to the constructor together
     * with a viewType.
     */
    public static final DiffItemCallback fileBackupRecordType =
            new DiffItemCallback(4);

    public static final DiffItemCallback mediaBackupFailedType =
            new DiffItemCallback(8);
    public static final DiffItemCallback mediaBackupRecordType =
            new DiffItemCallback(9);

    /* * * View types * * */

    public final int viewType;

    /* * * * * */

    public Object primaryPresenter;
    /**
     * primaryPresenter receives the apply button or whole-row tap, and secondaryPresenter the
     * delete button or container tap. Both are untyped and are cast in onClick to the presenter
     * class of the current viewType, so assigning a presenter of another kind fails with
     * ClassCastException on the first click rather than here.
     */
    public Object secondaryPresenter;

    /**
     * Nothing later changes viewType, so one adapter never mixes row kinds, and every non-null
     * item it holds must be of the class its kind casts to (FileBackupTask,
     * FileBackupRecordStatus, BackupTaskEntity or RecordData); any other class throws
     * ClassCastException in binding or on click.
     */
    public BackupTaskAdapter(DiffItemCallback itemCallback, int viewType)
    {
        super(itemCallback);
        this.viewType = viewType;
    }

    /**
     * Branches on the adapter's viewType field rather than on the holder, so each holder cast only
     * matches because onCreateViewHolder switches on the same field. A null item from getItem
     * leaves the row as a previous bind left it, because every branch either skips its body or
     * returns early.
     */
    @Override
    public final void onBindViewHolder(
            RecyclerView.ViewHolder viewHolder, int i
    ) {
        switch (viewType) {
            case 0:
                final FileBackupFailedHolder fileBackupFailedHolder =
                        ((FileBackupFailedHolder) viewHolder);

                final FileBackupTask fileBackupTask =
                        (FileBackupTask) getItem(i);

                if (fileBackupTask != null)
                {
                    // Get context
                    final Context context =
                            fileBackupFailedHolder.itemView.getContext()
                                    .getApplicationContext();

                    // Bind views
                    final FileBackupFailedBinding fileBackupFailedBinding =
                            fileBackupFailedHolder.binding;

                    final ImageView fileIconView = (ImageView) fileBackupFailedBinding.icon;
                    final ImageView deleteButton = (ImageView) fileBackupFailedBinding.deleteButton;
                    final ImageView applyButton = (ImageView) fileBackupFailedBinding.applyButton;
                    final ImageView thumbnailView = (ImageView) fileBackupFailedBinding.thumbnail;

                    // File type icon
                    fileIconView.setVisibility(View.VISIBLE);
                    // The icon resource is chosen from the extension of fileName; a null fileName
                    // is passed straight to FileUtils.getFileExtension, so that method decides
                    // what a nameless task shows.
                    fileIconView.setImageResource(
                            FileUtils.getFileIconResource(
                                    FileUtils.getFileExtension(
                                            fileBackupTask.fileName
                                    )
                            )
                    );

                    // Clear previously created thumbnail, if any
                    com.bumptech.glide.Glide.with(context)
                            .clear(thumbnailView);

                    // Start thumbnail creation, if applicable
                    if (fileBackupTask.isFolderType()) {
                        // The clear above runs for every item, so non-folder rows end with an
                        // empty thumbnail instead of an image from whatever item a recycled holder
                        // showed before. Folder rows load from task.path with centerCrop and an
                        // ImageRequestListener tied to this holder.
                        com.bumptech.glide.Glide.with(context)
                                .load(
                                        fileBackupTask.path
                                )
                                .listener(new ImageRequestListener(
                                        2,
                                        fileBackupFailedHolder
                                ))
                                .centerCrop()
                                .diskCacheStrategy(ImageCacheStrategy.DEFAULT)
                                .into(thumbnailView);
                    }


                    // Parse error
                    final ApiError fileBackupError =
                            fileBackupTask.parseError();

                    // Set item details
                    ((TextView) fileBackupFailedBinding.fileNameText).setText(
                            fileBackupTask.fileName != null ?
                                    fileBackupTask.fileName :
                                    ""
                    );
                    ((TextView) fileBackupFailedBinding.errorText).setText(
                            ErrorMessages.INSTANCE.getMessage(context, fileBackupError.getErrorCode())
                    );
                    ((TextView) fileBackupFailedBinding.sourcePathText).setText(
                            FileUtils.getDisplayPath(context, fileBackupTask.path)
                    );
                    ((TextView) fileBackupFailedBinding.targetPathText).setText(
                            fileBackupTask.targetPath
                    );

                    // Add functions to buttons
                    applyButton.setTag(R.id.holder, fileBackupFailedHolder);
                    // Both buttons share this adapter as listener; the holder stored under
                    // R.id.holder is the only way onClick finds the row, so any view given this
                    // listener must carry that tag.
                    applyButton.setOnClickListener(this);
                    deleteButton.setTag(R.id.holder, fileBackupFailedHolder);
                    deleteButton.setOnClickListener(this);
                }

                // Reached both after binding and when the task was null, leaving a null row
                // untouched.
                break;
            case 1:
                final FileBackupRecordHolder fileBackupRecordHolder =
                        ((FileBackupRecordHolder) viewHolder);

                final View itemView = fileBackupRecordHolder.itemView;

                // File backup status
                final FileBackupRecordStatus status =
                        (FileBackupRecordStatus) getItem(i);

                // A null status returns without binding anything; this has the same effect as the
                // break used by the other kinds, because nothing follows the switch.
                if (status == null) {
                    return;
                }

                // Bind views
                final FileBackupRecordBinding fileBackupRecordBinding =
                        fileBackupRecordHolder.binding;

                final ImageView statusIcon = (ImageView) fileBackupRecordBinding.icon;
                final ConstraintLayout action = (ConstraintLayout) fileBackupRecordBinding.container;
                final ImageView thumbnail = (ImageView) fileBackupRecordBinding.contentView;

                // Status icon
                statusIcon.setVisibility(View.VISIBLE);
                // This icon comes from the status itself and is separate from the statusIcon badge
                // set further down, where getStatus() of 0 shows the queue drawable and any other
                // value, such as 1 or -1, shows the completed drawable.
                statusIcon.setImageResource(status.getIcon());

                // Clear previously created thumbnail, if any
                com.bumptech.glide.Glide.with(
                        itemView.getContext()
                                .getApplicationContext()
                )
                        .clear(thumbnail);

                // Start thumbnail creation, if applicable
                if (status.getTask() != null && status.getTask().isFolderType()) {
                    // Thumbnails load only when the record has a task and that task is a folder;
                    // records whose getTask() is null keep the cleared, empty thumbnail view.
                    com.bumptech.glide.Glide.with(
                            itemView.getContext()
                                    .getApplicationContext()
                    )
                            .load(
                                    status.getTask().path
                            )
                            .listener(new ImageRequestListener(
                                    6,
                                    fileBackupRecordHolder
                            ))
                            .centerCrop()
                            .diskCacheStrategy(ImageCacheStrategy.DEFAULT)
                            .into(thumbnail);
                }

                // Item details
                ((TextView) fileBackupRecordBinding.titleText)
                        .setText(status.getTitle());
                ((TextView) fileBackupRecordBinding.messageText)
                        .setText(
                                FileUtils.getDisplayPath(
                                        itemView.getContext(),
                                        status.getMessage()
                                )
                        );

                // Status
                final int statusIconResource =
                        status.getStatus() == 0 ?
                                R.drawable.ic_task_status_queue :
                                R.drawable.ic_task_status_completed;
                ((ImageView) fileBackupRecordBinding.statusIcon)
                        .setImageResource(statusIconResource);

                // Add functions to card
                itemView.setTag(R.id.holder, fileBackupRecordHolder);
                // The whole row and its container both get this adapter as listener; onClick tells
                // them apart by comparing the clicked view with itemView and with
                // binding.container, so a row tap opens the record's directory and a container tap
                // opens the popup menu.
                itemView.setOnClickListener(this);
                action.setTag(R.id.holder, fileBackupRecordHolder);
                action.setOnClickListener(this);

                break;

            // Media backup failed task
            case 2:
                final MediaBackupFailedHolder mediaBackupFailedHolder =
                        ((MediaBackupFailedHolder) viewHolder);

                // Media failed task
                final BackupTaskEntity backupTaskEntity =
                        (BackupTaskEntity) getItem(i);

                // A null entity skips binding entirely, so the row keeps whatever a previous bind
                // left in it.
                if (backupTaskEntity != null)
                {
                    // Context
                    final Context context =
                            mediaBackupFailedHolder.itemView.getContext()
                                    .getApplicationContext();

                    // Bind views
                    final ViewModelLazy binding = mediaBackupFailedHolder.binding;
                    // In this kind the apply button is the binding's action view. Unlike failed
                    // file rows, the thumbnail below loads from path for every entity, with no
                    // folder check and no request listener.
                    final ImageView deleteButton = ((ImageView) binding.deleteButton);
                    final ImageView applyButton = ((ImageView) binding.action);

                    // Clear previously created thumbnail
                    com.bumptech.glide.Glide.with(context)
                            .clear(((ImageView) binding.thumbnail));

                    // Create thumbnail
                    com.bumptech.glide.Glide.with(context)
                            .load(
                                    backupTaskEntity.path
                            )
                            .centerCrop()
                            .diskCacheStrategy(ImageCacheStrategy.DEFAULT)
                            .into(((ImageView) binding.thumbnail));

                    // Parse error code
                    Integer errorCode = null;
                    final String errorCodeRaw = backupTaskEntity.errorCode;

                    if (errorCodeRaw != null)
                    {
                        // Only a non-empty string made up solely of digits is parsed: "42" gives
                        // 42, while "", "E7" or "-3" give null and the message lookup receives 0.
                        // A digit string beyond Integer.MAX_VALUE, such as "3000000000", still
                        // reaches Integer.parseInt and throws NumberFormatException out of the
                        // bind.
                        final String errorCodeDigits = errorCodeRaw.length() > 0 &&
                                TextUtils.isDigitsOnly(errorCodeRaw) ?
                                        errorCodeRaw :
                                        null;

                        if (errorCodeDigits != null) {
                            errorCode = Integer.parseInt(errorCodeDigits);
                        }
                    }

                    // Item details
                    ((TextView) binding.content).setText(
                            backupTaskEntity.fileName != null ?
                                    backupTaskEntity.fileName :
                                    ""
                    );
                    ((TextView) binding.errorText).setText(
                            ErrorMessages.INSTANCE.getMessage(
                                    context,
                                    errorCode != null ?
                                            errorCode :
                                            0
                            )
                    );

                    // Add on click listeners to buttons
                    applyButton.setTag(R.id.holder, mediaBackupFailedHolder);
                    // Same tagging rule as the other kinds: the holder stored under R.id.holder is
                    // how onClick finds this row's entity again.
                    applyButton.setOnClickListener(this);
                    deleteButton.setTag(R.id.holder, mediaBackupFailedHolder);
                    deleteButton.setOnClickListener(this);
                }

                break;

            // Media backup record
            default:
                // Every viewType other than 0, 1 and 2 lands here, so an unexpected value is
                // treated as a media backup record row both here and in onCreateViewHolder.
                final MediaBackupRecordHolder mediaBackupRecordHolder =
                        ((MediaBackupRecordHolder) viewHolder);

                final View recordItemView = mediaBackupRecordHolder.itemView;

                // Media backup record
                final RecordData record =
                        (RecordData) getItem(i);

                if (record == null) {
                    return;
                }

                // Bind views
                final ShareFolderListBinding shareFolderListBinding =
                        mediaBackupRecordHolder.binding;

                // The row shows the remote folder, the local path resolved through StoragePaths,
                // and a status icon that is the queue drawable while getWaitTaskCount() is above
                // zero (for example 2) and the completed drawable at 0 or below.
                final TextView remoteFolderText = (TextView) shareFolderListBinding.remoteFolderText;
                final ConstraintLayout container = (ConstraintLayout) shareFolderListBinding.container;

                // Item details
                remoteFolderText.setText(
                        record.getRemoteFolder()
                );
                ((TextView) shareFolderListBinding.localPathText)
                        .setText(
                                StoragePaths.resolvePath(recordItemView.getContext(), record.getLocalPath())
                        );

                // Status
                final int recordStatusIconResource =
                        record.getWaitTaskCount() > 0 ?
                                R.drawable.ic_task_status_queue :
                                R.drawable.ic_task_status_completed;

                ((ImageView) shareFolderListBinding.statusIcon)
                        .setImageResource(recordStatusIconResource);

                // Add on click listeners to item
                recordItemView.setTag(R.id.holder, mediaBackupRecordHolder);
                // Row and container share this adapter as listener; onClick compares the clicked
                // view with itemView and binding.container to choose between opening the media
                // wall and showing the popup menu.
                recordItemView.setOnClickListener(this);
                container.setTag(R.id.holder, mediaBackupRecordHolder);
                container.setOnClickListener(this);
        }
    }

    /**
     * Ignores the viewType argument and switches on the field, matching onBindViewHolder, so every
     * holder this adapter creates is of one class. Objects.requireNonNull throws
     * NullPointerException at creation if ApiServiceFactory.inflate returns null.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (this.viewType) {
            case 0:
                return new FileBackupFailedHolder(
                        Objects.requireNonNull(
                                ApiServiceFactory.inflate(
                                        parent,
                                        R.layout.item_task_file_backup_failed,
                                        parent,
                                        false
                                )
                        )
                );

            case 1:
                return new FileBackupRecordHolder(
                        Objects.requireNonNull(
                                ApiServiceFactory.inflate(
                                        parent,
                                        R.layout.item_task_file_backup_record,
                                        parent,
                                        false
                                )
                        )
                );

            case 2:
                return new MediaBackupFailedHolder(
                        Objects.requireNonNull(
                                ApiServiceFactory.inflate(
                                        parent,
                                        R.layout.item_task_media_backup_failed,
                                        parent,
                                        false
                                )
                        )
                );

            default:
                return new MediaBackupRecordHolder(
                        Objects.requireNonNull(
                                ApiServiceFactory.inflate(
                                        parent,
                                        R.layout.item_task_media_backup_record,
                                        parent,
                                        false
                                )
                        )
                );
        }
    }

    /**
     * Only file backup record rows drop their click listeners when recycled, on both itemView and
     * the container; the other kinds keep theirs. Every kind sets its listeners again in
     * onBindViewHolder, so a reused holder is clickable after its next bind.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        switch(viewType) {
            case 1:
                final FileBackupRecordHolder fileHolderRecord =
                        (FileBackupRecordHolder) viewHolder;

                fileHolderRecord.itemView.setOnClickListener(null);

                ((ConstraintLayout) fileHolderRecord.binding.container)
                        .setOnClickListener(null);
        }
    }

    /**
     * Each branch takes the same steps: read the holder from the clicked view's R.id.holder tag,
     * ignore the click if the view is null or the tag is not that kind's holder, map the holder to
     * its current adapter position, fetch the item, then compare the view with the row's clickable
     * views to choose a presenter.
     */
    @Override
    public final void onClick(View view)
    {
        switch (viewType) {
            case 0:
                final FileBackupFailedHolder fileHolderFailed;
                final Object onClickTag;

                if (view != null) {
                    onClickTag = view.getTag(R.id.holder);
                } else {
                    onClickTag = null;
                }

                if (onClickTag instanceof FileBackupFailedHolder) {
                    fileHolderFailed = ((FileBackupFailedHolder) onClickTag);
                } else {
                    fileHolderFailed = null;
                }

                // Check if the view tag is of type FileBackupFailedHolder
                if (fileHolderFailed != null) {
                    // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                    // holder is unbound or its position is pending an update; turning every
                    // negative value into null makes such clicks do nothing instead of reading a
                    // wrong or out-of-range item.
                    Integer position = fileHolderFailed.getBindingAdapterPosition();

                    // Treat negative positions as missing
                    //noinspection ConstantValue
                    position = position < 0 ? null : position;

                    // Check if position is not null
                    if (position != null) {
                        // Get the item corresponding to the position
                        final FileBackupTask task = (FileBackupTask) getItem(position);

                        // Check if task is not null and perform the necessary action
                        if (task != null) {
                            // Handle "Apply" button click
                            final ImageView applyButton =
                                    (ImageView) fileHolderFailed.binding.applyButton;

                            // The apply button goes to primaryPresenter: its activity first shows
                            // a loading message from msg_applying, then a FileBackupCleanupJob for
                            // this task is launched in the view model's scope on
                            // CoroutineDispatchers.DEFAULT_CONTEXT, so the loading state is
                            // visible before the job starts.
                            if (Intrinsics.areEqual(view, applyButton)) {
                                final FileBackupFailedPresenter presenter = (FileBackupFailedPresenter) primaryPresenter;

                                // Check if presenter is not null
                                if (presenter != null) {
                                    final FileBackupFailedActivity activity = presenter.activity;

                                    // Show loading dialog with the "applying" message
                                    String message = activity.getString(R.string.msg_applying);
                                    activity.showLoading(message);

                                    final FileBackupFailedViewModel viewModel =
                                            activity.getViewModel();

                                    // Launch the job in the view model scope
                                    CoroutineLauncher.launch(
                                            ViewModelKt.getViewModelScope(viewModel),
                                            CoroutineDispatchers.DEFAULT_CONTEXT,
                                            null,
                                            new FileBackupCleanupJob(viewModel, task, null, 1),
                                            2
                                    );
                                }
                            }
                            // Handle "Delete" button click
                            else {
                                final ImageView deleteButton =
                                        (ImageView) fileHolderFailed.binding.deleteButton;

                                // A view that is not the apply button is checked against the
                                // delete button; on a match, an ActivityAction built from the
                                // activity and this task is passed to runWhenReady on
                                // secondaryPresenter's activity. Views matching neither button do
                                // nothing.
                                if (Intrinsics.areEqual(view, deleteButton)) {
                                    final FileBackupFailedPresenter presenter = (FileBackupFailedPresenter) secondaryPresenter;

                                    // Check if presenter is not null
                                    if (presenter != null) {
                                        final FileBackupFailedActivity activity = presenter.activity;

                                        activity.runWhenReady(
                                                new ActivityAction(
                                                        13,
                                                        activity,
                                                        task
                                                )
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            case 1:
                final FileBackupRecordHolder fileBackupRecordHolder;
                final Object onClickTag2;

                if (view != null) {
                    onClickTag2 = view.getTag(R.id.holder);
                }
                else {
                    onClickTag2 = null;
                }

                if (onClickTag2 instanceof FileBackupRecordHolder) {
                    fileBackupRecordHolder = ((FileBackupRecordHolder) onClickTag2);
                }
                else {
                    fileBackupRecordHolder = null;
                }

                if (fileBackupRecordHolder != null)
                {
                    Integer position = fileBackupRecordHolder.getBindingAdapterPosition();

                    //noinspection ConstantValue
                    position = position < 0 ? null : position;

                    if (position != null)
                    {
                        FileBackupRecordStatus recordStatus = (FileBackupRecordStatus) getItem(position);

                        if (recordStatus != null)
                        {
                            // A whole-row tap goes to primaryPresenter and only acts when the
                            // record has a directory; records whose getDirectory() is null ignore
                            // row taps. The directory is pushed onto the breadcrumb view before
                            // loading, so the trail already shows the new level while its contents
                            // load.
                            if (Intrinsics.areEqual(view, fileBackupRecordHolder.itemView))
                            {
                                final FileBackupRecordPresenter presenter =
                                        ((FileBackupRecordPresenter) primaryPresenter);

                                if (presenter != null)
                                {
                                    final FileBackupRecordActivity activity = presenter.activity;
                                    final FileBackupDirectory backupDirectory =
                                            recordStatus.getDirectory();

                                    if (backupDirectory != null)
                                    {
                                        BreadCrumbsView breadCrumbsView = (BreadCrumbsView) activity.binding.container;
                                        breadCrumbsView.addNode(backupDirectory);

                                        // The activity's adapter may be null; when present its
                                        // list is replaced with EmptyItemList before
                                        // loadDirectory, so the previous rows do not stay visible
                                        // while the directory loads, and the refresh spinner is
                                        // turned on to mark the load in progress.
                                        BaseRecyclerAdapter adapter = activity.adapter;
                                        if (adapter != null) {
                                            adapter.setItems(EmptyItemList.INSTANCE);
                                        }

                                        SwipeRefreshLayout swipeRefreshLayout =
                                                (SwipeRefreshLayout) activity.binding.contentView;

                                        swipeRefreshLayout.setRefreshing(true);
                                        FileBackupRecordViewModel viewModel = activity.getViewModel();
                                        viewModel.loadDirectory(backupDirectory);
                                    }
                                }
                            }
                            else if (Intrinsics.areEqual(view, (ConstraintLayout) fileBackupRecordHolder.binding.container))
                            {
                                final FileBackupRecordPresenter presenter =
                                        ((FileBackupRecordPresenter) secondaryPresenter);

                                if (presenter != null)
                                {
                                    Context context = presenter.activity;

                                    // A container tap builds a popup from the presenter's activity
                                    // and the clicked view, then inflates
                                    // menu_task_file_backup_record into the popup's content view.
                                    ViewModelLazy popupMenu = new ViewModelLazy(context, view, 0);
                                    PopupMenuInflater menuInflater = popupMenu.getMenuInflater();
                                    ActionMenuView2 menuView = (ActionMenuView2) popupMenu.content;

                                    final int menuRes = R.menu.menu_task_file_backup_record;
                                    menuInflater.inflate(menuRes, menuView);

                                    if (menuView != null) {
                                        menuView.overflowReserved = true;
                                        Iterator menuItems =
                                                menuView.getMenuItems().iterator();

                                        while (menuItems.hasNext()) {
                                            MenuItemEntry menuItem = (MenuItemEntry) menuItems.next();

                                            // applyDimension with unit 1
                                            // (TypedValue.COMPLEX_UNIT_DIP) converts 0 dp to
                                            // pixels, which is 0 at any density, so each icon is
                                            // wrapped in an InsetDrawable with zero left and right
                                            // inset.
                                            int f = (int) TypedValue.applyDimension(
                                                    1,
                                                    (float) 0,
                                                    context.getResources().getDisplayMetrics()
                                            );

                                            // Menu items without an icon are left as they are;
                                            // only non-null icons get wrapped.
                                            if (menuItem.getIcon() != null) {
                                                menuItem.setIcon(
                                                        new InsetDrawable(menuItem.getIcon(), f, 0, f, 0)
                                                );
                                            }
                                        }
                                    }

                                    // The action listener carrying the context and this row's
                                    // record is attached before show(), so any selection made once
                                    // the popup is visible already has its handler.
                                    popupMenu.action = new MultiActionListener(
                                            10,
                                            context,
                                            recordStatus
                                    );

                                    popupMenu.show();
                                }
                            }
                        }
                    }
                }
                break;

            case 2:
                final MediaBackupFailedHolder mediaFailedHolder1;
                final Object onClickTag3;
                if (view != null) {
                    onClickTag3 = view.getTag(R.id.holder);
                }
                else {
                    onClickTag3 = null;
                }

                if (onClickTag3 instanceof MediaBackupFailedHolder) {
                    mediaFailedHolder1 = ((MediaBackupFailedHolder) onClickTag3);
                }
                else {
                    mediaFailedHolder1 = null;
                }

                if (mediaFailedHolder1 != null)
                {
                    ViewModelLazy binding = mediaFailedHolder1.binding;
                    Integer position = mediaFailedHolder1.getBindingAdapterPosition();

                    position =
                            //noinspection ConstantValue
                            position < 0 ? null : position;

                    if (position != null)
                    {
                        BackupTaskEntity entity =
                                (BackupTaskEntity) getItem(position);

                        if (entity != null)
                        {
                            // The media apply button, the binding's action view, follows the same
                            // path as the file kind: the loading message is shown first, then a
                            // MediaBackupCleanupJob for this entity is launched in the view
                            // model's scope.
                            if (Intrinsics.areEqual(view, (ImageView) binding.action))
                            {
                                final MediaBackupFailedPresenter presenter =
                                        ((MediaBackupFailedPresenter) primaryPresenter);

                                if (presenter != null)
                                {
                                    final MediaBackupFailedActivity activity = presenter.activity;

                                    String message = activity.getString(R.string.msg_applying);

                                    activity.showLoading(message);
                                    MediaBackupViewModel viewModel = activity.getViewModel();

                                    CoroutineLauncher.launch(
                                            ViewModelKt.getViewModelScope(viewModel),
                                            CoroutineDispatchers.DEFAULT_CONTEXT,
                                            null,
                                            new MediaBackupCleanupJob(viewModel, entity, null, 1),
                                            2
                                    );
                                }
                            }
                            else if (Intrinsics.areEqual(view, ((ImageView) binding.deleteButton)))
                            {
                                // The media delete button hands an ActivityAction built from the
                                // activity and this entity to runWhenReady on secondaryPresenter's
                                // activity; views matching neither button do nothing.
                                final MediaBackupFailedPresenter presenter =
                                        ((MediaBackupFailedPresenter) secondaryPresenter);

                                if (presenter != null)
                                {
                                    final MediaBackupFailedActivity activity = presenter.activity;
                                    final ActivityAction activityAction =
                                            new ActivityAction(21, activity, entity);

                                    activity.runWhenReady(activityAction);
                                }
                            }
                        }
                    }
                }
                break;

            default:
                final MediaBackupRecordHolder mediaBackupRecordHolder1;
                final Object onClickTag4;
                if (view != null) {
                    onClickTag4 = view.getTag(R.id.holder);
                }
                else {
                    onClickTag4 = null;
                }

                if (onClickTag4 instanceof MediaBackupRecordHolder) {
                    mediaBackupRecordHolder1 =
                            (MediaBackupRecordHolder) onClickTag4;
                }
                else {
                    mediaBackupRecordHolder1 = null;
                }

                if (mediaBackupRecordHolder1 != null)
                {
                    Integer position = mediaBackupRecordHolder1.getBindingAdapterPosition();

                    //noinspection ConstantValue
                    position =
                            position < 0 ? null : position;

                    if (position != null)
                    {
                        final RecordData recordData =
                                (RecordData) getItem(position);

                        if (recordData != null)
                        {
                            // A whole-row tap starts MediaWallActivity from primaryPresenter's
                            // activity, passing the record's remote path under
                            // BUNDLE_KEY_TARGET_PATH and its remote folder under
                            // BUNDLE_KEY_REMOTE_FOLDER.
                            if (Intrinsics.areEqual(view, mediaBackupRecordHolder1.itemView))
                            {
                                final MediaBackupRecordPresenter presenter =
                                        ((MediaBackupRecordPresenter) primaryPresenter);

                                if (presenter != null)
                                {
                                    final Context context = presenter.activity;
                                    final Intent intent = new Intent(context, MediaWallActivity.class);
                                    intent.putExtra("BUNDLE_KEY_TARGET_PATH", recordData.getRemotePath());
                                    intent.putExtra("BUNDLE_KEY_REMOTE_FOLDER", recordData.getRemoteFolder());

                                    context.startActivity(intent);
                                }
                            }
                            else if (Intrinsics.areEqual(view,  ((ConstraintLayout) mediaBackupRecordHolder1.binding.container)))
                            {
                                final MediaBackupRecordPresenter presenter =
                                        ((MediaBackupRecordPresenter) secondaryPresenter);

                                if (presenter != null)
                                {
                                    Context context = presenter.activity;

                                    // Same popup steps as the file record kind, but with
                                    // menu_task_media_backup_record and a MultiActionListener
                                    // carrying this row's RecordData.
                                    ViewModelLazy popupMenu = new ViewModelLazy(context, view, 0);

                                    PopupMenuInflater menuInflater = popupMenu.getMenuInflater();
                                    ActionMenuView2 menuView = (ActionMenuView2) popupMenu.content;

                                    final int menuRes = R.menu.menu_task_media_backup_record;
                                    menuInflater.inflate(menuRes, menuView);

                                    if (menuView != null) {
                                        menuView.overflowReserved = true;

                                        Iterator menuItems =
                                                menuView.getMenuItems().iterator();

                                        while (menuItems.hasNext()) {
                                            MenuItemEntry menuItem = (MenuItemEntry) menuItems.next();

                                            int f = (int) TypedValue.applyDimension(
                                                    1,
                                                    (float) 0,
                                                    context.getResources().getDisplayMetrics()
                                            );

                                            if (menuItem.getIcon() != null) {
                                                menuItem.setIcon(
                                                        new InsetDrawable(menuItem.getIcon(), f, 0, f, 0)
                                                );
                                            }
                                        }
                                    }

                                    popupMenu.action = new MultiActionListener(
                                            14,
                                            context,
                                            recordData
                                    );

                                    popupMenu.show();
                                }
                            }
                        }
                    }
                }
                break;
        }
    }
}
