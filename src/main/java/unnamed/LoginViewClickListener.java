/*
 * Click handler for a LoginView, where kind picks the action: kind 0 opens the server list screen
 * and any other kind starts a QR scan. Both actions go through the view's navigation listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.velveza.libraryasustorlogin.ui.kt.ServerListActivity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;

public final class LoginViewClickListener implements View.OnClickListener {
   public final int kind;
   public final LoginView loginView;

   public LoginViewClickListener(LoginView loginView, int kind) {
      this.kind = kind;
      this.loginView = loginView;
   }

   @Override
   public final void onClick(View view) {
      int kind = this.kind;
      LoginView loginView = this.loginView;
      switch(kind) {
      case 0:
         Object options = loginView.options;
         // The server list only opens when options exist and are not read-only. A null options,
         // listener or launcher makes the click do nothing.
         if (options != null && !((LoginOptions)options).isReadOnly()) {
            NavigationListener listener = loginView.navigationListener;
            if (listener != null) {
               // The navigation listener must be a LoginFragment; the cast fails for any other
               // implementation.
               LoginFragment fragment = (LoginFragment)listener;
               ActivityLauncher launcher = fragment.serverListLauncher;
               if (launcher != null) {
                  launcher.launch(new Intent(fragment.requireContext(), ServerListActivity.class), null);
               }
            }
         }

         return;
      default:
         NavigationListener clickListener = loginView.navigationListener;
         if (clickListener != null) {
            ((LoginFragment)clickListener).launchQrScanner();
         }

      }
   }
}
