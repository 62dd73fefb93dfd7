/*
 * Runs a device as a tunnel host. startHost registers it with a rendezvous server through
 * TunnelAPIs, and one shared instance then tracks the remote clients the tunnel reports. Clients
 * arrive and leave through hostConnectListener callbacks and are kept in a map keyed by server id.
 * The command listener, the ping listener, the once-a-second auth timer and those callbacks all
 * share that map under one lock. When both an account name and a password are set, each new client
 * must send a matching password request on the command port within about five timer ticks, or it
 * is closed and dropped.
 */
package com.zenvivio.m2m;

import android.util.ArrayMap;

import com.zenvivio.Log.LogObject;
import com.zenvivio.liborbwebiot.service.PacketProtocol;
import com.zenvivio.liborbwebiot.service.PacketService;

import java.io.UnsupportedEncodingException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Zenvivio central host manager.
 */

public class ORBHostManager {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ORBHostManager instance = null;

    /**
     * Set by startHost to "HOST " plus the sid; until then log calls pass a null tag.
     */
    private String logTag = null;

    /**
     * Holds one of the CONNECT_ values; only setStatus writes it, so every change reaches the
     * listener's onChange.
     */
    private int connectStatus = CONNECT_NONE;

    /**
     * Tunnel session id given to startHost; checkStatus treats a value shorter than 20 characters
     * as not started.
     */
    private String hostSid = null;
    private String accountName = null;
    private String accountPassword = null;
    private String rdzServer = null;

    /**
     * Last result of startConnHost2, zero on success, passed along with each onChange.
     */
    private int connectError = 0;

    // define all status, constants and types variables
    public static final int CONNECT_NONE = 0;
    /**
     * startHost moves NONE to CONNECT while the tunnel call runs, then to READY on success or back
     * to NONE on failure.
     */
    public static final int CONNECT_CONNECT = 1;
    public static final int CONNECT_READY = 2;

    /**
     * Values of ClientObject.AuthType. Only clients added while both account fields are set start
     * at AuthConnecting, and only those are counted by the timeout check.
     */
    public static final int AuthNotConnected = 0;
    public static final int AuthConnected = 1;
    public static final int AuthConnecting = 2;

    /**
     * Remote clients keyed by server id. ArrayMap is not synchronized, and the timer thread, both
     * packet listeners and the tunnel callbacks all touch it, so reads and writes go through lock.
     */
    private ArrayMap<String, ClientObject> clients = null;

    private HostResultListener resultListener = null;

    /**
     * Password checks arrive on PORT_COMMAND and keep-alive pings on PORT_PING; each listener
     * below is bound to one of these services.
     */
    private PacketService commandService = null;
    private PacketService pingService = null;

    // define when data come
    private PacketService.DataListener commandListener = new PacketService.DataListener() {
        // Accepts only type-1 packets holding JSON with CMD_ID. A P2P_USER_PASSWORD_REQ is checked
        // against the stored account; any other command, or malformed JSON, gets an ERROR_RSP.
        @Override
        // service has got a data, then this function will be called
        public void onReceiveData(Object source, PacketProtocol.Packet packet) {
            // Without a source there is nobody to reply to, so the packet is dropped silently.
            if (source == null) {
                return;
            }

            // since command service only accept command data
            // if data length is 0 or data type is not command, then the data is invalid
            if (packet.type != 1 || packet.length == 0 || packet.data == null) {
                sendErrorResponse(true, source);
                return;
            }

            // decode the data with the platform default charset
            String upacket = new String(packet.data);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(upacket);
                // getString throws JSONException when the key is missing, which jumps to the catch
                // and ends in an error response.
                String command = jsonObject.getString("CMD_ID");

                // if command is null, return error
                if (command == null) {
                    sendErrorResponse(true, source);
                    return;
                }

                LogObject.D(logTag, "CMD_ID " + command);

                // if the command is password request
                if (command.equals("P2P_USER_PASSWORD_REQ")) {
                    // if account name and password were not set
                    // then we will return user password response directly
                    if (accountName == null && accountPassword == null) {
                        // With no account configured, every password request succeeds, even one
                        // from a server id not in clients.
                        sendPasswordOkResponse(source);
                        return;
                    }

                    // A request missing any of these keys throws here, before the lock is taken,
                    // and is answered with an error response.
                    String name = jsonObject.getString("NAME");
                    String password = jsonObject.getString("PASSWORD");
                    String serveId = jsonObject.getString("P2PSERVERID");

                    LogObject.D(logTag, "NAME " + name);
                    LogObject.D(logTag, "PASSWORD ***");
                    LogObject.D(logTag, "P2PSERVERID " + serveId);

                    lock.lock();

                    // An unknown server id gets no reply at all; the code only releases the lock
                    // and returns.
                    ClientObject remoteClient = clients.get(serveId);

                    if (remoteClient != null) {
                        // only if the the user name and password is valid
                        if (name == null || !name.equals(accountName) ||
                                password == null || !password.equals(accountPassword)) {
                            // wrong password, then we will close the connection
                            LogObject.D(logTag, "auth fail " + remoteClient.p2pType + " " + remoteClient.server_id);
                            // Sets the counter to the threshold of five that checkAuthTimeouts
                            // uses.
                            remoteClient.AuthCount = 5;

                            // The reply is sent first, then the tunnel connection is stopped and
                            // the entry removed; the listener reports error code 1 for a rejected
                            // password.
                            sendPasswordFailResponse(source);

                            closeClient(remoteClient);

                            clients.remove(remoteClient.server_id);
                            if (resultListener != null) {
                                resultListener.onListener(remoteClient.server_id, -1, 1);
                            }
                        } else {
                            // success
                            remoteClient.AuthType = AuthConnected;
                            // Once AuthConnected, the client is no longer counted by
                            // checkAuthTimeouts.
                            sendPasswordOkResponse(source);

                            LogObject.D(logTag, "auth success " + remoteClient.p2pType + " " + remoteClient.server_id);
                        }
                    }

                    lock.unlock();

                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // unknown command
            sendErrorResponse(true, source);
        }

        public void onReceiveData(Object source, byte[] data, int length) {

        }
    };

    /**
     * Answers PING commands with a PONG that echoes MSG; invalid packets and other commands get
     * ERROR_RSP on the ping port.
     */
    private PacketService.DataListener pingListener = new PacketService.DataListener() {
        @Override
        public void onReceiveData(Object source, PacketProtocol.Packet packet) {
            if (source == null) {
                return;
            }

            // since ping service only accept command data
            // if data length is 0 or data type is not command, then the data is invalid
            if (packet.type != 1 || packet.length == 0 || packet.data == null) {
                sendErrorResponse(false, source);
                return;
            }

            // decode the data with the platform default charset
            String upacket = new String(packet.data);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(upacket);
                String command = jsonObject.getString("CMD_ID");
                // if command is null, return error
                if (command == null) {
                    sendErrorResponse(true, source);
                    return;
                }

                if (command.equals("PING")) {
                    // A PING without MSG throws and is answered with an error instead of a pong.
                    String msg = jsonObject.getString("MSG");
                    sendPong(source, msg);
                    return;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // unknown command
            sendErrorResponse(false, source);
        }

        public void onReceiveData(Object source, byte[] data, int length) {

        }
    };

    // return current status of host service
    private int getStatus() {
        return connectStatus;
    }

    // update current status of host service and notify the listener
    private void setStatus(int status) {
        // onChange is called synchronously on the caller's thread, together with the latest
        // connectError.
        LogObject.D(logTag, "status " + connectStatus + " -> " + status);
        connectStatus = status;
        if (resultListener != null) {
            resultListener.onChange(connectStatus, connectError);
        }
    }

    // send data to the client
    // frame: little-endian type and length, then the NUL-terminated payload
    private void sendPacket(PacketService service, Object remoteObj, String data) {
        // One byte longer than the text. ISO-8859-1 writes one byte per Latin-1 character, so the
        // extra last byte stays zero and serves as the terminator.
        byte code0[] = new byte[data.length() + 1];
        int length0 = code0.length;
        // Eight header bytes hold a four-byte type and a four-byte length. For "{}" the frame is
        // 11 bytes: 01 00 00 00, 03 00 00 00, then '{', '}', 0.
        byte code[] = new byte[code0.length + 8];
        byte udata[] = null;
        try {
            udata = data.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.arraycopy(udata, 0, code0, 0, udata.length);

        ByteBuffer buf = ByteBuffer.wrap(code);
        buf.order(ByteOrder.LITTLE_ENDIAN);
        buf.putInt(1);
        // The length counts the terminator, so it is the text length plus one.
        buf.putInt(length0);
        buf.put(code0, 0, length0);

        ((Buffer) buf).rewind();

        // After rewind, remaining covers the whole frame, so byteArray receives all 8 + length0
        // bytes.
        int bytesToSend = buf.remaining();
        byte[] byteArray = new byte[bytesToSend];
        buf.get(byteArray);

        service.send(remoteObj, byteArray);
    }

    private void closeClient(ClientObject client) {
        // Asks the tunnel to stop this client's connection under the host sid; callers remove the
        // map entry themselves.
        tunnelApis.StopClinetConnection(hostSid, client.server_id);
        LogObject.D(logTag, "close connect " + client.server_id);
    }

    private void sendPasswordFailResponse(Object source) {
        // Both password replies use CMD_ID P2P_USER_PASSWORD_RSP and differ only in STATUS: "-1"
        // here for rejection, "0" below for acceptance.
        String data = "{\"CMD_ID\":\"P2P_USER_PASSWORD_RSP\",\"STATUS\":\"-1\"}";
        sendPacket(commandService, source, data);
    }

    private void sendPasswordOkResponse(Object source) {
        String data = "{\"CMD_ID\":\"P2P_USER_PASSWORD_RSP\",\"STATUS\":\"0\"}";
        sendPacket(commandService, source, data);
    }

    private void sendPong(Object source, String msg) {
        // quote escapes MSG and adds the surrounding quotes, so any text yields valid JSON; unlike
        // the other replies, this one ends with a newline.
        String data = String.format("{\"CMD_ID\":\"PONG\",\"MSG\":%s}\n", JSONObject.quote(msg));
        sendPacket(pingService, source, data);
    }

    private void sendErrorResponse(boolean isCommand, Object source) {
        String data = "{\"CMD_ID\":\"ERROR_RSP\",\"DESCRIPTION\":\"unknow command\"}";
        sendPacket(isCommand ? commandService : pingService, source, data);
    }

    private void removeClient(String server_id) {
        // The listener is notified before the removal and outside the lock, with clientType -1 and
        // code 0.
        if (resultListener != null) {
            resultListener.onListener(server_id, -1, 0);
        }
        lock.lock();
        clients.remove(server_id);
        lock.unlock();
    }

    private void addClient(String server_id, int p2pType) {
        ClientObject remoteClient = new ClientObject();
        remoteClient.server_id = server_id;
        remoteClient.p2pType = p2pType;
        // Clients added while no account is set keep AuthType 0 (AuthNotConnected), so
        // checkAuthTimeouts never drops them.
        if (accountName != null && accountPassword != null) {
            remoteClient.AuthType = AuthConnecting;
        }

        lock.lock();

        clients.put(server_id, remoteClient);

        lock.unlock();

        // The listener hears about the client after the map insert, with its p2pType and code 0.
        if (resultListener != null) {
            resultListener.onListener(server_id, p2pType, 0);
        }
    }

    private void startAuthTimer() {
        // A daemon timer, so it does not keep the process alive; it first runs at once and then
        // every 1000 ms.
        Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkAuthTimeouts();
            }
        }, 0, 1000);
    }

    private void checkAuthTimeouts() {
        lock.lock();

        // The values are copied first so entries can be removed from clients inside the loop.
        Object clientsArray[] = clients.values().toArray();

        for (Object aClientsArray : clientsArray) {
            ClientObject client = (ClientObject) aClientsArray;
            // Each tick adds one to a pending client's AuthCount. Starting from 0, the fifth tick
            // reaches 5, so an unauthenticated client is dropped four to five seconds after it was
            // added, and the listener reports error code 2.
            if (client.AuthType == AuthConnecting && ++client.AuthCount >= 5) {
                LogObject.D(logTag, " auth timeout");
                closeClient(client);
                clients.remove(client.server_id);
                if (resultListener != null) {
                    resultListener.onListener(client.server_id, -1, 2);
                }
            }
        }

        lock.unlock();
    }

    /**
     * Clears every client without stopping their tunnel connections, then reports a single event
     * with a null server id.
     */
    private void resetConnection() {
        lock.lock();
        clients.clear();
        lock.unlock();

        if (resultListener != null) {
            resultListener.onListener(null, -1, 0);
        }
    }

    /**
     * Creating the instance starts the auth timer and opens both packet services.
     */
    public static ORBHostManager getInstance() {
        if (instance == null) {
            instance = new ORBHostManager();
        }

        return instance;
    }

    private ORBHostManager() {
        // Field initializers such as lock, tunnelApis and hostConnectListener run before this body
        // even though they are declared further down, so all of them exist here. Because the
        // listener goes into a static TunnelAPIs field, host connection callbacks are routed to
        // this instance.
        TunnelAPIs.mHostConnectListener = hostConnectListener;

        clients = new ArrayMap<>();

        startAuthTimer();

        commandService = new PacketService(PORT_COMMAND, commandListener);
        pingService = new PacketService(PORT_PING, pingListener);

    }

    public boolean checkStatus() {
        if (tunnelApis == null) {
            return false;
        }

        // A sid shorter than 20 characters counts as unset.
        if (hostSid == null || hostSid.length() < 20) {
            return false;
        }

        if (rdzServer == null || rdzServer.length() == 0) {
            return false;
        }

        int status = 0;

        // The tunnel is only queried when READY; otherwise status stays 0 and the result is false.
        if (getStatus() == CONNECT_READY) {
            status = tunnelApis.ConnHostOnline(hostSid, rdzServer);
        }

        return status > 0 ? true : false;
    }

    public void setAccountPassword(String name, String password) {
        // Both values must be non-null for new clients to need a password. addClient decides this
        // at add time, so clients already connected keep their state.
        accountName = name;
        accountPassword = password;
    }

    public void setCallback(HostResultListener listener) {
        resultListener = listener;
    }

    public void startHost(String server, String sid) {
        // Only an idle host starts; calls made while connecting or ready do nothing.
        // startConnHost2 runs on the caller's thread with a 15000 ms timeout and a window of 15.
        if (getStatus() == CONNECT_NONE) {
            logTag = "HOST " + sid;

            setStatus(CONNECT_CONNECT);
            rdzServer = server;
            hostSid = sid;

            int timeout = 15 * 1000;
            int window = 15;

            connectError = tunnelApis.startConnHost2(timeout, hostSid, rdzServer, window);
            if (connectError == 0) {
                setStatus(CONNECT_READY);
            } else {
                LogObject.D(logTag, "startConnHost2 error " + connectError);
                setStatus(CONNECT_NONE);
                if (resultListener != null) {
                    // On failure the listener first gets onChange to NONE, then onListener with
                    // the raw error code.
                    resultListener.onListener(null, -1, connectError);
                }
            }
        }
    }

    public void stopHostService() {
        // Only a ready host has a tunnel to stop. The server and sid are cleared in every case, so
        // checkStatus returns false afterwards.
        if (getStatus() == CONNECT_READY) {
            lock.lock();
                clients.clear();
            lock.unlock();

            tunnelApis.stopConnHost(hostSid);
            setStatus(CONNECT_NONE);
        }

        rdzServer = null;
        hostSid = null;
    }

    //region callback
    public interface HostResultListener {
        /**
         * Called from setStatus with the new CONNECT_ value and the last startConnHost2 result.
         */
        void onChange(int status, int connectError);

        // clientType is the p2p type of a newly connected client, otherwise -1
        // connectError is 0 on success, otherwise the failure reason or error number
        void onListener(String serverId, int clientType, int connectError);
    }
    //endregion

    //region lock
    private Lock lock = new ReentrantLock();
    //endregion

    //region hostConnectListener
    private final TunnelAPIs.HostConnectListener hostConnectListener = new TunnelAPIs.HostConnectListener() {
        // Each new tunnel connection becomes a tracked client keyed by sInfo, with serviceType as
        // its p2p type.
        @Override
        public void hostConnectionCB(String gsn, String sInfo, String sSid, int serviceType) {
            addClient(sInfo, serviceType);
        }

        // Msg begins with a numeric status before the first comma. Status 1 or 2 for this host's
        // sid clears all clients; status 3 removes the client named by the third space-separated
        // word. For Msg "3,a b c" the status is 3 and the removed server id is "c".
        @Override
        public void notifyMsgCB(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String sid = jsonObject.getString("SID");
                String msg = jsonObject.getString("Msg");
                int status = Integer.parseInt(msg.split(",")[0]);
                switch (status) {
                    case 1:
                    case 2:
                        if (sid != null && hostSid != null && sid.equals(hostSid)) {
                            resetConnection();
                        }
                        break;
                    case 3:
                        String serverId = msg.split(" ")[2];
                        removeClient(serverId);
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };
    //endregion

    //region constants
    private static final int PORT_COMMAND = 9001;
    private static final int PORT_PING = 9002;
    //endregion

    //region invoker
    private TunnelAPIs tunnelApis = new TunnelAPIs();
    //endregion

    //region ClientObject

    // client object identity the remote client
    private class ClientObject {
        /**
         * Transport type from the tunnel callback, passed to the listener when the client is
         * added.
         */
        public int p2pType = -1;
        // auth count used to count if timeout
        public int AuthCount = 0;
        /**
         * One of the Auth constants; the default 0 is AuthNotConnected.
         */
        public int AuthType = 0;
        // the identity of the client
        public String server_id = null;

    }
    //endregion
}
