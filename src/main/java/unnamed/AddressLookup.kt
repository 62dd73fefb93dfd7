package unnamed

import android.content.Context
import android.location.Geocoder
import java.util.Locale

/**
 * Turns a picture's place into a street address through the platform geocoder (the image
 * information page's location row, FetchTask kind 14); null when there is no geocoder, no answer
 * or no network.
 */
class AddressLookup {
    @Suppress("DEPRECATION")
    fun findAddress(context: Context, latitude: Double, longitude: Double): String? {
        if (!Geocoder.isPresent()) return null
        return try {
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
                ?.firstOrNull()?.getAddressLine(0)
        } catch (e: Exception) {
            null
        }
    }
}
