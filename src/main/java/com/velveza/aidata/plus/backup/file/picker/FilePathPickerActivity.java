/*
 * Configures the shared local file picker to choose folders for file backup and writes the choice
 * straight into FileBackupConfig.paths. Folders already configured are handed to the adapter and
 * cannot be toggled by long press. Confirming merges the new selection with the stored paths
 * before returning RESULT_OK.
 */
package com.velveza.aidata.plus.backup.file.picker;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.picker.BaseLocalFilePickerActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import unnamed.CollectionFilter;
import unnamed.CollectionUtils;
import unnamed.FileBackupConfig;
import unnamed.Intrinsics;
import unnamed.LocalFileAdapter;
import unnamed.PathPickerAdapter;

public final class FilePathPickerActivity extends BaseLocalFilePickerActivity {
    @Override
    public final void onConfirmSelection(List<LocalFile> arrayList) {
        // An empty selection does nothing, and the picker stays open.
        if (!arrayList.isEmpty()) {
            Collection currentPaths = FileBackupConfig.paths;
            if (currentPaths == null) {
                currentPaths = Collections.emptyList();
            }
            // Stored paths come first, then each selected file's path. Writing the list back as a
            // set collapses repeats: with stored /a and a selection of /a and /b, the result holds
            // /a and /b.
            ArrayList allPaths = new ArrayList(currentPaths);
            ArrayList newPaths = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                newPaths.add(arrayList.get(i).getPath());
            }
            allPaths.addAll(newPaths);
            Set previousPaths = FileBackupConfig.paths;
            FileBackupConfig.paths = CollectionFilter.toSet(allPaths);
            // The result intent is empty; the caller learns the new paths from
            // FileBackupConfig.paths, not from extras.
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public final LocalFileAdapter createAdapter() {
        PathPickerAdapter pickerAdapter = new PathPickerAdapter();
        Set set = FileBackupConfig.paths;
        Set existingPaths = set;
        if (set == null) {
            existingPaths = Collections.emptySet();
        }
        // Gives the adapter the folders already chosen, or an empty set when none are stored.
        pickerAdapter.existingPaths = existingPaths;
        return pickerAdapter;
    }

    @Override
    public final String getEmptyHint() {
        String string = getString(R.string.msg_no_more_subfolder);
        // Throws if getString returns null.
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final int getAdapterMode() {
        return 1;
    }

    @Override
    public final boolean onItemLongPressed(int position, LocalFile localFile) {
        Set<String> set = FileBackupConfig.paths;
        // Only folders not yet configured can be toggled. Every case returns true, consuming the
        // long press.
        if (set == null || !set.contains(localFile.getPath())) {
            LocalFileAdapter localFileAdapter = adapter;
            if (localFileAdapter == null) {
                return true;
            }
            localFileAdapter.toggleSelection(localFile);
            return true;
        } else {
            return true;
        }
    }

    @Override
    public final String getToolbarTitle() {
        String string = getString(R.string.backup_title_local_path);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    public final String getSubtitle() {
        return null;
    }

    /** The picker starts at the phone's storages. */
    @Override
    public final String getInitialPath() {
        return null;
    }

    @Override
    public final boolean isRootAllowed() {
        return true;
    }

    @Override
    public final boolean onExtraMenuItem(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        // Other items return false, so they are left unhandled here.
        if (menuItem.getItemId() != R.id.create_folder) {
            return false;
        }
        showCreateFolderDialog();
        return true;
    }

    @Override
    public final boolean isSelectMode() {
        return false;
    }

    @Override
    public final void prepareMenu(Menu menu, LocalFile localFile) {
        // When localFile's type is home, folder creation and sorting are hidden. Elsewhere both
        // are turned back on, so the menu matches the current location.
        if (Intrinsics.areEqual(localFile.getType(), "home")) {
            menu.findItem(R.id.create_folder).setVisible(false);
            menu.findItem(R.id.sort).setVisible(false);
            return;
        }
        menu.findItem(R.id.create_folder).setVisible(true);
        menu.findItem(R.id.sort).setVisible(true);
    }
}
