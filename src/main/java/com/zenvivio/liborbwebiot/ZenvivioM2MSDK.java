/*
 * Keeps a single process-wide object that picks a rendezvous server host by region, resolves it to
 * IPv4 addresses and hands out one of them at random. The region is static state set through
 * setRegion or setRDZDomain. getHost, getIP and setupDonameAddress all branch on it to choose
 * among three per-region IP arrays. setupDonameAddress calls resolveHost, which runs a
 * DNSLookupThread either blocking with a timeout or with a callback that fills the region's array
 * later; lastIps and lastHost hold the newest successful result. initConfig picks a writable app
 * directory, registers it as the config path, puts the bundled certificate there and then starts
 * logging.
 */
package com.zenvivio.liborbwebiot;

import android.content.Context;
import android.util.Log;
import com.velveza.aidata.plus.R;

import com.zenvivio.Log.LogObject;
import com.zenvivio.Log.PingTool;
import com.zenvivio.m2m.DNSLookupThread;
import com.zenvivio.m2m.ORBConnectObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.security.cert.X509Certificate;

public class ZenvivioM2MSDK
{
    /**
     * Region codes compared against the static region; any value other than 1 or 2 falls through
     * to the worldwide host and list in getHost, getIP and setupDonameAddress.
     */
    public static final int RDZ_TYPE_WW = 0;
    public static final int RDZ_TYPE_CN = 1;
    public static final int RDZ_TYPE_CUST = 2;
    /**
     * Read only while region is RDZ_TYPE_CUST, and it is null until setRDZDomain sets it together
     * with the region.
     */
    public static String RDZ_PATH_CUST;
    /**
     * Static, so it is shared by every caller and outlives the singleton; releaseSDK puts it back
     * to RDZ_TYPE_WW.
     */
    private static int region = RDZ_TYPE_WW;
    /**
     * Shared by every region; resolveHost returns it only for the host it was resolved for.
     */
    private static volatile String[] lastIps = null;    //saves last valid IP set
    /**
     * Set together with lastIps on each successful lookup, in both sync and async mode.
     */
    private static volatile String lastHost = null;

    /**
     * Start and end of the most recent lookup, used only to log how long it took.
     */
    private long queryStartMillis = 0;
    private long queryEndMillis = 0;

    /**
     * Per-region IP lists filled by resolveHost; volatile because the async callback writes them
     * from the lookup thread.
     */
    private volatile String[] defaultIps = null;
    private volatile String[] cnIps = null;
    private volatile String[] customIps = null;

    /**
     * The address most recently handed out by getIP for each region.
     */
    private String defaultIp = null;
    private String cnIp = null;
    private String customIp = null;

    private boolean asyncDns = false;
    /**
     * Set at the end of initConfig so later calls return at once.
     */
    private boolean configReady = false;

    public String getHost()
    {
        if(region == RDZ_TYPE_CUST)
        {
            return RDZ_PATH_CUST;
        }
        else if(region == RDZ_TYPE_CN)
        {
            return "rdz.orbwebsys.com.cn";
        }
        else
        {
            return "rdz.orbwebsys.com";
        }
    }

    private static ZenvivioM2MSDK instance = null;
    /**
     * pickRandom(null) returns null, so whichever field is assigned here starts out null.
     */
    private ZenvivioM2MSDK()
    {
        if(region == RDZ_TYPE_CUST)
            customIp = pickRandom(null);
        else{
            String tmpIp = pickRandom(null);
            if(region == RDZ_TYPE_CN)
                cnIp = tmpIp;
            else
                defaultIp = tmpIp;
        }
    }

    /**
     * Math.random() lies in [0,1), so the index is always 0..ipCount-1; with 3 entries a factor of
     * 2.7 truncates to index 2.
     */
    private String pickRandom(String[] _ips) //picks a random entry, or null if there is none
    {
        if(_ips == null)
            return null;

        int ipCount = _ips.length;
        if(ipCount == 0)
            return null;

        Double randomFactor = ipCount * Math.random();
        int index =  randomFactor.intValue();
        return _ips[index];
    }

    /**
     * Created on the first call; later calls return the same object, so per-region lists and flags
     * persist across callers.
     */
    public static ZenvivioM2MSDK getInstance()
    {
        if (instance == null)
            instance = new ZenvivioM2MSDK();

        return instance;
    }

    /**
     * Every later getHost, getIP and setupDonameAddress call then uses this domain and the custom
     * IP list.
     */
    public static void setRDZDomain(String _domain)
    {
        region = RDZ_TYPE_CUST;
        RDZ_PATH_CUST = _domain;
    }

    /**
     * The value is stored unchecked; an unknown code behaves like the worldwide region.
     */
    public static void setRegion(int _region)
    {
        region = _region;
    }

    //to change IP immediately, if need.
    public void changeIP()
    {
        //not support yet
    }

    /**
     * Draws a new random entry on every call, so repeated calls may return different addresses;
     * returns null until the current region's list has been filled.
     */
    public String getIP()
    {
        if(region == RDZ_TYPE_CUST)
        {
            customIp = pickRandom(customIps);
            return customIp;
        }
        else if(region == RDZ_TYPE_CN)
        {
            cnIp = pickRandom(cnIps);
            return cnIp;
        }
        else
        {
            defaultIp =  pickRandom(defaultIps);
            return defaultIp;
        }
    }

    /**
     * Tries the files directory first and the cache directory second, stopping at the first
     * writable one, so the cache directory is used only when the files directory cannot be
     * written.
     */
    public void initConfig(Context context)
    {
        if(configReady)
            return;

        List<File> pathList = new ArrayList<File>();
        pathList.add(context.getFilesDir());
        pathList.add(context.getCacheDir());

        for( File ii : pathList )
        {
            String _path = ii.getPath() + "/";

            File configFolder = new File(_path);
            if( !configFolder.exists() )
            {
                if(ORBConnectObject.LOG_DEBUG)
                    Log.e("Zenvivio",  "Cache folder is not exist. Create it! " + _path);

                // A mkdirs failure is only logged; the canWrite check below then skips the folder.
                boolean successMkdirs = configFolder.mkdirs();
                if ( !successMkdirs )
                {
                    if(ORBConnectObject.LOG_DEBUG)
                        Log.e("Zenvivio", "Cache folder is not exist. do not create it! " + _path);
                }
            }

            // If neither folder is writable, no config path is set and no certificate is written,
            // yet logging is still initialised and configReady becomes true.
            if ( !configFolder.canWrite() )
                continue;

            System.currentTimeMillis();
            Long.parseLong("2147471999000");

            ORBConnectionManager.setConfigPath(_path);

            // The certificate is copied only when absent, so an existing cert.pem is reused as it
            // is.
            String certPath = ii.getPath() + "/cert.pem";

            File certFile = new File(certPath);
            if (!certFile.exists())
            {
                InputStream in = null;
                FileOutputStream outputStream = null;
                try
                {
                    in = context.getResources().openRawResource(R.raw.m2m_cert);
                    outputStream = new FileOutputStream(certPath, false);

                    // Copies the raw resource in 4096-byte chunks until read returns -1.
                    byte buffer[] = new byte[4096];
                    int len;
                    while ((len = in.read(buffer)) != -1)
                    {
                        outputStream.write(buffer, 0, len);
                    }

                    in.close();
                    outputStream.close();
                }
                catch (Exception e)
                {
                    // If the copy fails, the partly written cert.pem is removed so a later call
                    // copies it again.
                    e.printStackTrace();
                    try { if (outputStream != null) outputStream.close(); } catch (Exception ignored) {}
                    certFile.delete();
                }
                finally
                {
                    try { if (in != null) in.close(); } catch (Exception ignored) {}
                    try { if (outputStream != null) outputStream.close(); } catch (Exception ignored) {}
                }
            }

            // Parses the file as an X.509 certificate to read its expiry time; a parse failure is
            // only printed.
            FileInputStream inStream = null;
            try
            {
                inStream = new FileInputStream(certPath);
                X509Certificate cert = X509Certificate.getInstance(inStream);

                Date d = cert.getNotAfter();
                long expiredTime = d.getTime();

                inStream.close();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            finally
            {
                try { if (inStream != null) inStream.close(); } catch (Exception ignored) {}
            }
            // Reached for the first writable folder whatever the outcome of the copy or parse, so
            // the second folder is never tried after that.
            break;
        }

        LogObject.getInstance().init(context);
        configReady = true;
    }

    /**
     * Only the picked IPs and region are reset; the resolved lists, lastIps, RDZ_PATH_CUST and
     * configReady keep their values, so initConfig does not run again.
     */
    public void releaseSDK()
    {
        defaultIp = null;
        cnIp = null;
        customIp = null;
        region = RDZ_TYPE_WW;
    }

    /**
     * A list is resolved only while it is null or empty. In async mode this call returns before
     * the lookup ends and stores lastIps if it was resolved for the same host, otherwise null.
     */
    public void setupDonameAddress( Boolean __asyncDns) //if __asyncDns is true, the lookup runs in the background and results arrive through the callback
    {
        // Stored in a field because resolveHost reads it; passing null makes the unboxing throw
        // NullPointerException.
        asyncDns = __asyncDns;
        if(region == RDZ_TYPE_CUST)
        {
            if (customIps == null || customIps.length == 0)
            {
                customIps = resolveHost(RDZ_PATH_CUST);
            }
        }
        else if(region == RDZ_TYPE_CN)
        {
            if (cnIps == null || cnIps.length == 0)
            {
                cnIps = resolveHost("rdz.orbwebsys.com.cn");
            }
        }
        else
        {
            if (defaultIps == null || defaultIps.length == 0)
            {
                defaultIps = resolveHost("rdz.orbwebsys.com");
            }
        }
    }

    private String[] resolveHost( String _host)
    {
        queryStartMillis = System.currentTimeMillis();

        // The callback runs on the lookup thread and writes volatile fields with no locking. It
        // stores the result into the region that was current when the lookup started.
        if(asyncDns)
        {
            // Captured so that results land in the region that was current when the lookup began,
            // even if the region changes meanwhile.
            final int lookupRegion = region;
            new DNSLookupThread( _host, new DNSLookupThread.quaryCB()
            {
                @Override
                public void onDone(List<String> ips)
                {
                    queryEndMillis = System.currentTimeMillis();
                    LogObject.L("query done  used time " + (queryEndMillis - queryStartMillis) + "ms." );
                    // A non-null empty list, which the lookup yields when the host has no IPv4
                    // address, still replaces the arrays, and getIP then returns null.
                    if(ips != null)
                    {
                        String[] buff = new String[ips.size()];
                        for (int i = 0; i < ips.size(); i++) {
                            buff[i] = ips.get(i);
                            LogObject.L("-> " + ips.get(i));
                        }

                        lastHost = _host;
                        lastIps = buff;
                        if(lookupRegion == RDZ_TYPE_CUST)
                            customIps = buff;
                        else if(lookupRegion == RDZ_TYPE_CN)
                            cnIps = buff;
                        else
                            defaultIps = buff;
                        // getIP reads the current region, not lookupRegion, so after a region
                        // change the pinged address comes from that other region's list.
                        String ip = getIP();
                        PingTool.getInstance().StartPingWithAddress(ip);
                    }
                }
            }).start();
        }
        else
        {
            DNSLookupThread thrd = new DNSLookupThread(_host);
            thrd.start();

            try
            {
                // A cold start blocks the caller for up to 30 s. With cached IPs the wait is
                // capped at 300 ms, and a slow lookup falls back to lastIps for the same host.
                if(lastIps == null || lastHost == null || !lastHost.equals(_host))
                    thrd.join(30000); //if not successful ,wait at most 30 seconds
                else
                    thrd.join(300);//if successful ,wait at most 300 millisecond, then use cached IPs
            }
            catch (InterruptedException e)
            {
            }

            queryEndMillis = System.currentTimeMillis();
            LogObject.L("query " + _host + " used time " + (queryEndMillis - queryStartMillis) + "ms." );

            // After a timed-out or interrupted join the thread may still be running, so this can
            // be null and the cached fallback below is used.
            List<String> ips = thrd.getIPs();

            if(ips != null)
            {
                String[] buff = new String[ips.size()];

                for (int i = 0; i < ips.size(); i++) {
                    buff[i] = ips.get(i);
                    LogObject.L("-> " + ips.get(i));
                }

                lastHost = _host;
                lastIps = buff;
                return buff;
            }
        }

        // Always reached in async mode and when a sync lookup yields nothing; cached addresses are
        // returned only if they were resolved for this same host.
        return (lastHost != null && lastHost.equals(_host)) ? lastIps : null;
    }
}
