/*
 * Robolectric tests of the full-screen viewer for phone files. Each test fills
 * `LocalFileCache.files`, opens the activity at POSITION 0, and polls with short sleeps plus
 * `idle` until the image page reports its source as set. `page` finds a pager page by the tag
 * ViewPager2's FragmentStateAdapter gives its fragments, which is "f" plus the item id. The image
 * page's view model exposes `loadResult`, whose `LoadSuccess` data is the file that was actually
 * shown.
 */
package com.velveza.aidata.plus.offline.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.velveza.aidata.plus.R;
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
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import unnamed.InstallApkFragment;
import unnamed.LocalAnimatedImageFragment;
import unnamed.LocalAudioFragment;
import unnamed.LocalFileCache;
import unnamed.LocalFileFullscreenFragment;
import unnamed.LocalFileViewerFragment;
import unnamed.LoadSuccess;
import unnamed.VideoPreviewFragment;

/**
 * Opening a phone media file full screen: the pager shows each file of the folder on the page of
 * its type (image loaded from the file, animated image, audio, video, the APK install page, any
 * other file's panel), starting at the file tapped.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFileFullscreenActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsEachFileOnThePageOfItsType() throws Exception {
        File photo = folder.newFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4×4 PNG is written so that the image page can decode the file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] others = {"anim.gif", "song.mp3", "clip.mp4", "app.apk", "notes.bin"};
        ArrayList files = new ArrayList();
        files.add(LocalFileKt.toLocalFile(photo));
        for (String name : others) {
            files.add(LocalFileKt.toLocalFile(folder.newFile(name)));
        }
        // The activity reads its files from this static list, so the list must be filled before
        // the activity is built.
        LocalFileCache.files = files;

        ActivityController<LocalFileFullscreenActivity> controller = Robolectric.buildActivity(
                LocalFileFullscreenActivity.class, new Intent().putExtra("POSITION", 0));
        controller.get().setTheme(R.style.AppTheme);
        LocalFileFullscreenActivity activity = controller.setup().get();
        idle();

        assertEquals("photo.png", activity.mBinding.toolbar.getTitle().toString());
        LocalFileViewerFragment image = (LocalFileViewerFragment) page(activity, 0);
        // The image loads off the main thread. The loop allows up to 100 rounds of 20 ms, about 2
        // seconds, running the main looper after each sleep.
        for (int i = 0; i < 100 && !image.binding.imageView.sourceSet; i++) {
            Thread.sleep(20);
            idle();
        }
        Object loaded = ((unnamed.LocalFileViewerViewModel) image.viewModel2.getValue()).loadResult.getValue();
        // For a PNG the loaded data is the photo file itself, not a copy.
        assertEquals(photo, ((LoadSuccess) loaded).data);
        assertTrue(image.binding.imageView.sourceSet);

        Class[] pages = {LocalAnimatedImageFragment.class, LocalAudioFragment.class, VideoPreviewFragment.class,
                InstallApkFragment.class, LocalFileFullscreenFragment.class};
        for (int i = 0; i < pages.length; i++) {
            // Smooth scrolling is off so the page switches at once. Index i of `others` sits at
            // pager position i + 1 because position 0 is the photo.
            activity.mBinding.viewPager.setCurrentItem(i + 1, false);
            idle();
            assertEquals(others[i], activity.mBinding.toolbar.getTitle().toString());
            assertEquals(pages[i], page(activity, i + 1).getClass());
        }
        // Position 4 is "app.apk" (index 3 of `others`, plus 1), and its install page shows the
        // file name.
        assertEquals("app.apk", ((InstallApkFragment) page(activity, 4)).binding.name.getText().toString());
    }

    /** An image type the page cannot show as it is (here a BMP) is shown through a JPEG preview in the cache. */
    @Test
    public void anotherImageTypeIsShownThroughAPreviewMadeInTheCache() throws Exception {
        File picture = folder.newFile("scan.bmp");
        // ImageIO writes the BMP, since Android's `Bitmap.compress` has no BMP format.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "bmp", picture);
        ArrayList files = new ArrayList();
        files.add(LocalFileKt.toLocalFile(picture));
        LocalFileCache.files = files;

        ActivityController<LocalFileFullscreenActivity> controller = Robolectric.buildActivity(
                LocalFileFullscreenActivity.class, new Intent().putExtra("POSITION", 0));
        controller.get().setTheme(R.style.AppTheme);
        LocalFileFullscreenActivity activity = controller.setup().get();
        LocalFileViewerFragment image = (LocalFileViewerFragment) page(activity, 0);
        // Making the preview takes longer, so up to 250 rounds of 20 ms, about 5 seconds, are
        // allowed.
        for (int i = 0; i < 250 && !image.binding.imageView.sourceSet; i++) {
            Thread.sleep(20);
            idle();
        }
        Object loaded = ((unnamed.LocalFileViewerViewModel) image.viewModel2.getValue()).loadResult.getValue();
        File preview = (File) ((LoadSuccess) loaded).data;
        // The shown file is a preview under the app cache's Offline/Thumbnail folder, not the BMP
        // itself.
        assertTrue(preview.getParent().endsWith("cache/Offline/Thumbnail"));
        assertTrue(preview.getName().endsWith(".jpg") && preview.length() > 0);
        assertTrue(image.binding.imageView.sourceSet);
    }

    private static Fragment page(LocalFileFullscreenActivity activity, int position) {
        // The item id from the adapter gives the same tag the adapter used when it added the page.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + activity.adapter.getItemId(position));
    }

    /** Runs what is due on the main thread, frames included (the pager lays its pages out). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
