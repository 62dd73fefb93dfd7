package com.velveza.libraryasustorlogin.monitor.data

/**
 * A firmware update as firmwarestatus.cgi reports it: the phase, the progress within the phase,
 * the progress over the whole update and the account that started it.
 */
data class AdmUpdateStatus(
    val phase: Int,
    val progress: Double,
    val totalProgress: Int,
    val requester: String
)
