/*
 * View model whose constructor sets up two lazy holders and immediately reads the connection value
 * from the first. It also decides whether the saved login goes through a relay.
 */
package unnamed;

import com.velveza.libraryasustorlogin.login.database.LoginInfo;

public final class LoginViewModel2 extends AppViewModel {
	public final LazySuspendInitializer connectionLazy;
	public final LazyProvider connection;
	public final LazySuspendInitializer statusLazy;
	public LaunchedCoroutineJob channel;
	public LoginViewModel2() {
		connectionLazy = Lazies.lazy(new LazyInitializer(21));
		connection = (LazyProvider) connectionLazy.getValue();
		statusLazy = Lazies.lazy(new LazyInitializer(22));
	}
	/**
	 * Returns false with no saved login. Returns true for a non-empty RTC peer id, or for an IP
	 * URL starting with the relay prefix. A null or non-matching URL gives false.
	 */
	public final boolean isRelayLogin() {
		LoginInfo info = AppConfig.loginInfo;
		if (info == null) return false;
		String peerId = info.getRtcPeerId();
		if (peerId != null && peerId.length() > 0) return true;
		String ipUrl = info.getIpUrl();
		return (ipUrl != null) && PathUtils.startsWith(ipUrl,"https://relay-jp.nas-relay.example/",false);
	}
}
