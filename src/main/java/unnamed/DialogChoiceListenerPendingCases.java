/*
 * Cases of DialogChoiceListener waiting for their host classes to come into the build; each goes
 * back into DialogChoiceListener's switch when its host comes in. (Stays out of the build.)
 * Kinds 10-12 are the first commit's OK of the share-folder tab's confirmations, which the first
 * commit's ShareFolderBaseFragment constructs as ConfirmAction(10/11/12, ...): the built ConfirmAction
 * (written) repeats them. Joining them back needs showProgress/mViewModel read as the built
 * fragment's showLoadingDialog/viewModel, and FolderActionCoroutine (nowhere) as PathCoroutine
 * (its 1 = PathCoroutine 3 with the share's name, its 2 = PathCoroutine 1 with the favourite's
 * file name, where the written code passes paths).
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
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.velveza.libraryasustorlogin.ui.password.PasswordChangeActivity;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

final class DialogChoiceListenerPendingCases {
    private DialogChoiceListenerPendingCases() {
    }

    static void onClick(int i3, Object obj2, Object obj, DialogInterface dialogInterface) {
        int i2;
        SharedPreferences.Editor editor = null;
        TypeAdapterHub typeAdapterHub = SettingsHolder.hub;
        switch (i3) {
            case 0:
                AppHelper appHelper = (AppHelper) obj2;
                AdmVersionDialog admVersionDialog = (AdmVersionDialog) obj;
                // The warning is only switched off when the box is ticked; the dialog proceeds
                // either way.
                if (((AppCompatCheckBox) appHelper.holder).isChecked()) {
                    SettingsHolder settings = typeAdapterHub.getSettings(admVersionDialog.context);
                    AppConfig.instance.init();
                    // The preference key carries a suffix from AppConfig, so init() has to run
                    // first for the suffix to be current.
                    String concat = "KEY_SHOW_ADM_VERSION_WARNING".concat(AppConfig.keySuffix());
                    SharedPreferences sharedPreferences = settings.preferences;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        SharedPreferences.Editor putBoolean = edit.putBoolean(concat, false);
                        if (putBoolean != null) {
                            putBoolean.apply();
                        }
                        // apply() and commit() both run on the same editor; the value is false in
                        // both cases, so writing it twice gives the same stored result.
                        edit.commit();
                    }
                }
                AdmVersionDialog.proceed(admVersionDialog);
                return;
            case 10:
                ShareFolderBaseFragment shareFolderBaseFragment = (ShareFolderBaseFragment) obj2;
                List list4 = (List) obj;
                String applyingMessage4 = shareFolderBaseFragment.getString(R.string.msg_applying);
                ni2.e(applyingMessage4, "getString(...)");
                shareFolderBaseFragment.showProgress(applyingMessage4);
                ShareFolderViewModel2 shareFolderViewModel22 = shareFolderBaseFragment.mViewModel;
                if (shareFolderViewModel22 != null) {
                    shareFolderViewModel22.deleteFiles(list4);
                    dialogInterface.dismiss();
                    return;
                }
                ni2.l("mViewModel");
                throw null;
            case 11:
                ShareFolderBaseFragment shareFolderBaseFragment2 = (ShareFolderBaseFragment) obj2;
                ShareFolderFile shareFolderFile2 = (ShareFolderFile) obj;
                String applyingMessage5 = shareFolderBaseFragment2.getString(R.string.msg_applying);
                ni2.e(applyingMessage5, "getString(...)");
                shareFolderBaseFragment2.showProgress(applyingMessage5);
                // The progress indicator is shown even for non-directories, yet work is launched
                // only for a directory, so for a plain file nothing is started to end it.
                if (shareFolderFile2.isDirectory()) {
                    ShareFolderViewModel2 shareFolderViewModel23 = shareFolderBaseFragment2.mViewModel;
                    if (shareFolderViewModel23 != null) {
                        String filename = shareFolderFile2.getFilename();
                        ni2.f(filename, "folderName");
                        s17.d(ViewModelScopes.scopeOf(shareFolderViewModel23), CoroutineContexts.background, null, new FolderActionCoroutine(shareFolderViewModel23, filename, null, 2), 2);
                    } else {
                        ni2.l("mViewModel");
                        throw null;
                    }
                }
                dialogInterface.dismiss();
                return;
            case 12:
                ShareFolderMainFragment shareFolderMainFragment = (ShareFolderMainFragment) obj2;
                ShareFolderFile shareFolderFile3 = (ShareFolderFile) obj;
                String applyingMessage6 = shareFolderMainFragment.getString(R.string.msg_applying);
                ni2.e(applyingMessage6, "getString(...)");
                shareFolderMainFragment.showProgress(applyingMessage6);
                // Takes the path between the first and second '/': "/share/docs/a.txt" becomes
                // "share/docs/a.txt" and then "share".
                String substring = shareFolderFile3.getFilePath().substring(StringUtils.indexOf(shareFolderFile3.getFilePath(), "/", 0, false, 6) + 1);
                ni2.e(substring, "substring(...)");
                // If no '/' follows the first segment, indexOf returns -1 and substring(0, -1)
                // throws StringIndexOutOfBoundsException.
                String substring2 = substring.substring(0, StringUtils.indexOf(substring, "/", 0, false, 6));
                ni2.e(substring2, "substring(...)");
                ShareFolderViewModel2 shareFolderViewModel24 = shareFolderMainFragment.mViewModel;
                if (shareFolderViewModel24 != null) {
                    s17.d(ViewModelScopes.scopeOf(shareFolderViewModel24), CoroutineContexts.background, null, new FolderActionCoroutine(shareFolderViewModel24, substring2, null, 1), 2);
                    dialogInterface.dismiss();
                    return;
                }
                ni2.l("mViewModel");
                throw null;
            case 13:
                FragmentActivity fragmentActivity = (FragmentActivity) obj2;
                ValueProvider3 valueProvider3 = (ValueProvider3) obj;
                // The activity is bound and refreshed before valueProvider3.get() runs, so that
                // call sees the new context.
                ContextUtil.instance.bind(fragmentActivity);
                ContextUtil.refresh();
                valueProvider3.get();
                return;
            case 20:
                PasswordInputHandler passwordInputHandler = (PasswordInputHandler) obj2;
                ObjectWrapper objectWrapper = (ObjectWrapper) obj;
                int i16 = PasswordChangeActivity.MODE;
                // The text is read when the button is clicked, not when the dialog is built.
                passwordInputHandler.handle(((TextInputEditText) objectWrapper.value).getEditableText().toString());
                return;
            case 21:
                ((TextInputHandler) obj2).handle((String) obj);
                return;
            case 22:
                ServerListActivity serverListActivity = (ServerListActivity) obj2;
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) obj;
                // The view model is fetched but not used in this branch; a null entity does
                // nothing.
                ServerListViewModel serverListViewModel = (ServerListViewModel) serverListActivity.viewModel.getValue();
                if (nasLoginInfoEntity != null) {
                    AppHelper.getInstance().sendWakeRequests(nasLoginInfoEntity);
                    return;
                }
                return;
            case 24:
                TaskMonitorListActivity taskMonitorListActivity = (TaskMonitorListActivity) obj2;
                Task task = (Task) obj;
                int i17 = TaskMonitorListActivity.CLASS_INIT;
                // The loading dialog is handed to the callback, which dismisses it when the
                // removal task finishes.
                LoadingDialog loadingDialog = DialogUtils.showLoadingDialog(taskMonitorListActivity, taskMonitorListActivity.getString(R.string.task_dialog_message_removing));
                // Unlike the other launches, no context is passed, so the scope's own dispatcher
                // is used.
                s17.d(ViewModelScopes.scopeOf(taskMonitorListActivity.getViewModel()), null, null, new FileBackupCoroutine(task, new DialogDismissCallback(loadingDialog, 0), null, 3), 3);
                return;
        }
    }
}
