/*
 * Members of CallbackDispatcher2 that copy library internals (Compose vector animation specs, Play
 * services API clients and telemetry, AppCompat action menus, view accessibility and autofill, a
 * transport backend's contexts, connection planning); no app file constructs these kinds. Moved
 * verbatim; not built (stays out).
 */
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

final class CallbackDispatcher2LibraryCopies {
  // kind 15: library copy (Compose vector animation specs)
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

  // library copy (Play services API client)
  public CallbackDispatcher2(ApiClientOwner owner, AbstractSafeParcelable request, int kind) {
    this.kind = kind;
    this.target = request;
  }

  // kind 11: library copy (view accessibility actions)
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

  // library copy (Compose)
  @Override
  public final TimedInterpolator get(int index) {
    return ((VectorComponentSpec[]) this.target)[index];
  }

  // library copy (AppCompat action menu)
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

  // library copy (autofill)
  public final void notifyVisibility(View v, int virtualId, boolean isVisible) {
    ((AutofillManager) target).notifyViewVisibilityChanged(v, virtualId, isVisible);
  }

  // library copy (transport backend contexts)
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

  // library copy (AppCompat action menu)
  @Override
  public final void onMenuDismissed(ActionMenuView2 menu) {
  }

  // library copy (connection planning)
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

  // library copy (connection planning)
  @Override
  public final ConnectionSource asSource() {
    return (ConnectionPlanner) this.target;
  }
  // used by readResponse
  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  // @@MEMBERS@@
}
