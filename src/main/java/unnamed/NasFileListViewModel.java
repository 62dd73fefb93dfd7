/*
 * Builds paged flows of NAS files for the session held in LoginSession2.current, and returns an
 * empty flow when there is none. Each call rereads the page size from preferences into pageSize,
 * builds a NasFilePagingSource for the current uid, wraps it in a FilePager and caches the flow in
 * this view model's scope. The two methods differ only in the source's fifth argument:
 * getFilesFlow passes a fixed 500, and getFilesFlowAt passes the caller's initialPosition.
 */
package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

public final class NasFileListViewModel extends BaseFileListViewModel {

    public NasFileListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public final DataFlow getFilesFlow() {
        NasLoginInfoEntity nasLoginInfo = LoginSession2.current;
        if (nasLoginInfo == null) return EmptyFlows.EMPTY;

        // Also stored in the field, so later readers of pageSize see the value this flow was built
        // with.
        pageSize = AppPreferences.instance.get(getApplication()).getPageSize();

        Application app = getApplication();
        String _uid = uid;
        int _pageSize = pageSize;
        DatabaseHolder databaseHolder = new DatabaseHolder(17);

        NasFilePagingSource pagingSource = new NasFilePagingSource(app, _uid, nasLoginInfo, _pageSize, 500, 2);

        return PagingCaches.cachedIn(
                new FilePager(new CameraSuspendTask(3, pagingSource, null), databaseHolder).flow,
                ViewModelScopes.of(this));
    }

    @Override
    public final DataFlow getFilesFlowAt(int initialPosition) {
        NasLoginInfoEntity nasLoginInfo = LoginSession2.current;
        if (nasLoginInfo == null) return EmptyFlows.EMPTY;

        pageSize = AppPreferences.instance.get(getApplication()).getPageSize();

        Application app = getApplication();
        String _uid = uid;
        int _pageSize = pageSize;
        DatabaseHolder databaseHolder = new DatabaseHolder(17);

        NasFilePagingSource pagingSource = new NasFilePagingSource(app, _uid, nasLoginInfo, _pageSize, initialPosition, 2);

        return PagingCaches.cachedIn(
                new FilePager(new CameraSuspendTask(3, pagingSource, null), databaseHolder).flow,
                ViewModelScopes.of(this));
    }
}
