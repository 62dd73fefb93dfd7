// Part of the stand-in for the NAS box's CGI API: login.cgi (identify, login, logout, revive),
// accessControl/user.cgi (password), and the settings and appCentral CGIs read after login.
package nasstub;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LoginCgi {
    /** Apps the box reports as installed and enabled (appcentral.cgi check-status). */
    private static final String[][] APPS = {{"photo-gallery", "4.0.0"}, {"download-center", "4.0.0"}};

    private final NasServer s;

    LoginCgi(NasServer s) {
        this.s = s;
    }

    void login(Req r) throws IOException {
        String act = r.p("act");
        if (act == null) act = "";
        switch (act) {
            case "identify":
                String msg = r.p("message");
                r.ok("result", identify(msg == null ? "" : msg));
                return;
            case "login":
                doLogin(r);
                return;
            case "logout": {
                NasServer.Session ses = s.session(r);
                if (ses == null) return;
                s.sessions.remove(ses.sid);
                r.ok();
                return;
            }
            case "revive": {
                NasServer.Session ses = s.session(r);
                if (ses == null) return;
                r.ok("sid", ses.sid);
                return;
            }
            default:
                r.error(5301, "unexpected act");
        }
    }

    private String identify(String message) {
        return s.identify(message);
    }

    private void doLogin(Req r) throws IOException {
        String account = r.p("account");
        account = account == null ? "" : account.toLowerCase();
        String known = s.passwords.get(account);
        String passport = r.p("passport");
        boolean byPassport = passport != null && !passport.isEmpty() && r.p("password") == null;
        if (known == null) {
            r.error(5001, "account or password is wrong");
            return;
        }
        if (byPassport) {
            if (!account.equals(s.passports.get(passport))) {
                r.error(5001, "passport is not valid");
                return;
            }
        } else {
            if (!known.equals(r.p("password"))) {
                r.error(5001, "account or password is wrong");
                return;
            }
            String code = s.twoStepCode;
            if (code != null) {
                String sent = r.p("verifycode");
                if (sent == null || sent.isEmpty()) {
                    r.json(Json.obj("success", false, "error_code", 5034, "error_msg", "two-step verification code required",
                            "need-verify-code", true));
                    return;
                }
                if (!code.equals(sent)) {
                    r.error(6200, "two-step verification failed");
                    return;
                }
            }
            if (s.passwordExpired) {
                String chpwd = s.token();
                s.chpwdSids.put(chpwd, account);
                r.json(Json.obj("success", false, "error_code", s.passwordExpiredCode, "error_msg", "password expired",
                        "chpwd_sid", chpwd, "account", account));
                return;
            }
        }
        NasServer.Session ses = s.newSession(account);
        String newPassport = byPassport ? passport : s.token();
        s.passports.put(newPassport, account);
        String message = s.token();
        String ip = r.ex.getLocalAddress().getAddress().getHostAddress();
        boolean admin = account.equals(s.admin);
        boolean local = r.ex.getRemoteAddress().getAddress().isLoopbackAddress()
                || r.ex.getRemoteAddress().getAddress().isSiteLocalAddress();
        Object[] answer = {"sid", ses.sid, "passport", newPassport, "account", account,
                "isadministrators", String.valueOf(admin), "isAdminGroup", admin ? "1" : "0", "canwow", String.valueOf(s.wowUser != null),
                "version", s.version, "serial", s.serial, "model", "NS-4004", "hostid", s.serial.toLowerCase(),
                "platform", System.getProperty("os.arch"), "osbit", System.getProperty("sun.arch.data.model", "64"),
                "hostname", s.hostname, "chassis", "desktop", "haslcm", "0", "haslaststate", "0", "hasmyarchive", "0",
                "hasotbackup", "0", "hashdmi", "0", "sataport", "4", "satabay", "4", "lanport", "1",
                "cansuspend", "true", "canhotplug", "true", "isfromlocal", local ? "1" : "0",
                "netif", List.of(Json.obj("IP", ip, "MAC", mac())),
                "identify", Json.obj("message", message, "result", identify(message))};
        long expiresAt = s.passwordExpiresAt;
        if (expiresAt > 0) {
            // The days left of the password's age; 0 once it is past (state 3).
            long left = Math.max(0, (expiresAt - System.currentTimeMillis() + 86399999L) / 86400000L);
            answer = java.util.Arrays.copyOf(answer, answer.length + 6);
            System.arraycopy(new Object[]{"api_version", 2, "pwd_expire_state", left > 0 ? "2" : "3",
                    "pwd_expire_days", String.valueOf(left)}, 0, answer, answer.length - 6, 6);
        }
        r.ok(answer);
    }

    private String mac() {
        String h = s.serial.toLowerCase();
        return "02:" + h.substring(0, 2) + ":" + h.substring(2, 4) + ":" + h.substring(4, 6) + ":"
                + h.substring(6, 8) + ":" + h.substring(8, 10);
    }

    /** accessControl/user.cgi: read and change the signed-in account's password. */
    void user(Req r) throws IOException {
        String act = r.p("act");
        if (act == null) act = "";
        String chpwd = r.p("chpwd_sid", "resetpwd_sid");
        // The app reads the password rules with its change-password token sent as sid.
        if (chpwd == null && s.chpwdSids.containsKey(String.valueOf(r.p("sid")))) chpwd = r.p("sid");
        String account;
        if (chpwd != null && s.chpwdSids.containsKey(chpwd)) {
            account = s.chpwdSids.get(chpwd);
        } else {
            NasServer.Session ses = s.session(r);
            if (ses == null) return;
            account = ses.account;
        }
        switch (act) {
            case "get_by_sid": case "get": case "get_pwd_setting": {
                Map<String, Object> m = rules();
                m.put("success", true);
                m.put("account", account);
                m.put("two_step", s.twoStepCode != null);
                r.json(m);
                return;
            }
            case "check_by_sid": {
                String v = r.p("value", "password", "old_pwd");
                if (s.passwords.get(account).equals(v)) r.ok(); else r.error(5603, "password is incorrect");
                return;
            }
            case "keep_current_pwd":
                s.passwordExpired = false;
                if (chpwd != null) s.chpwdSids.remove(chpwd);
                r.ok();
                return;
            default: // set_by_sid, change_pwd, reset_pwd, or no act: set the new password sent
                String old = r.p("old_pwd");
                String pw = r.p("password", "new_pwd", "value");
                if (r.b("keep_current_pwd", false)) {
                    s.passwordExpired = false;
                    r.ok();
                    return;
                }
                if (pw == null) {
                    r.error(5301, "unexpected act");
                    return;
                }
                if (old != null && !old.equals(s.passwords.get(account))) {
                    r.error(5603, "password is incorrect");
                    return;
                }
                if (pw.length() < (Integer) rules().get("pwd_min_size")) {
                    r.error(5303, "password does not meet the rules");
                    return;
                }
                s.passwords.put(account, pw);
                s.passwordExpiresAt = 0;
                s.passports.values().removeIf(account::equals);
                s.passwordExpired = false;
                if (chpwd != null) s.chpwdSids.remove(chpwd);
                if (r.b("disconnect", false) || r.b("chpwd_disconnect", false)) {
                    s.sessions.values().removeIf(x -> x.account.equals(account));
                }
                r.ok();
        }
    }

    /** The password rules the password screen reads. */
    private Map<String, Object> rules() {
        return Json.obj("alphanumeric", 0, "upperlower", 0, "special_char", 0, "no_common_pwd", 0,
                "enable_uniq_from_prev", 0, "uniq_from_prev", 0, "pwd_min_size", 4,
                "enable_pwd_maxage", s.passwordExpired ? 1 : 0, "pwd_maxage", 90, "expwarn_adm", 0,
                "enable_expwarn_mail", 0, "expwarn_mail", 0, "enable_pwd_minage", 0, "pwd_minage", 0,
                "chpwd_1stlogin", 0, "keep_current_pwd", 1, "self_resetpwd", 0, "resetlnk_life", 0,
                "mailsender_ready", 0);
    }

    /** settings/*.cgi and appCentral/*.cgi read after login. */
    void settings(Req r, String cgi) throws IOException {
        NasServer.Session ses = s.session(r);
        if (ses == null) return;
        String act = r.p("act");
        if (act == null) act = "";
        String ip = r.ex.getLocalAddress().getAddress().getHostAddress();
        int port = s.port();
        switch (cgi + "/" + act) {
            case "general.cgi/get":
                r.ok("http_port", String.valueOf(port), "https_port", String.valueOf(port), "https_enable", "false",
                        "hostname", s.hostname);
                return;
            case "ddns.cgi/check_avail":
                r.ok("hostname", "", "enabled", false);
                return;
            case "ddns.cgi/wan_ip":
                r.ok("ip", ip);
                return;
            case "cloudid.cgi/get_cloud_id":
                r.ok("cloud_id", s.hostname.toLowerCase(), "enabled", true);
                return;
            case "wow.cgi/get":
                if (s.wowUser == null) r.ok("username", "", "password", "", "dev", List.of());
                else r.ok("username", s.wowUser, "password", s.wowPassword, "dev", List.of(Json.obj("device_id", s.serial.toLowerCase())));
                return;
            case "privilege.cgi/chk-app-accessible":
                r.ok("app", r.p("app") == null ? "" : r.p("app"), "accessible", true);
                return;
            case "appcentral.cgi/check-status": {
                String name = r.p("name");
                List<Object> items = new ArrayList<>();
                for (String[] a : APPS) {
                    if (name == null || name.isEmpty() || name.equals(a[0])) {
                        items.add(Json.obj("name", a[0], "version", a[1], "enabled", true));
                    }
                }
                r.ok("items", items, "total", items.size());
                return;
            }
            default:
                if (cgi.equals("network.cgi")) {
                    r.ok("netif", netif(ip), "hostname", s.hostname);
                    return;
                }
                r.error(5301, "unexpected act");
        }
    }

    private List<Object> netif(String ip) {
        return List.of(Json.obj("IP", ip, "MAC", mac(), "name", "eth0",
                "gateway", ip.contains(":") ? "" : ip.substring(0, ip.lastIndexOf('.')) + ".1"));
    }
}
