package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.AndroidViewModel;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.libraryasustorlogin.login.database.NasInfoEntity;
import com.velveza.library.asustorfileaccess.login.LoginInformation;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;

/**
 * One callback type shared by several call sites; caseIndex picks the behaviour, so each index
 * must stay paired with the argument type its case casts obj to. Case 0 takes the changes flag
 * (the confirm bar shows while settings are changed); case 4 the storage permission's answer on
 * turning the backup on (asking first whether to keep settings stored for another NAS); case 5 the
 * answer to the run-in-background question on confirm (showOptionDialog); case 7 takes the connection
 * check's result (FetchTask 25); the other cases wait in MediaBackupSettingsHandlerPendingCases.
 */
public final class MediaBackupSettingsHandler implements Function1 {
    public final int caseIndex;
    public final MediaBackupSettingsActivity activity;

    public MediaBackupSettingsHandler(MediaBackupSettingsActivity mediaBackupSettingsActivity, int index) {
        this.caseIndex = index;
        this.activity = mediaBackupSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        MediaBackupSettingsActivity mediaBackupSettingsActivity = this.activity;
        switch (this.caseIndex) {
            case 0:
                Boolean bool = (Boolean) obj;
                MediaBackupSettingsBinding mediaBackupSettingsBinding = mediaBackupSettingsActivity.binding;
                if (mediaBackupSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView textView = mediaBackupSettingsBinding.bottomBar.confirmButton;
                // Confirm is enabled when backup is off, or when it is on with both a non-empty
                // remote path and a non-empty local path.
                textView.setEnabled(!mediaBackupSettingsActivity.viewModel().savedSettings.getOpen() || (mediaBackupSettingsActivity.viewModel().savedSettings.getRemotePath().length() > 0 && !mediaBackupSettingsActivity.viewModel().savedSettings.getLocalPath().isEmpty()));
                textView.setTextColor(textView.isEnabled() ? mediaBackupSettingsActivity.getColor(R.color.bottomConfirmEnableTextColor) : mediaBackupSettingsActivity.getColor(R.color.bottomConfirmDisableTextColor));
                MediaBackupSettingsBinding mediaBackupSettingsBinding2 = mediaBackupSettingsActivity.binding;
                if (mediaBackupSettingsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                LinearLayout bottomBarRoot = mediaBackupSettingsBinding2.bottomBar.container;
                // A null Boolean fails here rather than at the unboxing just below.
                Intrinsics.checkNotNull(bool);
                mediaBackupSettingsActivity.setViewShown(bottomBarRoot, bool.booleanValue());
                MediaBackupSettingsBinding mediaBackupSettingsBinding3 = mediaBackupSettingsActivity.binding;
                if (mediaBackupSettingsBinding3 != null) {
                    // The footer shows only while backup is on and the bottom bar is hidden, so
                    // the two never show together.
                    mediaBackupSettingsActivity.setViewShown(mediaBackupSettingsBinding3.footer, (!mediaBackupSettingsActivity.viewModel().savedSettings.getOpen() || bool.booleanValue()) ? false : true);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            case 4:
                int skipInherit = 0;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int companion4 = MediaBackupSettingsActivity.STABILITY;
                if (booleanValue) {
                    MediaBackupSettingsViewModel mediaBackupViewModel3 = mediaBackupSettingsActivity.viewModel();
                    String host = AppConfig.getHostId();
                    String port = AppConfig.getUserName();
                    // Inheriting is skipped when the stored settings are already on, or
                    // when the edited settings' device is the current login's
                    // "hostId/account".
                    if (mediaBackupViewModel3.editedSettings.getOpen() || Intrinsics.areEqual(mediaBackupViewModel3.savedSettings.getConnectionDevice(), host + "/" + port)) {
                        skipInherit = 1;
                    }
                    if (skipInherit == 0) {
                        AndroidViewModel viewModel = mediaBackupSettingsActivity.viewModel();
                        String inheritPath = SettingsHolder.Companion.getInstance(viewModel.getApplication()).getMediaBackupSettingsJson();
                        // Only stored earlier settings bring up the confirmation;
                        // its buttons take over, and the switch state is left unchanged
                        // here.
                        if (inheritPath != null && inheritPath.length() != 0) {
                            DialogUtils.showConfirmDialog(mediaBackupSettingsActivity, mediaBackupSettingsActivity.getString(R.string.title_confirmation), false, mediaBackupSettingsActivity.getString(R.string.backup_msg_inherit_previous_settings_explain), mediaBackupSettingsActivity.getString(R.string.action_no), mediaBackupSettingsActivity.getString(R.string.action_yes), new MediaBackupDialogClickListener(mediaBackupSettingsActivity, 2), new MediaBackupDialogClickListener(mediaBackupSettingsActivity, 3));
                            return unit;
                        }
                    }
                    MediaBackupSettingsViewModel mediaBackupViewModel4 = mediaBackupSettingsActivity.viewModel();
                    // Turning backup on is written to savedSettings before the changes
                    // flag is refreshed, so the flag compares against the new state.
                    mediaBackupViewModel4.savedSettings.setOpen(true);
                    mediaBackupViewModel4.updateChangesFlag();
                    MediaBackupSettingsBinding mediaBackupSettingsBinding5 = mediaBackupSettingsActivity.binding;
                    if (mediaBackupSettingsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    mediaBackupSettingsBinding5.settingsContent.setVisibility(0);
                    mediaBackupSettingsActivity.updateView();
                    return unit;
                } else {
                    MediaBackupSettingsViewModel mediaBackupViewModel5 = mediaBackupSettingsActivity.viewModel();
                    mediaBackupViewModel5.savedSettings.setOpen(false);
                    mediaBackupViewModel5.updateChangesFlag();
                    MediaBackupSettingsBinding mediaBackupSettingsBinding6 = mediaBackupSettingsActivity.binding;
                    if (mediaBackupSettingsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    // The switch is forced off so it matches the saved state even when
                    // this call did not come from the switch itself.
                    mediaBackupSettingsBinding6.enableSwitch.setChecked(false);
                    return unit;
                }
            // The answer to the run-in-background question asked on confirm (showOptionDialog):
            // choice 0 sets background mode without starting, and the other choice starts in
            // foreground.
            case 5:
                Integer it4 = (Integer) obj;
                int companion5 = MediaBackupSettingsActivity.STABILITY;
                if (it4.intValue() == 0) {
                    mediaBackupSettingsActivity.viewModel().setRunInBackground(true);
                    mediaBackupSettingsActivity.updateView();
                } else {
                    mediaBackupSettingsActivity.viewModel().setRunInBackground(false);
                    mediaBackupSettingsActivity.updateView();
                    mediaBackupSettingsActivity.startBackup();
                }
                return unit;
            // The phone's items in the chosen folders, counted for the screen (countItems).
            case 3:
                Integer it3 = (Integer) obj;
                int companion3 = MediaBackupSettingsActivity.STABILITY;
                mediaBackupSettingsActivity.hideLoading();
                MediaBackupSettingsBinding mediaBackupSettingsBinding4 = mediaBackupSettingsActivity.binding;
                if (mediaBackupSettingsBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                mediaBackupSettingsBinding4.itemCountText.setText(mediaBackupSettingsActivity.getString(R.string.media_backup_label_there_are_n_item_in_your_mobile_device, it3.toString()));
                return unit;
            case 7:
                ActionResult it6 = (ActionResult) obj;
                int companion7 = MediaBackupSettingsActivity.STABILITY;
                mediaBackupSettingsActivity.hideLoading();
                // When backup is off and the NAS version is not newer than 4.3.0.A000, or
                // is unknown, the screen closes instead of storing the settings.
                if (it6 instanceof ActionSuccess) {
                    if (!mediaBackupSettingsActivity.viewModel().savedSettings.getOpen()) {
                        NasInfoEntity nasInfoEntity = AppConfig.nasInfo;
                        if (!AppUtils.isNewerVersion("4.3.0.A000", nasInfoEntity != null ? nasInfoEntity.getVersion() : null)) {
                            mediaBackupSettingsActivity.finish();
                            return unit;
                        }
                    }
                    mediaBackupSettingsActivity.apply();
                } else {
                    // ActionResult is expected to be only ActionSuccess or ErrorResult2; any
                    // other subtype throws.
                    if (!(it6 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    ErrorMessageResolver errorMessageResolver = ErrorMessageResolver.instance;
                    ErrorResult2 apiError3 = (ErrorResult2) it6;
                    ErrorMessageResolver.showError(mediaBackupSettingsActivity, apiError3.code, apiError3.message);
                }
                return unit;
            default:
                // The login to the settings' NAS for its NAS folder picker.
                ActionResult it7 = (ActionResult) obj;
                int companion8 = MediaBackupSettingsActivity.STABILITY;
                mediaBackupSettingsActivity.hideLoading();
                if (it7 instanceof ActionSuccess) {
                    // The success payload is the login made (FetchTask 25's LoginInformation); its
                    // information is the settings' NAS login the picker lists with.
                    mediaBackupSettingsActivity.loginWithInfo(((LoginInformation) ((ActionSuccess) it7).data).getInformation());
                } else {
                    if (!(it7 instanceof ErrorResult2)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    DialogUtils.showInfoDialog(mediaBackupSettingsActivity, mediaBackupSettingsActivity.getString(R.string.title_information), mediaBackupSettingsActivity.getString(R.string.error_unable_to_obtain_file_or_folder_list_please_try_again), mediaBackupSettingsActivity.getString(R.string.action_ok), new DialogClickListener2(13));
                }
                return unit;
        }
    }
}
