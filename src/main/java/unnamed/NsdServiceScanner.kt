/*
 * Discovers DNS-SD services over WiFi for a configured list of service types, driven by lifecycle
 * events delivered to one shared instance. ON_CREATE fetches the system managers and registers a
 * WiFi network callback, ON_START starts discovery per type, ON_STOP asks discovery to stop and
 * ON_DESTROY tears everything down. Found services go into one queue that is resolved strictly one
 * at a time, and resolved entries are stored per type with one entry per service name. Stopping is
 * deferred while a resolve is in flight, and the types waiting on it are stopped once the queue
 * drains.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.net.wifi.WifiManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.app.Application

/**
 * Process-wide singleton driven by lifecycle events. application and serviceTypes must be set
 * before ON_CREATE and ON_START arrive.
 */
class NsdServiceScanner: LifecycleEventObserver {

    lateinit var application: Application
    @JvmField var wifiManager: WifiManager? = null
    private var connectivityManager: ConnectivityManager? = null
    @JvmField var nsdManager: NsdManager? = null
    @JvmField var multicastLock: WifiManager.MulticastLock? = null

    /**
     * Pending services to resolve; while discovering is true its head is the one currently being
     * resolved, so it must stay first until its callback arrives.
     */
    private val resolveQueue = mutableListOf<NsdServiceInfo>()
    /**
     * True from the first found service until the queue drains; it keeps a second resolveService
     * call from starting while one is in flight.
     */
    private var discovering = false

    lateinit var serviceTypes: List<String>
    /**
     * A type key exists only between onDiscoveryStarted and onDiscoveryStopped; storeService adds
     * nothing for a type without a key.
     */
    @JvmField val servicesByType = HashMap<String, ArrayList<NsdServiceInfo>>()
    /**
     * One listener per type, replaced by each ON_START that starts that type, so the newest
     * listener is the one passed to stopServiceDiscovery.
     */
    private val discoveryListeners = HashMap<String, NsdDiscoveryListener>()
    private val activeTypes = HashSet<String>()
    /**
     * Types that ON_STOP asked to stop; they are removed again only when onDiscoveryStopped
     * arrives.
     */
    private val stoppedTypes = HashSet<String>()
    // WiFi up takes a multicast lock so that DNS-SD answers arrive; WiFi lost releases it and
    // empties the found lists, keeping the type keys.
    private val networkCallback = AppNetworkCallback(0, this)

    companion object {
        private var instance: NsdServiceScanner? = null

        @Synchronized
        fun getInstance(): NsdServiceScanner {
            var inst = instance
            if (inst == null) {
                inst = NsdServiceScanner()
                instance = inst
            }
            return inst
        }
    }

    // Drops the handled head of the queue and resolves the next one; once the queue is empty,
    // discovery is stopped for every type that was asked to stop while resolving.
    @Synchronized
    private fun resolveNextService() {
        if (resolveQueue.isNotEmpty()) {
            resolveQueue.removeFirstOrNull()
        }

        if (resolveQueue.isNotEmpty()) {
            val nextService = resolveQueue.first()
            nsdManager?.resolveService(nextService, resolveListener)
        } else {
            discovering = false
            val inactiveTypes = stoppedTypes
            for (type in inactiveTypes) {
                resolveQueue.clear()
                nsdManager?.stopServiceDiscovery(discoveryListeners[type])
            }
        }
    }

    private val resolveListener = object : NsdManager.ResolveListener {
        // A failed resolve stores nothing and moves on, so one bad service does not stall the
        // queue.
        override fun onResolveFailed(serviceInfo: android.net.nsd.NsdServiceInfo, errorCode: Int) {
            resolveNextService()
        }

        override fun onServiceResolved(serviceInfo: android.net.nsd.NsdServiceInfo) {
            storeService(serviceInfo)
            resolveNextService()
        }
    }

    fun getServices(serviceType: String): ArrayList<NsdServiceInfo> {
        // An unknown type gets a fresh empty list that is not stored, so changes to it are lost.
        return servicesByType[serviceType] ?: ArrayList()
    }

    fun storeService(serviceInfo: NsdServiceInfo) {
        val serviceType = serviceInfo.serviceType

        // Matching by serviceName makes a re-resolved service replace its older entry instead of
        // adding a second one.
        val duplicate = servicesByType[serviceType]?.find { it.serviceName == serviceInfo.serviceName }
        if (duplicate != null) {
            servicesByType[serviceType]?.remove(duplicate)
        }

        servicesByType[serviceType]?.add(serviceInfo)
        AutoScanParser.parse(serviceInfo)?.let { autoScanInfo ->
            com.google.gson.Gson().toJson(autoScanInfo)
        }
    }

    inner class NsdDiscoveryListener : NsdManager.DiscoveryListener {
        override fun onStartDiscoveryFailed(serviceType: String?, errorCode: Int) {
            nsdManager?.stopServiceDiscovery(this)
        }

        override fun onStopDiscoveryFailed(serviceType: String?, errorCode: Int) {
            nsdManager?.stopServiceDiscovery(this)
        }

        override fun onDiscoveryStarted(serviceType: String?) {
            synchronized(this@NsdServiceScanner) {
                if (serviceType != null) {
                    servicesByType[serviceType] = ArrayList()
                    activeTypes.add(serviceType)
                }
            }
        }

        override fun onDiscoveryStopped(serviceType: String?) {
            synchronized(this@NsdServiceScanner) {
                servicesByType.remove(serviceType)
                activeTypes.remove(serviceType)
                stoppedTypes.remove(serviceType)
            }
        }

        override fun onServiceFound(serviceInfo: android.net.nsd.NsdServiceInfo) {
            synchronized(this@NsdServiceScanner) {
                // Every found service is queued; only one found while idle starts a resolve, and
                // the rest are reached through resolveNextService.
                resolveQueue.add(serviceInfo)
                if (!discovering) {
                    discovering = true
                    nsdManager?.resolveService(serviceInfo, resolveListener)
                }
            }
        }

        /**
         * Lost services stay listed until discovery for their type stops.
         */
        override fun onServiceLost(serviceInfo: android.net.nsd.NsdServiceInfo) {
        }
    }

    @Synchronized
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // application must already be set, as the lateinit property throws otherwise.
                wifiManager = application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                connectivityManager = application.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                nsdManager = application.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager

                val request = NetworkRequest.Builder()
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .build()
                connectivityManager?.registerNetworkCallback(request, networkCallback)
            }
            Lifecycle.Event.ON_START -> {
                val types = serviceTypes
                val listeners = discoveryListeners
                for (type in types) {
                    // Types already running are skipped, so repeated ON_START events do not start
                    // a second discovery.
                    if (!activeTypes.contains(type)) {
                        val listener = NsdDiscoveryListener().also {
                            listeners[type] = it
                        }
                        nsdManager?.discoverServices(type, NsdManager.PROTOCOL_DNS_SD, listener)
                    }
                }
            }
            Lifecycle.Event.ON_STOP -> {
                val types = serviceTypes
                val listeners = discoveryListeners
                for (type in types) {
                    if (activeTypes.contains(type)) {
                        stoppedTypes.add(type)
                        // If a resolve is in flight, the head is kept and everything behind it
                        // dropped, so a queue of 3 shrinks to 1; otherwise the whole queue is
                        // cleared, and in the in-flight case stopping waits for the drain.
                        resolveQueue.subList(if (discovering) minOf(1, resolveQueue.size) else 0, resolveQueue.size).clear()
                        if (!discovering) {
                            nsdManager?.stopServiceDiscovery(listeners[type])
                        }
                    }
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Exceptions from unregistering are printed so the rest of the teardown still
                // runs.
                try {
                    connectivityManager?.unregisterNetworkCallback(networkCallback)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                if (multicastLock?.isHeld == true) {
                    multicastLock?.release()
                }
                multicastLock = null
                wifiManager = null
                connectivityManager = null
                nsdManager = null
            }
            else -> {}
        }
    }
}
