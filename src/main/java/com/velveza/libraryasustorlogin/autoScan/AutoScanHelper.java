/*
 * Discovers NAS services on the local network over DNS-SD, one discovery listener per Velveza
 * service type, and resolves the services it finds one at a time. Found services wait in a shared
 * queue whose head is the one being resolved, and each resolve callback moves on to the next
 * entry. Resolved IPv4 results are grouped in a map keyed by service type, which callers read
 * through getResolvedDeviceList and turn into AutoScanInfo via the TXT record. A stop request made
 * during a resolve is recorded and finished once the queue drains, and losing WiFi empties every
 * resolved list.
 */
package com.velveza.libraryasustorlogin.autoScan;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import androidx.annotation.StringDef;

import com.velveza.libraryasustorlogin.log.LogTool;
import com.velveza.libraryasustorlogin.utilities.UtilTool;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Application auto-scan helper class
 */
public class AutoScanHelper {
    private static final String LOG_TAG = AutoScanHelper.class.getSimpleName();

    /**
     * The annotation exists only at source level, so lint can restrict String parameters to the
     * service type constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            SERVICE_TYPE,
            SERVICE_TYPE_INIT,
            SERVICE_TYPE_AIDOWNLOAD,
            SERVICE_TYPE_AIVIDEO,
            SERVICE_TYPE_AISECURE,
            SERVICE_TYPE_AIFOTO,
            SERVICE_TYPE_AIMUSIC
    })
    @interface VelvezaServiceType { }
    public static final String SERVICE_TYPE = "_VELVEZA_ADM._tcp.";

    public static final String SERVICE_TYPE_INIT = "_VELVEZA_INIT._tcp.";
    public static final String SERVICE_TYPE_AIDOWNLOAD = "_VELVEZA_DC._tcp.";
    public static final String SERVICE_TYPE_AIVIDEO = "_velveza-looksgood_http._tcp.";
    public static final String SERVICE_TYPE_AISECURE = "_VELVEZA_NVR._tcp.";
    public static final String SERVICE_TYPE_AIFOTO = "_VELVEZA_PG._tcp.";
    public static final String SERVICE_TYPE_AIMUSIC = "_VELVEZA_SOUNDSGOOD._tcp.";

    private static AutoScanHelper mInstance = null;
    private NsdManager mNsdManager;
    /**
     * True from the first resolveService call until the queue is empty, so only one resolve runs
     * at a time.
     */
    private boolean isResolving = false;
    private ConnectivityManager mConnManager;

    private AutoScanHelper() {
    }

    public static AutoScanHelper getInstance() {
        if (mInstance == null) {
            mInstance = new AutoScanHelper();
        }
        return mInstance;
    }

    /**
     * Both outcomes call resolvedNextItem, so a failed resolve skips that entry instead of
     * stalling the queue.
     */
    private final NsdManager.ResolveListener mResolveListener = new NsdManager.ResolveListener() {

        @Override
        public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
            LogTool.e(LOG_TAG, serviceInfo.getServiceName() + " resolve failed and skip this service.");
            resolvedNextItem();
        }

        @Override
        public void onServiceResolved(NsdServiceInfo serviceInfo) {
            // Services whose host address UtilTool.isIpv6 reports as IPv6 are logged and not
            // stored.
            if (UtilTool.isIpv6(serviceInfo.getHost().getHostAddress())) {
                LogTool.e(LOG_TAG, serviceInfo.getServiceName() + " is Ipv6, skip this service.");
            } else {
                LogTool.e(LOG_TAG, serviceInfo.toString());
                // The resolved type comes back with a leading dot and no trailing dot, e.g.
                // "._VELVEZA_ADM._tcp" becomes "_VELVEZA_ADM._tcp.", which matches the map key set
                // in onDiscoveryStarted.
                String serviceType = serviceInfo.getServiceType().substring(1)+".";
                serviceInfo.setServiceType(serviceType);
                // The list exists only between onDiscoveryStarted and onDiscoveryStopped for this
                // type, so results arriving outside that window are dropped.
                ArrayList<NsdServiceInfo> resolvedDeviceList = mResolvedDeviceListMap.get(serviceType);
                if(resolvedDeviceList != null){
                    resolvedDeviceList.add(serviceInfo);
                }
            }
            resolvedNextItem();

        }
    };

    /**
     * Registered for WiFi transport only; losing the network clears the resolved lists but keeps
     * their keys, so discovery state is unchanged.
     */
    private final ConnectivityManager.NetworkCallback mNetworkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            LogTool.e(LOG_TAG, "WiFi has connected.");
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            LogTool.e(LOG_TAG, "WiFi has disconnected.");
            Iterator iter = mResolvedDeviceListMap.keySet().iterator();
            while (iter.hasNext()) {
                ArrayList<NsdServiceInfo> resolvedDevice = mResolvedDeviceListMap.get(iter.next());
                if (resolvedDevice != null) {
                    resolvedDevice.clear();
                }
            }
        }
    };


    /**
     * One listener per type; the same instance must be passed back to stopServiceDiscovery.
     */
    private HashMap<String, NsdManager.DiscoveryListener> mDiscoveryListenerMap = new HashMap<>();
    /**
     * Queue of found services waiting to resolve; while isResolving is true, index 0 is the entry
     * under resolution.
     */
    private ArrayList<NsdServiceInfo> mDiscoveryList = new ArrayList<>();
    private HashMap<String,ArrayList<NsdServiceInfo>> mResolvedDeviceListMap = new HashMap<>();
    /**
     * Filled only in onDiscoveryStarted, so a type counts as discovering after the framework
     * confirms it has started.
     */
    private Set<String> mDiscoveringServiceTypeSet = new HashSet<>();
    /**
     * Types whose stop was requested but is not yet confirmed by onDiscoveryStopped.
     */
    private Set<String> mWaitStoppingServiceSet = new HashSet<>();

    /**
     * Returns null for a type that has not started or has already stopped, otherwise the live
     * list, which later resolves keep adding to.
     */
    public ArrayList<NsdServiceInfo> getResolvedDeviceList(@VelvezaServiceType String serviceType) {
        return mResolvedDeviceListMap.get(serviceType);
    }

    /**
     * Start to explore NAS devices
     *
     * @param nsdManager please see {@link NsdManager}
     */
    public void startDiscoverNas(NsdManager nsdManager, @VelvezaServiceType String serviceType) {
        // A type is started only when not already discovering; the NsdManager passed in replaces
        // any one stored earlier.
        if(!mDiscoveringServiceTypeSet.contains(serviceType)){
            mNsdManager = nsdManager;
            NsdManager.DiscoveryListener discoveryListener = getDiscoveryListener();
            mDiscoveryListenerMap.put(serviceType,discoveryListener);
            mNsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, discoveryListener);
        }else {
            LogTool.e(LOG_TAG, serviceType + "  has begun to explore.");
        }

    }

    /**
     * Stop discovering NAS device
     *
     * ex:AutoScanHelper.getInstance().stopDiscoverNas(AutoScanHelper.SERVICE_TYPE);
     */
    public void stopDiscoverNas(@VelvezaServiceType String serviceType) {
        if(mDiscoveringServiceTypeSet.contains(serviceType)){
            // Marked before stopping so onServiceFound ignores further arrivals of this type while
            // the stop is pending.
            mWaitStoppingServiceSet.add(serviceType);
            stopServiceDiscovery(serviceType);
        }else {
            LogTool.e(LOG_TAG, serviceType + " has stopped to explore.");
        }
    }


    /**
     * Returns null for a null input or when any exception is thrown while reading the service
     * fields.
     */
    public AutoScanInfo convertToAutoScanInfo(NsdServiceInfo serviceInfo) {
        if (serviceInfo != null) {
            try {
                // mDNS keyword
                final String TXT_RECORD_HTTPSENABLED = "httpsenabled";
                final String TXT_RECORD_HTTPENABLED = "httpenabled";
                final String TXT_RECORD_WOL = "wol";
                final String TXT_RECORD_VERSION = "version";
                final String TXT_RECORD_HTTPSPORT = "httpsport";
                final String TXT_RECORD_HTTPPORT = "httpport";
                final String TXT_RECORD_HOSTID = "hostid";
                final String TXT_RECORD_SERIALNUMBER = "serialnumber";
                final String TXT_RECORD_NETIF = "netif";
                final String TXT_RECORD_MODEL = "model";

                // Missing TXT keys come back as empty strings, so the equalsIgnoreCase checks
                // below never see null and simply give false.
                String httpsEnabled = parseAttributes(serviceInfo,TXT_RECORD_HTTPSENABLED);
                String httpEnabled = parseAttributes(serviceInfo,TXT_RECORD_HTTPENABLED);
                String wolEnabled = parseAttributes(serviceInfo,TXT_RECORD_WOL);
                String version = parseAttributes(serviceInfo,TXT_RECORD_VERSION);
                String httpsPort = parseAttributes(serviceInfo,TXT_RECORD_HTTPSPORT);
                String httpPort = parseAttributes(serviceInfo,TXT_RECORD_HTTPPORT);
                String hostId = parseAttributes(serviceInfo,TXT_RECORD_HOSTID);
                String serialNumber = parseAttributes(serviceInfo,TXT_RECORD_SERIALNUMBER);
                String netIf = parseAttributes(serviceInfo,TXT_RECORD_NETIF);
                String model = parseAttributes(serviceInfo,TXT_RECORD_MODEL);

                AutoScanInfo info = new AutoScanInfo();
                info.setHost(serviceInfo.getHost().getHostAddress());
                info.setServiceName(serviceInfo.getServiceName());
                info.setPort(String.valueOf(serviceInfo.getPort()));
                info.setHttpPort(httpPort);
                // Only a case-insensitive "Yes" enables a flag; for example "yes" gives true and
                // "1" gives false.
                info.setHttpsEnabled(httpsEnabled.equalsIgnoreCase("Yes"));
                info.setHttpEnabled(httpEnabled.equalsIgnoreCase("Yes"));
                info.setCanWol(wolEnabled.equalsIgnoreCase("Yes"));
                info.setHttpsPort(httpsPort);
                info.setVersion(version);
                info.setHostId(hostId);
                info.setSerialNumber(serialNumber);
                info.setNetif(netIf);
                info.setModel(model);
                info.setServiceType(serviceInfo.getServiceType());
                return info;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    /**
     * Decodes the raw TXT value as UTF-8 and returns an empty string when the key is absent.
     */
    private String parseAttributes(NsdServiceInfo serviceInfo,String attributesKey){
        String value = "";
        byte[] attrValue = serviceInfo.getAttributes().get(attributesKey);
        if (attrValue != null) {
            value = new String(attrValue, StandardCharsets.UTF_8);
        }
        return value;
    }

    /**
     * A fresh listener is made per call because NsdManager keeps one listener bound to one active
     * discovery.
     */
    private NsdManager.DiscoveryListener getDiscoveryListener(){
      return  new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(final String serviceType, final int errorCode) {
                LogTool.e(LOG_TAG, "onStartDiscoveryFailed, service type:" + serviceType + ", error code: " + errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                LogTool.e(LOG_TAG, "onStopDiscoveryFailed, service type:" + serviceType + ", error code: " + errorCode);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                LogTool.e(LOG_TAG, "onDiscoveryStarted, service type: " + serviceType);
                // Creating an empty list here starts collecting results for this type and replaces
                // any earlier list for the same key.
                mResolvedDeviceListMap.put(serviceType,new ArrayList<>());
                mDiscoveringServiceTypeSet.add(serviceType);
            }

            @Override
            public void onDiscoveryStopped(final String serviceType) {
                LogTool.e(LOG_TAG, "onDiscoveryStopped:, service type: " + serviceType);
                // All per-type state is dropped here, so the type can be started again later.
                mDiscoveryListenerMap.remove(serviceType);
                mResolvedDeviceListMap.remove(serviceType);
                mDiscoveringServiceTypeSet.remove(serviceType);
                mWaitStoppingServiceSet.remove(serviceType);
            }

            @Override
            public void onServiceFound(final NsdServiceInfo nsdServiceInfo) {
                if(mWaitStoppingServiceSet.contains(nsdServiceInfo.getServiceType())){
                    return;
                }
                mDiscoveryList.add(nsdServiceInfo);

                // Only the first find starts resolving; later finds just join the queue and are
                // picked up by resolvedNextItem.
                if (!isResolving) {
                    LogTool.e(LOG_TAG, "start to resolve service " + nsdServiceInfo.getServiceName());
                    isResolving = true;
                    mNsdManager.resolveService(mDiscoveryList.get(0), mResolveListener);
                }
            }

            @Override
            public void onServiceLost(final NsdServiceInfo nsdServiceInfo) {
                mDiscoveryList.remove(nsdServiceInfo);
            }
        };

    }

    /**
     * Drops the head, which is the entry just resolved or failed, then resolves the new head if
     * there is one.
     */
    private void resolvedNextItem() {
        if (mDiscoveryList.size() > 0)
            mDiscoveryList.remove(0);

        if (mDiscoveryList.size() != 0) {
            LogTool.e(LOG_TAG, "start to resolve " + mDiscoveryList.get(0).getServiceName());
            mNsdManager.resolveService(mDiscoveryList.get(0), mResolveListener);
        } else {
            LogTool.e(LOG_TAG, "resolve finish.");
            isResolving = false;
            // With the queue empty, any stops deferred during resolving are now carried out for
            // every type in mWaitStoppingServiceSet.
            stopServiceDiscovery(null);
        }
    }

    private void stopServiceDiscovery(String serviceType){
        // While a resolve runs, only the queued services of this type are removed; the stop waits
        // until the resolve ends.
        if (isResolving) {
            // Index 0 is kept because it is still being resolved; the actual stop happens later
            // from resolvedNextItem.
            if(serviceType != null){
                removeQueuedServices(serviceType, 1);
            }
        }else {
            if(serviceType != null){
                removeQueuedServices(serviceType, 0);
                mNsdManager.stopServiceDiscovery(mDiscoveryListenerMap.get(serviceType));
            }else {
                // Clearing the queue here is harmless because no resolve is running, and each
                // waiting type is then asked to stop.
                for (final String service : mWaitStoppingServiceSet) {
                    mDiscoveryList.clear();
                    mNsdManager.stopServiceDiscovery(mDiscoveryListenerMap.get(service));
                }
            }
        }
    }

    /**
     * Walks backwards so a removal does not shift entries not yet checked. Example: with [A:adm,
     * B:dc, C:adm] and fromIndex 1, removing adm drops C, keeps A and B.
     */
    private void removeQueuedServices(String serviceType, int fromIndex) {
        for (int i = mDiscoveryList.size() - 1; i >= fromIndex; i--) {
            if (serviceType.equals(mDiscoveryList.get(i).getServiceType())) {
                mDiscoveryList.remove(i);
            }
        }
    }

    /**
     * Register a callback to be notified when a WiFi network connects or disconnects.
     *
     * @param connManager Android ConnectivityManager, which is used to monitor network changes
     */
    public void registerNetworkCallback(ConnectivityManager connManager) {
        // A null manager is ignored, leaving any manager stored earlier in place for
        // unregisterNetworkCallback.
        if (connManager == null) {
            return;
        }

        mConnManager = connManager;
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        mConnManager.registerNetworkCallback(request, mNetworkCallback);
    }

    /**
     * Unregister network change callback
     */
    public void unregisterNetworkCallback() {
        if (mConnManager != null) {
            // Unregistering a callback that was never registered or was already removed throws,
            // which is logged here instead.
            try {
                mConnManager.unregisterNetworkCallback(mNetworkCallback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
