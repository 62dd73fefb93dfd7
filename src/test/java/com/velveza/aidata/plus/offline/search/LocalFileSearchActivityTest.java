/*
 * Robolectric tests of the local search screen, started on a temporary "Download" folder passed as
 * PATH. A search is started by typing into `searchInput` and firing the IME search action. The
 * results live in the activity's `searchResultFragment`, and its `listFragment` holds the files
 * found. Since the search walks the folder on its own thread, the tests poll with short sleeps and
 * main-looper runs until files or the list's `finished` flag show up.
 */
package com.velveza.aidata.plus.offline.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.velveza.aidata.plus.R;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import unnamed.LocalFileListFragment;
import unnamed.LocalFileSearchFragment;

/** The local search screen: a folder opened from the results opens in place, under the same results; new searches replace the results. */
@RunWith(RobolectricTestRunner.class)
public class LocalFileSearchActivityTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aFolderAmongTheResultsOpensWithoutANewSearch() throws Exception {
        File root = tmp.newFolder("Download");
        new File(root, "plans").mkdir();
        // Only "plans" contains "plan"; "week.txt" does not, so the folder is the one result.
        new File(root, "plans/week.txt").createNewFile();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocalFileSearchActivity.class)
                .putExtra("PATH", root.getPath());
        LocalFileSearchActivity activity = Robolectric.buildActivity(LocalFileSearchActivity.class, intent).setup().get();
        activity.getBinding().searchInput.setText("plan");
        activity.getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        LocalFileSearchFragment results = activity.searchResultFragment;
        shadowOf(Looper.getMainLooper()).idle();
        // Up to 100 rounds of 20 ms, until the first result has reached the list.
        for (int i = 0; i < 100 && results.listFragment.getFiles().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        LocalFile plans = (LocalFile) results.listFragment.getFiles().get(0);
        assertEquals("plans", plans.getName());

        // Opening the folder from the results keeps the same results fragment and puts the
        // folder's name in the search box, with no new search.
        results.onItemClick(0, plans);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(results, activity.searchResultFragment);
        assertEquals("plans", activity.getBinding().searchInput.getText().toString());
    }

    /** A second search replaces the results; a rename from a result shows the new name; no match says so. */
    @Test
    public void searchesReplaceTheResultsARenameShowsAndNoMatchSaysSo() throws Exception {
        File root = tmp.newFolder("Download");
        new File(root, "plans.txt").createNewFile();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), LocalFileSearchActivity.class)
                .putExtra("PATH", root.getPath());
        LocalFileSearchActivity activity = Robolectric.buildActivity(LocalFileSearchActivity.class, intent).setup().get();
        activity.setTheme(R.style.AppTheme);
        search(activity, "plan");
        // Searching twice for the same key tests that results are replaced, not stacked.
        search(activity, "plan");
        int shown = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            shown += fragment instanceof LocalFileSearchFragment ? 1 : 0;
        }
        // Only one search fragment is left after two searches.
        assertEquals(1, shown);

        LocalFileListFragment results = activity.searchResultFragment.listFragment;
        // A fixed layout binds row 0 so its select area can be clicked.
        results.list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        results.list.layout(0, 0, 1080, 1920);
        // Clicking the row's select area selects the file, which the rename action below works on.
        results.list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.select_layout).performClick();
        // The menu item is passed straight to the fragment's handler, with no toolbar involved.
        activity.searchResultFragment.onMenuItemClick(new RoboMenuItem(R.id.rename));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_edit)).setText("plan-b.txt");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename finishes in the background. Up to 500 rounds of 20 ms wait for the list's
        // first name to change.
        for (int i = 0; i < 500 && !"plan-b.txt".equals(firstName(results)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("plan-b.txt", firstName(results));
        // The file was renamed on disk, not only in the list.
        assertTrue(new File(root, "plan-b.txt").exists());

        // "zzz" matches nothing in the folder, so the empty hint must show the no-result message.
        search(activity, "zzz");
        LocalFileListFragment none = activity.searchResultFragment.listFragment;
        assertEquals(View.VISIBLE, none.emptyHint.getVisibility());
        assertEquals(activity.getString(R.string.local_search_msg_no_result), none.emptyHint.getText().toString());
    }

    /**
     * An empty list gives null, so the polling loop keeps waiting instead of failing.
     */
    private static String firstName(LocalFileListFragment results) {
        return results.getFiles().isEmpty() ? null : ((LocalFile) results.getFiles().get(0)).getName();
    }

    /**
     * A list fragment that does not exist yet counts as not shown.
     */
    private static boolean shown(LocalFileListFragment results) {
        return results != null && results.finished;
    }

    private static void search(LocalFileSearchActivity activity, String key) throws Exception {
        activity.getBinding().searchInput.setText(key);
        activity.getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search walks the folder on its own thread; wait until its list has shown the result.
        for (int i = 0; i < 500 && !shown(activity.searchResultFragment.listFragment); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
