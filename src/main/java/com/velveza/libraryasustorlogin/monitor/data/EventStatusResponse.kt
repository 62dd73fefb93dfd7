package com.velveza.libraryasustorlogin.monitor.data

/**
 * One reply of events.cgi longpolling: the stamp to send next, the halt state ("NONE", "reboot",
 * "shutdown", "suspend"), the count of firmware update events and the maintenance function.
 */
data class EventStatusResponse(
    val stamp: String,
    val halt: String,
    val admUpdateEventCount: Int,
    val function: String?
)
