package unnamed

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The share-folder search's jobs on [FileBrowserViewModel]: kind 0 searches for its searchQuery
 * under its searchPath (search_advanced, polled with search_status until the result list is named)
 * and posts the answer to searchResults; kind 1 stops the last search (search_stop) and posts the
 * answer to searchState.
 */
class SearchJob(
    private val viewModel: FileBrowserViewModel,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = ShareFolderRepository.getInstance(viewModel.getAppContext())
        when (kind) {
            0 -> {
                val result = repository.startAdvancedSearch(viewModel.searchQuery, viewModel.searchPath)
                withContext(Dispatchers.Main) {
                    viewModel.isSearching = false
                    (viewModel.searchResults as MutableLiveData<Any?>).value = result
                }
            }
            1 -> {
                val result = repository.stopSearch(-1)
                withContext(Dispatchers.Main) {
                    viewModel.isSearching = false
                    (viewModel.searchState as MutableLiveData<Any?>).value = result
                }
            }
            else -> throw IllegalArgumentException("SearchJob kind $kind")
        }
    }
}
