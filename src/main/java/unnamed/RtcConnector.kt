/*
 * Connects in two suspending steps: it opens an RtcWebSocket to the signal server, then opens an
 * RtcPeerConnection over that socket with the same ConnectionData. Each step turns its listener
 * callbacks into one ActionResult through suspendCoroutine. A failed first step returns its
 * ErrorResult without starting the second. The socket is kept in webSocket so the second step can
 * use it, and a peer error closes it. Success returns ActionSuccess carrying the caller's
 * requestCode.
 */
package unnamed

import android.content.Context
import com.velveza.libraryasustordatachannel.data.ConnectionData
import com.velveza.libraryasustordatachannel.model.RtcPeerConnection
import com.velveza.libraryasustordatachannel.model.RtcWebSocket
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class RtcConnector(private val context: Context) {
    private var webSocket: RtcWebSocket? = null

    suspend fun connect(requestCode: Int, connectionData: ConnectionData): ActionResult {
        // Open the signal server socket first, then the peer connection over it.
        val actionResult = suspendCoroutine<ActionResult> { continuation ->
            var resumed = false
            // The resumed flag lets only the first callback resume the continuation; a second
            // resume would throw IllegalStateException, for example when onError is followed by
            // onClose.
            RtcWebSocket(connectionData).also { webSocket = it }.setSignalListener(
                object : SignalListener {
                    override fun onClose() {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(ErrorResult(9216, "Signal server closed"))
                        }
                    }

                    override fun onError(ex: Exception) {
                        if (!resumed) {
                            resumed = true
                            val errorMsg = "Signal server connect fail: ${ex.message}"
                            continuation.resume(ErrorResult(9217, errorMsg))
                        }
                    }

                    override fun onOpen() {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(ActionSuccess(0))
                        }
                    }
                })
            webSocket?.open()
        }
        if (actionResult is ErrorResult) {
            return actionResult
        }

        val actionResult2 = suspendCoroutine<ActionResult> { continuation ->
            var resumed = false
            // Copied into a local so the smart cast holds and onError closes the same socket the
            // peer connection was given.
            val webSocket = this.webSocket
            if (webSocket != null) {
                RtcPeerConnection(context, webSocket, connectionData).open(false, object : DefaultRtcPeerConnectionListener() {
                    override fun onConnect(id: Int) {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(ActionSuccess(0))
                        }
                    }

                    override fun onError(ex: Exception) {
                        if (!resumed) {
                            resumed = true
                            webSocket.close()
                            val errorMsg = "Peer client open error: ${ex.message}"
                            continuation.resume(ErrorResult(9218, errorMsg))
                        }
                    }
                })
            } else {
                resumed = true
                continuation.resume(ErrorResult(9216, "Signal server not connected"))
            }
        }
        // Both steps report ActionSuccess(0); the final success swaps in requestCode, while errors
        // pass through unchanged.
        if (actionResult2 is ActionSuccess) {
            return ActionSuccess(requestCode)
        }
        return actionResult2
    }
}
