/*
 * Runs one of several suspend bodies, chosen by tag, as a resumable state machine. label records
 * where to resume, and each resumption reads the previous call's outcome from obj. Most tags call
 * a sync or share-folder repository, then pass its ActionResult to a handler run through
 * withContext(Dispatchers.Main). Tag 5 instead calls repeatOnLifecycle twice in sequence, and tags
 * 11 and 12 do local file work without suspending, suspending only for the main-thread handler.
 * invoke goes through create first, so each run starts from a new instance whose label is 0.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.appbar.AppBarLayout
import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.offline.data.LocalFileKt
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile

import java.io.File

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend lambda whose body is selected by [tag]; captured values are kept in [arg1], [arg2] and [arg3].
 * The library-internal tags that nothing in the app constructs are kept aside in
 * ValueFilterLibraryCopies.kt.
 */
class ValueFilter : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Resume point of the state machine: 0 means not started, and every suspension first stores
     * the step to continue at. A resume with a value that the current tag never stores throws
     * IllegalStateException.
     */
    var label = 0
    /**
     * Selects the body in both create and invokeSuspend; only 5 and 7 to 14 are handled, and any
     * other value throws IllegalArgumentException from either method.
     */
    val tag: Int
    /**
     * The meaning of the three captured values depends on the tag: for tag 5, arg1 is the
     * LifecycleOwner, arg2 the AppBarLayout and arg3 the AppBarElevationSyncer; for tag 9, arg1 is
     * the original file, arg2 the new name and arg3 the view model.
     */
    val arg3: Any?
    var arg2: Any? = null
    var arg1: Any? = null

    /**
     * The arity 2 passed to super matches the Function2 interface, whose two parameters are the
     * input value and the continuation.
     */
    constructor(first: Any?, second: Any?, third: Any?, continuation: Continuation<*>?, tag: Int) : super(2, continuation as Continuation<Any?>?) {
        this.tag = tag
        this.arg1 = first
        this.arg2 = second
        this.arg3 = third
    }

    override fun invoke(value: Any?, cont: Continuation<Any?>): Any? {
        // The work runs on a fresh copy from create, never on this instance, so this instance's
        // label stays 0; Result.success(Unit) is only the placeholder input for step 0.
        return (create(value, cont) as ValueFilter).invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies tag and captured values into a new instance bound to completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The branches differ only in the tag they pass on; the copy gets the same argument
        // references and the given completion, and its label starts at 0.
        return when (tag) {
            5 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 5)
            7 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 7)
            8 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 8)
            9 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 9)
            10 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 10)
            11 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 11)
            12 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 12)
            13 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 13)
            14 -> ValueFilter(this.arg1, this.arg2, this.arg3, completion, 14)
            else -> throw IllegalArgumentException("unknown ValueFilter tag $tag")
        } as Continuation<Unit>
    }

    /**
     * obj holds the outcome of the last suspended call; getOrThrow rethrows a failure, so an
     * exception from a repository call or a handler ends this lambda with that exception.
     */
    override fun invokeSuspend(obj: Result<Any?>): Any? {
        return when (tag) {
            5 -> {
                val controller = this.arg3 as AppBarElevationSyncer
                val appBar = this.arg2 as AppBarLayout
                val host = this.arg1 as LifecycleOwner
                // Label 2 means both lifecycle calls have returned, and label 1 means the CREATED
                // call has returned, so execution falls through to the DESTROYED call.
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        obj.getOrThrow()
                        return Unit
                    }
                    obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    // The two AppBarLifecycleBlock instances get the same app bar and syncer and
                    // differ only in their last argument.
                    val createdBlock = AppBarLifecycleBlock(appBar, controller, null, 0)
                    label = 1
                    // When this returns COROUTINE_SUSPENDED, control goes back to the caller; the
                    // later resume re-enters with label 1 and continues at the DESTROYED call
                    // below.
                    if ((suspend { host.repeatOnLifecycle(Lifecycle.State.CREATED, createdBlock as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Reached only after the CREATED call has returned, directly or by resumption, so
                // the two lifecycle calls never overlap.
                val destroyedBlock = AppBarLifecycleBlock(appBar, controller, null, 1)
                label = 2
                if ((suspend { host.repeatOnLifecycle(Lifecycle.State.DESTROYED, destroyedBlock as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            7 -> {
                val viewModel = this.arg1 as EzSyncViewModel
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        obj.getOrThrow()
                        return Unit
                    }
                    result = obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    // The repository is looked up on every run through the view model's
                    // application context.
                    val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                    label = 1
                    // arg2 and arg3 are passed, in that order, as the two string arguments of
                    // createFolder.
                    result = (suspend { repository.createFolder(this.arg2 as String, this.arg3 as String) } as (Continuation<Any?>) -> Any?).invoke(this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // result reaches this point from the direct return of createFolder or, after a
                // suspension, from obj; SettingsCollector kind 2 then receives it on the main
                // thread.
                val handler = SettingsCollector(viewModel, result as ActionResult<*>, null, 2)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            8 -> {
                val viewModel = this.arg1 as EzSyncViewModel
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        // Labels 2 and 3 are both final: 2 is stored before the success handler
                        // and 3 before the failure handler, so resuming at either one only returns
                        // Unit.
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        obj.getOrThrow()
                        return Unit
                    }
                    result = obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                    // The recycle-bin flag is read from the view model when the transfer starts,
                    // not when it finishes.
                    val isRecycle = viewModel.isBusy
                    label = 1
                    result = (suspend { repository.getDownloadTask(this.arg2 as List<EzSyncFile>, this.arg3 as String, isRecycle) } as (Continuation<Any?>) -> Any?).invoke(this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val apiResult = result as ActionResult<*>
                // On success the download rows are queued (the task tab runs them) before the
                // main-thread handler tells their count. An ActionResult that is neither success
                // nor failure throws NoWhenBranchMatchedException.
                if (apiResult is ActionSuccess<*>) {
                    val files = apiResult.data as List<*>
                    // The download rows are queued on the current dispatcher, before the switch to
                    // Main.
                    TransferIntentionManager.enqueueDownloadTasks(viewModel.getAppContext(), files)
                    // ItemCountEmitter gets the same list that was just queued.
                    val handler = ItemCountEmitter(0, viewModel, files, null)
                    label = 2
                    if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } else {
                    if (apiResult !is ErrorResult2) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A failure result goes to SettingsCollector with kind 0 instead of the
                    // item-count handler.
                    val handler = SettingsCollector(viewModel, apiResult, null, 0)
                    label = 3
                    if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            9 -> {
                val viewModel = this.arg3 as EzSyncViewModel
                val original = this.arg1 as EzSyncFile
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        obj.getOrThrow()
                        return Unit
                    }
                    result = obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    // The new name is set on the object returned by clone(), and that object is
                    // what renameFile receives; original is what later goes to the handler
                    // together with the result.
                    val file = original.clone()
                    file.name = this.arg2 as String
                    val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                    label = 1
                    result = (suspend { repository.renameFile(file) } as (Continuation<Any?>) -> Any?).invoke(this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // RenameResultHandler gets the result, the view model and the pre-rename original,
                // and it runs on the main thread.
                val handler = RenameResultHandler(result as ActionResult<*>, viewModel, original, null, 1)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            10 -> {
                val viewModel = this.arg1 as EzSyncViewModel
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        obj.getOrThrow()
                        return Unit
                    }
                    result = obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    val repository = EzSyncFileRepository.getInstance(viewModel.getAppContext())
                    label = 1
                    // arg2 must be an ArrayList, not just any List, or this cast throws
                    // ClassCastException before the repository is called.
                    result = (suspend { repository.restoreRecycleBinFiles(this.arg2 as ArrayList<EzSyncFile>, this.arg3 as String) } as (Continuation<Any?>) -> Any?).invoke(this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // SettingsCollector kind 12 handles the restore result on the main thread, whether
                // it succeeded or failed.
                val handler = SettingsCollector(viewModel, result as ActionResult<*>, null, 12)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            13 -> {
                val viewModel = this.arg1 as ShareFolderBaseViewModel
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        obj.getOrThrow()
                        return Unit
                    }
                    result = obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                    // The list element type is not checked here; it is passed to transferFiles
                    // unchanged.
                    val files = this.arg2 as List<*>
                    val destination = this.arg3 as String
                    label = 1
                    // The arguments are passed in the reverse of their capture order: the
                    // destination (arg3) comes first and the files (arg2) second.
                    result = (suspend { repository.transferFiles(destination, files) } as (Continuation<Any?>) -> Any?).invoke(this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val apiResult = result as ActionResult<*>
                // The download rows are queued only on success (TransferIntentionManager: the
                // transfer rules and DownloadService), but the handler runs for every result.
                if (apiResult is ActionSuccess<*>) {
                    TransferIntentionManager.enqueueDownloadTasks(viewModel.getAppContext(), apiResult.data as List<*>)
                }
                // The result is posted on the main thread (ResultPostLambda kind 7, download).
                val handler = ResultPostLambda(viewModel, apiResult, null, 7)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            14 -> {
                val viewModel = this.arg1 as ShareFolderBaseViewModel
                val result: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        obj.getOrThrow()
                        return Unit
                    }
                    result = obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    val repository = ShareFolderRepository.Companion.getInstance(viewModel.getAppContext())
                    label = 1
                    val file = this.arg2 as ShareFolderFile
                    val newName = this.arg3 as String
                    // Unlike tag 9, the file is not cloned or modified here; the new name goes to
                    // the repository as a separate argument.
                    result = (suspend { repository.renameFile(file, newName) } as (Continuation<Any?>) -> Any?).invoke(this)
                    if (result === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The result is posted on the main thread (ResultPostLambda kind 15).
                val handler = ResultPostLambda(viewModel, result as ActionResult<*>, null, 15)
                label = 2
                if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            11 -> {
                val viewModel = this.arg1 as FileListViewModel
                // This body has only one suspension point, the main-thread handler, so 1 is its
                // only valid resume label.
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    val repository = viewModel.localRepository.value as LocalFileRepository
                    val application: Application = viewModel.context as Application
                    // createFolder is called directly without suspending, so it runs on whatever
                    // dispatcher started this lambda; its result does not come back through obj.
                    val result = repository.createFolder(application, this.arg2 as String, this.arg3 as String)
                    // LocalResultHandler kind 0 receives the create-folder result on the main
                    // thread.
                    val handler = LocalResultHandler(viewModel, result, null, 0)
                    label = 1
                    if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            12 -> {
                val viewModel = this.arg1 as FileListViewModel
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    obj.getOrThrow()
                } else {
                    obj.getOrThrow()
                    viewModel.localRepository.value as LocalFileRepository
                    val localFile = this.arg2 as LocalFile
                    val newName = this.arg3 as String
                    // Renames the file in place; an existing target counts as success with the unchanged file.
                    val result: FileResult = try {
                        // An exception while building the File or checking that it exists is
                        // printed and turned into a null source, which leads to the failure result
                        // below.
                        val source: File? = try {
                            File(localFile.path).takeIf { it.exists() }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // parentPath is null when the source is missing or has no parent. For
                        // example, a path of /sdcard/a.txt with newName b.txt gives the target
                        // /sdcard/b.txt.
                        val parentPath = source?.parentFile?.absolutePath
                        if (source != null && parentPath != null) {
                            val target = File(parentPath, newName)
                            if (target.exists()) {
                                FileResult.success(localFile)
                            } else if (source.renameTo(target)) {
                                FileResult.success(LocalFileKt.toLocalFile(target))
                            } else {
                                // A false return from renameTo gives the same failure code and
                                // message as a missing source.
                                FileResult(9332, "can not rename file!")
                            }
                        } else {
                            FileResult(9332, "can not rename file!")
                        }
                    } catch (e: Exception) {
                        // Any other exception also gives the failure code, with the exception's
                        // message, which may be null.
                        FileResult(9332, e.message)
                    }
                    // LocalResultHandler kind 2 receives the rename result, success or failure, on
                    // the main thread.
                    val handler = LocalResultHandler(viewModel, result, null, 2)
                    label = 1
                    if ((suspend { kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.Main, handler as suspend kotlinx.coroutines.CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?).invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            else -> throw IllegalArgumentException("unknown ValueFilter tag $tag")
        }
    }
}
