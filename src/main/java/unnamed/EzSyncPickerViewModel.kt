package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import kotlinx.coroutines.flow.Flow

/**
 * The list model of EzSyncPickerFragment (one folder level of the EzSync move picker): the folder
 * (uid, the top "1" when null) and the sort type its list was last loaded with, which
 * EzSyncPickerActivity.applyViewSettings compares with the saved one.
 */
class EzSyncPickerViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var uid: String? = null

    @JvmField
    var sortType: Int = 0

    /** The folder's sub-folders page by page (list_folder with type folder). */
    fun loadFolders(sortType: Int): Flow<PagingData<EzSyncFile>> {
        this.sortType = sortType
        return Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
            EzSyncPagingSource(
                EzSyncFileRepository.getInstance(getApplication()),
                uid ?: "1",
                null,
                sortType,
                false,
                PAGE_SIZE,
                false,
                foldersOnly = true,
            ) {}
        }.flow.cachedIn(viewModelScope)
    }

    companion object {
        const val PAGE_SIZE = 100
    }
}
