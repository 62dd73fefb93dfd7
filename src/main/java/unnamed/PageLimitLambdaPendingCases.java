/*
 * Cases of PageLimitLambda waiting for their host classes to come into the build; each goes back into
 * PageLimitLambda's switch when its host comes in. Moved verbatim; not built (stays out). Kind 18
 * (DownloadService's binder) is back, and 25 (the file backup DAO: the first commit's
 * FileBackupDatabase_Impl constructs it as PageSizeSupplier 25; DatabaseScope is SchedulerSet). 6 and 7 clear fields (pagerListener, callback) that the
 * ShareFolderFullScreenActivity and ShareFolderMainFragment in the build do not have; 20, 21, 23
 * read the paging sources' fields, which the Kotlin paging sources in the build keep private and
 * use themselves (a repeat); the others as noted per kind.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ComponentActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.velveza.ui.GdprActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import org.koin.androidx.scope.RetainedScopeActivity;
import org.koin.androidx.scope.ScopeActivity;
import kotlin.Unit;

final class PageLimitLambdaPendingCases {
    public final Object invoke() {
        switch (this.kind) {
                        // kind 0: waits on ToggleOwner, StateHolder, StateHolderImpl (no such classes in the tree yet)
            case 0: {
                final StateHolder toggleState = ((ToggleOwner)this.payload).toggleState;
                // Flips the stored Boolean and writes it back. A null stored value fails on
                // unboxing.
                final Boolean toggled = !(Boolean)((StateHolderImpl)toggleState).getValue();
                ((StateHolderImpl)toggleState).setValue(toggled);
                return Unit.INSTANCE;
            }
            // kind 1: waits on TaskHolder, TaskUtils (no such classes in the tree yet)
            case 1: {
                TaskUtils.run((TaskHolder)this.payload);
                return Unit.INSTANCE;
            }
            // kind 6: waits on ShareFolderFullScreenActivity.pagerListener (the built activity has none; nothing constructs kind 6)
            case 6: {
                ((ShareFolderFullScreenActivity)this.payload).pagerListener = null;
                return Unit.INSTANCE;
            }
            // kind 7: waits on ShareFolderMainFragment.callback (the built fragment has none; nothing constructs kind 7)
            case 7: {
                ((ShareFolderMainFragment)this.payload).callback = null;
                return Unit.INSTANCE;
            }
            // kind 9: waits on Engine (no such class in the tree yet)
            case 9: {
                return (Engine)this.payload;
            }
            // kind 13: waits on ProviderHolder (out), StateValue (no such class in the tree yet)
            case 13: {
                return (StateValue)((ProviderHolder)this.payload).provider.get();
            }
            // kind 14: waits on ProviderHolder (out), ProviderWrapper
            case 14: {
                return (ProviderHolder)((ProviderWrapper)this.payload).provider.get();
            }
            // kind 17: waits on AnimationHolder (no such class in the tree yet)
            case 17: {
                // ":memory:" is SQLite's name for an in-memory database, so nothing is written to
                // a file.
                return ((AnimationHolder)this.payload).build(":memory:");
            }
            // kind 20: waits on VkFolderPagingSource (no such class in the tree yet)
            case 20: {
                final VkFolderPagingSource folderPagingSource = (VkFolderPagingSource)this.payload;
                // Pages are ceil(loadSize / pageSize) with a minimum of one. For example, 45 and
                // 20 give 2.25, so 3, and 0 and 20 give 0, so 1. The division is in float, so
                // values above 2^24 can round. A zero pageSize gives NaN for 0/0, which casts to 0
                // and so returns 1, or Infinity otherwise, which casts to Integer.MAX_VALUE.
                final int pages = (int)(float)Math.ceil((float)folderPagingSource.loadSize / folderPagingSource.pageSize);
                return pages != 0 ? pages : 1;
            }
            // kind 21: waits on EzSyncPagingSource's pageSize/maxPageSize (private there; the written source counts its pages itself)
            case 21: {
                final EzSyncPagingSource ezSyncPagingSource = (EzSyncPagingSource)this.payload;
                // Same rounding as the folder source, on pageSize over maxPageSize: 100 and 30
                // give 3.33, so 4, and a result of 0 becomes 1.
                final int pages = (int)(float)Math.ceil((float)ezSyncPagingSource.pageSize / ezSyncPagingSource.maxPageSize);
                return pages != 0 ? pages : 1;
            }
            // kind 23: waits on FilePagingSource's filter/maxPageSize (private there; the written source counts its pages itself)
            case 23: {
                final FilePagingSource filePagingSource = (FilePagingSource)this.payload;
                // Same rounding, on filter over maxPageSize: 10 and 10 give exactly 1, and 11 and
                // 10 give 2.
                final int pages = (int)(float)Math.ceil((float)filePagingSource.filter / filePagingSource.maxPageSize);
                return pages != 0 ? pages : 1;
            }
            // kind 24: waits on EzSyncSearchFragment, SearchViewModel, FragmentBase, ModelStore, ModelProvider (not in the build)
            case 24: {
                final FragmentBase fragment = (EzSyncSearchFragment)this.payload;
                final ModelStore store = fragment.viewModelStore();
                final ViewModelFactory factory = fragment.viewModelFactory();
                final ModelProvider provider = DatabaseFactory.create(factory, "factory", store, factory, fragment.creationExtras());
                final ModelClass registry = ClassRefs.of(SearchViewModel.class);
                final String name = registry.getName();
                if (name == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                return (SearchViewModel)provider.get(registry, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
            }
            // kind 26: waits on FailedViewModel, FailedViewModelTask, WorkerContext, Coroutines (the written FileBackupFailedActivity retries through FileBackupFailedViewModel)
            case 26: {
                final FileBackupFailedActivity fileBackupFailedActivity = (FileBackupFailedActivity)this.payload;
                final String string = fileBackupFailedActivity.getString(R.string.msg_applying);
                // The loading message is shown before the task is launched, so it is visible while
                // the worker runs.
                fileBackupFailedActivity.showLoading(string);
                final FailedViewModel failedViewModel = fileBackupFailedActivity.getViewModel();
                final ViewModelScope scope = ViewModelScopes.of(failedViewModel);
                final Dispatcher dispatcher = CoroutineDispatchers.dispatcher;
                Coroutines.launch(scope, WorkerContext.INSTANCE, null, new FailedViewModelTask(failedViewModel, null, 1), 2);
                return Unit.INSTANCE;
            }
            // kind default: (every kind above 28) waits on GdprActivity, ActivityGdprBinding, UiLayout, UiId, ViewBinder
            default: {
                final Activity activity = (GdprActivity)this.payload;
                final View view = activity.getLayoutInflater().inflate(UiLayout.activity_gdpr, null, false);
                int id = UiId.button;
                final TextView button = (TextView)ViewBinder.findChild(view, id);
                if (button != null) {
                    // guideline and message_layout are looked up but not required. A missing one
                    // does not fail the bind, and id is not set to them, so the error message
                    // never names them.
                    final Guideline guideline = (Guideline)ViewBinder.findChild(view, UiId.guideline);
                    id = UiId.image;
                    if ((ImageView)ViewBinder.findChild(view, id) != null) {
                        id = UiId.learn_more;
                        final TextView learnMore = (TextView)ViewBinder.findChild(view, id);
                        if (learnMore != null) {
                            final ConstraintLayout messageLayout = (ConstraintLayout)ViewBinder.findChild(view, UiId.message_layout);
                            id = UiId.scroll;
                            if ((ScrollView)ViewBinder.findChild(view, id) != null) {
                                id = UiId.text_content;
                                final TextView textContent = (TextView)ViewBinder.findChild(view, id);
                                if (textContent != null) {
                                    id = UiId.title;
                                    final TextView title = (TextView)ViewBinder.findChild(view, id);
                                    if (title != null) {
                                        final ConstraintLayout constraintLayout = (ConstraintLayout)view;
                                        return new ActivityGdprBinding(constraintLayout, button, learnMore, textContent, title);
                                    }
                                }
                            }
                        }
                    }
                }
                final String missingId = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
                throw new NullPointerException(missingId);
            }
            // @@CASES@@
        }
    }
}
