/*
 * Drives the launcher's Block Store lookup through the Play services client. `restore` requests
 * one key's bytes and passes the success to a DispatchingCallback around a DirectoryDeleteTask,
 * which appends each answer to a list. It returns that list once the main looper is drained. The
 * test calls `restore` before and after storing under the key, so that order matters.
 */
package com.velveza.aidata.plus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.auth.blockstore.Blockstore;
import com.google.android.gms.auth.blockstore.BlockstoreClient;
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest;
import com.google.android.gms.auth.blockstore.StoreBytesData;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DirectoryDeleteTask;
import unnamed.DispatchingCallback;

/**
 * The launcher's Block Store step, as LauncherActivity asks it: an entry under
 * "<package>_block_store" (an earlier install backed up its login) continues with true, so GDPR
 * and the instruction screen are marked done; none continues with false.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherBlockStoreRestoreTest {

    /**
     * The list collects every value the callback gets, so the asserts see both the answer and how
     * many times it arrived.
     */
    private static List<Object> restore(Context context, String key) {
        List<Object> answers = new ArrayList<>();
        DirectoryDeleteTask innerTask = new DirectoryDeleteTask(key, (Function1) value -> {
            answers.add(value);
            return Unit.INSTANCE;
        }, 1);
        Task task = Blockstore.getClient(context).retrieveBytes(new RetrieveBytesRequest(Collections.singletonList(key), false));
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new DispatchingCallback(2, innerTask));
        // Idling runs the main-thread work the success listener was posted to; read before this,
        // the list would still be empty.
        shadowOf(Looper.getMainLooper()).idle();
        return answers;
    }

    @Test
    public void restoreAnswersWhetherAnEarlierInstallLeftItsEntry() {
        Context context = ApplicationProvider.getApplicationContext();
        String key = context.getPackageName() + "_block_store";

        // With nothing stored the answer is a single false; a second delivery would lengthen the
        // list and fail here.
        assertEquals(Collections.singletonList(Boolean.FALSE), restore(context, key));

        BlockstoreClient client = Blockstore.getClient(context);
        // An entry under the key turns the next answer to true; this test does not examine the
        // stored contents.
        client.storeBytes(new StoreBytesData("{\"host\":\"127.0.0.1\"}".getBytes(StandardCharsets.UTF_8), true, key));
        assertEquals(Collections.singletonList(Boolean.TRUE), restore(context, key));
    }
}
