package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.app.Application;

import java.util.Stack;

public final class FileBrowserViewModel extends ShareFolderViewModel2 {

    public final Lazy rootFolderState = Lazies.lazy(new ServiceFactory(5));
    public final Lazy sortState = Lazies.lazy(new ServiceFactory(6));

    public final MutableLiveData rootFolder = (MutableLiveData) this.rootFolderState.getValue();
    public final MutableLiveData sortOrder = (MutableLiveData) this.sortState.getValue();

    public FileBinding navigator;
    public String searchQuery = "";
    public boolean initialized;
    public String homePath2;

    public final Lazy backStack = Lazies.lazy(new ServiceFactory(7));

    public FileBrowserViewModel(Application application) {
        super(application);

        AppConfig.instance.load();
        this.homePath2 = "/home/".concat(AppConfig.getUserName());
    }

    public final Stack getBackStack() {
        return (Stack) this.backStack.getValue();
    }
}
