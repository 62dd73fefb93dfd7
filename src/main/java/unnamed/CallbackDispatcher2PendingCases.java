/*
 * Members of CallbackDispatcher2 waiting for their host classes to come into the build; each goes
 * back into CallbackDispatcher2 (with its interface) when its host comes in. Moved verbatim; not
 * built (stays out). onValueChanged is SortListener.onSortSelected (the sort sheets' callback): it
 * goes back under that name.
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

final class CallbackDispatcher2PendingCases {
  // waits on its kinds' targets (target stays null); super() must come first
  /**
   * target is left null here, so any callback that casts it must not run for such an instance.
   */
  public CallbackDispatcher2(int kind) {
    this.kind = kind;
    super();
  }

  // kind 19: waits on TaskResult (not in the tree)
  public CallbackDispatcher2() {
    this.kind = 19;
    super();
    this.target = new TaskResult();
  }

  // waits on its hosts (see errors: LaunchLoginCallbacks, ObjectTriple, SqliteEventRepository, ShareFolderRemote)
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

  // waits on its target type
  @Override
  public final void cancel() {
    ColorsUtil.getInstance();
    Context activity = (ServerManagerActivity) this.target;
    Context context = activity.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(context, "getApplicationContext(...)");
    // The work for ServerManagerActivity runs as a background task via IndexedAction kind 2.
    ShareFolderBinding.startBackgroundTask(context, new IndexedAction(2, activity));
  }

  // waits on its target type
  @Override
  public final void flush() {
     ((LaunchLoginCallbacks) target).refresh();
  }

  // waits on its target type
  @Override
  public final void onComplete(Object obj) {
    ((PendingAction) this.target).run();
  }

  // waits on its target type
  @Override
  public final void onError(Throwable exception) {
  }

  // waits on ConnectPlan/pager types (not in the tree)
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
  // @@MEMBERS@@
}
