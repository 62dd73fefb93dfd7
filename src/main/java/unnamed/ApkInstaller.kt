/*
 * Copies an APK into a new PackageInstaller session and commits it with a PendingIntent whose
 * broadcast reaches InstallStatusReceiver. Any failure while writing or committing is printed and
 * reported to the continuation waiting in InstallCallbacks as ErrorStatus(9380).
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInstaller
import android.os.Build
import com.velveza.aidata.plus.utilities.apk.InstallStatusReceiver
import java.io.File
import java.io.FileInputStream

/**
 * Installs an APK through a PackageInstaller session; the installer's status broadcasts go to
 * InstallStatusReceiver, registered on the application context until a final status arrives.
 */
object ApkInstaller {
    /**
     * The IntentFilter and the PendingIntent's intent must both use this same action string.
     */
    const val ACTION_INSTALL_STATUS = "com.velveza.aidata.plus.INSTALL_STATUS"

    @JvmStatic
    fun install(activity: Activity, file: File) {
        // The application context outlives the activity, so the receiver and pending intent are
        // not tied to the screen.
        val context = activity.applicationContext
        val installer = context.packageManager.packageInstaller
        val params = PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL)
        params.setSize(file.length())
        try {
            val sessionId = installer.createSession(params)
            installer.openSession(sessionId).use { session ->
                try {
                    // A missing file makes FileInputStream throw here, and the session is then
                    // abandoned.
                    FileInputStream(file).use { input ->
                        session.openWrite(file.name, 0, file.length()).use { output ->
                            input.copyTo(output)
                            session.fsync(output)
                        }
                    }
                    // The receiver is registered before commit, so an early status broadcast still
                    // finds it.
                    registerReceiver(context)
                    val intent = Intent(ACTION_INSTALL_STATUS).setPackage(context.packageName)
                    // Using sessionId as the request code keeps one PendingIntent per session.
                    // FLAG_MUTABLE lets the installer add its status extras.
                    val pending = PendingIntent.getBroadcast(
                        context, sessionId, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                    session.commit(pending.intentSender)
                } catch (e: Exception) {
                    // Drops the partly written session, then rethrows to the outer handler.
                    session.abandon()
                    throw e
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The waiting caller resumes with an error rather than waiting on. If no continuation
            // is set, nothing is reported.
            InstallCallbacks.continuation?.resumeWith(Result.success(ErrorStatus(9380)))
        }
    }

    private fun registerReceiver(context: Context) {
        val filter = IntentFilter(ACTION_INSTALL_STATUS)
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(InstallStatusReceiver(), filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(InstallStatusReceiver(), filter)
        }
    }
}
