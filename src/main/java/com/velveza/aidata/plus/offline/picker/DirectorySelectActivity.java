/*
 * Sets up the shared local file picker to choose a download directory, with select mode off. On
 * confirmation it saves the first entry's path as the download-to setting and returns it under
 * "DIRECTORY_PATH". The starting path comes from the "TARGET_PATH" extra, falls back to that saved
 * setting, and is used only if it exists on disk.
 */
package com.velveza.aidata.plus.offline.picker;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;
import java.util.List;

import unnamed.Checks;
import unnamed.SettingsHolder;

public final class DirectorySelectActivity extends BaseLocalFilePickerActivity {
    @Override
    public void prepareMenu(final Menu menu, final LocalFile currentNodeFile) {
        Checks.checkParameterNotNull(menu, "menu");
        Checks.checkParameterNotNull(currentNodeFile, "currentNodeFile");

        // At the home node both folder creation and sorting are hidden.
        if (Checks.isEqual(currentNodeFile.getType(), "home")) {
            menu.findItem(R.id.create_folder).setVisible(false);
            menu.findItem(R.id.sort).setVisible(false);
        } else {
            menu.findItem(R.id.create_folder).setVisible(true);
            menu.findItem(R.id.sort).setVisible(true);
        }
    }

    @Override
    public void onConfirmSelection(final List<LocalFile> selectedList) {
        Checks.checkParameterNotNull(selectedList, "selectedList");

        // An empty selection returns early, leaving the activity open with no result set and the
        // setting unchanged.
        if (selectedList.isEmpty()) {
            return;
        }

        // Only the first entry counts. Because it is also saved, it becomes the fallback start
        // path in getInitialPath on the next launch.
        String givenPath = selectedList.get(0).getPath();
        SettingsHolder.Companion.getInstance(this).setDownloadToPath(givenPath);

        Intent intent = new Intent();
        intent.putExtra("DIRECTORY_PATH", givenPath);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public String getInitialPath() {
        Intent intent = getIntent();
        // When both the intent extra and the saved setting are present, the extra wins.
        String path = intent == null ? null : intent.getStringExtra("TARGET_PATH");
        if (path == null) {
            path = SettingsHolder.Companion.getInstance(this).getDownloadToPathSetting();
        }
        Checks.checkExpressionNotNull(path, "intent?.getStringExtra(B\u2026stDownloadToPathSetting()");
        // A saved folder that has since been deleted yields null instead of its stale path.
        return new File(path).exists() ? path : null;
    }

    @Override
    public boolean onExtraMenuItem(final MenuItem menuItem) {
        Checks.checkParameterNotNull(menuItem, "menuItem");
        // Only create_folder is consumed. Every other item returns false.
        if (menuItem.getItemId() == R.id.create_folder) {
            showCreateFolderDialog();
            return true;
        }
        return false;
    }

    @Override
    public boolean isSelectMode() {
        return false;
    }

    @Override
    public String getEmptyHint() {
        String string = getString(R.string.msg_no_more_subfolder);
        Checks.checkExpressionNotNull(string, "getString(R.string.msg_no_more_subfolder)");
        return string;
    }

    @Override
    public int getAdapterMode() {
        return 2;
    }

    @Override
    public String getToolbarTitle() {
        String string = getString(R.string.title_download_to);
        Checks.checkExpressionNotNull(string, "getString(R.string.title_download_to)");
        return string;
    }

    @Override
    public boolean isRootAllowed() {
        return true;
    }
}
