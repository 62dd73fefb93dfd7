@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity
import com.velveza.libraryasustorlogin.login.kt.data.LoginStatusEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites; [caseId] selects the block that runs
 * and [label] holds the resume point inside it. Cases waiting for their host classes stand in
 * MultiStepCoroutinePendingCases, library copies in MultiStepCoroutineLibraryCopies.
 */
class MultiStepCoroutine(
    @JvmField var arg0: Any?,
    @JvmField var arg1: Any?,
    @JvmField val arg2: Any?,
    completion: Continuation<*>?,
    @JvmField val caseId: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * 0 means not started; any label a case does not expect fails with an illegal state error.
     */
    @JvmField
    var label = 0

    /**
     * Leaves arg0 and arg1 null; create or the block fills them.
     */
    constructor(caseId: Int, arg2: Any?, completion: Continuation<*>?) :
        this(null, null, arg2, completion, caseId)

    constructor(arg1: Any?, arg2: Any?, completion: Continuation<*>?, caseId: Int) :
        this(null, arg1, arg2, completion, caseId)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Builds a fresh copy bound to the new receiver and runs it from the start.
        return (create(p1, p2 as Continuation<*>) as MultiStepCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each case copies the fields it needs into a new instance; value goes to arg0 or, for
        // case 9, to arg1.
        when (caseId) {
            10 -> return MultiStepCoroutine(arg1, arg2, completion, 10)
            else -> throw IllegalArgumentException("unknown MultiStepCoroutine kind $caseId")
        }
    }

    @Suppress("CyclomaticComplexMethod", "LongMethod", "ComplexCondition", "UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseId) {
            // The share screen's login (ShareLoginFragment.startLogin): log in to the chosen saved
            // login, then hand the answer to the page on the main thread.
            10 -> {
                val page = arg1 as ShareLoginFragment
                val options: LoginStrategy
                val loginResult: Any?
                if (label != 0) {
                    if (label != 1) {
                        if (label != 2 && label != 3) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return Unit
                    }
                    options = arg0 as LoginStrategy
                    loginResult = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // A missing host or application context ends the block quietly with no login
                    // attempt.
                    val context = page.context ?: return Unit
                    val applicationContext = context.applicationContext ?: return Unit
                    options = LoginStrategy()
                    options.downLoadProfilePhoto = true
                    options.saveLoginInfo = true
                    options.primaryMode = 4
                    options.updateServerList = true
                    options.secondaryMode = 4
                    options.checkLoginStatus = false
                    options.extraConfig = null
                    val entity = arg2 as NasLoginInfoEntity
                    arg0 = options
                    label = 1
                    // LoginManager.login blocks on the network, so it runs on the IO dispatcher.
                    loginResult = suspend {
                        withContext(Dispatchers.IO) { LoginManager().login(applicationContext, entity, options) }
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (loginResult === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val event = loginResult as LoginStatusEvent
                if (event is LoginStatusEvent.LoginSuccess) {
                    val handler = LoginSuccessHandler(page, options, event, null)
                    arg0 = null
                    label = 2
                    // Label 2 or 3 means a handler suspended; its resume just returns Unit.
                    if (suspend { withContext(Dispatchers.Main, handler as suspend CoroutineScope.() -> Any?) }
                            .startCoroutineUninterceptedOrReturn(this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                } else {
                    // Any event other than success or failure is ignored.
                    if (event !is LoginStatusEvent.LoginFailed) {
                        return Unit
                    }
                    val handler = LoginFailedDialogCoroutine(page, event, null)
                    arg0 = null
                    label = 3
                    if (suspend { withContext(Dispatchers.Main, handler as suspend CoroutineScope.() -> Any?) }
                            .startCoroutineUninterceptedOrReturn(this) !== COROUTINE_SUSPENDED) {
                        return Unit
                    }
                }
                return COROUTINE_SUSPENDED
            }
            else -> throw IllegalArgumentException("unknown MultiStepCoroutine kind $caseId")
        }
    }
}
