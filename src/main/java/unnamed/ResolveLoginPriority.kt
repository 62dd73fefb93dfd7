/*
 * Chooses the NAS connection for a login by racing probes of every candidate and mapping the
 * winner into a LoginPriorityEvent. The probes run as async jobs kept in the session's results
 * list. select takes them as they finish and hands each one to process. After the loop, the choice
 * is read from priorityHolder.selected. On success the winning address goes into that candidate's
 * login info; on failure the event carries an error code.
 */
package unnamed

import com.velveza.libraryasustorlogin.login.kt.data.LoginPriorityEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

/**
 * Probes all candidates in parallel and turns the selected one into a login event.
 * A direct or P2P candidate is tried again as an RTC or relay candidate when its
 * P2P info allows it; otherwise the outcome is 9207.
 */
suspend fun resolveLoginPriority(
        scope: CoroutineScope,
        loginState: LoginSession,
        candidates: ArrayList<ConnectionCandidate>,
        priorityHolder: ConnectionHolder2
): LoginPriorityEvent {
    val context = loginState.context
    val results = loginState.results

    // The list lives on loginState, so it is cleared first so that only this call's probes take
    // part in the selection.
    results.clear()
    // Every probe starts at once in scope, so all candidates are probed in parallel rather than
    // one after another.
    candidates.forEach { candidate -> results.add(scope.async { probe(candidate) }) }

    // Keeps selecting finished probes for as long as the handler asks for more.
    do {
        // Each round waits for whichever deferred in results completes first and yields process's
        // Boolean, where true means another round. A completed deferred still left in results is
        // selectable again immediately.
        val pending = select<Boolean> {
            for (deferred in results) {
                deferred.onAwait { result ->
                    process(result, priorityHolder, candidates, loginState, deferred)
                }
            }
        }
    } while (pending)

    // No selection gives UpdateFailed with the session's recorded error code, or 9000 when none
    // was recorded.
    val selected =
            priorityHolder.selected
                    ?: return LoginPriorityEvent.UpdateFailed(
                            loginState.error?.code ?: 9000,
                            loginState.loginInfo
                    )

    return when (selected) {
        is RtcCandidate -> {
            val nasLoginInfo = selected.nasLoginInfo
            // The RTC peer id, relay flag and address from the candidate's connection are written
            // into nasLoginInfo, the object returned in the event.
            loginState.masterKeyUri = selected.masterKeyUri()
            nasLoginInfo.rtcPeerId = selected.connection().rtcPeerId
            nasLoginInfo.ipUrl = selected.ip
            nasLoginInfo.useRtcRelay = selected.connection().useRtcRelay
            LoginPriorityEvent.UpdateSuccess(nasLoginInfo, selected.priority)
        }
        is RelayCandidate -> {
            val nasLoginInfo = selected.nasLoginInfo
            nasLoginInfo.ipUrl = selected.url
            LoginPriorityEvent.UpdateSuccess(nasLoginInfo, selected.priority)
        }
        is CloudCandidate -> {
            val nasLoginInfo = selected.nasLoginInfo
            nasLoginInfo.ipUrl = selected.url
            LoginPriorityEvent.UpdateSuccess(nasLoginInfo, selected.priority)
        }
        is DirectCandidate -> {
            val p2p =
                    selected.p2pObject ?: return LoginPriorityEvent.UpdateFailed(
                            9207,
                            loginState.loginInfo
                    )
            // A direct candidate with P2P info is retried as an RTC candidate at priority 3, built
            // on a clone of its login info; when infos don't report RTC support, rtc is null.
            val rtc =
                    if (p2p.infos?.isVelvezaRtc() == true) {
                        RtcCandidate(context, selected.nasLoginInfo.clone()).apply {
                            this.p2pObject = p2p
                            priority = 3
                        }
                    } else {
                        null
                    }
            // A null answer from loginWithCandidate becomes UpdateFailed with 9207.
            loginState.loginWithCandidate(2, rtc)
                    ?: LoginPriorityEvent.UpdateFailed(
                            9207,
                            loginState.loginInfo
                    )
        }
        is P2PCandidate -> {
            val p2p =
                    selected.p2pObject ?: return LoginPriorityEvent.UpdateFailed(
                            9207,
                            loginState.loginInfo
                    )
            val relay =
                    if (p2p.infos?.isVelvezaRelay() == true) {
                        RelayCandidate(context, selected.nasLoginInfo.clone()).apply {
                            this.p2pObject = p2p
                            priority = 4
                        }
                    } else {
                        null
                    }
            loginState.loginWithCandidate(2, relay)
                    ?: LoginPriorityEvent.UpdateFailed(
                            9207,
                            loginState.loginInfo
                    )
        }
    }
}
