package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.backup.file.FileBackupSettingsActivity;
import com.velveza.aidata.plus.backup.media.MediaBackupSettingsActivity;
import com.velveza.aidata.plus.backup.media.picker.MediaFolderPickerActivity;
import com.velveza.aidata.plus.components.browser.MusicActivity;
import com.velveza.aidata.plus.components.browser.VideoActivity;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.offline.fullscreen.LocalFileFullscreenActivity;
import com.velveza.aidata.plus.offline.information.LocalFileInformationActivity;
import com.velveza.aidata.plus.offline.upload.LocalUploadActivity;
import com.velveza.aidata.plus.settings.AiDataHelpActivity;
import com.velveza.aidata.plus.settings.AiDataMoreActivity;
import com.velveza.aidata.plus.settings.AiDataSettingsActivity;
import com.velveza.aidata.plus.task.FileAccessTaskListActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupInformationActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupFailedActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupInformationActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.media.MediaWallActivity;
import com.velveza.libraryasustorlogin.ui.kt.CertificateDetailActivity;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedEditActivity;
import com.velveza.libraryasustorpasscodelock.ui.LockedSettingActivity;
import com.google.android.material.button.MaterialButtonGroup;

public final class DispatchClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public DispatchClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                ComponentActivity helpActivity = (AiDataHelpActivity) target;
                int helpStable = AiDataHelpActivity.stable;
                helpActivity.x().c();
                return;
            case 1:
                ComponentActivity moreActivity = (AiDataMoreActivity) target;
                int moreStable = AiDataMoreActivity.stable;
                moreActivity.x().c();
                return;
            case 2:
                ComponentActivity settingsActivity = (AiDataSettingsActivity) target;
                int settingsStable = AiDataSettingsActivity.stable;
                settingsActivity.x().c();
                return;
            case 3:
                ComponentActivity certificateActivity = (CertificateDetailActivity) target;
                int certificateStable = CertificateDetailActivity.stable;
                certificateActivity.x().c();
                return;
            case 4:
                ((ValueProvider3) target).getValue();
                return;
            case 5:
                Activity linkActivity = (FragmentActivity) target;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.velveza.com/online/College_topic?topic=324#hs32"));
                linkActivity.startActivity(intent);
                return;
            case 6:
                SearchFieldHolder holder = (SearchFieldHolder) target;
                EditText field = holder.editText;
                if (field != null) {
                    Editable text = field.getText();
                    if (view.hasFocus()) {
                        holder.editText.requestFocus();
                    }
                    if (text != null) {
                        text.clear();
                    }
                    holder.onTextCleared();
                    return;
                }
                return;
            case 7:
                ((ReloadableView) target).reload();
                return;
            case 8:
                ComponentActivity editServerActivity = (EditServerActivity) target;
                int editServerStable = EditServerActivity.stable;
                editServerActivity.x().c();
                return;
            case 9:
                ComponentActivity ezSyncFullScreenActivity = (EzSyncFullScreenActivity) target;
                int ezSyncFullScreenStable = EzSyncFullScreenActivity.stable;
                ezSyncFullScreenActivity.x().c();
                return;
            case 10:
                ComponentActivity ezSyncPickerActivity = (EzSyncPickerActivity) target;
                int ezSyncPickerStable = EzSyncPickerActivity.stable;
                ezSyncPickerActivity.x().c();
                return;
            case 11:
                ComponentActivity taskListActivity = (FileAccessTaskListActivity) target;
                int taskListStable = FileAccessTaskListActivity.stable;
                taskListActivity.x().c();
                return;
            case 12:
                ComponentActivity fileFailedActivity = (FileBackupFailedActivity) target;
                int fileFailedStable = FileBackupFailedActivity.stable;
                fileFailedActivity.x().c();
                return;
            case 13:
                ComponentActivity fileInformationActivity = (FileBackupInformationActivity) target;
                int fileInformationStable = FileBackupInformationActivity.stable;
                fileInformationActivity.x().c();
                return;
            case 14:
                ComponentActivity fileRecordActivity = (FileBackupRecordActivity) target;
                int fileRecordStable = FileBackupRecordActivity.stable;
                fileRecordActivity.x().c();
                return;
            case 15:
                ComponentActivity fileSettingsActivity = (FileBackupSettingsActivity) target;
                int fileSettingsStable = FileBackupSettingsActivity.stable;
                fileSettingsActivity.x().c();
                return;
            case 16:
                LocalFileInformationFragment musicFragment = (LocalFileInformationFragment) target;
                LocalFile musicFile = musicFragment.localFile;
                if (musicFile != null) {
                    FragmentActivity musicHost = musicFragment.z();
                    if (musicHost != null) {
                        Intent musicIntent = new Intent();
                        musicIntent.setClass(musicHost, MusicActivity.class);
                        musicIntent.putExtra("FILE_PATH", musicFile.getPath());
                        musicIntent.putExtra("FILE_NAME", musicFile.getName());
                        musicFragment.q0(musicIntent);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                ComponentActivity localFullscreenActivity = (LocalFileFullscreenActivity) target;
                int localFullscreenStable = LocalFileFullscreenActivity.stable;
                localFullscreenActivity.x().c();
                return;
            case 18:
                ComponentActivity localInformationActivity = (LocalFileInformationActivity) target;
                int localInformationStable = LocalFileInformationActivity.stable;
                localInformationActivity.x().c();
                return;
            case 19:
                FileDetailFragment videoFragment = (FileDetailFragment) target;
                LocalFile videoFile = videoFragment.localFile;
                if (videoFile != null) {
                    FragmentActivity videoHost = videoFragment.z();
                    if (videoHost != null) {
                        Intent videoIntent = new Intent();
                        videoIntent.setClass(videoHost, VideoActivity.class);
                        videoIntent.putExtra("FILE_PATH", videoFile.getPath());
                        videoIntent.putExtra("FILE_NAME", videoFile.getName());
                        videoFragment.q0(videoIntent);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                ComponentActivity localUploadActivity = (LocalUploadActivity) target;
                int localUploadStable = LocalUploadActivity.stable;
                localUploadActivity.x().c();
                return;
            case 21:
                ComponentActivity lockedEditActivity = (LockedEditActivity) target;
                int lockedEditStable = LockedEditActivity.stable;
                lockedEditActivity.x().c();
                return;
            case 22:
                ComponentActivity lockedSettingActivity = (LockedSettingActivity) target;
                int lockedSettingStable = LockedSettingActivity.stable;
                lockedSettingActivity.x().c();
                return;
            case 23:
                MaterialButtonGroup buttonGroup = (MaterialButtonGroup) target;
                int buttonGroupMarker = MaterialButtonGroup.r0;
                buttonGroup.l();
                buttonGroup.l0.A();
                return;
            case 24:
                ComponentActivity mediaFailedActivity = (MediaBackupFailedActivity) target;
                int mediaFailedStable = MediaBackupFailedActivity.stable;
                mediaFailedActivity.x().c();
                return;
            case 25:
                ComponentActivity mediaInformationActivity = (MediaBackupInformationActivity) target;
                int mediaInformationStable = MediaBackupInformationActivity.stable;
                mediaInformationActivity.x().c();
                return;
            case 26:
                ComponentActivity mediaRecordActivity = (MediaBackupRecordActivity) target;
                int mediaRecordStable = MediaBackupRecordActivity.stable;
                mediaRecordActivity.x().c();
                return;
            case 27:
                ComponentActivity mediaSettingsActivity = (MediaBackupSettingsActivity) target;
                int mediaSettingsStable = MediaBackupSettingsActivity.stable;
                mediaSettingsActivity.x().c();
                return;
            case 28:
                ComponentActivity folderPickerActivity = (MediaFolderPickerActivity) target;
                int folderPickerStable = MediaFolderPickerActivity.stable;
                folderPickerActivity.x().c();
                return;
            default:
                ComponentActivity mediaWallActivity = (MediaWallActivity) target;
                int mediaWallStable = MediaWallActivity.stable;
                mediaWallActivity.x().c();
                return;
        }
    }
}
