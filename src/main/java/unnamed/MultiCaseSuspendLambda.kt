/*
 * Runs one of eight background jobs, picked by caseId, as a hand-written coroutine state machine
 * whose resume point is kept in label. invoke asks create for a fresh copy and starts it with a
 * Unit result. Each later resumption calls invokeSuspend again with the outcome of the call that
 * suspended, and label decides where to continue. Most cases await a repository call, then switch
 * to Dispatchers.Main to pass the ActionResult to a SettingsCollector or ResultPostLambda. Case 6
 * deletes local files itself and case 8 stores a search record. The owner must be set, directly or
 * through create's argument, before invokeSuspend casts it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.app.Application
import android.content.Context
import android.hardware.camera2.CameraManager
import android.widget.EditText
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.core.DataStore
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.search.BaseSearchActivity
import com.velveza.aidata.plus.search.database.RecordDatabase
import com.velveza.aidata.plus.search.database.RecordEntity
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderCompressConfig
import com.velveza.aidata.plus.sharefolder.data.ShareFolderExtractConfig
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Several suspend lambdas merged into one class; caseId selects the block that runs.
public class MultiCaseSuspendLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Resume point of the state machine. It is 0 before the first run, 1 after the background call
     * has been started, and 2 after the main-thread hand-off. Any other value makes invokeSuspend
     * throw.
     */
    public var label: Int = 0
    /**
     * Fixed at construction and copied by create. Only 3, 4, 6 and 8 to 12 have a branch; any
     * other value throws when invokeSuspend runs.
     */
    public val caseId: Int
    /**
     * Per-case payload, cast in each branch. It is an EzSyncFile, a list of EzSyncFile, a list of
     * LocalFile, a String keyword, an ArrayList of files, a compress config, a list of files or an
     * extract config, in case order.
     */
    public val capturedValue: Any?
    public var capturedOwner: Any? = null

    // The owner is filled in afterwards by create() for the cases that receive it as invoke argument.
    public constructor(caseId: Int, capturedValue: Any?, completion: Continuation<*>?) : super(2, completion as Continuation<Any?>?) {
        // super(2, ...) declares arity 2, which matches the Function2 interface that invoke
        // implements.
        this.caseId = caseId
        this.capturedValue = capturedValue
    }

    /**
     * Same fields in a different parameter order, with caseId last. create always builds copies
     * through this constructor.
     */
    public constructor(owner: Any?, value: Any?, completion: Continuation<*>?, caseId: Int) : super(2, completion as Continuation<Any?>?) {
        this.caseId = caseId
        this.capturedOwner = owner
        this.capturedValue = value
    }

    /**
     * Each entry first calls result.getOrThrow(), so an exception from the step that suspended is
     * rethrown here. It then reaches the completion continuation, and nothing is posted to the UI.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            3 -> {
                val viewModel = capturedOwner as EzSyncViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                        val application: Application = viewModel.getAppContext()
                        val file = capturedValue as EzSyncFile
                        // A text file into the app's cache for the reader, from the recycle bin
                        // while the view model is in it.
                        val enabled = viewModel.isBusy
                        label = 1
                        // The suspend block is started with this object as its completion. If it
                        // suspends, its value comes back later through resumeWith into the label 1
                        // branch. The isBusy value is read once, before the call, so later changes
                        // do not affect this run.
                        response = suspend { repository.syncFile(application, file, enabled) }.startCoroutineUninterceptedOrReturn(this)
                        // A suspended call returns the marker straight up, so the caller waits. An
                        // immediate result falls through to the hand-off with response already
                        // set.
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Any value here that is not an ActionResult fails with ClassCastException.
                val apiResult = response as ActionResult<*>
                // The 10 is passed as the last SettingsCollector argument together with the view
                // model and result. Label is set to 2 before the start, so a suspended withContext
                // resumes into the branch that only checks for failure.
                val lambda = SettingsCollector(viewModel, apiResult, null, 10)
                label = 2
                // The result is handed to the UI on the main dispatcher (clipboardFlow, whose
                // handler opens the reader). Label 2 makes the resume end the block.
                if (suspend { withContext(Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // Reached when the main-thread block finished without suspending. The job ends
                // here, and label 2 is never entered.
                return Unit
            }
            4 -> {
                val viewModel = capturedOwner as EzSyncViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                        // Removing the chosen recycle-bin entries for good.
                        val files = ArrayList(capturedValue as List<EzSyncFile>)
                        label = 1
                        response = suspend { repository.removeRecycleBinFiles(files) }.startCoroutineUninterceptedOrReturn(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                label = 2
                // The result is handed to the screen on the main thread (SettingsCollector 11:
                // emptyFlow, whose handler takes the removed list out of the shown list).
                val removed = if (response is ActionSuccess<*>) ActionSuccess(ResultPair(response.data, capturedValue)) else response
                val lambda = SettingsCollector(viewModel, removed as ActionResult<*>, null, 11)
                if (suspend { withContext(Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            6 -> {
                val viewModel = capturedOwner as FileListViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        viewModel.localRepository.value as LocalFileRepository
                        val files = capturedValue as List<*>
                        // Empty input never enters the body: hasNext is false on the first pass,
                        // so the outcome is "success" with nothing deleted.
                        val iterator = files.iterator()
                        var outcome: FileResult
                        // Deletes the files one by one and stops at the first error.
                        do {
                            if (!iterator.hasNext()) {
                                outcome = FileResult("success")
                                break
                            }
                            // Each element must be a LocalFile, or the cast throws. That
                            // ClassCastException is outside the try, so it ends the coroutine
                            // instead of becoming a FileResult.
                            val path = (iterator.next() as LocalFile).path
                            outcome = try {
                                val file = File(path)
                                // A missing path gives 9004. deleteRecursively also removes
                                // directory contents, and it returns false if any part could not
                                // be deleted, which may leave a partial deletion that is reported
                                // as 9370.
                                if (!file.exists()) {
                                    FileResult(9004, "target file not found!")
                                } else if (file.deleteRecursively()) {
                                    FileResult("success")
                                } else {
                                    FileResult(9370, "delete file failed!")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                                FileResult(9370, "delete file failed!")
                            }
                        } while (!outcome.isError())
                        label = 1
                        // The outcome is handed to the screen on the main thread (deleteResults).
                        if (suspend { withContext(Dispatchers.Main) { viewModel.deleteResults.value = outcome } }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Resumption after the main-thread assignment. A failure there is rethrown;
                    // otherwise the job is done.
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            8 -> {
                val activity = capturedOwner as BaseSearchActivity
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val applicationContext: Context = activity.applicationContext
                        // The database and the search scope are read from the activity when the
                        // job starts. The keyword comes from the captured value.
                        val database = RecordDatabase.Companion.getInstance(applicationContext)
                        val scope = activity.getSearchScope()
                        val keyword = capturedValue as String
                        label = 1
                        // A record is written only when both the scope and the keyword are
                        // non-empty. Otherwise the job ends without touching the database.
                        if (scope.length != 0 && keyword.length != 0) {
                            val entity = RecordEntity()
                            entity.content = keyword
                            entity.type = scope
                            // The access time is stored as the decimal text of the current epoch
                            // milliseconds, for example "1700000000000".
                            entity.accessTime = System.currentTimeMillis().toString()
                            val dao = database.recordDao()
                            dao.insert(entity)
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                val viewModel = capturedOwner as ShareFolderBaseViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                        val application: Application = viewModel.getAppContext()
                        // The captured value must be an ArrayList. Any other list type fails this
                        // cast before the download starts.
                        val files = capturedValue as ArrayList<*>
                        label = 1
                        // Casting the suspend block to a one-argument function and invoking it
                        // with this starts it with this object as completion. It behaves like the
                        // startCoroutineUninterceptedOrReturn calls in cases 3 and 4.
                        response = (suspend { repository.downloadFilesToCache(application, files, false) } as (Continuation<Any?>) -> Any?).invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResult = response as ActionResult<*>
                // The result is posted on the main thread (ResultPostLambda kind 1: the first file).
                val lambda = ResultPostLambda(apiResult, viewModel, null)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            10 -> {
                val viewModel = capturedOwner as ShareFolderBaseViewModel
                // The cast runs on every entry into this case, resumptions included, so a wrong
                // payload type fails at once.
                val config = capturedValue as ShareFolderCompressConfig
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                        // The files to compress come from ShareFolderConfigs.entries, not from the
                        // captured config. The config supplies only the options read below.
                        val files = ShareFolderConfigs.entries
                        // The archive goes beside the selected files; format is the text the CGI
                        // takes as "type", level and mode its numbers.
                        val destination = (files.firstOrNull() as ShareFolderFile?)?.parentPath
                        val format = config.format
                        val level = config.level
                        val mode = config.mode
                        val name = config.name
                        val password = config.password
                        label = 1
                        response = (suspend { repository.compressFiles(files, destination, format, level, mode, name, password) } as (Continuation<Any?>) -> Any?).invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResult = response as ActionResult<*>
                // The result is posted on the main thread (ResultPostLambda kind 3).
                val lambda = ResultPostLambda(viewModel, apiResult, null, 3)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            11 -> {
                val viewModel = capturedOwner as ShareFolderBaseViewModel
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                        val files = capturedValue as List<*>
                        label = 1
                        // The captured list is passed as it is, without the copy that case 4
                        // makes.
                        response = (suspend { repository.deleteFiles(files) } as (Continuation<Any?>) -> Any?).invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResult = response as ActionResult<*>
                // The result is posted on the main thread (ResultPostLambda kind 6).
                val lambda = ResultPostLambda(viewModel, apiResult, null, 6)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            12 -> {
                val viewModel = capturedOwner as ShareFolderBaseViewModel
                val config = capturedValue as ShareFolderExtractConfig
                val response: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                        // All four options are read from the extract config once, before the call.
                        // A resume into label 1 does not read them again.
                        val file: ShareFolderFile = config.file
                        val destination = config.destination
                        val overwrite = config.overwrite
                        val password = config.password
                        label = 1
                        response = (suspend { repository.extractFile(file, destination, overwrite, password) } as (Continuation<Any?>) -> Any?).invoke(this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> response = result.getOrThrow()
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val apiResult = response as ActionResult<*>
                // The result is posted on the main thread (ResultPostLambda kind 11).
                val lambda = ResultPostLambda(viewModel, apiResult, null, 11)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, lambda as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            else -> throw IllegalStateException("unknown case " + caseId)
        }
    }

    /**
     * Builds a fresh instance on each call, so label starts at 0 and no state is shared between
     * runs. Every case copies the captured owner, or takes the invoke argument when none was set.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The when has only an else branch, so every case is copied the same way. Through the
        // first constructor capturedOwner is null, so the invoke argument becomes the owner.
        return when (caseId) {
            else -> MultiCaseSuspendLambda(capturedOwner ?: value, capturedValue, completion, caseId)
        }
    }

    /**
     * p1 becomes the owner when none was captured, and p2 is the completion. The instance invoke
     * is called on is never run itself, and its label stays 0.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        // Starting with Result.success(Unit) lets the label 0 branch pass its getOrThrow check and
        // begin the job on the calling thread.
        return (create(p1, p2) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
    }
}
