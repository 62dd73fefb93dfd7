package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.R
import com.velveza.aidata.plus.sharelink.data.ShareLinkResult
import com.velveza.aidata.plus.sharelink.data.ShareLinkSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ShareLinkEditActivity's view model: the link's settings as edited (settings) and as made
 * (originalSettings). Applying sends the edited settings for the link's files with add_links,
 * the one share-link act the app has, and keeps the box's new answer in ShareLinkCache.
 */
class ShareLinkEditViewModel(application: Application) : AndroidViewModel(application) {
    var settings: ShareLinkSettings? = null
    var originalSettings: ShareLinkSettings? = null
    val uiState = MutableLiveData<FileResult>()

    fun getDate(): Triple<Int, Int, Int>? = settings?.let { Triple(it.year, it.month, it.day) }

    fun setDate(year: Int, month: Int, day: Int) {
        settings?.apply {
            this.year = year
            this.month = month
            this.day = day
        }
    }

    fun setDateType(dateType: Int) {
        settings?.dateType = dateType
    }

    fun setPasswordEnabled(enabled: Boolean) {
        settings?.enablePassword = enabled
    }

    fun setPassword(password: String) {
        settings?.password = password
    }

    /** The way in the link is shown for: 0 LAN, 1 WAN, 2 EZ-Connect, 3 DDNS. */
    fun setType(type: Int) {
        settings?.internetType = type
    }

    /** LAN always; WAN, EZ-Connect and DDNS when the box's internet options allow them. */
    fun getShareTypes(): List<Int>? {
        val result = ShareLinkCache.result ?: return null
        val types = arrayListOf(R.string.LOCAL_NETWORK)
        val option = result.internetOption
        if (option?.wan == true) types.add(R.string.label_wan)
        if (option?.ezConnect == true) types.add(R.string.label_ez_connect)
        if (option?.ddns == true) types.add(R.string.label_ddns)
        return types
    }

    /** Nothing to apply while the settings are as the link was made. */
    fun isConfirmHidden(): Boolean = settings == originalSettings

    fun applyShare() {
        val edited = settings ?: return
        val made = ShareLinkCache.result ?: return
        viewModelScope.launch(Dispatchers.IO) {
            val path = made.data.joinToString("///") { it.path }
            val result = ShareLinkRepository().createShareLink(path, edited)
            withContext(Dispatchers.Main) {
                if (result is ActionSuccess<*>) {
                    val linkResult = result.data as ShareLinkResult
                    ShareLinkCache.link = linkResult.data.firstOrNull()?.link
                    ShareLinkCache.settings = edited.clone()
                    ShareLinkCache.result = linkResult
                    originalSettings = edited.clone()
                    uiState.value = FileResult("success")
                } else {
                    val error = result as ErrorResult2
                    uiState.value = FileResult(error.code, error.message)
                }
            }
        }
    }
}
