/*
 * Exchanges length-prefixed text messages with a local TCP server on the given port. startConnect
 * opens the socket on a background thread and then starts a send loop and a receive loop. Both
 * loops share the socket, the streams and the command queue, and ReentrantLock guards the queue.
 * Each frame is a little-endian int type of 1, a little-endian int payload length, then the
 * payload. The listener hears about every command written, whether or not the write succeeded, and
 * about every non-empty payload received. closeConnection interrupts the threads and nulls the
 * streams and socket, which also makes both loops stop.
 */
package com.zenvivio.Log;

import android.util.Log;

import com.zenvivio.liborbwebiot.CgiRequestTask;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class CMDTask {
    private String tag = "CMDTask";
    private Socket socket;
    private InputStream inputStream;
    private OutputStream outputStream;
    private ArrayList<String> commandQueue;
    /**
     * Holds the last received payload. It persists across reads, so readMessage's return value can
     * reflect an earlier message.
     */
    private String response;
    private Thread connectThread;
    private Thread sendThread;
    private Thread receiveThread;
    /**
     * The callback receives both outgoing commands, with a success flag, and incoming payloads,
     * with true.
     */
    private CgiRequestTask.CgiResponseCallback listener;
    private int port;

    public CMDTask(int port,CgiRequestTask.CgiResponseCallback listener)
    {
        this.socket = null;
        this.inputStream = null;
        this.outputStream = null;
        this.commandQueue = new ArrayList<String>();
        this.response = null;
        this.connectThread = null;
        this.sendThread = null;
        this.receiveThread = null;
        this.listener = null;
        this.port = 0;
        this.port = port;
        this.listener = listener;
        // The lock is reentrant, so writeNextCommand can take it again while sendRunnable already
        // holds it.
        this.lock = new ReentrantLock();
    }

    private Runnable sendRunnable = new Runnable() {

        @Override
        public void run() {
            // Thread.sleep clears the interrupt flag when it throws, so the loop relies mainly on
            // the socket and stream checks below to stop.
            while(!Thread.interrupted())
            {
                try
                {
                    if(socket == null)
                    {
                        break;
                    }
                    else if(socket.isClosed() || inputStream == null || outputStream == null)
                    {
                        break;
                    }
                }
                catch(Exception e)
                {
                    break;
                }
                // The size is read without the lock. writeNextCommand checks again under the lock,
                // so a queue emptied in between just sends nothing.
                if(commandQueue !=null && commandQueue.size() > 0)
                {
                    lock.lock();
                    writeNextCommand();
                    lock.unlock();
                }
                else
                {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                    }
                }
            }
        }
    };

    private Runnable receiveRunnable = new Runnable() {

        @Override
        public void run() {

            // A negative readMessage result means end of stream or a short header, and it tears
            // the whole connection down.
            while(!Thread.interrupted() && socket != null && !socket.isClosed() && inputStream != null && outputStream != null)
            {
                if(readMessage()<0)
                {
                    closeConnection();
                    break;
                }
            }
        }
    };

    /**
     * Returns -1 at end of stream and -2 for an incomplete header. Otherwise it returns the length
     * of the last stored response, or 0.
     */
    private int readMessage()
    {
        if(inputStream == null)
            return 0;
        byte[] rhData = new byte[8];

        int nRead = 0;
        try
        {
            // Reads until all 8 header bytes have arrived; a header cut short by the end of the
            // stream ends the receive loop.
            nRead = readFully(inputStream, rhData, inputStream.read(rhData));
        }
        catch(SocketTimeoutException e)
        {
            // The 3-second read timeout returns here, so the loop can re-check its stop
            // conditions.
            return 0;
        }
        catch(SocketException e)
        {
            try
            {
                inputStream.close();
            }catch(Exception ie){}
            inputStream = null;
            // After a socket error the stream is nulled, and the 0 becomes a -2 below, which
            // closes the connection.
            nRead = 0;
        }
        catch(IOException e){e.printStackTrace();return 0;}
        catch(Exception e){e.printStackTrace();return 0;}


        if(nRead < 0)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch(InterruptedException ie){}
            return -1;
        }
        else if(nRead < 8)
        {
            try
            {
                Thread.sleep(1000);
            }
            catch(InterruptedException ie){}
            return -2;
        }

        ByteBuffer bb = ByteBuffer.wrap(rhData);
        bb.order(ByteOrder.LITTLE_ENDIAN);

        // For example, header bytes 01 00 00 00 05 00 00 00 give type 1 and a payload length of 5.
        // Other types read no payload.
        int recvHead = bb.getInt();

        if(recvHead == 1)
        {
            // The payload length is taken from the peer, and the payload is read until all of it
            // has arrived or the stream ends.
            int jsonSize = bb.getInt();

            if(jsonSize <= 0)
            {
                return 0;
            }

            byte[] jsonData = null;
            nRead = 0;
            try
            {
                jsonData = new byte[jsonSize];
                nRead = 0;
                try
                {
                    nRead = readFully(inputStream, jsonData, 0);
                }
                catch(SocketTimeoutException e)
                {
                    return 0;
                }
                catch(SocketException e)
                {
                    try
                    {
                        inputStream.close();
                    }catch(Exception ie){}
                    // With the stream nulled, nRead stays 0, the length check below logs and
                    // returns 0, and the receive loop then stops on the null stream.
                    inputStream = null;
                }

                if(nRead != jsonSize)
                {
                    Log.e(tag, "json length fail "+nRead+"/"+jsonSize);
                    return 0;
                }
            }
            catch(IOException e){e.printStackTrace();return 0;}
            catch(Exception e){e.printStackTrace();return 0;}


            // The payload is decoded with the platform default charset. Only the text before the
            // first NUL is kept, so "abc\0" yields "abc".
            String[] jsons = (new String(jsonData)).split("\0");
            String json = jsons[0];
            response = json;

            // An empty payload updates response but triggers no callback.
            if(json.length() > 0)
            {
                if(listener != null)
                    listener.onReqComplete(true,response);
            }
        }
        if(response != null)
            return response.length();
        else
            return 0;
    }

    /**
     * Timeouts are swallowed, so the call blocks until buf is full or the stream ends. The result
     * is below buf.length only when the stream ends.
     */
    private int readFully(InputStream in, byte[] buf, int nRead) throws IOException
    {
        // Keeps reading until buf is full or the stream ends, waiting through timeouts.
        while(nRead >= 0 && nRead < buf.length)
        {
            try
            {
                int n = in.read(buf, nRead, buf.length - nRead);
                if(n < 0)
                    break;
                nRead += n;
            }
            catch(SocketTimeoutException e){}
        }
        return nRead;
    }

    private void writeNextCommand()
    {
        String nextCommand = null;
        byte[] sendCommand = null;
        try
        {
            lock.lock();
            if(commandQueue.size() > 0)
            {
                nextCommand = commandQueue.get(0);
                commandQueue.remove(0);
                sendCommand = nextCommand.getBytes("ISO-8859-1");
            }
            lock.unlock();
        }
        catch(UnsupportedEncodingException e){e.printStackTrace();lock.unlock();}

        if(nextCommand == null)
            return;

        // ISO-8859-1 encodes each char as one byte, so the char count equals the encoded byte
        // count used for both buffers.
        byte[] commandBuffer = new byte[nextCommand.length()];
        byte[] dataBuffer = new byte[(nextCommand.length() + 8)];

        System.arraycopy(sendCommand, 0, commandBuffer, 0, nextCommand.length());

        // header: type 1 and payload length, little-endian, followed by the payload
        ByteBuffer bb = ByteBuffer.wrap(dataBuffer);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        bb.putInt(1);
        bb.putInt(nextCommand.length());
        bb.put(commandBuffer,0,nextCommand.length());

        OutputStream out = outputStream;
        try
        {
            if(out != null)
            {
                // The whole frame, 8 header bytes plus the payload, goes out in one write.
                out.write(bb.array());
                if(listener != null)
                    listener.onReqComplete(true,nextCommand);
            }
        }
        catch(IOException ie)
        {
            if(listener != null)
                listener.onReqComplete(false,nextCommand);
        }
    }

    private Lock lock;

    /**
     * The connectThread check ignores repeat calls while a connect is in progress.
     */
    private void openSocket()
    {
        if(connectThread != null)
            return;

        connectThread = new Thread(new Runnable() {

            @Override
            public void run() {
                Socket mSocket = null;
                try
                {
                    // The blocking connect and stream setup run on their own thread instead of the
                    // caller's.
                    mSocket = new Socket("127.0.0.1", port);
                    inputStream = mSocket.getInputStream();
                    outputStream = mSocket.getOutputStream();
                    socket = mSocket;
                    socket.setKeepAlive(true);
                    // The read timeout makes blocked reads wake every 3 seconds, so interrupts and
                    // closed streams are noticed.
                    socket.setSoTimeout(3000);
                }
                catch(Exception e)
                {
                    Log.i(tag,"Client open socket fail.");
                    // Clearing the field lets a later startConnect try again.
                    connectThread = null;
                    return;
                }
                connectThread = null;
                // The loops start only after the socket and both streams are set, so their first
                // checks pass.
                sendThread = new Thread(sendRunnable);
                sendThread.start();
                receiveThread = new Thread(receiveRunnable);
                receiveThread.start();
            }
        });
        connectThread.start();
    }

    /**
     * Runs from stopConnect and from the receive loop on a failed read. Nulling the fields also
     * makes both loops exit on their next check.
     */
    private void closeConnection()
    {
        if(connectThread != null)
            connectThread.interrupt();
        if(sendThread != null)
            sendThread.interrupt();
        if(receiveThread != null)
            receiveThread.interrupt();
        if(outputStream != null)
        {
            try
            {
                outputStream.close();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            outputStream = null;
        }
        if(inputStream != null)
        {
            try
            {
                inputStream.close();
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            inputStream = null;
        }
        if(socket != null)
        {
            try
            {
                if(socket.isConnected())
                    socket.close();
            }
            catch(NullPointerException  ne){}
            catch(IOException ie){}

            socket = null;
        }

    }

    /**
     * Commands may be queued before connecting. The queue is not cleared on close, so waiting
     * commands go out after a later reconnect.
     */
    public void sendCommand(String command)
    {
        lock.lock();
        commandQueue.add(command);
        lock.unlock();
    }

    public void startConnect()
    {
        openSocket();
    }

    public void stopConnect()
    {
        closeConnection();
    }
}
