/*
 * Mutable holder for an error code and its message. getErrorObject fills this same instance and
 * returns it, so each call overwrites what the previous one stored.
 */
package com.zenvivio.m2m;

public class ErrorObject
{
    public int error_code = 0;
    public String errorMessage = null;

    /**
     * Codes 3011 and 3012 map to the same text; any unlisted code gives "Error : " plus the
     * number, so 42 becomes "Error : 42".
     */
    private String describeError(int err) {
        if(err == 1001)
        {
            return  "CONN_SERVER_POST_UNKNOWDATA";
        }
        else if(err == 1002)
        {
            return "CONN_SERVER_UNKNOWNROLE";
        }
        else if(err == 1003)
        {
            return "Invalid SID (invalid license key)";
        }
        else if(err == 1004)
        {
            return "CONN_SERVER_NO_VALID_TAT";
        }
        else if(err == 1005)
        {
            return "The host device get disconnected";
        }
        else if(err == 3000)
        {
            return "HTTP post timeout";
        }
        else if(err == 3001)
        {
            return "Client's P2P Connection timeout";
        }
        else if(err == 3002)
        {
            return "Data Exchanging timeout between the host device and P2P Server";
        }
        else if(err == 3011)
        {
            return "the host device is disconnected with STUN server (TAT Server)";
        }
        else if(err == 3012)
        {
            return "the host device is disconnected with STUN server (TAT Server)";
        }
        else if(err == 3100)
        {
            return "DNS query failed (usually happens when there is no available";
        }
        else if(err == -3)
        {
            return "P2P password verification timeout";
        }
        else if(err == -1)
        {
            return "Invalid P2P password";
        }
        else if(err == -2)
        {
            return "m2m user connection full";
        }
        

        return "Error : " + err;
    }

    /**
     * A null message is replaced by describeError's text for the code; any non-null message, even
     * an empty one, is kept as given.
     */
    public ErrorObject getErrorObject( int err_code, String err_message)
    {
        error_code = err_code;
        if(err_message!=null)
            errorMessage = err_message;
        else
            errorMessage = describeError(err_code);

        return this;
    }
}
