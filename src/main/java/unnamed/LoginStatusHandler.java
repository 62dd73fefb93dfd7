/*
 * Reacts to Status events for a session and keeps the login state as a flow. NasStatus events are
 * acted on only while application is set. Disconnects and timeouts stop the event repository and
 * notify SessionManager, while an interrupt or one of six listed statuses stops monitoring and
 * launches a task on the main dispatcher. A network change resets the state to logged out and
 * replaces the session job on the IO dispatcher. Connect and restore start the event repository
 * unless its job is active. restoreSession needs application set first.
 */
package unnamed;

import com.velveza.aidata.plus.Global;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.Status;

import com.velveza.libraryasustorlogin.login.kt.data.LoggedOutEvent;
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class LoginStatusHandler implements StatusObserver, CoroutineScope {
    public final Repository repository;
    /**
     * Starts as a LoggedOutEvent; loginStateFlow is the read-only view of it that observers get.
     */
    public final MutableStateFlow<LoginStatusEvent> loginState;
    public final StateFlow<LoginStatusEvent> loginStateFlow;
    public final SdkComponent navigator;

    public final Lazy viewModelLazy;
    public Global application;
    /**
     * Holds the collector job from the latest network change; each change cancels it before
     * storing the next one.
     */
    public LaunchedCoroutineJob sessionJob;

    public LoginStatusHandler(SdkComponent navigator, Repository repository) {
        this.navigator = navigator;
        this.repository = repository;

        this.loginState = StateFlowKt.MutableStateFlow(new LoggedOutEvent());
        this.loginStateFlow = FlowKt.asStateFlow(this.loginState);

        this.viewModelLazy = LazyKt.b(new PageLimitLambda(8, this));
    }

    public final StatusHolder getViewModel() {
        return (StatusHolder) this.viewModelLazy.getValue();
    }

    @Override
    public final void handleStatus(Status status) {
        Intrinsics.f(status, "status");
        if (status instanceof Status.NasStatus) {
            Status.NasStatus nasStatus = (Status.NasStatus) status;
            Global global = this.application;
            if (global != null) {
                // Disconnect and SessionTimeout differ only in which SessionManager callback
                // follows stopping the event repository.
                boolean disconnected = nasStatus instanceof Status.NasStatus.Disconnect;
                SessionManager sessionHandler = SessionManager.INSTANCE;
                if (disconnected) {
                    getViewModel().eventRepositoryLazy.getValue().stop();
                    sessionHandler.onDisconnect(global);
                    return;
                }
                if (nasStatus instanceof Status.NasStatus.SessionTimeout) {
                    getViewModel().eventRepositoryLazy.getValue().stop();
                    sessionHandler.onSessionTimeout(global);
                    return;
                }
                if (nasStatus instanceof Status.NasStatus.Interrupt) {
                    getViewModel().stopMonitoring();
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    // Drops the listener that restoreSession registered, before the task is
                    // launched.
                    sessionManager.listener = null;

                    CoroutineScope scope = ScopeFactory.create(MainDispatcher.dispatcher);
                    CoroutineLauncher.launch(scope, null, null, new SuspendedTask(3, this, null), 3);
                    return;
                }
                // Any NasStatus outside these six and the three handled above is ignored.
                if (!(nasStatus instanceof Status.NasStatus.Reboot)
                        && !(nasStatus instanceof Status.NasStatus.AdmUpdate)
                        && !(nasStatus instanceof Status.NasStatus.ShutDown)
                        && !(nasStatus instanceof Status.NasStatus.Suspend)
                        && !(nasStatus instanceof Status.NasStatus.RemoveVolume)
                        && !(nasStatus instanceof Status.NasStatus.CertificateInvalid)) {
                    return;
                }
                getViewModel().stopMonitoring();
                CoroutineScope scope2 = ScopeFactory.create(MainDispatcher.dispatcher);
                CoroutineLauncher.launch(scope2, null, null, new StatusCoroutine(this, nasStatus, global, null), 3);
                return;
            }
            return;
        }
        // Every Status must be either a NasStatus or a NetworkStatus; anything else throws.
        if (!(status instanceof Status.NetworkStatus)) {
            throw new NoWhenBranchMatchedException();
        }
        Status.NetworkStatus networkStatus = (Status.NetworkStatus) status;
        if (networkStatus instanceof Status.NetworkStatus.Change) {
            Global global2 = this.application;
            if (global2 == null) return;

            NasLoginInfoEntity loginInfo = AppConfig.loginInfo;
            if (loginInfo == null) return;

            getViewModel().eventRepositoryLazy.getValue().stop();

            // The compare-and-set loop retries until the swap to a fresh LoggedOutEvent wins
            // against any concurrent writer.
            MutableStateFlow<LoginStatusEvent> state = this.loginState;
            while (true) {
                LoginStatusEvent oldValue = state.getValue();
                if (state.compareAndSet(oldValue, new LoggedOutEvent())) break;
            }

            DispatcherType ioDispatcher = IoDispatcher.INSTANCE;
            CoroutineScope scope3 = ScopeFactory.create(ioDispatcher);
            LaunchedCoroutineJob backupJob = CoroutineLauncher.launch(scope3, null, null, new CoroutineBackup(2, global2, null), 3);

            LaunchedCoroutineJob currentSessionJob = this.sessionJob;
            if (currentSessionJob != null) {
                currentSessionJob.cancel(null);
            }

            CoroutineScope scope4 = ScopeFactory.create(ioDispatcher);
            // The collector receives the job of the backup launched just above, together with the
            // application and the login info.
            LoginStatusCollector collector = new LoginStatusCollector(this, global2, loginInfo, backupJob.job);
            this.sessionJob = CoroutineLauncher.launch(scope4, null, null, (scope, continuation) -> collector.run((Continuation) continuation), 3);
        } else if ((networkStatus instanceof Status.NetworkStatus.Connect) || (networkStatus instanceof Status.NetworkStatus.Restore)) {
            NasLoginInfoEntity loginInfo2 = AppConfig.loginInfo;
            if (loginInfo2 == null) return;

            // An active job means the event repository is already running, so a second start is
            // skipped. When a start does happen, vm.loginInfo is set before it.
            Job runningJob = getViewModel().eventRepositoryLazy.getValue().getJob();
            if (runningJob != null && runningJob.isActive()) {
                return;
            }

            StatusHolder vm = getViewModel();
            vm.loginInfo = loginInfo2;
            vm.eventRepositoryLazy.getValue().start(loginInfo2);
        }
    }

    public final void restoreSession() {
        NasLoginInfoEntity info = AppConfig.loginInfo;
        if (info != null) {
            StatusHolder vm = getViewModel();
            Global global = this.application;
            // Monitoring needs application, and an unset one ends in a thrown exception before any
            // listener is registered.
            if (global == null) {
                Intrinsics.l("application");
                throw null;
            }
            vm.startMonitoring(global, info);
        }
        // The cast needs this object to be a LoginStatusHandlerImpl, or it throws
        // ClassCastException. The listener is registered even when there is no login info.
        SessionListener handle = new SessionListener((LoginStatusHandlerImpl) this);
        SessionManager.INSTANCE.listener = handle;
    }
}
