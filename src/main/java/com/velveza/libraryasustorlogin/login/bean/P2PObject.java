/*
 * Plain data holder that Gson fills from the connect server's JSON; with no @SerializedName
 * annotations, each field name has to equal its JSON key, so renaming a field leaves it unset
 * without any error. The nested classes mirror the nested JSON objects and are read through
 * getters.
 */
package com.velveza.libraryasustorlogin.login.bean;

import java.util.List;

/**
 * The connect server's answer for a cloud ID (read by Gson): the NAS's addresses and ports, its
 * P2P session id, whether EZ-Connect and P2P access are on, and its identity check.
 */
public class P2PObject {
    /**
     * Keys missing from the JSON leave success false, error_code 0 and infos null, so infos needs
     * a null check before use.
     */
    private boolean success;
    private int error_code;
    private Infos infos;

    public boolean isSuccess() {
        return success;
    }

    public int getError_code() {
        return error_code;
    }

    public Infos getInfos() {
        return infos;
    }

    public void setInfos(Infos infos) {
        this.infos = infos;
    }

    public static class Infos {
        private String p2p_sid;
        private String wan_ip;
        private int adm_http;
        private int adm_https;
        private boolean ez_connect;
        private boolean p2p_access;
        /**
         * A JSON array of objects, each with an ip key, not an array of plain strings; null when
         * the key is absent.
         */
        private List<LanIp> lan_ip;
        private Identify identify;

        public String getP2p_sid() {
            return p2p_sid;
        }

        public String getWan_ip() {
            return wan_ip;
        }

        public int getAdm_http() {
            return adm_http;
        }

        public int getAdm_https() {
            return adm_https;
        }

        public boolean isEz_connect() {
            return ez_connect;
        }

        public boolean isP2p_access() {
            return p2p_access;
        }

        public List<LanIp> getLan_ip() {
            return lan_ip;
        }

        public Identify getIdentify() {
            return identify;
        }
    }

    public static class LanIp {
        private String ip;

        public String getIp() {
            return ip;
        }
    }

    public static class Identify {
        private String message;
        private String passport;

        public String getMessage() {
            return message;
        }

        public String getPassport() {
            return passport;
        }
    }
}
