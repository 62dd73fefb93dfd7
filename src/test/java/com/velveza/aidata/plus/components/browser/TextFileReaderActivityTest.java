package com.velveza.aidata.plus.components.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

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

/**
 * Opening a phone text file: the reader titles itself with the name and shows the text read on the
 * IO dispatcher; a path that does not exist closes the screen.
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
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end && activity.binding.contentView.getText().length() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("notes.txt", activity.binding.toolbar.getTitle().toString());
        assertEquals("first line\nsecond line\n", activity.binding.contentView.getText().toString());

        assertTrue(open(new File(folder.getRoot(), "gone.txt").getPath()).isFinishing());
    }

    private static TextFileReaderActivity open(String path) {
        Intent intent = new Intent().putExtra("FILE_NAME", new File(path).getName()).putExtra("FILE_PATH", path);
        ActivityController<TextFileReaderActivity> controller = Robolectric.buildActivity(TextFileReaderActivity.class, intent);
        controller.get().setTheme(R.style.AppTheme);
        TextFileReaderActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
