package com.velveza.aidata.plus.offline.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LocalFileSearchFragment;

/** The local search screen: a folder opened from the results opens in place, under the same results. */
@RunWith(RobolectricTestRunner.class)
public class LocalFileSearchActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aFolderAmongTheResultsOpensWithoutANewSearch() throws Exception {
        File root = tmp.newFolder("Download");
        new File(root, "plans").mkdir();
        new File(root, "plans/week.txt").createNewFile();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocalFileSearchActivity.class)
                .putExtra("PATH", root.getPath());
        LocalFileSearchActivity activity = Robolectric.buildActivity(LocalFileSearchActivity.class, intent).setup().get();
        activity.getBinding().searchInput.setText("plan");
        activity.getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LocalFileSearchFragment results = activity.searchResultFragment;
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 100 && results.listFragment.getFiles().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LocalFile plans = (LocalFile) results.listFragment.getFiles().get(0);
        assertEquals("plans", plans.getName());

        results.onItemClick(0, plans);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(results, activity.searchResultFragment);
        assertEquals("plans", activity.getBinding().searchInput.getText().toString());
    }
}
