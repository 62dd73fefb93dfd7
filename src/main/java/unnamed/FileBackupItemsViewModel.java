/*
 * An AndroidViewModel that holds a MutableLiveData taken from a Lazy, an empty list and an empty
 * map. launchLoad starts a BackupCoroutine that receives this view model, in the scope
 * ViewModelScopes gives for it.
 */
package unnamed;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Lazy;

public final class FileBackupItemsViewModel extends AndroidViewModel {
   /**
    * The same object as repositoryLazy's value, cast to MutableLiveData.
    */
   public final MutableLiveData repository;
   public final Lazy repositoryLazy;
   public final ArrayList items;
   public final HashMap cache;

   public FileBackupItemsViewModel(Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(application, "application");
      Lazy lazy;
      // The Lazy is read on the next line, so the ServiceFactory2 initializer runs during
      // construction and not on first use.
      this.repositoryLazy = lazy = Lazies.create(new ServiceFactory2(7));
      this.repository = (MutableLiveData)lazy.getValue();
      this.items = new ArrayList();
      this.cache = new HashMap();
   }

   public final void launchLoad() {
      ViewModelScope scope = ViewModelScopes.scopeOf(this);
      DispatcherType dispatcher = CoroutineDispatchers.ioDispatcher;
      // The coroutine is given this view model and a null continuation before it is launched.
      BackupCoroutine coro = new BackupCoroutine(13, this, null);
      CoroutineBuildersKt.launch(scope, CoroutineStart.EMPTY, null, coro, 2);
   }
}
