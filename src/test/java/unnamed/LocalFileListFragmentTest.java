/*
 * Checks that LocalFileListFragment, given a folder in its PATH argument, lists that folder with
 * the subfolder ahead of the file and the dot-named entry left out. It then checks that toggling
 * one row starts selection, reports mode 1 once to modeListener, and that exitSelection clears the
 * count. The fragment loads on another thread, so the test polls its finished flag while draining
 * the main looper before it reads getFiles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Browsing a phone folder in the local files list: its entries, folders first; selecting one. */
@RunWith(RobolectricTestRunner.class)
public class LocalFileListFragmentTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsTheFolderFoldersFirstAndSelectsAnEntry() throws Exception {
        File download = tmp.newFolder("Download");
        new File(download, "notes.txt").createNewFile();
        new File(download, "Photos").mkdir();
        // The dot-named file is created so that the two-entry assertion below shows it is left out
        // of the list.
        new File(download, ".hidden").createNewFile();

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LocalFileListFragment fragment = new LocalFileListFragment();
        List<Integer> modes = new ArrayList<>();
        fragment.modeListener = modes::add;
        Bundle args = new Bundle();
        args.putString("PATH", download.getPath());
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, download.getPath()).commitNow();

        // Gives up after 100 rounds of 20 ms, about two seconds, and reads the list anyway; the
        // extra idle after the loop runs whatever was posted when loading finished.
        for (int i = 0; i < 100 && !fragment.finished; i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        List files = fragment.getFiles();
        assertEquals(2, files.size());
        assertEquals("Photos", ((LocalFile) files.get(0)).getName());
        assertEquals("notes.txt", ((LocalFile) files.get(1)).getName());

        fragment.toggleSelection(1);
        assertTrue(fragment.isSelecting());
        assertEquals(1, fragment.getSelectedCount());
        assertEquals(List.of(1), modes);
        fragment.exitSelection();
        assertEquals(0, fragment.getSelectedCount());
    }
}
