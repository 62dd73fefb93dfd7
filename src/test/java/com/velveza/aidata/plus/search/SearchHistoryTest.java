package com.velveza.aidata.plus.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.search.database.RecordDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * A search from the keyboard's search key searches the trimmed text and keeps it in the search
 * history under the screen's kind of search; the same text again keeps one row.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {

    /** A search screen as the local, EzSync and share-folder ones are (their scope, their search). */
    public static class Screen extends BaseSearchActivity {
        String searched;

        @Override
        public String getSearchScope() {
            return "LOCAL";
        }

        @Override
        public void search(String key) {
            searched = key;
        }
    }

    @Test
    public void searchKeyKeepsTheTextInTheHistory() throws Exception {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class);
        controller.get().setTheme(R.style.AppTheme);
        Screen screen = controller.setup().get();

        for (int i = 0; i < 2; i++) {
            screen.getBinding().searchInput.setText("  holiday  ");
            screen.getBinding().searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        assertEquals("holiday", screen.searched);

        RecordDatabase database = RecordDatabase.Companion.getInstance(screen);
        String rows = "";
        for (int i = 0; i < 100 && rows.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT content, type FROM record")) {
                while (cursor.moveToNext()) {
                    rows += cursor.getString(0) + "/" + cursor.getString(1) + ";";
                }
            }
        }
        assertEquals("holiday/LOCAL;", rows);
    }
}
