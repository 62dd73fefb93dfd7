/*
 * Holds one duration, keyed "duration", as a Long that defaults to 0, unlike MediaFile's String
 * duration.
 */
package com.velveza.aidata.plus.backup.media.data

import unnamed.StringKey

data class VideoInformation(
        @field:StringKey("duration")
        var duration: Long = 0
)
