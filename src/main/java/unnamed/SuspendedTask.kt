/*
 * Runs one of several short jobs inside a coroutine body, picked by the integer kind: closing a
 * stream, calling a callback, playing an unlock flip on a verification screen, opening and
 * observing the login database, or reading a video's size, duration and first frame. Each run goes
 * through invoke, which builds a fresh copy through create with the same kind and argument and
 * then calls invokeSuspend on it, where the kind selects the branch. Only the video branch yields
 * a value; the other branches return Unit. An unknown kind fails with IllegalArgumentException.
 */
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

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.velveza.aidata.plus.offline.data.LocalFile
import com.velveza.aidata.plus.utilities.media.VideoInformation
import java.io.File
import java.io.FileNotFoundException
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
        // A new instance is made for every call, so coroutine state is never shared between runs;
        // p2 must be a Continuation or this cast throws.
        val task = create(p1, p2 as Continuation<*>) as SuspendedTask
        return when (label) {
            // these blocks hand back their own result
            5, 16, 23, 24, 27 -> task.invokeSuspend(Result.success(Unit))
            else -> {
                // Kinds outside the list above drop whatever invokeSuspend returned and report
                // Unit to the caller.
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Only the kind and argument carry over; the new instance is bound to the given
        // completion.
        return SuspendedTask(label, arg, completion)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed resume result is rethrown here, before any branch runs.
        result.getOrThrow()
        return when (label) {
            7 -> {
                (arg as InputStream).close()
                Unit
            }
            // 9/10: the transfer task list's callback after a row was removed (TransferTaskCoroutine).
            9 -> {
                (arg as Function0<*>).invoke()
                Unit
            }
            10 -> {
                (arg as Function0<*>).invoke()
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
                anim.start()
                anim.addListener(AnimatorEndCallback(1, flipAnimCallback))
                Unit
            }
            18 -> {
                try {
                    val appDb = with(arg as Context) {
                        // Reuses the database instance cached in LoginDatabaseKt.instance if one
                        // exists; otherwise it builds one on the application context with the
                        // three migrations and stores it so later runs share it.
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
                    // The login-info observer is registered again each time this branch runs,
                    // including when the database was already cached.
                    appDb.invalidationTracker.addObserver(LoginInfoObserver.instance)
                } catch (e: Exception) {
                    // Any failure while opening the database or adding the observer is only
                    // printed, and the branch still returns Unit.
                    e.printStackTrace()
                }
                Unit
            }
            24 -> {
                val mediaRetriever = MediaMetadataRetriever()
                try {
                    val localFile = arg as LocalFile
                    val videoFile = File(localFile.path)
                    if (!videoFile.exists()) {
                        // This is caught by the outer handler, so a missing file yields a null
                        // result.
                        throw FileNotFoundException()
                    } else {
                        mediaRetriever.setDataSource(videoFile.absolutePath)
                        // A missing or non-numeric width or height becomes 0.
                        val videoWidth: Int = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull() ?: 0
                        val videoHeight: Int = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull() ?: 0

                        // If either side is 0, the result is null and no frame is read.
                        if (videoWidth == 0 || videoHeight == 0) {
                            null
                        } else {
                            val duration = mediaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                                ?.toLongOrNull() ?: 0L

                            val limiter = 1920f
                            // The larger side is scaled down to at most 1920. For example,
                            // 3840x2160 gives a ratio of max(2.0, 1.125) = 2.0, so the frame is
                            // requested at 1920x1080. 1280x720 gives 0.667, so the frame is read
                            // at full size.
                            val scaleRatio = maxOf(videoWidth / limiter, videoHeight / limiter)
                            val frame: Bitmap? = if (scaleRatio > 1) {
                                val scaledWidth = (videoWidth / scaleRatio).toInt()
                                val scaledHeight = (videoHeight / scaleRatio).toInt()
                                try {
                                    // Dividing both sides by one ratio keeps the aspect ratio; the
                                    // frame is taken from the sync frame closest to time 0.
                                    mediaRetriever.getScaledFrameAtTime(
                                        0L,
                                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC,
                                        scaledWidth,
                                        scaledHeight
                                    )
                                } catch (e: Exception) {
                                    // A failed frame grab still keeps the metadata, and
                                    // VideoInformation is built with a null frame.
                                    null
                                }
                            } else {
                                try {
                                    mediaRetriever.getFrameAtTime()
                                } catch (e: Exception) {
                                    null
                                }
                            }

                            // The duration is in milliseconds as reported by the retriever, or 0
                            // when it is absent.
                            VideoInformation(
                                videoWidth,
                                videoHeight,
                                duration,
                                frame
                            )
                        }
                    }
                } catch (e: Exception) {
                    null
                } finally {
                    // The retriever is released on every path, including the early null results
                    // and caught exceptions.
                    mediaRetriever.release()
                }
            }
            else -> throw IllegalArgumentException("SuspendedTask kind $label")
        }
    }
}
