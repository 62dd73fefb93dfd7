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
 * The list view model of EzSyncFileListFragment (the EzSync list's own class; other parts' list
 * models carry the name FileListViewModel): the folder (uid, the top "1" when null), whether it
 * lists the recycle bin, the search keyword, and the sort order the list was last loaded in
 * (totalCount: the name the list fragment reads it by; its host compares it with the saved one).
 */
class EzSyncFileListViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    var uid: String? = null

    @JvmField
    var isRecycleBin: Boolean = false

    @JvmField
    var searchKey: String? = null

    @JvmField
    var totalCount: Int = 0

    /**
     * The folder's items page by page (EzSyncPagingSource over list_folder, or the recycle bin's
     * list); the top of the EzSync folder leads with the recycle bin entry when it is switched on.
     */
    fun loadFiles(sortType: Int): Flow<PagingData<EzSyncFile>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
            EzSyncPagingSource(
                EzSyncFileRepository.getInstance(getApplication()),
                uid ?: "1",
                searchKey,
                sortType,
                !isRecycleBin && searchKey.isNullOrEmpty(),
                PAGE_SIZE,
                isRecycleBin,
            ) { totalCount = sortType }
        }.flow.cachedIn(viewModelScope)

    companion object {
        const val PAGE_SIZE = 100
    }
}
