package unnamed;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;

/**
 * One class behind many callback interfaces. kind selects behaviour, and each method casts target
 * to its own type, so an instance must only be used through the interface that matches how it was
 * built. Every role waits in CallbackDispatcher2PendingCases for its host (the sort sheets' choice,
 * kinds 5/9/default, for RemotePathPickerActivity, ShareFolderCompressionSettingActivity and
 * ShareReceiverActivity) or stands in CallbackDispatcher2LibraryCopies, with the interfaces they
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

  @Override
  public final void onSortSelected(int sortType) {
    throw new IllegalArgumentException("CallbackDispatcher2 kind " + this.kind + " waits for its host class (CallbackDispatcher2PendingCases)");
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
