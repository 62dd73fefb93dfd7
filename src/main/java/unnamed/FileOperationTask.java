package unnamed;

import android.content.Context;

import com.velveza.connection.kt.VelvezaConnectionException;
import com.velveza.library.asustorfileaccess.login.LoginInformation;

import java.io.IOException;

import org.json.JSONException;

/**
 * Base for a cancellable file operation; execute may suspend, and release is for freeing resources
 * afterwards.
 */
public abstract class FileOperationTask {
   public long timeoutMillis;

   public FileOperationTask() {
      // Default timeout is 3000 ms; subclasses may change it after construction.
      this.timeoutMillis = 3000L;
   }

   public abstract Object execute(Context context, LoginInformation loginInfo, Object param, UploadItem item, hv0 continuation) throws VelvezaConnectionException, IOException, JSONException;

   public abstract Object resume(BackupEvent event, hv0 continuation);

   public abstract void cancel();

   public abstract void release();

   /**
    * Builds non-interactive login options: no auto-login, no saved password, and retryCount equal
    * to maxRetryCount at 4.
    */
   public LoginStrategy createDefaultOptions(Context context) {
      LoginStrategy strategy = new LoginStrategy();
      strategy.autoLogin = false;
      strategy.rememberPassword = false;
      strategy.retryCount = 4;
      strategy.enabled = true;
      strategy.maxRetryCount = 4;
      strategy.forceLogin = false;
      strategy.tag = null;
      return strategy;
   }
}
