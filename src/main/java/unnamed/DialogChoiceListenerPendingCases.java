/*
 * Cases of DialogChoiceListener waiting for their host classes to come into the build; each goes
 * back into DialogChoiceListener's switch when its host comes in. (Stays out of the build.)
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.offline.BaseLocalFileActivity;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.settings.AiDataMoreActivity;
import com.velveza.aidata.plus.settings.AiDataSettingsActivity;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.task.TaskMonitorListActivity;
import com.velveza.aidata.plus.task.data.Task;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * Each case casts obj2 and obj to the types its kind expects, so a listener built with other types
 * fails with a ClassCastException; dialogInterface is not read by any shown case, and a kind with
 * no case falls out of the switch and does nothing.
 */
final class DialogChoiceListenerPendingCases {
    private DialogChoiceListenerPendingCases() {
    }

    static void onClick(int i3, Object obj2, Object obj, DialogInterface dialogInterface) {
        int i2;
        SharedPreferences.Editor editor = null;
        // The hub is read once before the switch, though only case 0 uses it.
        TypeAdapterHub typeAdapterHub = SettingsHolder.hub;
        switch (i3) {
            case 0:
                LaunchLoginCallbacks callbacks = (LaunchLoginCallbacks) obj2;
                AdmVersionDialog admVersionDialog = (AdmVersionDialog) obj;
                // The warning flag is stored as false only while the box is ticked; ticked or not,
                // the dialog still goes on to proceed below.
                if (((AppCompatCheckBox) callbacks.holder).isChecked()) {
                    SettingsHolder settings = typeAdapterHub.getSettings(admVersionDialog.context);
                    // AppConfig is initialised before keySuffix() is read, and the stored key is
                    // the fixed prefix followed by that suffix.
                    AppConfig.instance.init();
                    String concat = "KEY_SHOW_ADM_VERSION_WARNING".concat(AppConfig.keySuffix());
                    SharedPreferences sharedPreferences = settings.preferences;
                    // With no preferences object nothing is saved, but proceed still runs.
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        SharedPreferences.Editor putBoolean = edit.putBoolean(concat, false);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                        // commit writes the same edit synchronously and returns only once it is
                        // stored, so the flag is on disk before proceed runs.
                        edit.commit();
                    }
                }
                AdmVersionDialog.proceed(admVersionDialog);
                return;
            case 13:
                // obj2 must be the FragmentActivity to bind and obj the no-argument action to run
                // afterwards.
                FragmentActivity fragmentActivity = (FragmentActivity) obj2;
                Function0 action = (Function0) obj;
                // The activity is bound and refreshed before action.get() runs, so that
                // call sees the new context.
                ContextUtil.instance.bind(fragmentActivity);
                ContextUtil.refresh();
                action.get();
                return;
            case 20:
                PasswordInputHandler passwordInputHandler = (PasswordInputHandler) obj2;
                ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                int i16 = PasswordChangeActivity.MODE;
                // The wrapper's value must hold a TextInputEditText, and its current text is
                // passed on as a plain String.
                passwordInputHandler.handle(((TextInputEditText) objectWrapper.value).getEditableText().toString());
                return;
            case 21:
                ((TextInputHandler) obj2).handle((String) obj);
                return;
            case 24:
                TaskMonitorListActivity taskMonitorListActivity = (TaskMonitorListActivity) obj2;
                Task task = (Task) obj;
                int i17 = TaskMonitorListActivity.CLASS_INIT;
                // The removing message is shown first; the task, and the loading dialog wrapped in
                // a DialogDismissCallback of kind 0, go into a FileBackupCoroutine that is passed
                // to s17.d with the task-monitor view model's scope.
                LoadingDialog loadingDialog = DialogUtils.showLoadingDialog(taskMonitorListActivity, taskMonitorListActivity.getString(R.string.task_dialog_message_removing));
                s17.d(ViewModelScopes.scopeOf(taskMonitorListActivity.getViewModel()), null, null, new FileBackupCoroutine(task, new DialogDismissCallback(loadingDialog, 0), null, 3), 3);
                return;
        }
    }
}
