package com.velveza.aidata.plus.sharefolder.data

import com.velveza.aidata.plus.utilities.media.VideoInformation
import unnamed.StringKey

data class ShareFolderVideoInformationData(
    @StringKey("width") val width: Int = 0,
    @StringKey("height") val height: Int = 0,
    @StringKey("duration") val duration: Long = 0,
    @StringKey("audio_codec") val audioCodec: String? = null,
    @StringKey("video_codec") val videoCodec: String? = null
) {
    /**
     * Duration is multiplied by 1000 before VideoInformation gets it, so 90 becomes 90000.
     */
    val videoInformation: VideoInformation
        get() = VideoInformation(width, height, duration * 1000, null)
}
