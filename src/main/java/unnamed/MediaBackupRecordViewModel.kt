package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.velveza.aidata.plus.task.backup.media.data.RecordData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The media backup records screen's model (it stood under the name MediaBackupViewModel with the
 * task screen's status model): sourceList holds one RecordData per NAS folder the backup writes
 * to, read from the saved settings by FetchTask (kind 24), which then keeps their counts of
 * table_backup's rows up to date.
 */
class MediaBackupRecordViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    var sourceList: ArrayList<RecordData> = ArrayList()

    /** The records shown (sourceList with its counts), set by FetchTask 24's readings. */
    @JvmField
    val records = MutableLiveData<List<RecordData>>()

    private var reading: Job? = null

    /** Reads the saved settings again and follows the counts (FetchTask kind 24). */
    fun reload() {
        reading?.cancel()
        reading = viewModelScope.launch(Dispatchers.IO) { FetchTask(24, this@MediaBackupRecordViewModel, null).invoke(this) }
    }
}
