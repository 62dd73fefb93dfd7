/*
 * Robolectric tests of the information screen for a phone file. Each test fills
 * `LocalFileCache.cachedList`, opens the screen with a POSITION index and reads rows of a
 * RecyclerView. `rowText` lays the list out and returns an empty string while a row is not yet
 * bound, which lets the polling loops wait for answers that come from background work. `text`
 * assumes the row is bound.
 */
package com.velveza.aidata.plus.offline.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.components.browser.MusicActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.data.LocalFileKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import unnamed.LocalFileCache;

/**
 * Information on a phone file: the list screen leaves the folder's entries in LocalFileCache and
 * opens the screen at the file's index; the page shows the name, the folder with the size and the
 * last modified time, and back returns the index and lets go of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFileInformationActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheFilesNameSizeAndDateAndReturnsItsIndexOnBack() throws Exception {
        File sub = folder.newFolder("photos");
        File file = folder.newFile("notes.txt");
        // Seven ASCII bytes, so the size row should read "7 Bytes".
        Files.write(file.toPath(), "1234567".getBytes(StandardCharsets.UTF_8));
        ArrayList<LocalFile> entries = new ArrayList<>();
        entries.add(LocalFileKt.toLocalFile(sub));
        entries.add(LocalFileKt.toLocalFile(file));
        // The folder sits at index 0 and the file at index 1, so POSITION 1 picks notes.txt.
        LocalFileCache.cachedList = entries;

        Intent intent = new Intent().putExtra("POSITION", 1);
        ActivityController<LocalFileInformationActivity> controller =
                Robolectric.buildActivity(LocalFileInformationActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        LocalFileInformationActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = activity.findViewById(R.id.list);
        // The list is measured and laid out by hand so its view holders exist before rows are
        // read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // The three rows are: the name, the parent folder with the size, and the last modified
        // time.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("notes.txt", text(rows, 0, R.id.message));
        // Row 1's message is the parent folder, here the temporary folder's root.
        assertEquals(folder.getRoot().getPath(), text(rows, 1, R.id.message));
        assertEquals("7 Bytes", text(rows, 1, R.id.second_message));
        assertTrue(text(rows, 2, R.id.message).startsWith("Last modified : "));

        // Back returns RESULT_OK with the same index and clears the static list.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("POSITION", -1));
        assertNull(LocalFileCache.cachedList);
    }

    @Test
    public void aFoldersPageShowsTheSizeAndCountOfWhatItHolds() throws Exception {
        File sub = folder.newFolder("photos");
        // Sizes add up across nested folders: 300 bytes in a.jpg plus 700 in old/b.jpg make 1,000.
        // a.jpg and b.jpg count as 2 files and old as 1 folder.
        Files.write(new File(sub, "a.jpg").toPath(), new byte[300]);
        File inner = new File(sub, "old");
        inner.mkdir();
        Files.write(new File(inner, "b.jpg").toPath(), new byte[700]);
        ArrayList<LocalFile> entries = new ArrayList<>();
        entries.add(LocalFileKt.toLocalFile(sub));
        LocalFileCache.cachedList = entries;

        ActivityController<LocalFileInformationActivity> controller =
                Robolectric.buildActivity(LocalFileInformationActivity.class, new Intent().putExtra("POSITION", 0));
        controller.get().setTheme(R.style.AppTheme);
        LocalFileInformationActivity activity = controller.setup().get();
        RecyclerView rows = activity.findViewById(R.id.list);
        // The folder is read on the IO dispatcher; its answer reaches the page on the main thread.
        for (int i = 0; i < 200 && rowText(rows, 1, R.id.second_message).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("photos", text(rows, 0, R.id.message));
        assertEquals(folder.getRoot().getPath(), text(rows, 1, R.id.message));
        assertEquals("1,000 Bytes \u2027 2 files, 1 folders", text(rows, 1, R.id.second_message));
    }

    @Test
    public void aPicturesPageShowsWhatItsExifDataSays() throws Exception {
        File picture = folder.newFile("beach.jpg");
        // A 640×480 JPEG has 307,200 pixels, shown as 0.3 MP.
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // Make and model are written into the JPEG's EXIF so that the page has camera data to
        // show.
        ExifInterface exif = new ExifInterface(picture.getPath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "Velveza");
        exif.setAttribute(ExifInterface.TAG_MODEL, "X100");
        exif.saveAttributes();
        ArrayList<LocalFile> entries = new ArrayList<>();
        entries.add(LocalFileKt.toLocalFile(picture));
        LocalFileCache.cachedList = entries;

        ActivityController<LocalFileInformationActivity> controller =
                Robolectric.buildActivity(LocalFileInformationActivity.class, new Intent().putExtra("POSITION", 0));
        controller.get().setTheme(R.style.AppTheme);
        LocalFileInformationActivity activity = controller.setup().get();
        // A picture's page lays its rows out in `R.id.file_list`, not in `R.id.list` as the other
        // pages here do.
        RecyclerView rows = activity.findViewById(R.id.file_list);
        // Row 3 holds the EXIF camera line, so the loop waits for it to be bound and filled.
        for (int i = 0; i < 200 && rowText(rows, 3, R.id.message).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("beach.jpg", text(rows, 0, R.id.message));
        assertTrue(text(rows, 1, R.id.second_message).startsWith("0.3\u00A0MP \u2027 640\u00A0x\u00A0480 \u2027 "));
        // Make and model are joined with a comma and a space.
        assertEquals("Velveza, X100", text(rows, 3, R.id.message));
    }

    /** An audio file's page offers to play it: its play action opens the music player on the file. */
    @Test
    public void anAudioFilesPagePlaysItInTheMusicPlayer() throws Exception {
        File song = folder.newFile("song.mp3");
        ArrayList<LocalFile> entries = new ArrayList<>();
        entries.add(LocalFileKt.toLocalFile(song));
        LocalFileCache.cachedList = entries;

        ActivityController<LocalFileInformationActivity> controller =
                Robolectric.buildActivity(LocalFileInformationActivity.class, new Intent().putExtra("POSITION", 0));
        controller.get().setTheme(R.style.AppTheme);
        LocalFileInformationActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The play view is clicked after the looper has run, so the page's views are in place.
        activity.findViewById(R.id.play).performClick();

        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MusicActivity.class.getName(), player.getComponent().getClassName());
        // The player receives the file through its FILE_PATH extra.
        assertEquals(song.getPath(), player.getStringExtra("FILE_PATH"));
    }

    private static String rowText(RecyclerView rows, int position, int id) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // A row that is not yet bound counts as empty text rather than failing.
        return rows.findViewHolderForAdapterPosition(position) == null ? "" : text(rows, position, id);
    }

    private static String text(RecyclerView rows, int position, int id) {
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
