// Library-internal roles merged into TaskDispatcher that nothing in the app constructs; kept aside, not built.
// (Kinds 1, 5, 6, 7: CameraX camera queries and availability; 3, 4, 8: Compose drawing, text links and
// composition; 15, 16, 17: OkHttp's Http2 connection; 24: OkHttp's closeQuietly of a source and its
// resource; 25: an androidx.collection hash set walk. Kinds 1, 5, 7 and 24 are back in TaskDispatcher.)
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.database.entity.FileBackupTask;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity;

import java.io.Closeable;
import java.io.IOException;
import java.util.Collection;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import okhttp3.internal.Util;
import kotlin.Unit;

/**
 * Runs one of several small actions chosen by kind, each reading its two inputs from first and
 * second; kinds 4 and 8 return a computed value, and all other kinds, including any kind with no
 * case here, return Unit.
 */
public final class TaskDispatcherLibraryCopies implements Function0 {
    /**
     * Selects the case in invoke; only kinds 3, 4, 6, 8, 9, 15, 16, 17 and 25 do anything, and any
     * other value makes invoke a no-op.
     */
    public final int kind;
    /**
     * The cast type of first and second depends on kind, so a mismatched pair fails with
     * ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;

    public TaskDispatcherLibraryCopies(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind 9, so invoke runs block only while lifecycleOwner is at least RESUMED.
     */
    public TaskDispatcherLibraryCopies(LifecycleOwner lifecycleOwner, Function0 block) {
        this.kind = 9;
        this.first = lifecycleOwner;
        this.second = block;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3 -> {
                ShapeNode node = (ShapeNode) first;
                NodeDrawScope scope = (NodeDrawScope) second;
                // Stores the outline on the node, so the node's outline is rebuilt for the current
                // draw size and layout direction each time this runs.
                node.outline = node.shape.createOutline(scope.drawScope.getSize(), scope.getLayoutDirection(), scope);
            }
            case 4 -> {
                SnapshotHolder linkScope = (SnapshotHolder) first;
                StyledText fallbackText = (StyledText) second;
                // A null link scope skips annotation and returns the fallback text unchanged.
                if (linkScope != null) {
                    SnapshotStateList annotators = linkScope.annotators;
                    StyledText annotated;
                    if (annotators.isEmpty()) {
                        annotated = linkScope.text;
                    } else {
                        AnnotatorScope annotatorScope = new AnnotatorScope(linkScope.text);
                        int size = annotators.size();
                        // Annotators run in list order on one shared scope, so each sees the text
                        // as left by the ones before it.
                        for (int i = 0; i < size; i++) {
                            ((Function1) annotators.get(i)).invoke(annotatorScope);
                        }
                        annotated = annotatorScope.styledText;
                    }
                    // The annotated result replaces the scope's text, so the next run starts from
                    // the already annotated text rather than the first one.
                    linkScope.text = annotated;
                    // A null result leaves the fallback in place, so the caller never gets null
                    // unless the fallback itself was null.
                    if (annotated != null) {
                        fallbackText = annotated;
                    }
                }
                return fallbackText;
            }
            case 6 -> ((CameraAvailabilityMonitor) first).cameraManager.unregisterAvailabilityCallback((CameraAvailabilityListener) second);
            case 8 -> {
                CompositionHandle handle = (CompositionHandle) first;
                Object target = second;
                CompositionEngine composer = handle.composer;
                SlotStore slotTable = composer.slotTable;
                // Stays the empty list when source information is not being collected or the
                // target is found nowhere in the slot table.
                Collection list = EmptyList.INSTANCE;
                if (composer.collectingSourceInformation) {
                    SlotLocation location = null;
                    // The reader is closed in the finally block even if the search throws, so the
                    // slot table is not left with an open reader.
                    SlotCursor reader = slotTable.openReader();
                    try {
                        int next;
                        // find the first group or slot holding the target, directly or wrapped in an observer holder
                        search:
                        for (int group = 0; group < slotTable.groupsSize; group = next) {
                            if (reader.hasGroupObject(group)) {
                                Object candidate = reader.groupObject(group);
                                if (candidate == target
                                        || (candidate instanceof ObserverHolder ? ((ObserverHolder) candidate).wrapped : null) == target) {
                                    // A null data index marks a match on the group's own object
                                    // rather than on one of its slots.
                                    location = new SlotLocation(group, null);
                                    break;
                                }
                            }
                            int[] groups = reader.groups;
                            int dataStart = SlotMath.dataStart(groups, group);
                            next = group + 1;
                            // The slots of this group end where the next group's data begins, or
                            // at slotsSize for the last group; for example a data start of 10 and
                            // a next start of 13 gives slots 0 to 2.
                            int slotCount = (next < reader.groupCount ? groups[next * 5 + 4] : reader.slotsSize) - dataStart;
                            for (int slot = 0; slot < slotCount; slot++) {
                                Object candidate = reader.slotAt(group, slot);
                                if (candidate == target
                                        || (candidate instanceof ObserverHolder ? ((ObserverHolder) candidate).wrapped : null) == target) {
                                    location = new SlotLocation(group, slot);
                                    // Leaves both loops at the first slot match, so earlier groups
                                    // win over later ones.
                                    break search;
                                }
                            }
                        }
                    } finally {
                        reader.close();
                    }
                    if (location != null) {
                        int group = location.group;
                        Integer dataIndex = location.dataIndex;
                        if (composer.collectingSourceInformation) {
                            SlotCursor groupReader = slotTable.openReader();
                            try {
                                list = TraceFrames.readerFrames(groupReader, group, dataIndex);
                            } finally {
                                groupReader.close();
                            }
                        }
                        // The composer's current trace is appended after the frames read for the
                        // found location.
                        list = ListHelpers.plus(list, composer.currentTrace());
                    }
                }
                return list;
            }
            case 9 -> {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) first;
                Function0 block = (Function0) second;
                // Below RESUMED the block is dropped, not deferred, so a caller that needs it
                // later must post it again.
                if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    block.invoke();
                }
            }
            case 15 -> {
                ConnectionCallbacks2 connection = (ConnectionCallbacks2) first;
                FramedStream stream = (FramedStream) second;
                try {
                    connection.listener.onStream(stream);
                } catch (IOException e) {
                    PlatformHolder.current.log(4, "Http2Connection.Listener failure for " + connection.connectionName, e);
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ignored) {
                    }
                }
            }
            case 16 -> {
                SettingsReader reader = (SettingsReader) first;
                SparseIntSlots sparseIntSlots = (SparseIntSlots) second;
                ConnectionHolder2 newPeerSettingsHolder = new ConnectionHolder2();
                long delta = 0L;
                FramedStream[] streamsToNotify = null;
                ConnectionCallbacks2 connection = reader.connection;
                // The writer lock is taken before the connection lock, which keeps the settings
                // swap and the acknowledgement in one order against other writers.
                synchronized (connection.writer) {
                    synchronized (connection) {
                        SparseIntSlots oldPeerSettings = connection.peerSettings;
                        SparseIntSlots setting1 = new SparseIntSlots();
                        // Old peer settings are copied first and the received ones merged over
                        // them, so values the peer did not send keep their old value.
                        setting1.merge(oldPeerSettings);
                        setting1.merge(sparseIntSlots);
                        newPeerSettingsHolder.value = setting1;
                        // The change in initial window size is what each open stream's send budget
                        // moves by; for example going from 65535 to 131070 gives a delta of 65535.
                        delta = ((long) setting1.initialWindowSize()) - oldPeerSettings.initialWindowSize();
                        if (delta != 0L && !connection.streams.isEmpty()) {
                            // Streams are copied to an array under the connection lock, so their
                            // budgets can be adjusted later without holding it.
                            streamsToNotify = (FramedStream[]) connection.streams.values().toArray(new FramedStream[0]);
                        }
                        connection.peerSettings = (SparseIntSlots) newPeerSettingsHolder.value;
                        // The listener is told of the new settings through kind 17 on the settings
                        // listener queue instead of here, so it does not run under these locks.
                        TaskQueues.execute(connection.settingsListenerQueue, connection.connectionName + " onSettings", 0L,
                                new TaskDispatcher(17, connection, newPeerSettingsHolder), 6);
                    }
                    try {
                        connection.writer.applyAndAckSettings((SparseIntSlots) newPeerSettingsHolder.value);
                    } catch (IOException e) {
                        // A failure to acknowledge settings closes the whole connection with a
                        // protocol error on both sides.
                        connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                    }
                }

                if (streamsToNotify != null) {
                    for (FramedStream stream : streamsToNotify) {
                        // Each stream's budget changes under that stream's own monitor; only a
                        // growing budget wakes waiting writers, since a shrinking one frees
                        // nothing to send.
                        synchronized (stream) {
                            stream.writeBytesMaximum += delta;
                            if (delta > 0L) {
                                stream.notifyAll();
                            }
                        }
                    }
                }
            }
            case 17 -> {
                ConnectionCallbacks2 connection = (ConnectionCallbacks2) first;
                ConnectionHolder2 newPeerSettingsHolder = (ConnectionHolder2) second;
                connection.listener.onSettings(connection, (SparseIntSlots) newPeerSettingsHolder.value);
            }
            case 25 -> {
                HashedSet sparseArray2 = (HashedSet) first;
                ValueSink sink = (ValueSink) second;
                Object[] values = sparseArray2.elements;
                long[] metadata = sparseArray2.metadata;
                // Fewer than two metadata words make length negative, so nothing is walked.
                int length = metadata.length - 2;
                if (length >= 0) {
                    int i = 0;
                    // each metadata word packs 8 control bytes; a byte below 0x80 marks a full slot
                    while (true) {
                        long slot = metadata[i];
                        if ((~slot << 7 & slot & -9187201950435737472L) != -9187201950435737472L) {
                            // Scans 8 control bytes for every word before the last one and 7 for
                            // the word at index length; with 3 metadata words, length is 1, so
                            // word 0 gives 8 bytes and word 1 gives 7.
                            int shift = 8 - (~(i - length) >>> 31);
                            for (int j = 0; j < shift; j++) {
                                if ((slot & 255L) < 128L) {
                                    // Each control byte maps to one element: word 1, byte 3 gives
                                    // index 11.
                                    int index = (i << 3) + j;
                                    sink.add(values[index]);
                                }
                                slot >>= 8;
                            }
                            // Only the last word scans fewer than 8 bytes, so this ends the walk
                            // after it.
                            if (shift != 8) {
                                break;
                            }
                        }
                        if (i == length) {
                            break;
                        }
                        i++;
                    }
                }
            }
        }
        // Every case without its own return ends here, including kind 9 when the owner is not
        // resumed.
        return Unit.INSTANCE;
    }
}
