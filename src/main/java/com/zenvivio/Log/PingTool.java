/*
 * Measures round-trip time to a host by opening a TCP connection to port 443 ten times, one second
 * apart, on a background thread. Each round sends one byte and waits up to 3 seconds for any
 * reply; the time from sending to the reply goes into pingTimes at the round's index, and failed
 * rounds keep 0. getPingTime averages the non-zero rounds into mAvg. The running flag lets one
 * series run at a time; other calls return at once until it ends.
 */
package com.zenvivio.Log;

import android.util.Log;

import com.zenvivio.m2m.ORBConnectObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

public class PingTool {
    /**
     * Last average computed by getPingTime; left unchanged when no round succeeded.
     */
    public int mAvg = 0;

    private long startTime;
    private long endTime;
    private String targetIp = "";
    private int[] pingTimes = new int[10];
    private byte[] pingPacket = new byte[1];

    private static PingTool instance = null;
    private boolean running = false;

    private PingTool() {
        pingPacket[0] = 0x01;
    }

    public static PingTool getInstance() {
        if (instance == null) {
            instance = new PingTool();
        }
        return instance;
    }

    public void StartPingWithAddress(final String address) {
        if (address == null) return;
        if (running) return;
        running = true;
        targetIp = address;

        Thread ping = new Thread(new Runnable() {
            @Override
            public void run() {
                if(ORBConnectObject.LOG_DEBUG) {
                    Log.i("ping", "start ");
                }
                for (int i = 0; i < 10; i++) {
                    // The slot is zeroed first so a failed round does not keep the previous
                    // series' time.
                    pingTimes[i] = 0;
                    pingHost(targetIp, i);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ex) {

                    }
                }
                if(ORBConnectObject.LOG_DEBUG) {
                    Log.i("ping", "end finish " + getPingTime());
                }
                running = false;
            }
        });
        ping.start();
    }

    public String getIP() {
        return targetIp;
    }

    public int getPingTime() {
        int count = 0;
        int total = 0;
        for (int i = 0; i < 10; i++) {
            if (pingTimes[i] > 0) {
                total += pingTimes[i];
                count++;
            }
        }

        // count is 0 only when total is 0, so this guard also avoids dividing by zero; times 40, 0
        // and 61 give total 101, count 2 and an average of 50 after integer division.
        if (total > count) {
            mAvg = total / count;
        }

        LogObject.V("Ping", "ping avg " + mAvg + " count " + count);

        return mAvg;
    }

    private void readReply(InputStream is) {

        //read reply

        if (is != null) {
            byte[] buffer = new byte[256];
            try {
                // A single read that waits up to the 3 s socket timeout; end of stream still
                // counts as a reply, while a timeout is passed on so the round is not stored.
                is.read(buffer);
            } catch (Exception ex) {
                LogObject.V("PingTool", ex.getLocalizedMessage());
                if (ex instanceof SocketTimeoutException) {
                    throw new RuntimeException(ex);
                }
            }
        }


    }

    private void sendPing(OutputStream os) {
        //send ping
        if (os != null) {
            try {

                os.write(pingPacket, 0, pingPacket.length);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void pingHost(String ip, int index) {
        if (index >= 10) return;
        Socket androidSocket = null;

        try {
            androidSocket = new Socket(ip, 443); //connects to the HTTPS port
            androidSocket.setSoTimeout(3000);

        } catch (Exception ex) {
            androidSocket = null;
            // A start of -1 makes the check at the end skip this round, whatever endTime holds
            // from an earlier round.
            startTime = -1;
        }

        if (androidSocket != null) {
            try {
                // Timing starts after the connection is made, so connect time is not counted.
                startTime = System.currentTimeMillis();
                sendPing(androidSocket.getOutputStream());
            } catch (Exception ex) {
                ex.printStackTrace();
                startTime = -1;
            }

            try {
                readReply(androidSocket.getInputStream());
                endTime = System.currentTimeMillis();
            } catch (Exception ex) {
                ex.printStackTrace();
                endTime = -1;
            }


            try {
                if (!androidSocket.isClosed()) androidSocket.close();
            } catch (IOException e) {

            }
        }

        if (startTime == -1 || endTime == -1) return;

        // A round that took 0 ms is stored as 0 and so is left out of the average like a failed
        // one.
        pingTimes[index] = (int) (endTime - startTime);
    }


}
