@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "UNCHECKED_CAST")

package unnamed

import android.animation.AnimatorInflater
import android.animation.ObjectAnimator
import android.content.Context
import android.widget.ImageView

import androidx.room.Room

import com.velveza.aidata.plus.R
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt
import com.velveza.libraryasustorpasscodelock.ui.LockedVerifyActivity

import java.io.InputStream

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Coroutine block whose work is selected by [label]; [arg] is the object the block works on.
 */
class SuspendedTask(
    @JvmField val label: Int,
    @JvmField val arg: Any?,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val task = create(p1, p2 as Continuation<*>) as SuspendedTask
        return when (label) {
            // these blocks hand back their own result
            5, 16, 23, 24, 27 -> task.invokeSuspend(Result.success(Unit))
            else -> {
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendedTask(label, arg, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resumption result is rethrown here, before any block runs.
        result.getOrThrow()
        return when (label) {
            7 -> {
                (arg as InputStream).close()
                Unit
            }
            // 9/10: the transfer task list's callback after a row was removed (TransferTaskCoroutine).
            9 -> {
                (arg as ValueProvider3).invoke()
                Unit
            }
            10 -> {
                (arg as ValueProvider3).invoke()
                Unit
            }
            17 -> {
                val verifyActivity = arg as LockedVerifyActivity
                val flipAnimCallback = LockedVerifyFactory(verifyActivity, 2)
                val flipView = verifyActivity.getBinding().header.icon as ImageView
                flipView.post { flipView.setImageResource(R.drawable.ic_unlock) }
                // The unlock icon is posted to the logo view, and then a 500 ms flip starts on it. The
                // end listener is added after start, and the flip callback runs when the animation
                // ends.
                val anim = AnimatorInflater.loadAnimator(verifyActivity, R.animator.flip) as ObjectAnimator
                anim.setTarget(flipView)
                anim.duration = 500L
                // The listener is attached right after start, on the same call, so the end event
                // is still received.
                anim.start()
                anim.addListener(AnimatorEndCallback(1, flipAnimCallback))
                Unit
            }
            18 -> {
                try {
                    // Any failure opening the database or registering the observer is only
                    // printed, so the block still finishes with Unit.
                    val appDb = with(arg as Context) {
                        LoginDatabaseKt.instance ?: Room.databaseBuilder(
                            applicationContext,
                            LoginDatabaseKt::class.java,
                            "velvezaNasLoginInfo.db"
                        )
                            .allowMainThreadQueries()
                            .addMigrations(
                                LoginDatabaseKt.firstMigration, LoginDatabaseKt.secondMigration,
                                LoginDatabaseKt.thirdMigration
                            )
                            .build().also { LoginDatabaseKt.instance = it }
                    }
                    appDb.invalidationTracker.addObserver(LoginInfoObserver.instance)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Unit
            }
            else -> throw IllegalArgumentException("SuspendedTask kind $label")
        }
    }
}
