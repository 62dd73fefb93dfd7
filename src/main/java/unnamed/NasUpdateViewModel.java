/*
 * Reacts to status callbacks from the event client and feeds LiveData that a firmware-update
 * screen reads. The constructor starts the update poll on the main dispatcher unless the login
 * uses a relay connection. While an update or reboot is reported, onNasStatusChanged advances the
 * progress value. After enough other statuses it stops the client and launches a status refresh
 * and a login confirmation. pollCount is the only state carried between callbacks.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.velveza.libraryasustorlogin.monitor.data.AdmUpdateStatus;
import com.velveza.libraryasustorlogin.monitor.data.Status;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref.IntRef;
import kotlinx.coroutines.CoroutineScope;

/**
 * Tracks a NAS firmware update, exposing status, progress and event flows: the status flow gets
 * firmwarestatus.cgi's answers while the update runs (pollUpdate), the progress flow the bar's
 * value, the event flow the login to log in again with once the box is back (confirmLogin). Its
 * own events.cgi monitor (the client) follows the box after the update.
 */
public final class NasUpdateViewModel extends AndroidViewModel implements NasStatusListener {
    public final Lazy statusLazy;
    public final MutableLiveData statusFlow;
    public final Lazy progressLazy;
    public final MutableLiveData progressFlow;
    public final Lazy eventLazy;
    public final MutableLiveData eventFlow;
    public final Lazy clientLazy;
    public final Lazy detailLazy;
    public LaunchedCoroutineJob initJob;
    public LaunchedCoroutineJob refreshJob;
    /**
     * Counts non-update statuses since the last reset; it is reset to 0 on reaching 3 and then
     * incremented, so it restarts at 1.
     */
    public int pollCount;

    public NasUpdateViewModel(Application application) {
        super(application);
        this.statusLazy = LazyKt.lazy(MutableLiveData::new);
        // getStatusFlow forces statusLazy, so statusLazy must be assigned before this line.
        this.statusFlow = this.getStatusFlow();
        this.progressLazy = LazyKt.lazy(MutableLiveData::new);
        this.progressFlow = (MutableLiveData)this.progressLazy.getValue();
        this.eventLazy = LazyKt.lazy(MutableLiveData::new);
        this.eventFlow = (MutableLiveData)this.eventLazy.getValue();
        // The client is given this view model, which implements NasStatusListener.
        this.clientLazy = LazyKt.lazy(() -> new EventRepository(this));
        this.detailLazy = LazyKt.lazy(EventApi::new);
        Intrinsics.checkNotNullParameter(application, "application");
        // Relay connections skip the poll, and initJob then stays null.
        if (!this.isRelayConnection()) {
            CoroutineScope scope = ViewModelKt.getViewModelScope(this);
            this.initJob = CoroutineBuildersKt.launch(scope, MainDispatcher.MAIN, null, (s, c) -> NasUpdateJobsKt.pollUpdate(this, (Continuation) c), 2);
        }
    }

    public final MutableLiveData getStatusFlow() {
        return (MutableLiveData)this.statusLazy.getValue();
    }

    /**
     * True when the login has a non-empty RTC peer id, or has no peer id but an IP URL starting
     * with the relay prefix; false when there is no login at all.
     */
    public final boolean isRelayConnection() {
        NasLoginInfoEntity loginInfo = AppConfig.loginInfo;
        if (loginInfo != null) {
            String rtcPeerId = loginInfo.getRtcPeerId();
            if (rtcPeerId == null || rtcPeerId.length() <= 0) {
                String ipUrl = loginInfo.getIpUrl();
                if (ipUrl != null && StringUtils.startsWith(ipUrl, "https://relay-jp.example/", false)) {
                    return true;
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onNasStatusChanged(Status.NasStatus nasStatus) {
        Intrinsics.checkNotNullParameter(nasStatus, "status");
        if (!(nasStatus instanceof Status.NasStatus.AdmUpdate) && !(nasStatus instanceof Status.NasStatus.Reboot)) {
            // Every few non-update statuses, reset the client and refresh the status.
            if (this.pollCount >= 3) {
                this.pollCount = 0;
                ((EventRepository)this.clientLazy.getValue()).stop();
                FileResult objectWrapper = (FileResult)this.getStatusFlow().getValue();
                CoroutineScope scope = ViewModelKt.getViewModelScope(this);
                // The refresh runs on the default dispatcher; the login confirmation runs on the
                // main dispatcher and is kept in refreshJob.
                CoroutineBuildersKt.launch(scope, DispatchersHolder.DEFAULT, null, (s, c) -> new UpdateStatusLambda(objectWrapper, this).invoke((Continuation) c), 2);
                this.refreshJob = CoroutineBuildersKt.launch(ViewModelKt.getViewModelScope(this), MainDispatcher.MAIN, null, (s, c) -> NasUpdateJobsKt.confirmLogin(this, (Continuation) c), 2);
            }
            ++this.pollCount;
            return;
        }
        // During an update or reboot the bar shows the last total progress plus 2, capped at 99.
        // Progress 40 shows 42, 97 shows 99, 98 would reach 100 and is capped to 99, and no status
        // yet shows 2.
        FileResult objectWrapper = (FileResult)this.getStatusFlow().getValue();
        IntRef intRef = new IntRef();
        int n = 0;
        if (objectWrapper != null) {
            AdmUpdateStatus admUpdateStatus = (AdmUpdateStatus)objectWrapper.data;
            if (admUpdateStatus != null) {
                n = admUpdateStatus.getTotalProgress();
            }
        }
        if ((intRef.element = n + 2) >= 100) {
            intRef.element = 99;
        }
        // postValue can be called off the main thread; observers receive the latest posted value.
        this.progressFlow.postValue(intRef.element);
    }
}
