/*
 * Runs one of several suspend bodies, chosen by an integer kind, for the share-folder, share-link
 * and login screens. A caller builds an instance with a kind, a per-kind capture and, for most
 * kinds, a view-model receiver, then calls invoke with an argument and a continuation. Each body
 * casts the receiver and capture to the types its kind expects and calls a repository or database
 * on the caller's dispatcher. It then switches to Dispatchers.Main to hand the result to a small
 * block. The only state shared beyond one instance is the login database singleton held in
 * LoginDatabaseKt.instance.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.withResumed
import androidx.room.Room
import com.velveza.aidata.plus.sharefolder.data.ShareFolderFile
import com.velveza.aidata.plus.sharefolder.data.ShareFolderImageInformationData
import com.google.android.gms.maps.model.LatLng
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

// Suspend blocks of several screens and helpers, selected by [kind]. Kinds waiting for their host
// classes stand in AppSuspendLambdaPendingCases, library copies in AppSuspendLambdaLibraryCopies.
class AppSuspendLambda : (Any?, Continuation<Any?>) -> Any? {

    /**
     * Picks the branch in run; any value other than 14, 19 to 24 or 26 makes run throw
     * IllegalArgumentException.
     */
    private val kind: Int
    /**
     * Payload cast per kind: a suspend block for 14, a ShareFolderFile for 19, 20, 22 and 23, a
     * LatLng for 21, a list for 24 and a login-list callback for 26.
     */
    private val capture: Any?
    private val receiver: Any?

    // The continuation passed here is not kept; invoke runs the block with the one it receives.
    constructor(kind: Int, capture: Any?, completion: Continuation<*>?) {
        this.kind = kind
        this.capture = capture
        // With receiver null, only kind 14, which never reads receiver, suits this constructor;
        // every other kind casts receiver to a view model and fails on null.
        this.receiver = null
    }

    constructor(receiver: Any?, capture: Any?, completion: Continuation<*>?, kind: Int) {
        this.kind = kind
        this.receiver = receiver
        this.capture = capture
    }

    /**
     * Starting uninterceptedly returns either run's result directly or the suspension marker, in
     * which case the given completion is resumed with the result later.
     */
    override fun invoke(argument: Any?, completion: Continuation<Any?>): Any? =
        (suspend { run(argument) }).startCoroutineUninterceptedOrReturn(completion)

    @Suppress("UNCHECKED_CAST")
    private suspend fun run(argument: Any?): Any? {
        return when (kind) {
            // The captured block runs with argument as its CoroutineScope receiver; its return
            // value is dropped and Unit is returned instead.
            14 -> {
                (capture as suspend CoroutineScope.() -> Any?).invoke(argument as CoroutineScope)
                Unit
            }
            19 -> {
                val viewModel = receiver as ThumbnailViewModel
                val result = ShareFolderRepository.getInstance(viewModel.getApplication())
                    .getFileProperty(capture as ShareFolderFile)
                // The repository call runs on whatever dispatcher invoked this, and run suspends
                // until the main-thread block finishes before returning Unit.
                withContext(Dispatchers.Main, MainThreadResultBlock(viewModel, result, null, 2))
                Unit
            }
            // The share-folder APK page's file into the cache (ShareFolderInstallFragment).
            20 -> {
                val viewModel = receiver as ShareFolderFullScreenViewModel
                val repository = ShareFolderRepository.getInstance((viewModel as AndroidViewModel).getApplication<Application>())
                // The single file is wrapped in a one-element list, and the same application
                // context serves both the repository lookup and the download.
                val result = repository.downloadFilesToCache((viewModel as AndroidViewModel).getApplication<Application>(), listOf(capture as ShareFolderFile), false)
                withContext(Dispatchers.Main, MainThreadResultBlock(result, viewModel, null, 3))
                Unit
            }
            // The share-folder image information page's place: its address (FilePreviewFragment,
            // ObserverListener 0).
            21 -> {
                val viewModel = receiver as ShareFolderInfoViewModel
                val location = capture as LatLng
                val address = AddressLookup()
                    .findAddress((viewModel as AndroidViewModel).getApplication<Application>(), location.latitude, location.longitude)
                // When no address is found, nothing is sent to the main thread at all.
                if (address != null) {
                    withContext(Dispatchers.Main, MainThreadResultBlock(viewModel, address, null, 4))
                }
                Unit
            }
            // The share-folder image information page's image information from the NAS (get_basic).
            22 -> {
                val viewModel = receiver as ShareFolderInfoViewModel
                val result = ShareFolderRepository.getInstance((viewModel as AndroidViewModel).getApplication<Application>())
                    .getImageInfo(capture as ShareFolderFile)
                // imageInformation is set before the switch, so the main-thread block already sees
                // it; a failed result leaves it unchanged but is still delivered.
                if (result is ActionSuccess<*>) {
                    viewModel.imageInformation = (result.data as ShareFolderImageInformationData).getImageInformation()
                }
                withContext(Dispatchers.Main, MainThreadResultBlock(viewModel, result, null, 5))
                Unit
            }
            // The share-folder video information page's video information from the NAS (get_all).
            23 -> {
                val viewModel = receiver as SharePreviewViewModel
                val result = ShareFolderRepository.getInstance((viewModel as AndroidViewModel).getApplication<Application>())
                    .getVideoInfo(capture as ShareFolderFile)
                withContext(Dispatchers.Main, MainThreadResultBlock(viewModel, result, null, 14))
                Unit
            }
            // The share-link create screen's request (ShareLinkCreateViewModel.createShareLink).
            24 -> {
                val viewModel = receiver as ShareLinkCreateViewModel
                // coroutineScope waits for SharePathBlock and any children it starts before the
                // result is checked.
                val pathResult = coroutineScope(
                    SharePathBlock(capture as List<*>, (viewModel as AndroidViewModel).getApplication<Application>(), null, 15)
                )
                if (pathResult !is ActionSuccess<*>) {
                    // postValue is used because this branch runs off the main thread; the early
                    // return means no link request is made without a path.
                    viewModel.resultState.postValue(FileResult(9310, "unable to get share link path!"))
                    return Unit
                }
                // A success is taken to carry the path as a String; any other data type would
                // throw ClassCastException here.
                val path = pathResult.data as String
                val linkResult = viewModel.shareLinkRepository.value
                    .createShareLink(path, viewModel.linkInfo)
                withContext(Dispatchers.Main, ShareTaskLambda(viewModel, linkResult, null, 15) as suspend CoroutineScope.() -> Any?)
                Unit
            }
            26 -> {
                val context: Context = (receiver as ShareLoginViewModel).getApplication<Application>()
                // Reads every saved login entry through the shared database before switching
                // threads.
                val list = loginDatabase(context).loginDao().getAll()
                // The caller's callback receives the full list on the main thread, even when the
                // list is empty.
                withContext(
                    Dispatchers.Main,
                    LoginListBlock(capture as (List<NasLoginInfoEntity>) -> Unit, list, null, 1)
                )
                Unit
            }
            else -> throw IllegalArgumentException("unknown AppSuspendLambda kind $kind")
        }
    }

    // Opens the shared login database, creating it on first use.
    private fun loginDatabase(context: Context): LoginDatabaseKt {
        // Reuses the instance stored by an earlier call, so the builder runs only while none is
        // stored.
        var database = LoginDatabaseKt.instance
        if (database == null) {
            // The application context keeps the database free of any shorter-lived context, and
            // the three migrations let an older on-disk schema be upgraded in place.
            database = Room.databaseBuilder(context.applicationContext, LoginDatabaseKt::class.java, "velvezaNasLoginInfo.db")
                .allowMainThreadQueries()
                .addMigrations(LoginDatabaseKt.firstMigration, LoginDatabaseKt.secondMigration, LoginDatabaseKt.thirdMigration)
                .build()
            // Storing the built database lets later calls from any instance reuse it.
            LoginDatabaseKt.instance = database
        }
        return database
    }
}
