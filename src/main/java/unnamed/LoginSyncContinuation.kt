/*
 * Runs one of four suspend bodies, chosen by variant. Variant 0 syncs an EzSyncFile through the
 * file-task repository and passes the result to a main-dispatcher handler. Variant 1 submits a set
 * to a BatchOwner's worker and awaits it, and variant 2 asks a FileSyncService to transfer a file.
 * Any other variant logs in and, on success, records the session in a Room database and credential
 * store before updating the UI. execute calls create for a fresh instance carrying the same
 * target, argument and flag, then drives advance; each resume re-enters advance, which uses label
 * to continue after the last suspension.
 */
package unnamed

import androidx.room.Room

import com.velveza.aidata.plus.ezsync.data.EzSyncFile
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt

import java.util.LinkedHashSet

import kotlin.coroutines.Continuation

// One coroutine body shared by four tasks; variant selects which one runs.
class LoginSyncContinuation : SuspendTask, TaskFunction {
    /**
     * Resume point within the chosen body; the login body uses 0 to 5, the others 0 to 2 at most.
     */
    @JvmField
    var label: Int = 0

    /**
     * Values 0 to 2 select those bodies; every other value runs the login body.
     */
    @JvmField
    val variant: Int

    /**
     * Cast by variant to SyncViewModel, BatchOwner, FileSyncService or LoginViewModel.
     */
    @JvmField
    val target: Any?

    @JvmField
    val flag: Boolean

    /**
     * EzSyncFile for variants 0 and 2, LinkedHashSet for 1, nullable String for login.
     */
    @JvmField
    val argument: Any?

    constructor(owner: BatchOwner, continuation: Continuation<*>?, flag: Boolean, set: LinkedHashSet<*>) : super(2, continuation) {
        // This constructor always fixes variant at 1, so a BatchOwner and set take the
        // batch-submit path.
        variant = 1
        target = owner
        this.flag = flag
        argument = set
    }

    constructor(target: Any?, argument: Any?, flag: Boolean, continuation: Continuation<*>?, variant: Int) : super(2, continuation) {
        this.variant = variant
        this.target = target
        this.argument = argument
        this.flag = flag
    }

    /**
     * Every branch does the same thing: a fresh copy from create starts at label 0.
     */
    override fun execute(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, continuation) as LoginSyncContinuation).advance(UnitResult.VALUE)
            1 -> (create(scope, continuation) as LoginSyncContinuation).advance(UnitResult.VALUE)
            2 -> (create(scope, continuation) as LoginSyncContinuation).advance(UnitResult.VALUE)
            else -> (create(scope, continuation) as LoginSyncContinuation).advance(UnitResult.VALUE)
        }
    }

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<*> {
        return when (variant) {
            // The casts throw ClassCastException if target or argument do not fit the variant.
            0 -> LoginSyncContinuation(target as SyncViewModel, argument as EzSyncFile, flag, continuation, 0)
            1 -> {
                val owner = target as BatchOwner
                val set = argument as LinkedHashSet<*>
                LoginSyncContinuation(owner, continuation, flag, set)
            }
            2 -> LoginSyncContinuation(target as FileSyncService, argument as EzSyncFile, flag, continuation, 2)
            else -> LoginSyncContinuation(target as LoginViewModel, argument as String?, flag, continuation, 3)
        }
    }

    override fun advance(input: Any?): Any? {
        val done: Any? = UnitResult.VALUE
        val flag = this.flag
        val argument = this.argument
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val target = this.target
        when (variant) {
            0 -> {
                val file = argument as EzSyncFile
                val viewModel = target as SyncViewModel
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(input)
                        val repository = FileTaskRepository.Companion.instance(viewModel.application())
                        val application = viewModel.application()
                        val syncFlag = viewModel.syncFlag
                        // label is set before the call so that a suspended sync resumes in branch
                        // 1.
                        label = 1
                        outcome = repository.syncFile(application, file, syncFlag, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwIfFailure(input)
                        outcome = input
                    }
                    // Reached only after the main-thread handler finished; its value is dropped
                    // and done is returned.
                    2 -> {
                        ResultChecks.throwIfFailure(input)
                        return done
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val taskResult = outcome as RequestResult
                val handler = SyncResultHandler(flag, file, viewModel, taskResult, null)
                label = 2
                // If the handler completes without suspending, done returns at once; otherwise the
                // resume lands in label 2.
                if (CoroutineCalls.switchContext(MainDispatcherHolder.dispatcher, handler, this) !== suspended) {
                    return done
                }
                return suspended
            }
            1 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(input)
                        val pending = BatchOwner.accessWorker(target as BatchOwner).submit(argument as LinkedHashSet<*>, flag)
                        label = 1
                        outcome = (pending as JobState).awaitCompletion(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwIfFailure(input)
                        outcome = input
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Returns whatever awaitCompletion produced, unchanged.
                return outcome
            }
            2 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        ResultChecks.throwIfFailure(input)
                        val service = target as FileSyncService
                        val file = argument as EzSyncFile
                        label = 1
                        outcome = service.transfer(file, flag, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultChecks.throwIfFailure(input)
                        outcome = input
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The transfer result is passed through unchanged.
                return outcome
            }
            else -> {
                val viewModel = target as LoginViewModel
                // Only labels 0 and 5 check failure here; for labels 1 to 4 the check happens
                // inside the try, so a failed login or UI update falls into the catch below.
                when (label) {
                    0 -> ResultChecks.throwIfFailure(input)
                    1, 2, 3, 4 -> {}
                    5 -> {
                        ResultChecks.throwIfFailure(input)
                        return done
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val response: Any?
                    when (label) {
                        0 -> {
                            // With a current session, a full login is made, and a null argument
                            // becomes an empty string; without one, FallbackLogin connects
                            // instead.
                            if (LoginSession.current != null) {
                                val client = LoginClient(0)
                                val address = viewModel.address
                                val text = argument as String?
                                val secondValue = text ?: ""
                                label = 1
                                response = client.login(address, secondValue, flag, this)
                                if (response === suspended) {
                                    return suspended
                                }
                            } else {
                                val fallback = FallbackLogin(17)
                                val address = viewModel.address
                                label = 2
                                response = fallback.connect(address, flag, false, this)
                                if (response === suspended) {
                                    return suspended
                                }
                            }
                        }
                        1, 2 -> {
                            ResultChecks.throwIfFailure(input)
                            response = input
                        }
                        else -> {
                            ResultChecks.throwIfFailure(input)
                            return done
                        }
                    }
                    // A result that is neither SuccessResult nor ErrorResult throws
                    // NoWhenBranchMatchedException, a RuntimeException, which the catch turns into
                    // the failure update.
                    val outcome = response as RequestResult
                    if (outcome is SuccessResult) {
                        // The session is read again after the login; if it is null, nothing is
                        // stored, but the UI update still runs.
                        val session = LoginSession.current
                        if (session != null) {
                            val applicationContext = viewModel.application().applicationContext
                            // The database is built once and cached in instance; later logins
                            // reuse it.
                            var database = LoginDatabaseKt.instance
                            if (database == null) {
                                val appContext = applicationContext.applicationContext
                                val builder = Room.databaseBuilder(
                                    appContext, LoginDatabaseKt::class.java,
                                    "velvezaNasLoginInfo.db"
                                )
                                builder.i = true
                                builder.addMigrations(
                                    LoginDatabaseKt.firstMigration,
                                    LoginDatabaseKt.secondMigration,
                                    LoginDatabaseKt.thirdMigration
                                )
                                database = builder.build() as LoginDatabaseKt
                                LoginDatabaseKt.instance = database
                            }
                            val dao = database.loginDao()
                            val hostId = session.hostId
                            val account = session.account
                            // The LoginQuery runs for the session's host and account before the
                            // credential store is initialised and written.
                            DbAccess.perform(dao.db, false, true, LoginQuery(hostId, account, 12))
                            val store = LoginStore.manager
                            val context = viewModel.application().applicationContext
                            // initialize must run before saveCredentials writes the host, account
                            // and password.
                            store.initialize(context)
                            LoginStore.saveCredentials(session.hostId, session.account, session.password)
                        }
                        val update = LoginUiUpdate(viewModel, null, 1)
                        // label 3 makes the resume take the try's else branch, which only checks
                        // failure and returns done.
                        label = 3
                        if (CoroutineCalls.switchContext(MainDispatcherHolder.dispatcher, update, this) === suspended) {
                            return suspended
                        }
                        return done
                    }
                    if (outcome !is ErrorResult) {
                        throw NoWhenBranchMatchedException()
                    }
                    val errorUpdate = LoginErrorUpdate(outcome, viewModel, null, 0)
                    // label 4 resumes the same way as label 3.
                    label = 4
                    if (CoroutineCalls.switchContext(MainDispatcherHolder.dispatcher, errorUpdate, this) === suspended) {
                        return suspended
                    }
                    return done
                } catch (e: Exception) {
                    // Catches failures from login, storage and the resumed checks for labels 1 to
                    // 4, then switches to the main dispatcher with LoginUiUpdate mode 2.
                    e.printStackTrace()
                    val update = LoginUiUpdate(viewModel, null, 2)
                    // At label 5 the failure check sits outside the try, so an error in this
                    // update propagates instead of being caught again.
                    label = 5
                    if (CoroutineCalls.switchContext(MainDispatcherHolder.dispatcher, update, this) !== suspended) {
                        return done
                    }
                    return suspended
                }
            }
        }
    }
}
