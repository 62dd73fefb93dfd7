package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * View model of the share-folder index (ShareFolderFragment): fileList holds the last load's
 * result, ActionSuccess with the index rows (titles, favourites, shares, external, virtual and
 * remote shares) or ErrorResult2. TaskCoroutineLambda kind 7 loads it.
 */
class IndexContentViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val fileList = MutableLiveData<Any?>()
}
