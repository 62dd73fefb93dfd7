/*
 * Video metadata parsed from JSON, with zero and null defaults, exposed as VideoInformation.
 */
package com.velveza.aidata.plus.sharefolder.data

import com.velveza.aidata.plus.utilities.media.VideoInformation
import com.google.gson.annotations.SerializedName

data class ShareFolderVideoInformationData(
    @SerializedName("width") val width: Int = 0,
    @SerializedName("height") val height: Int = 0,
    @SerializedName("duration") val duration: Long = 0,
    @SerializedName("audio_codec") val audioCodec: String? = null,
    @SerializedName("video_codec") val videoCodec: String? = null
) {
    /**
     * Computed anew on each read; duration is scaled by 1000, so 5 becomes 5000.
     */
    val videoInformation: VideoInformation
        get() = VideoInformation(width, height, duration * 1000, null)
}
