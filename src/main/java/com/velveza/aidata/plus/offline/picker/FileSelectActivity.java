/*
 * Folder picker in select mode that lets the user choose local files for upload, with the root
 * disallowed. The chosen list goes back through the static PickerResult.files before the activity
 * finishes with RESULT_OK, and the start folder comes from the TARGET_PATH extra.
 */
package com.velveza.aidata.plus.offline.picker;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;
import java.util.List;

import unnamed.PickerResult;
import unnamed.Intrinsics;

public final class FileSelectActivity extends BaseLocalFilePickerActivity {

    @Override
    public final int getAdapterMode() {
        return 1;
    }

    @Override
    public final boolean isSelectMode() {
        return true;
    }

    @Override
    public final boolean isRootAllowed() {
        return false;
    }

    @Override
    public final String getToolbarTitle() {
        String string = getString(R.string.title_upload);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final void onConfirmSelection(List<LocalFile> files) {
        // The selection is passed in a static field rather than in an Intent extra, so setResult
        // below carries no data.
        PickerResult.files = files;
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public final void prepareMenu(Menu menu, LocalFile file) {
        MenuItem selectAllItem = menu.findItem(R.id.select_all);
        selectAllItem.setVisible(true);
        MenuItem sortByItem = menu.findItem(R.id.sort);
        // Sort is hidden only when the current entry's type is "home"; select all stays visible
        // for every entry.
        sortByItem.setVisible(!Intrinsics.areEqual(file.getType(), "home"));
    }

    @Override
    public final String getInitialPath() {
        Intent intent = getIntent();
        if (intent != null) {
            String path = intent.getStringExtra("TARGET_PATH");
            // An empty, absent or nonexistent path yields null instead of the extra's value.
            if (path != null && path.length() > 0 && new File(path).exists()) {
                return path;
            }
        }
        return null;
    }

    @Override
    public final String getEmptyHint() {
        String string = getString(R.string.msg_directory_not_contain_any_files);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }
}
