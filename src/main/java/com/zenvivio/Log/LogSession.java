/*
 * Sends one log body to the log server in the background and reports the HTTP status and response
 * text to a callback. doInBackground stores the first argument as the message; sendRequest opens
 * an HTTPS connection with the SslHelper socket factory and host verifier, writes the Base64 body
 * and reads the reply; onPostExecute then passes errorID and the result to the callback on the
 * main thread.
 */
package com.zenvivio.Log;

import android.os.AsyncTask;
import android.util.Base64;

import com.zenvivio.liborbwebiot.request.SslHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class LogSession extends AsyncTask<String, Integer, Object> {
    public interface LogSessionResponse {
        void onResponse(int error, Object resp);

    }

    public LogSession(LogSessionResponse response) {
        cb = response;
    }

    private String message = null;
    /**
     * HTTP status of the reply; stays 0 when the connection could not be set up or the status
     * could not be read, which LogObject treats as a failed upload.
     */
    private int errorID = 0;
    /**
     * May be null, in which case the result is discarded.
     */
    private LogSessionResponse cb = null;


    //reads the response code and the response body (lines joined without separators)
    protected Object readResponse(HttpsURLConnection session) {
        try {
            errorID = session.getResponseCode();
        } catch (IOException e) {
            LogObject.V("LogSession get code", e.getLocalizedMessage());
        }

        StringBuilder output = new StringBuilder();
        InputStream response = null;
        try {
            // For an error status getInputStream throws, so the error body is read instead; when
            // neither stream is available an empty string is returned.
            response = session.getInputStream();
        } catch (IOException e) {
            response = session.getErrorStream();
        }
        if (response != null) {
            InputStreamReader inr = new InputStreamReader(response);
            BufferedReader buffer = new BufferedReader(inr);
            try {
                String line;
                while ((line = buffer.readLine()) != null) {
                    output.append(line);
                }
            } catch (IOException e) {
            }
            try {
                response.close();
            } catch (IOException e) {
            }
            try {
                buffer.close();
            } catch (IOException e) {
            }
        }
        // Lines are joined with no separator, so a body of the two lines a and b comes back as ab.
        return output.toString();

    }

    private String encodeBase64(String data) {
        byte[] byteCamid = null;
        try {
            byteCamid = data.getBytes();

        } catch (Exception ex) {
            LogObject.V("LogSession base", ex.toString());
            return data;
        }

        // One line with - and _ in place of + and /, matching the
        // json-b64 content type header.
        String encredString = Base64.encodeToString(byteCamid, Base64.NO_WRAP | Base64.URL_SAFE);

        return encredString;
    }

    //posts the base64-encoded message to the log server
    private Object sendRequest() {

        HttpsURLConnection con = null;
        try {
            // On any failure here null is returned before a status is read, so the callback gets
            // code 0 and a null result.
            URL obj = new URL("https://log.service.example/connect/app");
            con = (HttpsURLConnection) obj.openConnection();
            con.setSSLSocketFactory(SslHelper.getSocketFactory());
            con.setHostnameVerifier(new SslHelper.HostVerifier());
        } catch (Exception ex) {
            LogObject.V("LogSession URL ", ex.getLocalizedMessage());
            return null;
        }

        // Connecting and reading are each capped at 15 seconds.
        con.setConnectTimeout(15000);
        con.setReadTimeout(15000);
        con.setRequestProperty("Content-Type", "application/octet-stream");
        con.setRequestProperty("X-VERSION", "v1");
        con.setRequestProperty("X-CONTENT-TYPE", "json-b64");

        try {
            con.setRequestMethod("POST");
        } catch (ProtocolException e) {
            LogObject.V("LogSession Method", e.toString());
        }


        con.setUseCaches(false);
        con.setDoInput(true);


        // With no message the request is sent without a body.
        if (message != null) {
            con.setDoOutput(true);
            writePayload(con, encodeBase64(message));
        }
        Object resp = readResponse(con);

        con.disconnect();
        return resp;
    }

    //Post request
    protected boolean writePayload(HttpsURLConnection session, String dataToSend) {
        // Content-Length counts the encoded bytes; Base64 output is ASCII and 4 characters per 3
        // input bytes, so a 300-byte message sends 400.
        session.setRequestProperty("Content-Length", String.valueOf(dataToSend.getBytes().length));
        try {
            OutputStream os = session.getOutputStream();
            os.write(dataToSend.getBytes());
            os.flush();
            os.close();

        } catch (Exception ex) {
            LogObject.V("LogSession Out", ex.getLocalizedMessage());
            return false;
        }
        return true;
    }


    @Override
    protected Object doInBackground(String... params) {

        // Only the first argument is used; with none the request goes out with no body.
        if (params.length > 0) {
            message = params[0];
        }

        Object result = sendRequest();

        return result;

    }

    @Override
    protected void onPostExecute(Object result) {

        if (cb != null) {
            cb.onResponse(errorID, result);
        }
    }

    @Override
    protected void onPreExecute() {
    }
}
