/*
 * Sets up the shared local file picker to choose files for upload. It shows select-all, hides
 * sorting at the home node and turns select mode on. On confirmation it hands the chosen files to
 * the upload queue and closes with RESULT_OK.
 */
package com.velveza.aidata.plus.offline;

import android.app.Activity;
import android.view.Menu;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.util.List;

import unnamed.Checks;
import unnamed.UploadQueue;

public final class FileSelectActivity extends BaseLocalFilePickerActivity {
    @Override
    public void prepareMenu(final Menu menu, final LocalFile currentNodeFile) {
        Checks.checkParameterNotNull(menu, "menu");
        Checks.checkParameterNotNull(currentNodeFile, "currentNodeFile");

        menu.findItem(R.id.select_all).setVisible(true);

        // Both branches set visibility explicitly, so whether sort is shown depends only on the
        // current node's type.
        if (Checks.isEqual(currentNodeFile.getType(), "home")) {
            menu.findItem(R.id.sort).setVisible(false);
        } else {
            menu.findItem(R.id.sort).setVisible(true);
        }
    }

    @Override
    public void onConfirmSelection(final List<LocalFile> selectedList) {
        Checks.checkParameterNotNull(selectedList, "selectedList");

        // The files are queued before setResult and finish, so RESULT_OK is set only after the
        // selection has been handed to the queue. The result carries no data Intent.
        UploadQueue.Companion.enqueue(selectedList);

        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean isSelectMode() {
        return true;
    }

    @Override
    public String getEmptyHint() {
        String string = getString(R.string.msg_directory_not_contain_any_files);
        Checks.checkExpressionNotNull(string, "getString(R.string.msg_d\u2026ry_not_contain_any_files)");
        return string;
    }

    @Override
    public int getAdapterMode() {
        return 1;
    }

    @Override
    public String getScreenTitle() {
        String string = getString(R.string.title_upload);
        Checks.checkExpressionNotNull(string, "getString(R.string.title_upload)");
        return string;
    }

    @Override
    public String getInitialPath() {
        return null;
    }

    @Override
    public boolean isRootAllowed() {
        return false;
    }
}
