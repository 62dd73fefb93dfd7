/*
 * Cases of RetryTask waiting for their host classes to come into the build; each goes back into
 * RetryTask's switch when its host comes in. Moved verbatim; not built (stays out).
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Size;
import android.view.Surface;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.library.asustorfileaccess.database.entity.DownloadTaskEntity;
import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.BackupTaskEntity;
import com.google.android.material.textfield.TextInputLayout;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import org.webrtc.EglRenderer;

final class RetryTaskPendingCases {
    // @@MEMBERS@@
    public final void run() {
        switch (this.kind) {
                        // kind 0: waits on TranslationSource, TranslationApplier (not in the tree)
            case 0:
                TranslationApplier.apply((TranslationSource) this.first, (LongSparseArray) this.second);
                return;
            // kind 1: waits on StateObserver (out), StateRecord3
            case 1:
                StateRecord3 stateRecord3 = (StateRecord3) this.first;
                StateObserver stateObserver = (StateObserver) this.second;
                stateRecord3.getClass();
                stateObserver.onChanged(stateRecord3);
                return;
            // kind 2: waits on ScopedTask (not in the tree)
            case 2:
                ScopedTask scopedTask = (ScopedTask) this.first;
                Runnable runnable = (Runnable) this.second;
                scopedTask.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    scopedTask.release();
                }
            // kind 3: waits on SelectionSettings, SizeOption (not in the tree)
            case 3:
                LibraryMapper libraryMapper = (LibraryMapper) this.first;
                SizeOption sizeOption = (SizeOption) this.second;
                ClassRefs.get(SelectionSettings.class).refresh();
                libraryMapper.invoke(sizeOption);
                return;
            // kind 4: waits on DirectoryDeleteTask, FlowUtils (not in the build)
            case 4:
                BackupTaskRepository backupDao = FileAccessDatabase.Companion.getInstance((Context) this.first).backupDao();
                ArrayList arrayList = (ArrayList) this.second;
                backupDao.getClass();
                FlowUtils.runQuery(backupDao.database, false, true, new DirectoryDeleteTask(5, backupDao, arrayList));
                return;
            // kind 5: waits on BackupTaskUpdate, FlowUtils (not in the build)
            case 5:
                BackupTaskRepository backupDao2 = FileAccessDatabase.Companion.getInstance((Context) this.first).backupDao();
                BackupTaskEntity backupTaskEntity = (BackupTaskEntity) this.second;
                backupDao2.getClass();
                FlowUtils.runQuery(backupDao2.database, false, true, new BackupTaskUpdate(backupDao2, backupTaskEntity, 1));
                return;
            // kind 7: waits on EntryGroup, ItemBinding, TrackedItem, Diagnostics (not in the tree)
            case 7:
                EntryGroup entryGroup = (EntryGroup) this.first;
                Set<TrackedItem> set = (Set) this.second;
                ItemBinding itemBinding = entryGroup.binding;
                Diagnostics.checkpoint();
                synchronized (itemBinding.lock) {
                    // Removes every entry whose key string equals this item's key, not only the
                    // same object. Matches are collected first so the map is not changed while its
                    // keySet is being iterated, which would throw ConcurrentModificationException.
                    for (TrackedItem trackedItem : set) {
                        Iterable<TrackedItem> iterable = ((HashMap) itemBinding.entries).keySet();
                        final String key = trackedItem.key;
                        ArrayList arrayList2 = new ArrayList();
                        for (Object obj : iterable) {
                            if (((TrackedItem) obj).key.equals(key)) {
                                arrayList2.add(obj);
                            }
                        }
                        for (Object trackedItem2 : arrayList2) {
                            ((HashMap) itemBinding.entries).remove(trackedItem2);
                        }
                    }
                }
                return;
            // kind 11: waits on Payload (not in the tree)
            case 11:
                ((ValueConsumer) this.first).accept((Payload) this.second);
                return;
            // kind 13: waits on TaskHolder, TaskRecordStore (not in the tree)
            case 13:
                TaskHolder taskHolder = (TaskHolder) this.first;
                // The UUID's string form is the id the task record is attached under.
                String uuid = ((UUID) this.second).toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "id.toString()");
                TaskRecordStore.attach(taskHolder, uuid);
                return;
            // kind 15: waits on BackPressCallback, Resolver (not in the tree)
            case 15:
                androidx.activity.ComponentActivity componentActivity = (androidx.activity.ComponentActivity) this.first;
                Resolver resolver = (Resolver) this.second;
                int i2 = androidx.activity.ComponentActivity.q0;
                componentActivity.V.a(new BackPressCallback(0, resolver, componentActivity));
                return;
            // kind 16: waits on ValueListener (not in the tree)
            case 16:
                List list = (List) this.first;
                ObservableCache observableCache = (ObservableCache) this.second;
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    ((ValueListener) it.next()).onValue(observableCache.value);
                }
                return;
            // kind 17: waits on CalendarProvider, PickerStrings (not in the tree)
            case 17:
                com.google.android.material.datepicker.g formatWatcher = (com.google.android.material.datepicker.g) this.first;
                String str = (String) this.second;
                TextInputLayout textInputLayout = formatWatcher.V;
                DateFormat dateFormat = formatWatcher.X;
                Context context = textInputLayout.getContext();
                String string = context.getString(PickerStrings.mtrl_picker_invalid_format);
                // Builds three lines: the error, the expected pattern and today's date in that
                // pattern. Character 160 is a no-break space, so the pattern and example are not
                // wrapped at their spaces.
                String str2 = string + "\n" + String.format(context.getString(PickerStrings.mtrl_picker_invalid_format_use), str.replace(' ', (char) 160)) + "\n" + String.format(context.getString(PickerStrings.mtrl_picker_invalid_format_example), dateFormat.format(new Date(CalendarProvider.today().getTimeInMillis())).replace(' ', (char) 160));
                textInputLayout.setError(str2);
                formatWatcher.a();
                return;
            // @@CASES@@
        }
    }
}
