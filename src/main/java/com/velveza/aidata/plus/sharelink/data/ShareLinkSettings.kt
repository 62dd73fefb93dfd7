package com.velveza.aidata.plus.sharelink.data

import com.google.gson.Gson
import unnamed.BaseSerializer
import unnamed.StringKey
import java.util.Calendar

/**
 * Date fields default to today when the object is built; month adds one because Calendar months
 * start at zero, so March gives 3.
 */
data class ShareLinkSettings(
    @StringKey("datetype")
    var dateType: Int = 2,

    @StringKey("year")
    var year: Int = Calendar.getInstance().get(Calendar.YEAR),

    @StringKey("month")
    var month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1,

    @StringKey("day")
    var day: Int = Calendar.getInstance().get(Calendar.DAY_OF_MONTH),

    @StringKey("hour")
    var hour: Int = 0,

    @StringKey("minute")
    var minute: Int = 0,

    @StringKey("enablePassword")
    var enablePassword: Boolean = false,

    @StringKey("password")
    var password: String? = null,

    @StringKey("permission")
    var internetType: Int = 0,

    @StringKey("savetozip")
    var shareLinkType: Int = 1
) {
    // Deep copy through a JSON round trip
    fun clone(): ShareLinkSettings {
        // Each field goes through JSON and back, so the copy shares no nested objects with the
        // original.
        val serialized = Gson().toJson(this)
        return Gson().fromJson<ShareLinkSettings>(serialized, BaseSerializer(ShareLinkSettings::class.java))
    }
}
