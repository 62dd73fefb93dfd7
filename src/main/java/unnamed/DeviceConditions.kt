/*
 * Reports two device states from system services: whether the active network uses Wi-Fi transport,
 * and whether the battery is charging or full. Each call reads fresh state and answers false when
 * data is missing.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager

/** The phone's state the backup rules look at: on Wi-Fi, charging. */
object DeviceConditions {
    @JvmStatic
    fun isWifiConnected(context: Context): Boolean {
        val connectivityManager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        return connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
    }

    @JvmStatic
    fun isCharging(context: Context): Boolean {
        // A null receiver only returns the sticky battery intent; a missing intent or status
        // becomes -1, which counts as not charging.
        val intent = context.applicationContext.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val status = intent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
    }
}
