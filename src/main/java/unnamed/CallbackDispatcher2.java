package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;

/**
 * One class behind many callback interfaces. kind selects behaviour, and each method casts target
 * to its own type, so an instance must only be used through the interface that matches how it was
 * built. The sort sheets' choice of ShareReceiverActivity (kind 10, the first commit's default branch)
 * and of RemotePathPickerActivity (kind 5), and the compression level (kind 9) are here; every other
 * role waits in CallbackDispatcher2PendingCases for its host or stands in CallbackDispatcher2LibraryCopies, with the interfaces they
 * implement (MenuActionListener, TransactionBlock, Cancellable3, Completion, ApiResultHolder,
 * ViewCommand, ConnectionFinder, StateHandler, ResultCallback, Releasable); until its host comes in,
 * onSortSelected throws naming the kind.
 */
public final class CallbackDispatcher2 implements SortListener, CompressLevelListener {
  public final int kind;
  public Object target;

  public CallbackDispatcher2(int kind, Object taskCompletionSource) {
    super();
    this.kind = kind;
    this.target = taskCompletionSource;
  }

  /** Kind 10: ShareReceiverActivity's sort sheet: the sort is saved and its folder listed again. */
  @Override
  public final void onSortSelected(int input) {
    switch (this.kind) {
      case 10:
        final ShareReceiverActivity receiverActivity = (ShareReceiverActivity) this.target;

        Context context3 = receiverActivity.
                getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getApplicationContext(...)");

        SettingsHolder.Companion.getInstance(context3).setSortType(input);

        ActivityHost current = receiverActivity.currentFragment;

        // Fragments of other types are not refreshed.
        if (current instanceof ViewModelFragment) {
          ((ViewModelFragment) current).refresh();
        }

        return;
      // Kind 5: the backup NAS folder picker's sort: saved, and its folder listed again (the picker
      // shows one list, no folder fragment).
      case 5:
        RemotePathPickerActivity activity = (RemotePathPickerActivity) this.target;
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        SettingsHolder.Companion.getInstance(context).setSortType(input);
        activity.refreshList();
        return;
      default:
        throw new IllegalArgumentException("CallbackDispatcher2 kind " + this.kind + " waits for its host class (CallbackDispatcher2PendingCases)");
    }
  }

  /** Kind 9: the compression settings' level sheet (CompressLevelDialog) picked a level. */
  @Override
  public final void onLevelSelected(int level) {
    if (this.kind != 9) {
      throw new IllegalArgumentException("CallbackDispatcher2 kind " + this.kind + " waits for its host class (CallbackDispatcher2PendingCases)");
    }
    ShareFolderCompressionSettingActivity activity2 = (ShareFolderCompressionSettingActivity) this.target;
    activity2.compressLevel = level;
    TextView tv = activity2.levelContent;
    // Without levelContent this throws, and the level is neither shown nor saved under
    // KEY_COMPRESS_LEVEL. apply writes asynchronously.
    if (tv != null) {
      tv.setText(activity2.getLevelLabel(level));

      SharedPreferences prefs = SettingsHolder.Companion
              .getInstance(activity2).preferences;

      if (prefs != null) {
        SharedPreferences.Editor edit = prefs.edit();
        if (edit != null) {
          SharedPreferences.Editor putInt = edit.putInt(
                  "KEY_COMPRESS_LEVEL", level);
          if (putInt != null) {
            putInt.apply();
          }
        }
      }

      return;
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mLevelContent");
      throw null;
    }
  }
}
