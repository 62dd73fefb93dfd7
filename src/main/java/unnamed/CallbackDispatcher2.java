package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.picker.RemotePathPickerActivity;
import com.velveza.aidata.plus.sharefolder.compression.ShareFolderCompressionSettingActivity;
import com.velveza.aidata.plus.sharefolder.share.ShareReceiverActivity;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;
import com.google.android.gms.auth.blockstore.DeleteBytesRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

/**
 * One class behind many callback interfaces. kind selects behaviour, and each method casts target
 * to its own type, so an instance must only be used through the interface that matches how it was
 * built.
 */
public final class CallbackDispatcher2 implements MenuActionListener, SortListener, TransactionBlock, Cancellable3, Completion, ApiResultHolder, ViewCommand, ConnectionFinder, StateHandler, ResultCallback, Releasable {
  public final int kind;
  public Object target;

  /**
   * Kind 15: one VectorComponentSpec per vector element, all sharing value. Example: a vector of
   * size 3 fills specs[0] to specs[2], which get(index) returns.
   */
  public CallbackDispatcher2(float value, ValueVector vector) {
    this.kind = 15;
    super();
    int count = vector.size();
    VectorComponentSpec[] specs = new VectorComponentSpec[count];

    // The update clause fills the array; the body is empty.
    for (int i = 0; i < count; specs[i] = new VectorComponentSpec(value, vector.get(i)), ++i) {
    }

    this.target = specs;
  }

  public CallbackDispatcher2(ApiClientOwner owner, AbstractSafeParcelable request, int kind) {
    this.kind = kind;
    this.target = request;
  }

  public CallbackDispatcher2(View view) {
    kind = 11;
    // API 30 and up get a ViewActionHolder that also keeps the view; older levels get an
    // IndexedAction.
    if (Build.VERSION.SDK_INT >= 30) {
      ViewActionHolder holder;
       holder = new ViewActionHolder(7, view);
      holder.targetView = view;
      this.target = holder;
    } else {
      this.target = new IndexedAction(7, view);
    }
  }

  public CallbackDispatcher2(int kind, Object taskCompletionSource) {
    super();
    this.kind = kind;
    this.target = taskCompletionSource;
  }

  /**
   * target is left null here, so any callback that casts it must not run for such an instance.
   */
  public CallbackDispatcher2(int kind) {
    this.kind = kind;
    super();
  }

  public CallbackDispatcher2() {
    this.kind = 19;
    super();
    this.target = new TaskResult();
  }

  @Override
  public final void onValueChanged(int input) {
    // Kind 5 and the default save the sort type and refresh the visible list; kind 9 stores a
    // compression level.
    switch (this.kind) {
      case 5:
        RemotePathPickerActivity activity = (RemotePathPickerActivity) this.target;
        Context context = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
        SettingsHolder.Companion.get(context).setSortType(input);
        ShareFolderFragment fragment = activity.folderFragment;
        if (fragment != null) {
          fragment.refresh();
        }
        return;
      case 9:
        ShareFolderCompressionSettingActivity activity2 = (ShareFolderCompressionSettingActivity) this.target;
        activity2.compressLevel = input;
        TextView tv = activity2.levelContent;
        // Without levelContent this throws, and the level is neither shown nor saved under
        // KEY_COMPRESS_LEVEL. apply writes asynchronously.
        if (tv != null) {
          tv.setText(activity2.getLevelLabel(input));

          SharedPreferences prefs = SettingsHolder.Companion
                  .get(activity2).preferences;

          if (prefs != null) {
            SharedPreferences.Editor edit = prefs.edit();
            if (edit != null) {
              SharedPreferences.Editor putInt = edit.putInt(
                      "KEY_COMPRESS_LEVEL", input);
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
      default:
        final ShareReceiverActivity receiverActivity = (ShareReceiverActivity) this.target;

        Context context3 = receiverActivity.
                getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getApplicationContext(...)");

        SettingsHolder.Companion.get(context3).setSortType(input);

        ActivityHost current = receiverActivity.currentFragment;

        // Fragments of other types are not refreshed.
        if (current instanceof ViewModelFragment) {
          ((ViewModelFragment) current).refresh();
        }

        return;
    }
  }

  @Override
  public final void accept(Object first, Object second) {
    // Kind 18 sends the ApiFeatureRequest as oneway code 1. Other kinds send the
    // DeleteBytesRequest as code 13 and read a reply.
    switch (this.kind) {
      case 18:
        com.google.android.gms.common.internal.a client = (ModuleInstallServiceClient) first;
        CompletionSource source = (CompletionSource) second;
        ModuleInstallCallback callbacks = new ModuleInstallCallback(source, 0);
        BinderProxyBase proxy = (ModuleInstallService) client.q();
        ApiFeatureRequest request = (ApiFeatureRequest) this.target;
        Parcel data = proxy.obtainData();
        ParcelHelper.writeStrongBinder(data, callbacks);
        ParcelHelper.writeParcelable(data, request);
        proxy.transactOneway(data, 1);
        return;
      default:
        com.google.android.gms.common.internal.a blockstoreClient = (BlockstoreServiceClient) first;
        CompletionSource completion = (CompletionSource) second;
        BlockstoreCallback callback = new BlockstoreCallback(completion, 2);
        RemoteProxy remote = (RemoteProxy) blockstoreClient.q();
        Parcelable deleteRequest = (DeleteBytesRequest) this.target;
        Parcel parcel = Parcel.obtain();
        // The token must match the service's interface descriptor, or the remote side rejects the
        // call.
        parcel.writeInterfaceToken("com.google.android.gms.auth.blockstore.internal.IBlockstoreService");
        int version = ParcelCompat.VERSION;
        parcel.writeStrongBinder(callback);
        // The 1 before the request marks a non-null Parcelable, as AIDL-style readers expect.
        parcel.writeInt(1);
        deleteRequest.writeToParcel(parcel, 0);
        remote.transactAndRead(parcel, 13);
        return;
    }
  }

  @Override
  public final ConnectionSource asSource() {
    return (ConnectionPlanner) this.target;
  }

  @Override
  public final void cancel() {
    ColorsUtil.getInstance();
    Context activity = (ServerManagerActivity) this.target;
    Context context = activity.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
    // The work for ServerManagerActivity runs as a background task via IndexedAction kind 2.
    ShareFolderBinding.startBackgroundTask(context, new IndexedAction(2, activity));
  }

  @Override
  public final TimedInterpolator get(int index) {
    return ((VectorComponentSpec[]) this.target)[index];
  }

  @Override
  public final boolean onMenuItemSelected(ActionMenuView2 menuBuilder, MenuItem menuItem) {
    BottomNavigationView view = (BottomNavigationView) target;
    int defaultValue = NavigationBarView.d0;
    NavigationSelectListener listener = view.c0;
    if (listener != null) {
      // The listener MainActivity sets (DispatchingCallback kind 26) picks the tab; an item it
      // takes is marked selected (false here).
      return !((DispatchingCallback) listener).onNavigationItemSelected(menuItem);
    }
    return false;
  }

  public final void notifyVisibility(View v, int virtualId, boolean isVisible) {
    ((AutofillManager) target).notifyViewVisibilityChanged(v, virtualId, isVisible);
  }

  @Override
  public final Object loadContexts() {
    ObjectTriple cont = (ObjectTriple) target;
    EventRepository repository = (EventRepository) cont.first;
    SQLiteDatabase database = ((SqliteEventRepository) repository).getDatabase();
    Iterable contexts;
    // The query runs in a transaction. endTransaction in finally commits only after
    // setTransactionSuccessful and rolls back if reading the cursor throws.
    database.beginTransaction();

    Iterable rows;
    try {
      rows = (List) SqliteEventRepository.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), ShareFolderRemote.TYPE_5);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }

    contexts = (Iterable<TransportContextRow>)rows;
    Iterator<TransportContextRow> iterator = contexts.iterator();

    // DISTINCT in the join means each context with stored events is scheduled once.
    while(iterator.hasNext()) {
       TransportContextRow row = iterator.next();
      ((CacheConfig) cont.second).schedule(row, 1, false);
    }


    return null;
  }

  @Override
  public final void flush() {
     ((AppHelper) target).refresh();
  }

  @Override
  public final void onComplete(Object obj) {
    ((PendingAction) this.target).run();
  }

  @Override
  public final void onError(Throwable exception) {
  }

  @Override
  public final void onMenuDismissed(ActionMenuView2 menu) {
  }

  @Override
  public final boolean onPageChanged(View v) {
    ViewPager2 pager = (ViewPager2) v;
    ObjectTriple holder = (ObjectTriple) this.target;
    // Moves the target pager one page past v's current page, only when targetPager.p0 is true.
    // Always returns true.
    int nextIdx = pager.getCurrentItem() + 1;
    ViewPager2 targetPager = (ViewPager2) holder.third;
    if (targetPager.p0) {
      targetPager.d(nextIdx, true);
    }
    return true;
  }

  /**
   * Tries plans until one completes or the call is canceled. A plan that is not ready runs
   * connectStep, then finishConnect when that yields neither a next plan nor a failure.
   */
  @Override
  public PlannedConnection readResponse() {
    try {
      ConnectionPlanner src = (ConnectionPlanner) this.target;
      IOException ioException = null;

      while (!src.callState.isCanceled()) {
        try {
          ConnectPlan response = src.nextPlan();

          if (!response.isReady()) {
            PlanResult result = response.connectStep();

            boolean shouldWait = result.nextPlan == null && result.failure == null;
            if (shouldWait) {
              result = response.finishConnect();
            }
            ConnectPlan redirectResponse = result.nextPlan;
            Throwable error = result.failure;

            if (error != null) {
              // A failing step is thrown here; an IOException is then caught below like any
              // connect error.
              throw error;
            }
            if (redirectResponse != null) {
              // A follow-up plan goes to the front so it is tried next.
              src.pendingPlans.addFirst(redirectResponse);
              continue;
            }
          }
          return response.complete();

        } catch (IOException e) {
          // The first IOException is kept and later ones are added as suppressed. Example: three
          // failed plans end in one exception carrying two suppressed ones.
          if (ioException == null) {
            ioException = e;
          } else {
            ThrowableUtils.addSuppressed(ioException, e);
          }
          // Once canRetry is false, the first IOException is rethrown with all later ones
          // attached.
          if (!src.canRetry(null)) {
            throw ioException;
          }
        }

      }
      throw new IOException("Canceled");
    } catch (Throwable thrown) {
      // Rethrows unchanged, so checked exceptions leave without a throws clause.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
