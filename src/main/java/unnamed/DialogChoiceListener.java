/*
 * Routes a dialog click to one action chosen by caseId, with arg1 and arg2 carrying what that
 * action needs, usually a host screen or dialog binding plus a payload. Theme cases save a radio
 * choice and apply the matching AppCompat night mode, and the conflict case saves a policy. Most
 * file cases show an applying message, then start work on the host's view model. Each id must be
 * paired with arguments of the types its case casts to, or onClick throws ClassCastException. Ids
 * without a case fall to the default, which hides the keyboard.
 */
package unnamed;

import com.velveza.aidata.plus.backup.media.data.LocalPath;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderManagerActivity;
import com.velveza.aidata.plus.backup.file.picker.FilePathManagerActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.data.EzSyncFile;
import java.util.ArrayList;
import com.velveza.aidata.plus.sharefolder.BaseShareFolderActivity;
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDelegate;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.offline.BaseLocalFileActivity;
import java.util.List;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;
import com.velveza.aidata.plus.settings.AiDataMoreActivity;
import com.velveza.aidata.plus.settings.AiDataSettingsActivity;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    /**
     * Selects the switch branch in onClick and is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int caseId;
    /**
     * Cast per case; usually the host (activity, fragment or dialog binding) whose views or view
     * model the action uses.
     */
    public final Object arg1;
    /**
     * Cast per case; usually the payload (file, list, path or login entry), or the activity to
     * notify in the theme and conflict cases, or a View in the default case.
     */
    public final Object arg2;

    /**
     * Arguments are stored as given; nothing is checked until onClick casts them for the chosen
     * case.
     */
    public DialogChoiceListener(int i, Object obj, Object obj2) {
        this.caseId = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    /**
     * The clicked index i is ignored; only caseId picks the branch. Cases that dismiss do so after
     * their work is saved or started, and several cases never call dismiss.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2;
        int i3 = this.caseId;
        SharedPreferences.Editor editor = null;
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        switch (i3) {
            case 1:
                ExtraConfigFetcher extraConfigFetcher = (ExtraConfigFetcher) obj2;
                AiDataMoreActivity aiDataMoreActivity = (AiDataMoreActivity) obj;
                int i4 = AiDataMoreActivity.CLASS_INIT;
                // Maps the radio choice to the stored theme code: dark gives 2, light gives 1, and
                // any other selection gives 0.
                int checkedRadioButtonId = ((RadioGroup) extraConfigFetcher.radioGroup).getCheckedRadioButtonId();
                if (checkedRadioButtonId != R.id.dark) {
                    if (checkedRadioButtonId != R.id.light) {
                        i2 = 0;
                    } else {
                        i2 = 1;
                    }
                } else {
                    i2 = 2;
                }
                // When the preferences object is null nothing is saved, but the night mode below
                // is still applied, so the choice takes effect without being stored.
                SharedPreferences sharedPreferences2 = ThemePreferences.LOCK.getThemePreferences(aiDataMoreActivity).preferences;
                if (sharedPreferences2 != null) {
                    editor = sharedPreferences2.edit();
                    editor.putInt("KEY_THEME_MODE", i2);
                    editor.apply();
                }
                // Stored codes 1 and 2 match AppCompat's MODE_NIGHT_NO and MODE_NIGHT_YES, and
                // code 0 becomes -1, MODE_NIGHT_FOLLOW_SYSTEM; for example, picking dark stores 2
                // and calls setDefaultNightMode(2).
                if (i2 != 1) {
                    if (i2 != 2) {
                        AppCompatDelegate.setDefaultNightMode(-1);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(2);
                    }
                } else {
                    AppCompatDelegate.setDefaultNightMode(1);
                }
                // Runs after the mode is set, so the activity sees the new value.
                aiDataMoreActivity.onThemeChanged();
                return;
            case 2:
                // Same theme flow as case 1 for the settings screen, which is told through
                // onThemeModeChanged.
                ExtraConfigFetcher extraConfigFetcher2 = (ExtraConfigFetcher) obj2;
                AiDataSettingsActivity aiDataSettingsActivity = (AiDataSettingsActivity) obj;
                int i5 = AiDataSettingsActivity.CLASS_INIT;
                int checkedRadioButtonId2 = ((RadioGroup) extraConfigFetcher2.radioGroup).getCheckedRadioButtonId();
                if (checkedRadioButtonId2 != R.id.dark) {
                    if (checkedRadioButtonId2 != R.id.light) {
                        i2 = 0;
                    } else {
                        i2 = 1;
                    }
                } else {
                    i2 = 2;
                }
                SharedPreferences sharedPreferences3 = ThemePreferences.LOCK.getThemePreferences(aiDataSettingsActivity).preferences;
                if (sharedPreferences3 != null) {
                    editor = sharedPreferences3.edit();
                    editor.putInt("KEY_THEME_MODE", i2);
                    editor.apply();
                }
                if (i2 != 1) {
                    if (i2 != 2) {
                        AppCompatDelegate.setDefaultNightMode(-1);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(2);
                    }
                } else {
                    AppCompatDelegate.setDefaultNightMode(1);
                }
                aiDataSettingsActivity.onThemeModeChanged();
                return;
            case 3:
                ConflictDialogBinding conflictDialogBinding = (ConflictDialogBinding) obj2;
                AiDataSettingsActivity aiDataSettingsActivity2 = (AiDataSettingsActivity) obj;
                int i6 = AiDataSettingsActivity.CLASS_INIT;
                // Overwrite maps to 1, skip to 0 and any other selection to 2; the value is saved
                // through SettingsHolder before the activity is told.
                int checkedRadioButtonId3 = ((RadioGroup) conflictDialogBinding.radioGroup).getCheckedRadioButtonId();
                if (checkedRadioButtonId3 != R.id.overwrite_radio) {
                    if (checkedRadioButtonId3 != R.id.skip_radio) {
                        i2 = 2;
                    } else {
                        i2 = 0;
                    }
                } else {
                    i2 = 1;
                }
                Context applicationContext = aiDataSettingsActivity2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                SettingsHolder.Companion.getInstance(applicationContext).setConflictMode(i2);
                aiDataSettingsActivity2.onConflictPolicyChanged();
                // Only this case checks the dialog for null before dismissing it.
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 6:
                // Shows the applying message first, then runs MultiCaseSuspendLambda job 6 on the
                // list in the view model's scope on the IO dispatcher, and closes the dialog.
                LocalFileFullscreenActivity localFileFullscreenActivity = (LocalFileFullscreenActivity) obj2;
                List list2 = (List) obj;
                int i7 = BaseLocalFileActivity.INITIAL_MODE;
                String string = localFileFullscreenActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                localFileFullscreenActivity.showLoading(string);
                FileListViewModel fileListViewModel = localFileFullscreenActivity.viewModel;
                if (fileListViewModel != null) {
                    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(fileListViewModel), Dispatchers.getIO(), null, new MultiCaseSuspendLambda(fileListViewModel, list2, null, 6), 2);
                    dialogInterface.dismiss();
                    return;
                }
                // Reached when the view model was never assigned: it throws before any work
                // starts, and the applying message shown above stays up.
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 8:
                // Extraction starts at once, with no applying message and no dismiss call.
                BaseShareFolderActivity baseShareFolderActivity = (ShareFolderFullScreenActivity) obj2;
                ShareFolderFile shareFolderFile = (ShareFolderFile) obj;
                int i8 = BaseShareFolderActivity.DEFAULT_ACTION;
                baseShareFolderActivity.extractFile(shareFolderFile);
                return;
            case 9:
                // Deletion goes straight to the view model's deleteFiles rather than being
                // launched here; the dialog closes once that call returns.
                ShareFolderFullScreenActivity shareFolderFullScreenActivity = (ShareFolderFullScreenActivity) obj2;
                List list3 = (List) obj;
                int i9 = BaseShareFolderActivity.DEFAULT_ACTION;
                String string2 = shareFolderFullScreenActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                shareFolderFullScreenActivity.showLoading(string2);
                ShareFolderBaseViewModel folderViewModel = shareFolderFullScreenActivity.mViewModel;
                if (folderViewModel != null) {
                    folderViewModel.deleteFiles(list3);
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 7:
                // Fragment version of case 6, with the same job number and dispatcher but the
                // fragment's loading dialog.
                LocalFileFragment localFileFragment = (LocalFileFragment) obj2;
                ArrayList arrayList2 = (ArrayList) obj;
                String applyingMessage3 = localFileFragment.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(applyingMessage3, "getString(...)");
                localFileFragment.showLoadingDialog(applyingMessage3);
                FileListViewModel fileListViewModel2 = localFileFragment.viewModel;
                if (fileListViewModel2 != null) {
                    CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(fileListViewModel2), Dispatchers.getIO(), null, new MultiCaseSuspendLambda(fileListViewModel2, arrayList2, null, 6), 2);
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 10:
                // Fragment version of case 9: the list goes to deleteFiles and then the dialog
                // closes.
                ShareFolderBaseFragment shareFolderBaseFragment = (ShareFolderBaseFragment) obj2;
                List list4 = (List) obj;
                String applyingMessage4 = shareFolderBaseFragment.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(applyingMessage4, "getString(...)");
                shareFolderBaseFragment.showLoadingDialog(applyingMessage4);
                ShareFolderBaseViewModel folderViewModel2 = shareFolderBaseFragment.viewModel;
                if (folderViewModel2 != null) {
                    folderViewModel2.deleteFiles(list4);
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 11:
                ShareFolderBaseFragment shareFolderBaseFragment2 = (ShareFolderBaseFragment) obj2;
                ShareFolderFile shareFolderFile2 = (ShareFolderFile) obj;
                String applyingMessage5 = shareFolderBaseFragment2.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(applyingMessage5, "getString(...)");
                shareFolderBaseFragment2.showLoadingDialog(applyingMessage5);
                // Only folders start work; for a plain file the applying message is shown and the
                // dialog closes with nothing launched.
                if (shareFolderFile2.isDirectory()) {
                    ShareFolderBaseViewModel folderViewModel3 = shareFolderBaseFragment2.viewModel;
                    if (folderViewModel3 != null) {
                        String filename = shareFolderFile2.getFilename();
                        Intrinsics.checkNotNullParameter(filename, "folderName");
                        // PathCoroutine job 2 gets only the folder's name, not its full path.
                        CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(folderViewModel3), CoroutineDispatchers.ioDispatcher, null, new PathCoroutine(folderViewModel3, filename, null, 2), 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                        throw null;
                    }
                }
                dialogInterface.dismiss();
                return;
            case 12:
                ShareFolderMainFragment shareFolderMainFragment = (ShareFolderMainFragment) obj2;
                ShareFolderFile shareFolderFile3 = (ShareFolderFile) obj;
                String applyingMessage6 = shareFolderMainFragment.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(applyingMessage6, "getString(...)");
                shareFolderMainFragment.showLoadingDialog(applyingMessage6);
                // Drops everything up to and including the first '/', then keeps the text up to
                // the next one: for "/Public/photos/a.jpg" the first '/' is at 0, leaving
                // "Public/photos/a.jpg", and the cut below yields "Public".
                String substring = shareFolderFile3.getFilePath().substring(StringUtils.indexOf(shareFolderFile3.getFilePath(), "/", 0, false, 6) + 1);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                // If no '/' follows the first segment, indexOf returns -1 and the whole segment
                // is used.
                int slashIndex = StringUtils.indexOf(substring, "/", 0, false, 6);
                String substring2 = substring.substring(0, slashIndex < 0 ? substring.length() : slashIndex);
                Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
                ShareFolderBaseViewModel folderViewModel4 = shareFolderMainFragment.mViewModel;
                if (folderViewModel4 != null) {
                    // The first path segment, not the file's own name as in case 11, goes to
                    // PathCoroutine job 1.
                    CoroutineBuildersKt.launch(ViewModelScopes.scopeOf(folderViewModel4), CoroutineDispatchers.ioDispatcher, null, new PathCoroutine(folderViewModel4, substring2, null, 1), 2);
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 14:
                // Download starts at once, with no applying message and no dismiss call.
                EzSyncFullScreenActivity ezSyncFullScreenActivity = (EzSyncFullScreenActivity) obj2;
                EzSyncFile ezSyncFile = (EzSyncFile) obj;
                int i10 = EzSyncFullScreenActivity.DEFAULT_STATE;
                ezSyncFullScreenActivity.downloadFile(ezSyncFile);
                return;
            case 15:
                DownloadConfirmBinding checkBoxDialogBinding = (DownloadConfirmBinding) obj2;
                EzSyncFullScreenActivity ezSyncFullScreenActivity2 = (EzSyncFullScreenActivity) obj;
                int i11 = EzSyncFullScreenActivity.DEFAULT_STATE;
                // The saved prompt setting is the inverse of the checkbox: a checked box stores
                // false.
                boolean z = !checkBoxDialogBinding.checkbox.isChecked();
                Context applicationContext2 = ezSyncFullScreenActivity2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                SettingsHolder.Companion.getInstance(applicationContext2).setPromptEnabled(z);
                // The setting is saved before applyFile runs, and applyFile receives null.
                ezSyncFullScreenActivity2.applyFile(null);
                return;
            case 22:
                ServerListActivity serverListActivity = (ServerListActivity) obj2;
                NasLoginInfoEntity nasLoginInfoEntity = (NasLoginInfoEntity) obj;
                ServerManagerViewModel serverListViewModel = serverListActivity.viewModel.getValue();
                // A null login entry does nothing; otherwise sendWakeRequests is called for that
                // entry.
                if (nasLoginInfoEntity != null) {
                    LaunchLoginCallbacks.getInstance().sendWakeRequests(nasLoginInfoEntity);
                    return;
                }
                return;
            case 23:
                ServerManagerActivity serverManagerActivity = (ServerManagerActivity) obj2;
                NasLoginInfoEntity nasLoginInfoEntity2 = (NasLoginInfoEntity) obj;
                ServerManagerViewModel serverManagerViewModel = (ServerManagerViewModel) serverManagerActivity.sharedViewModel.getValue();
                // Same as case 22 for the server manager screen.
                if (nasLoginInfoEntity2 != null) {
                    LaunchLoginCallbacks.getInstance().sendWakeRequests(nasLoginInfoEntity2);
                    return;
                }
                return;
            case 4:
                // List action for this fragment: the list goes to AccountLoadCoroutine job 0 on
                // its view model.
                EzSyncBaseFragment ezSyncBaseFragment = (EzSyncBaseFragment) obj2;
                List list = (List) obj;
                String applyingMessage = ezSyncBaseFragment.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(applyingMessage, "getString(...)");
                ezSyncBaseFragment.showLoadingDialog(applyingMessage);
                EzSyncViewModel ezSyncViewModel = ezSyncBaseFragment.viewModel;
                // A null view model throws, so the dialog stays open and no work starts.
                if (ezSyncViewModel != null) {
                    Intrinsics.checkNotNullParameter(list, "fileList");
                    // The work runs on the IO dispatcher inside the view model's scope, so it
                    // continues after the dialog is dismissed.
                    CoroutineBuildersKt.launch(ViewModelScopes.of(ezSyncViewModel), CoroutineDispatchers.ioDispatcher, null, new AccountLoadCoroutine(0, ezSyncViewModel, list, null), 2);
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 5:
                EzSyncBaseFragment ezSyncBaseFragment2 = (EzSyncBaseFragment) obj2;
                ArrayList arrayList = (ArrayList) obj;
                String applyingMessage2 = ezSyncBaseFragment2.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(applyingMessage2, "getString(...)");
                ezSyncBaseFragment2.showLoadingDialog(applyingMessage2);
                EzSyncViewModel ezSyncViewModel2 = ezSyncBaseFragment2.viewModel;
                if (ezSyncViewModel2 != null) {
                    // Same flow as case 4 with an ArrayList payload; the final argument 4 selects
                    // which job the shared lambda runs (out of the recycle bin for good).
                    CoroutineBuildersKt.launch(ViewModelScopes.of(ezSyncViewModel2), CoroutineDispatchers.ioDispatcher, null, new MultiCaseSuspendLambda(ezSyncViewModel2, arrayList, null, 4), 2);
                    dialogInterface.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                throw null;
            case 16:
                FilePathManagerActivity filePathManagerActivity = (FilePathManagerActivity) obj2;
                // A single path is wrapped with CollectionUtils.listOf so it goes through the same
                // list-based BackupUpdateTask as case 17.
                String str = (String) obj;
                int i12 = FilePathManagerActivity.DEFAULT_FLAG;
                String string3 = filePathManagerActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                filePathManagerActivity.showLoading(string3);
                FilePathViewModel filePathViewModel = filePathManagerActivity.getViewModel();
                // Neither this case nor cases 17 to 19 calls dismiss or checks the view model for
                // null.
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(filePathViewModel), Dispatchers.getIO(), null, new BackupUpdateTask(CollectionUtils.listOf(str), filePathViewModel, null, 1), 2);
                return;
            case 17:
                FilePathManagerActivity filePathManagerActivity2 = (FilePathManagerActivity) obj2;
                List list5 = (List) obj;
                int i13 = FilePathManagerActivity.DEFAULT_FLAG;
                String string4 = filePathManagerActivity2.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                filePathManagerActivity2.showLoading(string4);
                FilePathViewModel viewModel = filePathManagerActivity2.getViewModel();
                Intrinsics.checkNotNullParameter(list5, "pathList");
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), null, new BackupUpdateTask(list5, viewModel, null, 1), 2);
                return;
            case 18:
                // Media-folder counterpart of case 16: one LocalPath is wrapped in a list and
                // passed to BackupUpdateTask job 19 instead of 1.
                MediaFolderManagerActivity mediaFolderManagerActivity = (MediaFolderManagerActivity) obj2;
                LocalPath localPath = (LocalPath) obj;
                int i14 = MediaFolderManagerActivity.DEFAULT_FLAG;
                String string5 = mediaFolderManagerActivity.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                mediaFolderManagerActivity.showLoading(string5);
                MediaFolderViewModel mediaFolderViewModel = mediaFolderManagerActivity.getViewModel();
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(mediaFolderViewModel), Dispatchers.getIO(), null, new BackupUpdateTask(CollectionUtils.listOf(localPath), mediaFolderViewModel, null, 19), 2);
                return;
            case 19:
                // Media-folder counterpart of case 17, using the list as given.
                MediaFolderManagerActivity mediaFolderManagerActivity2 = (MediaFolderManagerActivity) obj2;
                List list6 = (List) obj;
                int i15 = MediaFolderManagerActivity.DEFAULT_FLAG;
                String string6 = mediaFolderManagerActivity2.getString(R.string.msg_applying);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                mediaFolderManagerActivity2.showLoading(string6);
                MediaFolderViewModel mediaFolderViewModel2 = mediaFolderManagerActivity2.getViewModel();
                Intrinsics.checkNotNullParameter(list6, "pathList");
                CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(mediaFolderViewModel2), Dispatchers.getIO(), null, new BackupUpdateTask(list6, mediaFolderViewModel2, null, 19), 2);
                return;
            // These ids always throw, so a listener built with one of them fails on its first
            // click rather than at construction.
            case 0:
            case 13: case 20: case 21:
            case 24:
                // Their hosts are not in the build yet: DialogChoiceListenerPendingCases.
                throw new IllegalArgumentException("DialogChoiceListener kind " + i3 + " waits for its host class");
            // Any other id, including negative ones and those above 24, lands here: arg1 must be
            // an Activity and arg2 a View, whose keyboard is hidden before the dialog closes.
            default:
                AppUtils.hideKeyboardFromView((Activity) obj2, (View) obj);
                dialogInterface.dismiss();
                return;
        }
    }
}
