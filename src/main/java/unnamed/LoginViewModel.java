package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

/**
 * Holds at most one running login job; a new login replaces the previous one.
 */
public final class LoginViewModel extends ViewModelBase {
    public FileBinding loginJob;
    public final FileRepository primaryRepository = new FileRepository();
    public final FileRepository primary = primaryRepository;
    public final FileRepository secondaryRepository = new FileRepository();
    public final FileRepository secondary = secondaryRepository;
    public boolean isRetry;
    /**
     * An empty login: every field at its default.
     */
    public NasLoginInfoEntity loginInfo = new NasLoginInfoEntity();
    public final Lazy lazyValue = LazyKt.lazy(new LoginLazyInitializer(0));

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void login(NasLoginInfoEntity entity, boolean isRetry) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Stored before launching so the coroutine and observers see the current attempt's
        // settings.
        this.isRetry = isRetry;
        this.loginInfo = entity;
        JobHandle previousJob = this.loginJob;
        if (previousJob != null) {
            // Cancelling first keeps two logins from racing to write the same state.
            previousJob.cancel(null);
        }
        CoroutineScope scope = ViewModelScopes.scopeOf(this);
        CoroutineDispatcher ioDispatcher = CoroutineDispatchers.ioDispatcher;
        this.loginJob = BuildersKt.launch(scope, DefaultContext.INSTANCE, null, new LoginRetryCoroutine(this, entity, null), 2);
    }
}
