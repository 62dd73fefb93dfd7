package unnamed

import android.app.Application
import com.velveza.aidata.plus.task.backup.media.data.RecordData

/**
 * The media backup records screen's model (it stood under the name MediaBackupViewModel with the
 * task screen's status model): sourceList holds one RecordData per NAS folder the backup writes
 * to, read from the saved settings by FetchTask (kind 24).
 */
class MediaBackupRecordViewModel(application: Application) : ViewModelBase(application) {
    @JvmField
    var sourceList: ArrayList<RecordData> = ArrayList()
}
