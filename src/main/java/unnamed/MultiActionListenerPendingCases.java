/*
 * Cases of MultiActionListener waiting for their host classes to come into the build; each goes back
 * into MultiActionListener's switch when its host comes in. Moved verbatim; not built (stays out).
 * - The constructor for kind 9 (EzSyncFullScreenActivity builds it with the general one).
 * - onMenuItemClick (the backup record menus): kind 10 and default (14), built by BackupTaskAdapter
 *   (out); AnimatorListenerAdapter2 is not in the tree. The written record screens open the
 *   information screens on a tap instead.
 * - onVerifyCodeEntered: kind 12 LocalUploadLoginFragment (not in the tree). (The default, 19,
 *   ShareLoginFragment's, is back in the class as onVerifyCode.)
 * - dismiss: kind 13, built by DeferredTask 1 (ContextHolder, ServiceLocator: not in the tree).
 * (onImageProxy, kind 17, the QR scanner's frames, is back in the class as analyze.)
 * Kind 21 (TextFileReaderActivity's charset picker, MultiCallback 16) has no case in any role: it
 * only holds the reader and its charset sheet for MultiItemAdapter kind 0.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Image;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.Surface;

import androidx.camera.core.ImageProcessingUtil;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.ezsync.fullsecreen.EzSyncFullScreenActivity;
import com.velveza.aidata.plus.offline.data.LocalFile;
import com.velveza.aidata.plus.task.backup.file.FileBackupInformationActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.file.data.FileBackupRecordStatus;
import com.velveza.aidata.plus.task.backup.media.MediaBackupInformationActivity;
import com.velveza.aidata.plus.task.backup.media.MediaBackupRecordActivity;
import com.velveza.aidata.plus.task.backup.media.data.RecordData;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;


// public final class MultiActionListener implements ShareListCallback, ShareAppCallback, CompleterResolver, ResultListener, SignalListener, FrameListener, Dismissible, Listener2, MenuItemClickListener {
final class MultiActionListenerPendingCases {
    public MultiActionListener(EzSyncFullScreenActivity activity, ShareSheetDialogFragment fragment) {
        this.kind = 9;
        // Stored in reverse order, fragment first, because the default branch of onListSelected
        // reads it that way.
        this.first = fragment;
        this.second = activity;
    }

    @Override
    public void dismiss() {
        final Context context = (Context) this.first;
        final DismissAction action = (DismissAction) this.second;
        ColorsUtil.getInstance().post(context, new SerializerHolder(18, context, action));
    }

    @Override
    public void onVerifyCodeEntered(final String verifyCode) {
        switch (this.kind) {
            case 12: {
                final NasLoginInfoEntity loginInfo = (NasLoginInfoEntity) this.first;
                final LocalUploadLoginFragment loginFragment = (LocalUploadLoginFragment) this.second;
                // A null code or null login info ignores the entry, so no login attempt is
                // started.
                if (verifyCode != null && loginInfo != null) {
                    loginInfo.setVerifyCode(verifyCode);
                    loginFragment.startLogin(loginInfo);
                    return;
                }
                break;
            }
        }
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
        switch (this.kind) {
            case 10: {
                final FileBackupRecordActivity activity = (FileBackupRecordActivity) this.first;
                final FileBackupRecordStatus data = (FileBackupRecordStatus) this.second;
                final int defaultState = FileBackupRecordActivity.DEFAULT_STATE;
                // Any other menu item is consumed too, because the method always returns true.
                if (menuItem.getItemId() == R.id.information) {
                    // The record is passed to the information screen through a static field.
                    AnimatorListenerAdapter2.selectedStatus = data;
                    activity.startActivity(new Intent(activity, FileBackupInformationActivity.class));
                    break;
                }
                break;
            }
            default: {
                final MediaBackupRecordActivity mediaActivity = (MediaBackupRecordActivity) this.first;
                final RecordData data2 = (RecordData) this.second;
                final int defaultState2 = MediaBackupRecordActivity.DEFAULT_STATE;
                if (menuItem.getItemId() == R.id.information) {
                    mediaActivity.getClass();
                    final Intent intent = new Intent(mediaActivity, MediaBackupInformationActivity.class);
                    intent.putExtra("BUNDLE_KEY_TARGET_PATH", data2.getRemotePath());
                    mediaActivity.startActivity(intent);
                    break;
                }
                break;
            }
        }
        return true;
    }
}
