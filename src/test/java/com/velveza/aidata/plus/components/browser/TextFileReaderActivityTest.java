/*
 * Tests the text reader in three scenarios that share two helpers. open builds the activity with
 * FILE_NAME and FILE_PATH extras and runs it through setup. waitForText idles the main looper
 * until the content view has text or ten seconds pass. The first test checks the title and text,
 * and that a missing file finishes the activity. The other two open the charset sheet from the
 * toolbar and pick ISO-8859-1, once directly and once after a recreate, then compare the shown
 * text with the same bytes decoded that way.
 */
package com.velveza.aidata.plus.components.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.velveza.aidata.plus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import unnamed.CharsetPickerSheet;
import unnamed.SheetEncodingBinding;

/**
 * Opening a phone text file: the reader titles itself with the name and shows the text read on the
 * IO dispatcher; a path that does not exist closes the screen; a charset picked from the toolbar's
 * sheet reads the file again in it.
 */
@RunWith(RobolectricTestRunner.class)
public class TextFileReaderActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsTheFilesTextAndClosesForAMissingFile() throws Exception {
        File file = folder.newFile("notes.txt");
        Files.write(file.toPath(), "first line\nsecond line\n".getBytes(StandardCharsets.UTF_8));
        TextFileReaderActivity activity = open(file.getPath());
        waitForText(activity);
        assertEquals("notes.txt", activity.binding.toolbar.getTitle().toString());
        assertEquals("first line\nsecond line\n", activity.binding.contentView.getText().toString());

        // No waitForText here; finishing is checked right after the single idle inside open.
        assertTrue(open(new File(folder.getRoot(), "gone.txt").getPath()).isFinishing());
    }

    @Test
    public void readsTheFileAgainInTheCharsetPickedFromTheSheet() throws Exception {
        File file = folder.newFile("menu.txt");
        // Each accented letter is two bytes in UTF-8, for example é is 0xC3 0xA9, so ISO-8859-1
        // decodes those bytes as two characters and the shown text must change.
        byte[] bytes = "caf\u00e9 cr\u00e8me br\u00fbl\u00e9e, cr\u00eape \u00e0 la fran\u00e7aise\n".repeat(20).getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        TextFileReaderActivity activity = open(file.getPath());
        waitForText(activity);
        assertEquals(new String(bytes, StandardCharsets.UTF_8), activity.binding.contentView.getText().toString());

        // Fires the codepage menu item as if tapped; the idle then completes the fragment
        // transaction that shows the sheet.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.codepage, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet is looked up by a tag equal to the action_codepage string.
        CharsetPickerSheet sheet = (CharsetPickerSheet) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.action_codepage));
        RecyclerView list = ((SheetEncodingBinding) sheet.binding).list;
        List<String> charsets = activity.getViewModel().charsetList;
        // The row is found by the charset's index in the view model's list, so the test does not
        // depend on list order; the row must already be laid out for the view holder to exist.
        list.findViewHolderForAdapterPosition(charsets.indexOf("ISO-8859-1")).itemView.performClick();
        // Two seconds of looper time let the sheet's choice reach the reader and the reread post
        // its text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // waitForText only waits while the view is empty, so if the old UTF-8 text is still shown
        // it returns at once, and the two-second idle above is what gives the new text time to
        // arrive.
        waitForText(activity);
        assertEquals(new String(bytes, StandardCharsets.ISO_8859_1), activity.binding.contentView.getText().toString());
    }

    @Test
    public void charsetSheetOutlivesRotationAndReadsTheFileAgain() throws Exception {
        File file = folder.newFile("menu.txt");
        byte[] bytes = "caf\u00e9 cr\u00e8me br\u00fbl\u00e9e\n".repeat(20).getBytes(StandardCharsets.UTF_8);
        Files.write(file.toPath(), bytes);
        Intent intent = new Intent().putExtra("FILE_NAME", file.getName()).putExtra("FILE_PATH", file.getPath());
        ActivityController<TextFileReaderActivity> controller = Robolectric.buildActivity(TextFileReaderActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        waitForText(controller.setup().get());
        controller.get().binding.toolbar.getMenu().performIdentifierAction(R.id.codepage, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and rebuilds it from saved state; the lookup below works
        // only if the fragment manager restores the sheet under the same tag.
        TextFileReaderActivity activity = controller.recreate().get();
        waitForText(activity);
        CharsetPickerSheet sheet = (CharsetPickerSheet) activity.getSupportFragmentManager().findFragmentByTag(activity.getString(R.string.action_codepage));
        RecyclerView list = ((SheetEncodingBinding) sheet.binding).list;
        list.findViewHolderForAdapterPosition(activity.getViewModel().charsetList.indexOf("ISO-8859-1")).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitForText(activity);
        assertEquals(new String(bytes, StandardCharsets.ISO_8859_1), activity.binding.contentView.getText().toString());
    }

    /**
     * Returns once the content view has any text, or quietly after 10 s, in which case the
     * caller's assertion fails instead.
     */
    private static void waitForText(TextFileReaderActivity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Idling then sleeping in each round gives the background read time to finish and post its
        // result to the main thread.
        while (System.currentTimeMillis() < end && activity.binding.contentView.getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * The FILE_NAME extra is the path's last segment, so the title matches the file name.
     */
    private static TextFileReaderActivity open(String path) {
        Intent intent = new Intent().putExtra("FILE_NAME", new File(path).getName()).putExtra("FILE_PATH", path);
        ActivityController<TextFileReaderActivity> controller = Robolectric.buildActivity(TextFileReaderActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        TextFileReaderActivity activity = controller.setup().get();
        // One idle runs main-thread work posted during setup, such as finishing for a missing
        // file, before the activity is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
