/*
 * Collects search results for filter under a directory into this instance's folderResults and
 * fileResults. Both lists are cleared at the start of every search, filled by showDirectoryFiles
 * inside a coroutineScope, and returned in a SearchResult. A missing path gives code 9005, and a
 * path that is not a directory, or any exception, gives 9371.
 */
package unnamed

import java.io.File

import kotlinx.coroutines.coroutineScope

class FileSearchRepository {
    val folderResults by lazy { mutableListOf<FileSearchResult>() }
    val fileResults by lazy { mutableListOf<FileSearchResult>() }
    suspend fun search(path: String, filter: String): FileResult {
        return try {
            val directory = File(path)
            when {
                !directory.exists() -> FileResult(9005, "directory not found!")
                !directory.isDirectory -> FileResult(9371, "target path is not a directory!")
                else -> {
                    folderResults.clear()
                    fileResults.clear()
                    coroutineScope { showDirectoryFiles(directory, filter) }
                    FileResult.success(SearchResult(folderResults, fileResults))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FileResult(9371, "search failed!")
        }
    }
}
