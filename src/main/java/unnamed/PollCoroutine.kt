/*
 * Suspend shortcuts onto a PollHost's node: poll with a false or true flag, a UserInput-priority
 * SessionEnableCoroutine run, and a result collected through CoroutineBridge.
 */
package unnamed

suspend fun PollHost.pollNode(delayMillis: Long) {
    node.poll(delayMillis, false)
}

suspend fun PollHost.pollNodeUserInput(timeoutMillis: Long) {
    node.runWithPriority(PollTrigger.UserInput, SessionEnableCoroutine(timeoutMillis, null))
}

suspend fun PollHost.pollNodeAll(timeoutMillis: Long) {
    node.poll(timeoutMillis, true)
}

suspend fun PollHost.collectNodeResult(timeoutMillis: Long): Any? {
    return CoroutineBridge.collectResult(node, timeoutMillis)
}
