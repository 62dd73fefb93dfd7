package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.components.browser.TextFileReaderActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.libraryasustorbreadcrumbs.BreadCrumbsView;
import com.google.android.material.internal.CheckableImageButton;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;

/**
 * One class serves many listener interfaces; kind chooses the behaviour where a method has more
 * than one, and target is cast to the type that branch expects.
 */
public final class MultiCallback implements CompleterResolver, ValueCallback2, Reporter, NodeClickListener, Dismissible, ValueConsumer, OnApplyWindowInsetsListener, IconStateListener, Toolbar.OnMenuItemClickListener, VideoSink, OpenHelperFactory, Listener2 {
    public final int kind;
    public final Object target;

    @Override
    public void onRequestFocus() {
        switch (this.kind) {
            case 4: {
                FocusController castedSelf = (FocusController) this.target;
                // Each case posts its Notifier to the main looper, so the work runs on the UI
                // thread and not on the caller's.
                new Handler(Looper.getMainLooper()).post(new Notifier(10, castedSelf));

                return;
            }
            case 5: {
                final RecordingController Recorder2 = (RecordingController) this.target;
                new Handler(Looper.getMainLooper()).post(new Notifier(11, Recorder2));

                return;
            }
            default: {
                final RecordingController Recorder22 = (RecordingController) this.target;
                new Handler(Looper.getMainLooper()).post(new Notifier(12, Recorder22));

                return;
            }
        }
    }

    public MultiCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void accept(Object obj) {
        ((ValueReceiver) this.target).receive(obj);
    }

    public void removeSelf() {
        Combiner Combiner = (Combiner) this.target;
        // The registry is replaced by a new list under the lock rather than changed in place, so a
        // caller iterating the old list is not disturbed.
        synchronized (CallbackRegistry.lock) {
            Object entries = CallbackRegistry.entries;
            ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault((Iterable) entries, 10));
            Iterator iterator = ((Iterable) entries).iterator();
            // only the first entry equal to the target is left out
            boolean removed = false;
            while (iterator.hasNext()) {
                Object o = iterator.next();
                boolean keep = true;
                // Only the first equal entry is dropped; if the target was added twice, one copy
                // stays.
                if (!removed && KotlinChecks.areEqual(o, Combiner)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    list.add(o);
                }
            }
            CallbackRegistry.entries = list;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Any kind other than 14 stores the insets and hands them to each child of a RecyclerView,
        // then consumes them so they stop there.
        if (this.kind != 14) {
            RequestHolder ShareFolderMainViewModel = (RequestHolder) this.target;
            if (view instanceof RecyclerView) {
                ShareFolderMainViewModel.insets = windowInsetsCompat;
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ViewCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(i), windowInsetsCompat);
                }
            }
            return WindowInsetsCompat.CONSUMED;
        }
        InsetsTracker tracker = (InsetsTracker) this.target;
        ArrayList<InsetsListenerEntry> arrayList = tracker.listeners;
        // 519 and 64 are type masks whose bounds are merged into one rectangle; the same is done
        // for stable insets.
        Insets insets = Insets.max(windowInsetsCompat.getInsets(519), windowInsetsCompat.getInsets(64));
        Insets stableInsets = Insets.max(windowInsetsCompat.getInsetsIgnoringVisibility(519), windowInsetsCompat.getInsetsIgnoringVisibility(64));
        // Listeners are told only when the insets or stable insets change, and they are walked
        // backwards so a listener can remove itself during the loop.
        if (!insets.equals(tracker.insets) || !stableInsets.equals(tracker.stableInsets)) {
            tracker.insets = insets;
            tracker.stableInsets = stableInsets;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                InsetsListenerEntry entry = arrayList.get(size);
                entry.insets = insets;
                entry.stableInsets = stableInsets;
                entry.onInsetsChanged();
            }
        }
        return windowInsetsCompat;
    }

    @Override
    public void onResult(TaskResult taskResult) {
        PendingAction action = (PendingAction) this.target;
        action.run();
    }

    @Override
    public void onCleared() {
        CheckableImageButton checkableImageButton = ((IconFieldLayout) this.target).endIconView;
        ViewTooltips.setText(checkableImageButton, checkableImageButton.getContentDescription());
    }

    @Override
    public OpenHelper createOpenHelper(OpenHelperConfig config) {
        Context context = (Context) this.target;
        String str = config.name;
        OpenHelperCallback callback = config.callback;
        // A null or empty name is rejected, because this helper needs a named database file.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkOpenHelper(context, str, callback, true, true);
    }

    @Override
    public void onNodeSelected(BreadCrumbNode BreadCrumbNode) {
        ShareFolderFile shareFolderFile;
        ShareFolderFragment3 shareFolderFragment;
        int i = this.kind;
        if (i == 3) {
            Object obj = this.target;
            RemotePathPickerActivity castedSelf51 = (RemotePathPickerActivity) obj;
            MainViewBreadCrumbContainerBinding mainViewBreadCrumbContainerBinding2 = castedSelf51.mBinding;
            if (mainViewBreadCrumbContainerBinding2 != null) {
                // Tapping the last node does nothing; any other node trims the trail after it and
                // goes back to that folder's fragment, found by its hex path tag.
                if (BreadCrumbNode != ((BreadCrumbsView) mainViewBreadCrumbContainerBinding2.breadCrumbs).getLastNode()) {
                    BreadCrumbItem BreadCrumbItem = BreadCrumbNode.item;
                    if (BreadCrumbItem instanceof ShareFolderFile) {
                        shareFolderFile = (ShareFolderFile) BreadCrumbItem;
                    } else {
                        shareFolderFile = null;
                    }
                    if (shareFolderFile != null) {
                        MainViewBreadCrumbContainerBinding mainViewBreadCrumbContainerBinding = castedSelf51.mBinding;
                        if (mainViewBreadCrumbContainerBinding != null) {
                            // Navigation happens only if nodes were actually removed.
                            if (((BreadCrumbsView) mainViewBreadCrumbContainerBinding.breadCrumbs).removeNodesAfter(BreadCrumbNode)) {
                                castedSelf51.fragmentHost().popTo(shareFolderFile.getFilePathHex());
                                PageFragment fragment = castedSelf51.fragmentHost().findByTag(shareFolderFile.getFilePathHex());
                                BundleArgsFragment argsFragment;
                                if (fragment instanceof BundleArgsFragment) {
                                    argsFragment = (BundleArgsFragment) fragment;
                                } else {
                                    argsFragment = null;
                                }
                                if (argsFragment != null) {
                                    // The current fragment is replaced only when the tag matches a
                                    // fragment of the expected type; otherwise the previous one
                                    // stays.
                                    castedSelf51.currentFragment = argsFragment;
                                }
                                castedSelf51.openFolder(shareFolderFile);
                                castedSelf51.refreshList();
                            }
                        } else {
                            KotlinChecks.throwUninitialized("mBinding");
                            throw null;
                        }
                    }
                }
            } else {
                KotlinChecks.throwUninitialized("mBinding");
                throw null;
            }
        } else if (i != 8) {
            Object obj2 = this.target;
            ShareReceiverActivity castedSelf6 = (ShareReceiverActivity) obj2;
            int i3 = ShareReceiverActivity.DEFAULT_MODE;
            if (BreadCrumbNode != castedSelf6.getBinding().breadCrumbs.getLastNode()) {
                BreadCrumbItem BreadCrumbItem2 = BreadCrumbNode.item;
                if (BreadCrumbItem2 instanceof ShareFolderFile) {
                    shareFolderFile = (ShareFolderFile) BreadCrumbItem2;
                } else {
                    shareFolderFile = null;
                }
                if (shareFolderFile != null && castedSelf6.getBinding().breadCrumbs.removeNodesAfter(BreadCrumbNode)) {
                    castedSelf6.fragmentHost().popTo(shareFolderFile.getFilePathHex());
                    PageFragment fragment2 = castedSelf6.fragmentHost().findByTag(shareFolderFile.getFilePathHex());
                    if (fragment2 instanceof ViewModelFragment) {
                        shareFolderFragment = (ViewModelFragment) fragment2;
                    } else {
                        shareFolderFragment = null;
                    }
                    if (shareFolderFragment != null) {
                        castedSelf6.currentFragment = shareFolderFragment;
                    }
                    castedSelf6.updateToolbarForFolder(shareFolderFile);
                    castedSelf6.applyListModeFromSettings();
                }
            }
        } else {
            Object obj3 = this.target;
            ShareFolderPickerActivity castedSelf5 = (ShareFolderPickerActivity) obj3;
            MainViewBreadCrumbContainerBinding mainViewBreadCrumbContainerBinding4 = castedSelf5.binding3;
            if (mainViewBreadCrumbContainerBinding4 == null) {
                KotlinChecks.throwUninitialized("mBinding");
                throw null;
            }
            if (BreadCrumbNode != ((BreadCrumbsView) mainViewBreadCrumbContainerBinding4.breadCrumbs).getLastNode()) {
                BreadCrumbItem BreadCrumbItem3 = BreadCrumbNode.item;
                if (BreadCrumbItem3 instanceof ShareFolderFile) {
                    shareFolderFile = (ShareFolderFile) BreadCrumbItem3;
                } else {
                    shareFolderFile = null;
                }
                if (shareFolderFile != null) {
                    MainViewBreadCrumbContainerBinding mainViewBreadCrumbContainerBinding3 = castedSelf5.binding3;
                    if (mainViewBreadCrumbContainerBinding3 != null) {
                        if (((BreadCrumbsView) mainViewBreadCrumbContainerBinding3.breadCrumbs).removeNodesAfter(BreadCrumbNode)) {
                            castedSelf5.fragmentHost().popTo(shareFolderFile.getFilePathHex());
                            PageFragment fragment3 = castedSelf5.fragmentHost().findByTag(shareFolderFile.getFilePathHex());
                            if (fragment3 instanceof ShareFolderFragment3) {
                                shareFolderFragment = (ShareFolderFragment3) fragment3;
                            } else {
                                shareFolderFragment = null;
                            }
                            if (shareFolderFragment != null) {
                                castedSelf5.folderFragment = shareFolderFragment;
                            }
                            castedSelf5.setCurrentFolder(shareFolderFile);
                            castedSelf5.applySortOrder();
                        }
                    } else {
                        KotlinChecks.throwUninitialized("mBinding");
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public void onImageAvailable(ImageSource imageSource) {
        ImageRingHolder holder = (ImageRingHolder) this.target;
        try {
            CapturedImage image = imageSource.acquireLatestImage();
            if (image != null) {
                ImageRingBuffer ringBuffer = holder.ringBuffer;
                ringBuffer.getClass();
                ImageMetadata metadata = image.getImageInfo();
                boolean z = metadata instanceof CameraMetadataInfo;
                Object evicted = null;
                CaptureState state;
                if (z) {
                    state = ((CameraMetadataInfo) metadata).state;
                } else {
                    state = null;
                }
                // only frames with settled focus, exposure and white balance are queued
                if (state == null || (state.getAfState() != AfState.LOCKED_FOCUSED && state.getAfState() != AfState.PASSIVE_FOCUSED
                        || (state.getAeState() != AeState.CONVERGED || state.getAwbState() != AwbState.CONVERGED))) {
                    ((RingBufferListener) ringBuffer.listener).getClass();
                    image.close();
                    return;
                }
                synchronized (ringBuffer.lock) {
                    // The ring holds at most three images; when full, the oldest is taken out
                    // before the new one is added at the front.
                    if (((ArrayDeque) ringBuffer.queue).size() >= 3) {
                        evicted = ringBuffer.dequeue();
                    }
                    ((ArrayDeque) ringBuffer.queue).addFirst(image);
                }
                // An evicted image is closed only when a listener is set.
                if ((RingBufferListener) ringBuffer.listener != null && evicted != null) {
                    ((CapturedImage) evicted).close();
                    return;
                }
            }
        } catch (IllegalStateException e) {
            if (CameraLog.isLoggable(6, "CXCP")) {
                Log.e("CXCP", "Failed to acquire latest image");
            }
        }
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {
        VideoSource.b((VideoSource) this.target, videoFrame);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        TextFileReaderActivity castedSelf = (TextFileReaderActivity) this.target;
        int i = TextFileReaderActivity.DEFAULT_FLAG;
        // Only the codepage item opens the charset picker, and it starts with the current charset
        // selected.
        if (menuItem.getItemId() == R.id.codepage) {
            List list = castedSelf.getViewModel().charsetList;
            if (list == null) {
                KotlinChecks.throwUninitialized("charsetList");
                throw null;
            }
            LineFileReader textFileTool = castedSelf.getViewModel().textFileTool;
            if (textFileTool == null) {
                KotlinChecks.throwUninitialized("textFileTool");
                throw null;
            }
            CharsetPickerSheet charsetPickerSheet = new CharsetPickerSheet(list, textFileTool.charsetName);
            charsetPickerSheet.filterBinding = new MultiActionListener(21, castedSelf, charsetPickerSheet);
            charsetPickerSheet.show(castedSelf.getSupportFragmentManager(), castedSelf.getString(R.string.action_codepage));
        }
        // Returns false for every item, including codepage, so the click is never reported as
        // handled.
        return false;
    }

    @Override
    public Object onCaptureCompleted(ResultHandler ResultHandler) {
        switch (this.kind) {
            case 0: {
                CameraPresencePipe pipe = (CameraPresencePipe) this.target;
                CoroutineLauncher.launch(pipe.scope, null, null, new BackupUpdateTask(pipe, ResultHandler, null, 27), 3);
                return "FetchData for PipeCameraPresence0";
            }
            case 12: {
                SettableFutureHolder futureHolder = (SettableFutureHolder) this.target;
                futureHolder.completer = ResultHandler;
                return "SettableFuture hashCode: " + futureHolder.hashCode();
            }
            case 13:
                ((SurfaceOutputHolder) this.target).closeCompleter = ResultHandler;
                return "SurfaceOutputImpl close future complete";
            default:
                ((TextureViewHolder) this.target).nextFrameCompleter.set(ResultHandler);
                return "textureViewImpl_waitForNextFrame";
        }
    }
}
