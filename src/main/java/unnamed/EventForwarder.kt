package unnamed

class EventForwarder(
    val sharedFlow: mb5,
    val positionDS: VideosPositionDS,
) : jb5 {
    // Collects the upstream flow, forwarding each value to the given collector.
    override suspend fun a(collector: su1) {
        sharedFlow.a(ForwardingCollector(collector, positionDS))
    }
}
