package unnamed;

import android.content.Context;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.velveza.libraryasustorlogin.ui.kt.ServerManagerActivity;

/**
 * Forwards activity results back to the server manager screen, and shows a dialog when dismissed.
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

   @Override
   public void dismiss() {
      // The dialog is created from the application context, while the listener keeps the activity.
      Context context = this.activity;
      SearchFragmentBinding binding = ColorsUtil.getInstance();
      Context applicationContext = context.getApplicationContext();
      Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
      binding.showDialog(applicationContext, new ResultListener(7, context));
   }
}
