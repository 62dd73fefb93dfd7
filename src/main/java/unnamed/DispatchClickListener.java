/*
 * Routes a single click-listener type to one of many actions, chosen by the integer index given at
 * construction. The untyped target is cast to whatever type that action needs. Most indices cast
 * the target to a ComponentActivity and pass the click to its back-pressed dispatcher, so the
 * button acts like the system back key. The rest run a Kotlin callback, open a web page, clear a
 * text field, toggle a drop-down, or start a music or video player for a file held by a fragment.
 * The creator must pair index and target correctly: a mismatched target fails with
 * ClassCastException at click time, not at construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.components.browser.MusicActivity;
import com.velveza.aidata.plus.components.browser.VideoActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.google.android.material.textfield.TextInputLayout;
import kotlin.jvm.functions.Function0;

/**
 * Both fields are final, so each listener instance performs the same action on the same target for
 * every click.
 */
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick. Values 0 to 28 have their own case, and any other value,
     * negatives included, falls to default, which also does back navigation.
     */
    public final int index;
    /**
     * Receiver of the action; its required runtime type depends on index, for example a
     * TextInputLayout for 6 or an AutoCompleteTextView for 7.
     */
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
                // Going through the dispatcher rather than calling finish() lets enabled back
                // callbacks handle the press first, most recently added first; only when none is
                // enabled does the activity's own back handling run.
                ComponentActivity helpActivity = (ComponentActivity) target;
                helpActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            // Cases 1 to 3, 8 to 15, 17, 18, 20 to 22, 24 to 28 and default repeat this same
            // dispatcher call; only the local variable name differs.
            case 1:
                ComponentActivity moreActivity = (ComponentActivity) target;
                moreActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 2:
                ComponentActivity settingsActivity = (ComponentActivity) target;
                settingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 3:
                ComponentActivity certificateActivity = (ComponentActivity) target;
                certificateActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 4:
                ((Function0) target).invoke();
                return;
            case 5:
                // The target is cast to FragmentActivity even though only Activity.startActivity
                // is used, so a plain Activity target fails this cast.
                Activity linkActivity = (FragmentActivity) target;
                Intent intent = new Intent();
                // An implicit VIEW intent with a web URI lets the system pick the handling app; if
                // no app can handle it, startActivity throws ActivityNotFoundException.
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://www.velveza.com/online/College_topic?topic=324#hs32"));
                linkActivity.startActivity(intent);
                return;
            case 6:
                TextInputLayout holder = (TextInputLayout) target;
                // getEditText returns null when the layout holds no EditText, and the click then
                // does nothing.
                EditText field = holder.getEditText();
                if (field != null) {
                    Editable text = field.getText();
                    // Focus is handed to the field only if the clicked view held it, so a click
                    // that did not come from a focused view does not move focus.
                    if (view.hasFocus()) {
                        field.requestFocus();
                    }
                    if (text != null) {
                        // Empties the existing Editable in place rather than setting new text; a
                        // null Editable is skipped, but the end icon is still refreshed.
                        text.clear();
                    }
                    // Runs after the text is cleared so the end icon's drawable state matches the
                    // now-empty field.
                    holder.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 7:
                AutoCompleteTextView dropDown = (AutoCompleteTextView) target;
                // Works as a toggle: a click while the list is open closes it; otherwise the field
                // takes focus first and then shows the suggestion list.
                if (dropDown.isPopupShowing()) {
                    dropDown.dismissDropDown();
                } else {
                    dropDown.requestFocus();
                    dropDown.showDropDown();
                }
                return;
            case 8:
                ComponentActivity editServerActivity = (ComponentActivity) target;
                editServerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 9:
                ComponentActivity ezSyncFullScreenActivity = (ComponentActivity) target;
                ezSyncFullScreenActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 10:
                ComponentActivity ezSyncPickerActivity = (ComponentActivity) target;
                ezSyncPickerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 11:
                ComponentActivity taskListActivity = (ComponentActivity) target;
                taskListActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 12:
                ComponentActivity fileFailedActivity = (ComponentActivity) target;
                fileFailedActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 13:
                ComponentActivity fileInformationActivity = (ComponentActivity) target;
                fileInformationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 14:
                ComponentActivity fileRecordActivity = (ComponentActivity) target;
                fileRecordActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 15:
                ComponentActivity fileSettingsActivity = (ComponentActivity) target;
                fileSettingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 16:
                // Both the local file and the host activity must be non-null; if either is null
                // the click is ignored without error.
                OfflineFileFragment musicFragment = (OfflineFileFragment) target;
                LocalFile musicFile = musicFragment.localFile;
                if (musicFile != null) {
                    FragmentActivity musicHost = musicFragment.getActivity();
                    if (musicHost != null) {
                        Intent musicIntent = new Intent(musicHost, MusicActivity.class);
                        // The player gets the file's path and name as the FILE_PATH and FILE_NAME
                        // extras, the same keys the local video branch of case 19 uses.
                        musicIntent.putExtra("FILE_PATH", musicFile.getPath());
                        musicIntent.putExtra("FILE_NAME", musicFile.getName());
                        musicFragment.startActivity(musicIntent);
                        return;
                    }
                    return;
                }
                return;
            case 17:
                ComponentActivity localFullscreenActivity = (ComponentActivity) target;
                localFullscreenActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 18:
                ComponentActivity localInformationActivity = (ComponentActivity) target;
                localInformationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 19:
                // The share-folder video information page plays the file from the NAS.
                if (target instanceof ShareFolderVideoInfoFragment) {
                    ShareFolderVideoInfoFragment sharePage = (ShareFolderVideoInfoFragment) target;
                    if (sharePage.folderFile != null && sharePage.getActivity() != null) {
                        Intent shareIntent = new Intent(sharePage.getActivity(), VideoActivity.class);
                        // This branch sends a URL built from the folder file under the URL key
                        // instead of a local path, so VideoActivity receives URL plus FILE_NAME
                        // here but FILE_PATH plus FILE_NAME from the local branch below.
                        shareIntent.putExtra("URL", ShareFolderRepository.buildDownloadUrl(sharePage.folderFile));
                        shareIntent.putExtra("FILE_NAME", sharePage.folderFile.getFilename());
                        sharePage.startActivity(shareIntent);
                    }
                    return;
                }
                // Any target that is not the share-folder page is cast to OfflineFileFragment; as
                // in case 16, a null file or host activity makes the click a no-op.
                OfflineFileFragment videoFragment = (OfflineFileFragment) target;
                LocalFile videoFile = videoFragment.localFile;
                if (videoFile != null) {
                    FragmentActivity videoHost = videoFragment.getActivity();
                    if (videoHost != null) {
                        Intent videoIntent = new Intent(videoHost, VideoActivity.class);
                        videoIntent.putExtra("FILE_PATH", videoFile.getPath());
                        videoIntent.putExtra("FILE_NAME", videoFile.getName());
                        videoFragment.startActivity(videoIntent);
                        return;
                    }
                    return;
                }
                return;
            case 20:
                ComponentActivity localUploadActivity = (ComponentActivity) target;
                localUploadActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 21:
                ComponentActivity lockedEditActivity = (ComponentActivity) target;
                lockedEditActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 22:
                ComponentActivity lockedSettingActivity = (ComponentActivity) target;
                lockedSettingActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 23:
                // MaterialButtonGroup's overflow click: Material 1.13's own; the served Material 1.9.0
                // has no button group.
                throw new IllegalArgumentException("DispatchClickListener kind 23 (MaterialButtonGroup overflow) is not served");
            case 24:
                ComponentActivity mediaFailedActivity = (ComponentActivity) target;
                mediaFailedActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 25:
                ComponentActivity mediaInformationActivity = (ComponentActivity) target;
                mediaInformationActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 26:
                ComponentActivity mediaRecordActivity = (ComponentActivity) target;
                mediaRecordActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 27:
                ComponentActivity mediaSettingsActivity = (ComponentActivity) target;
                mediaSettingsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 28:
                ComponentActivity folderPickerActivity = (ComponentActivity) target;
                folderPickerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            default:
                ComponentActivity mediaWallActivity = (ComponentActivity) target;
                mediaWallActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
