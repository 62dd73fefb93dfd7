package unnamed;

import android.app.Application;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;
import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus;
import com.velveza.libraryasustorlogin.monitor.data.Status;

/**
 * Tracks a NAS firmware update, exposing status, progress and event flows.
 */
public final class NasUpdateViewModel extends ViewModelBase implements NasStatusListener {
    public final SynchronizedLazy statusLazy;
    public final FlowProducer statusFlow;
    public final SynchronizedLazy progressLazy;
    public final FlowProducer progressFlow;
    public final SynchronizedLazy eventLazy;
    public final FlowProducer eventFlow;
    public final SynchronizedLazy clientLazy;
    public final SynchronizedLazy detailLazy;
    public FileBinding initJob;
    public FileBinding refreshJob;
    public int pollCount;

    public NasUpdateViewModel(Application application) {
        super(application);
        this.statusLazy = LazyKt.lazy(new IndexedLambda(16));
        this.statusFlow = this.getStatusFlow();
        this.progressLazy = LazyKt.lazy(new IndexedLambda(17));
        this.progressFlow = (FlowProducer)this.progressLazy.getValue();
        this.eventLazy = LazyKt.lazy(new IndexedLambda(18));
        this.eventFlow = (FlowProducer)this.eventLazy.getValue();
        this.clientLazy = LazyKt.lazy(new ValueProducer(12, this));
        this.detailLazy = LazyKt.lazy(new IndexedLambda(19));
        Intrinsics.checkNotNullParameter(application, "application");
        // Over a relay connection no initial job is launched.
        if (!this.isRelayConnection()) {
            CoroutineScopeRef scope = ViewModelKt.getViewModelScope(this);
            DefaultDispatcher dispatcher = DispatcherProvider.dispatcher;
            this.initJob = CoroutineBuildersKt.launch(scope, MainDispatcher.MAIN, null, new BackgroundJobCoroutine(this, null), 2);
        }
    }

    public final FlowProducer getStatusFlow() {
        return (FlowProducer)this.statusLazy.getValue();
    }

    /**
     * True when a peer id is present or the address starts with the relay prefix.
     */
    public final boolean isRelayConnection() {
        LoginInfo loginInfo = AppConfig.loginInfo;
        if (loginInfo != null) {
            String rtcPeerId = loginInfo.getRtcPeerId();
            if (rtcPeerId == null || rtcPeerId.length() <= 0) {
                String ipUrl = loginInfo.getIpUrl();
                if (ipUrl != null && StringChecks.startsWith(ipUrl, "https://relay-jp.example/", false)) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onNasStatus(Status.NasStatus nasStatus) {
        Intrinsics.checkNotNullParameter(nasStatus, "status");
        // Update and reboot statuses advance progress; any other status only counts toward a
        // refresh.
        if (!(nasStatus instanceof Status.NasStatus.AdmUpdate) && !(nasStatus instanceof Status.NasStatus.Reboot)) {
            // Every few non-update statuses, reset the client and refresh the status.
            if (this.pollCount >= 3) {
                this.pollCount = 0;
                ((NasMonitorClient)this.clientLazy.getValue()).reset();
                FileResult objectWrapper = (FileResult)this.getStatusFlow().getValue();
                CoroutineScopeRef scope = ViewModelKt.getViewModelScope(this);
                DefaultDispatcher dispatcher = DispatcherProvider.dispatcher;
                CoroutineBuildersKt.launch(scope, DispatchersHolder.DEFAULT, null, new UpdateStatusLambda(objectWrapper, this, null), 2);
                this.refreshJob = CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), MainDispatcher.MAIN, null, new NasStatusLambda(this, null), 2);
            }
            // Incremented even after reset, so the count restarts at 1, not 0.
            ++this.pollCount;
            return;
        }
        FileResult objectWrapper = (FileResult)this.getStatusFlow().getValue();
        IntRef intRef = new IntRef();
        int n = 0;
        if (objectWrapper != null) {
            AdmUpdateStatus admUpdateStatus = (AdmUpdateStatus)objectWrapper.data;
            if (admUpdateStatus != null) {
                n = admUpdateStatus.getTotalProgress();
            }
        }
        // Progress is nudged up by 2 but capped at 99, for example 97 becomes 99 and 98 also
        // becomes 99, so it never shows complete here.
        if ((intRef.element = n + 2) >= 100) {
            intRef.element = 99;
        }
        CoroutineScopeRef scope = ViewModelKt.getViewModelScope(this);
        DefaultDispatcher dispatcher = DispatcherProvider.dispatcher;
        CoroutineBuildersKt.launch(scope, DispatchersHolder.DEFAULT, null, new UpdateProgressLambda(objectWrapper, intRef, this, null), 2);
    }
}
