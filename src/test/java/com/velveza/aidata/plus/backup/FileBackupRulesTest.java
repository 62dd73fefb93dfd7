/*
 * Checks two per-file rules in Singleton against FileBackupSettings: the category number a file
 * gets, and whether its length fits the maximum size level.
 */
package com.velveza.aidata.plus.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velveza.aidata.plus.backup.file.data.FileBackupSettings;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import unnamed.Singleton;

/**
 * The rules the file backup scan applies to each phone file: its category against the chosen
 * file types, and its size against the maximum size level.
 */
@RunWith(RobolectricTestRunner.class)
public class FileBackupRulesTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void hiddenFilesAreTheirOwnCategoryAndNotBackedUpByDefault() throws Exception {
        FileBackupSettings settings = new FileBackupSettings();
        File video = folder.newFile("CLIP.MP4");
        File hiddenVideo = folder.newFile(".clip.mp4");

        // An uppercase `.MP4` name still gets category 2, while a leading dot gives 5 even with a
        // video extension.
        assertEquals(2, Singleton.getFileCategory(video));
        assertEquals(5, Singleton.getFileCategory(hiddenVideo));
        // The default file types include category 2 but not 5, so a fresh settings object skips
        // the hidden file.
        assertTrue(settings.getFileTypes().contains(Singleton.getFileCategory(video)));
        assertFalse(settings.getFileTypes().contains(Singleton.getFileCategory(hiddenVideo)));
    }

    @Test
    public void sizeLevelLetsAFileAtTheLimitPass() {
        FileBackupSettings settings = new FileBackupSettings();
        settings.setMaximumSize(1);

        // Level 1 passes exactly 5 MiB (5 × 1024 × 1024 = 5,242,880 bytes) and rejects one byte
        // more, so the limit is inclusive.
        assertTrue(Singleton.isWithinMaximumSize(settings, 5L * 1024 * 1024));
        assertFalse(Singleton.isWithinMaximumSize(settings, 5L * 1024 * 1024 + 1));
        // Level 0 lets even a 20 GiB file pass.
        settings.setMaximumSize(0);
        assertTrue(Singleton.isWithinMaximumSize(settings, 20L * 1024 * 1024 * 1024));
    }
}
