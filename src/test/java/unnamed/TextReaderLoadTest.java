package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The text reader's load (TaskCoroutineLambda kind 13, as TextFileReaderActivity launches it): the
 * chunk read on the IO dispatcher reaches the view model's itemsState on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class TextReaderLoadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void loadHandsTheFirstChunkToItemsState() throws Exception {
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));
        TextFileViewModel viewModel = new TextFileViewModel();
        viewModel.textFileTool = new LineFileReader(file);
        TaskCoroutineLambda load = new TaskCoroutineLambda(13, viewModel);
        AtomicReference<Throwable> failure = new AtomicReference<>();

        // The load waits for the main thread, so it runs on its own thread while this one (the
        // main looper's) keeps running posted work.
        Thread worker = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> load.invoke(scope, continuation));
            } catch (Throwable t) {
                failure.set(t);
            }
        });
        worker.start();
        while (worker.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            worker.join(10);
        }
        viewModel.textFileTool.close();

        assertEquals(null, failure.get());
        assertEquals("first line\nsecond line\n", viewModel.itemsState.getValue());
    }
}
