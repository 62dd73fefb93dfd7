/*
 * Holds login screen state and runs login attempts on the IO dispatcher within the view model's
 * scope. Each call to login records the entity and the retry flag, cancels any attempt still
 * running and stores the new job, so a newer call replaces the older attempt.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.ui.kt.data.QRScanResult;

import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class LoginViewModel extends AndroidViewModel {
    public LaunchedCoroutineJob loginJob;
    public final MutableLiveData primaryRepository = new MutableLiveData();
    /**
     * The same object as primaryRepository; both names refer to one LiveData.
     */
    public final MutableLiveData loginStateView = primaryRepository;
    public final MutableLiveData secondaryRepository = new MutableLiveData();
    /**
     * The same object as secondaryRepository; both names refer to one LiveData.
     */
    public final MutableLiveData errorStateView = secondaryRepository;
    public boolean isRetry;
    /**
     * An empty login: every field at its default.
     */
    public NasLoginInfoEntity loginInfo = new NasLoginInfoEntity();
    /** The last QR scan result, for the login screen to act on (SecondaryStateObserver); idle when handled. */
    public final MutableStateFlow<QRScanResult> qrScanResult = StateFlowKt.MutableStateFlow(QRScanResult.QRScanIdle.INSTANCE);
    /**
     * The LoginManager is created on the first access through the Lazy, not together with the view
     * model.
     */
    public final kotlin.Lazy<LoginManager> lazyRepository = kotlin.LazyKt.lazy(LoginManager::new);

    public LoginViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    public final void login(NasLoginInfoEntity entity, boolean isRetry) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.isRetry = isRetry;
        this.loginInfo = entity;
        // Cancelling before the launch keeps a stale attempt from running alongside the new one;
        // the first call finds no job to cancel.
        LaunchedCoroutineJob previousJob = this.loginJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        CoroutineScope scope = ViewModelScopes.scopeOf(this);
        this.loginJob = CoroutineBuildersKt.launch(scope, Dispatchers.getIO(), null, LoginRetryCoroutineKt.loginRetryBlock(this, entity), 2);
    }
}
