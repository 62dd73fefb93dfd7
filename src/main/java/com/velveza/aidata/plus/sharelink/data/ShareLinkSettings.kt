/*
 * Mutable share-link settings that Gson reads and writes under the SerializedName keys; clone
 * yields a separate instance from a JSON round trip.
 */
package com.velveza.aidata.plus.sharelink.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.util.Calendar

/**
 * Date defaults come from the clock at construction, and month adds 1 to the zero-based
 * Calendar.MONTH, so March gives 2 + 1 = 3.
 */
data class ShareLinkSettings(
    @SerializedName("datetype")
    var dateType: Int = 2,

    @SerializedName("year")
    var year: Int = Calendar.getInstance().get(Calendar.YEAR),

    @SerializedName("month")
    var month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,

    @SerializedName("day")
    var day: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH),

    @SerializedName("hour")
    var hour: Int = 0,

    @SerializedName("minute")
    var minute: Int = 0,

    @SerializedName("enablePassword")
    var enablePassword: Boolean = false,

    @SerializedName("password")
    var password: String? = null,

    @SerializedName("permission")
    var internetType: Int = 0,

    @SerializedName("savetozip")
    var shareLinkType: Int = 1
) {
    // Deep copy through a JSON round trip
    fun clone(): ShareLinkSettings {
        val serialized = Gson().toJson(this)
        // Gson skips null fields by default, so a null password is absent from the JSON and stays
        // null in the copy.
        return Gson().fromJson(serialized, ShareLinkSettings::class.java)
    }
}
