package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velveza.libraryasustorlogin.share.ShareDatabaseHelper;
import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * Forwards activity results back to the server manager screen; as a Dismissible it starts the
 * delete question.
 */
public final class ServerManagerHandler implements ActivityResultCallback, Dismissible {
   public final ServerManagerActivity activity;

   public ServerManagerHandler(ServerManagerActivity serverManagerActivity) {
      this.activity = serverManagerActivity;
   }

   @Override
   public void onActivityResult(Object value) {
      ActivityResult result = (ActivityResult)value;
      Intrinsics.checkNotNullParameter(result, "it");
      this.activity.observeLoginInfo();
   }

   /**
    * Asks the share setting first, so that the delete question can say whether the selected
    * servers go in this app only or in every sibling app (ServerManagerListener.queryDone).
    */
   @Override
   public void dismiss() {
      Context context = this.activity;
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
      ShareDatabaseHelper.getInstance().getSyncSetting(applicationContext, new ServerManagerListener(this.activity));
   }
}
