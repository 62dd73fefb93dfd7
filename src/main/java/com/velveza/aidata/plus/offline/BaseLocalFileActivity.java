/*
 * Base for activities that list local files. In onCreate it registers three activity-result
 * handlers and keeps the third as launcher. It then takes the view model from the subclass and
 * observes four of its result streams, one handler per stream. ensureWritable reads the
 * conflict-mode setting and either runs the given action with it at once or, in mode 2, first asks
 * in a dialog. onFileSelected, onListChanged and onFileListReset do nothing here, so subclasses
 * override only the ones they need.
 */
package com.velveza.aidata.plus.offline;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LiveData;

import com.velveza.aidata.plus.BaseActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;

import unnamed.ChoiceListener;
import unnamed.ClickListener;
import unnamed.DialogUtils;
import unnamed.FileListViewModel;
import unnamed.FileUtils;
import unnamed.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import unnamed.LocalFileActionHandler;
import unnamed.ObserverAdapter;
import unnamed.OverwriteDialogBinding;
import unnamed.FilePickerResultHandler;
import unnamed.SettingsHolder;

public abstract class BaseLocalFileActivity extends BaseActivity {
    public static final int stability = 0;
    public static final int INITIAL_MODE = 0;
    public ActivityResultLauncher launcher;
    public FileListViewModel viewModel;
    public AlertDialog helper;

    /**
     * The action receives the conflict mode as an Integer. In every mode except 2 it runs before
     * this method returns.
     */
    public final void ensureWritable(final Function1 action) {
        int overwriteLevel = SettingsHolder.Companion.getInstance(this).getConflictMode();
        // Only mode 2 lets the user pick an option before continuing
        if (overwriteLevel != 2) {
            action.invoke(overwriteLevel);
            return;
        }

        final OverwriteDialogBinding overwriteDialogView = OverwriteDialogBinding.inflate(
                getLayoutInflater(), (ViewGroup) findViewById(android.R.id.content));
        // In mode 2 the action runs only later, through ChoiceListener, which gets the dialog
        // binding and the action when the upload button is pressed. Cancel never reaches the
        // action.
        DialogUtils.showViewDialog(this,
                getString(R.string.confirmation),
                overwriteDialogView.root,
                getString(R.string.cancel),
                new ClickListener(10),
                getString(R.string.action_upload),
                new ChoiceListener(overwriteDialogView, this, action, 3));
    }

    public void onFileSelected(LocalFile localFile) {
    }

    public void onListChanged(List<LocalFile> list) {
        Intrinsics.checkNotNullParameter(list, "list");
    }

    public void onFileListReset() {
    }

    public final void openFile(LocalFile localFile) {
        File file;
        // Any exception while building or checking the File is caught and treated the same as a
        // missing file.
        try {
            File file2 = new File(localFile.getPath());
            file = file2.exists() ? file2 : null;
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        // A missing file or a failed lookup returns silently, with no message to the user.
        if (file == null) {
            return;
        }
        FileUtils.openFile(this, file);
    }

    public abstract FileListViewModel getViewModel();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Activity-result registrations must be made before the activity is started, which is why
        // they are done here in onCreate. Only the third launcher is kept in launcher.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FilePickerResultHandler(this, 0));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FilePickerResultHandler(this, 1));
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new FilePickerResultHandler(this, 2));
        // viewModel is assigned here from the subclass's getViewModel, so it is null until
        // onCreate runs.
        LiveData fileListData = (this.viewModel = getViewModel()).createFolderResults;
        LocalFileActionHandler localFileActionHandler = new LocalFileActionHandler(this, 0);
        // LiveData observed with this activity as owner delivers only while the activity is
        // started and removes the observer on destroy.
        fileListData.observe(this, new ObserverAdapter(1, localFileActionHandler));
        LiveData selectedFileData = this.viewModel.renameResults;
        LocalFileActionHandler localFileActionHandler2 = new LocalFileActionHandler(this, 1);
        selectedFileData.observe(this, new ObserverAdapter(1, localFileActionHandler2));
        LiveData openFileData = this.viewModel.deleteResults;
        LocalFileActionHandler localFileActionHandler3 = new LocalFileActionHandler(this, 2);
        openFileData.observe(this, new ObserverAdapter(1, localFileActionHandler3));
        // actionResults holds the LiveData itself, so its current value is unwrapped and cast
        // before it is observed.
        LiveData resetData = (LiveData) this.viewModel.actionResults.getValue();
        LocalFileActionHandler localFileActionHandler4 = new LocalFileActionHandler(this, 3);
        resetData.observe(this, new ObserverAdapter(1, localFileActionHandler4));
    }
}
