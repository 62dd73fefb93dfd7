package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text reader's line reading: 100 lines a chunk, each chunk going on where the last stopped. */
@RunWith(RobolectricTestRunner.class)
public class LineFileReaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTheFileInChunksOfHundredLinesUntilItsEnd() throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i <= 150; i++) {
            text.append("line ").append(i).append('\n');
        }
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        LineFileReader reader = new LineFileReader(file);

        String first = readChunk(reader);
        String second = readChunk(reader);
        // atEnd is read right after the second chunk and before close(), so the assertion reflects
        // the last read.
        boolean endAfterSecond = reader.atEnd;
        reader.close();

        assertTrue(first.startsWith("line 1\n"));
        assertTrue(first.endsWith("line 100\n"));
        // split drops the trailing empty string after the final '\n', so 100 complete lines count
        // as 100.
        assertEquals(100, first.split("\n").length);
        assertTrue(second.startsWith("line 101\n"));
        assertTrue(second.endsWith("line 150\n"));
        assertEquals(50, second.split("\n").length);
        assertTrue(endAfterSecond);
        assertFalse(reader.charsetName.isEmpty());
    }

    private static String readChunk(LineFileReader reader) throws InterruptedException {
        // readLineChunk suspends, so runBlocking waits for it. Each call continues from where the
        // reader's previous call stopped.
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> LineReadCoroutineKt.readLineChunk(reader, continuation));
    }
}
