/*
 * Resolves one host name on its own thread into a list of IPv4 address strings. Callers either
 * start it, join it and read getIPs, or pass a callback that the lookup thread invokes with the
 * list once resolution ends.
 */
package com.zenvivio.m2m;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class DNSLookupThread extends Thread
{
    private String host = null;
    private String fallbackIp = null;
    private List<String> ips = null;
    private quaryCB callback = null;;

    public interface quaryCB
    {
        void onDone(List<String> ips);
    }

    public DNSLookupThread( String host )
    {
        this.host = host;
    }

    public DNSLookupThread( String host, quaryCB cb)
    {
        this.host = host;
        callback = cb;
    }

    /**
     * A fresh list is created before filtering, so a lookup that finds only non-IPv4 addresses
     * yields an empty list rather than null.
     */
    private synchronized void storeAddresses(InetAddress[] addresses)
    {
        ips = new ArrayList<String>();

        if( addresses == null )
            return;

        for ( InetAddress addr : addresses )
            if ( addr instanceof Inet4Address)
                ips.add(addr.getHostAddress());
    }

    // synchronized
    public synchronized String getIP()
    {
        // Returns the first IPv4 address found, otherwise fallbackIp.
        if ( ips != null && ips.size() > 0 )
            return ips.get(0);
        return fallbackIp;
    }

    // synchronized
    public synchronized List<String>  getIPs()
    {
        return ips;
    }

    @Override
    public void run()
    {
        try
        {
            // On UnknownHostException ips stays null, and the callback below is still invoked with
            // that null.
            InetAddress[] addresses = InetAddress.getAllByName(host);
            storeAddresses( addresses );
        }
        catch (UnknownHostException e)
        {
        }

        if(callback != null)
            callback.onDone(ips);
    }
}
