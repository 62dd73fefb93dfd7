// Part of the stand-in for the NAS box's CGI API: the server itself, its accounts, sessions, jobs
// and box state, the admin hooks that tests use, and events.cgi / firmwarestatus.cgi.
package nasstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A NAS stand-in: serves {@code root} (each top-level folder is one share) through the CGI acts
 * the app calls, on 127.0.0.1 only.
 */
public final class NasServer {
    /** A logged-in session. */
    static final class Session {
        final String sid;
        final String account;
        volatile long lastUsed = System.currentTimeMillis();

        Session(String sid, String account) {
            this.sid = sid;
            this.account = account;
        }
    }

    /**
     * A long-running act (copy, move, delete, compress, extract, properties, search); all but
     * compress, extract and the EzSync recycle-bin emptying (one step a progress request) finish
     * at once.
     */
    static final class Job {
        final long pid;
        final String kind;
        final String account;
        final long time = System.currentTimeMillis() / 1000;
        String src = "";
        String dest = "";
        String file = "";
        String path = "";
        int error;
        boolean canceled;
        Object data;

        Job(long pid, String kind, String account) {
            this.pid = pid;
            this.kind = kind;
            this.account = account;
        }
    }

    final Disk disk;
    final Map<String, String> passwords = new ConcurrentHashMap<>();
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    final Map<String, String> passports = new ConcurrentHashMap<>();
    final Map<String, String> chpwdSids = new ConcurrentHashMap<>();
    final Map<Long, Job> jobs = new ConcurrentHashMap<>();
    final AtomicLong pids = new AtomicLong(1000);
    final SecureRandom random = new SecureRandom();
    final String serial;
    final String hostname;
    volatile String version = "5.2.0.R000";
    volatile String twoStepCode;
    volatile boolean passwordExpired;
    /** The code an expired password's login fails with. */
    volatile int passwordExpiredCode = 5621;
    /** When the password expires (ms); 0: it doesn't. */
    volatile long passwordExpiresAt;
    volatile boolean offline;
    /** While set, a file download sends its first 64 KB and then waits for it to open (a slow link). */
    volatile java.util.concurrent.CountDownLatch downloadGate;
    /** The box's wake-over-internet account (null: not set up). */
    volatile String wowUser, wowPassword;

    // box state reported by events.cgi and firmwarestatus.cgi
    private final Object eventLock = new Object();
    private long stamp = 1;
    private String halt = "NONE";
    private int admUpdate;
    private int fwStep = -1; // index into FW_PHASES x 3 progress steps; -1 = no update
    private int volumeProgress = -1;
    // the quarters the app reads: 1 (or 2, the same quarter), 4, 5, 6
    private static final int[] FW_PHASES = {1, 4, 5, 6};

    final String admin;
    private final LoginCgi login;
    final FileExplorerCgi explorer;
    final TransferCgi transfer;
    private final EzSyncCgi ezsync;
    private HttpServer http;
    private ExecutorService pool;

    private NasServer(File root, String account, String password) throws IOException {
        this.disk = new Disk(root.getCanonicalFile());
        this.admin = account.toLowerCase();
        passwords.put(admin, password);
        this.serial = sha("serial:" + disk.root.getPath()).substring(0, 12).toUpperCase();
        this.hostname = "NAS-" + serial.substring(8);
        this.login = new LoginCgi(this);
        this.explorer = new FileExplorerCgi(this);
        this.transfer = new TransferCgi(this);
        this.ezsync = new EzSyncCgi(this);
    }

    /** Starts serving root on 127.0.0.1:port (0 = a free port) with one administrator account. */
    public static NasServer start(int port, File root, String account, String password) throws IOException {
        return start(port, root, account, password, false);
    }

    /**
     * As start, over HTTPS: like a box's own, the certificate is self-signed (for 127.0.0.1, made
     * for this run by the JDK's keytool).
     */
    public static NasServer startHttps(int port, File root, String account, String password) throws IOException {
        return start(port, root, account, password, true);
    }

    private static NasServer start(int port, File root, String account, String password, boolean https) throws IOException {
        if (!root.isDirectory() && !root.mkdirs()) throw new IOException("not a folder: " + root);
        System.setProperty("java.awt.headless", "true");
        NasServer s = new NasServer(root, account, password);
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        if (https) {
            HttpsServer server = HttpsServer.create(address, 50);
            server.setHttpsConfigurator(new HttpsConfigurator(selfSigned()));
            s.http = server;
        } else {
            s.http = HttpServer.create(address, 50);
        }
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "nasstub");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    private static SSLContext selfSigned() throws IOException {
        File store = File.createTempFile("nasstub", ".p12");
        store.delete();
        store.deleteOnExit();
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        try {
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "nas", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", "nasstub", "-keypass", "nasstub")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(store)) {
                keys.load(in, "nasstub".toCharArray());
            }
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, "nasstub".toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The box's serial, which it also announces on the network scan (its "serialnumber"). */
    public String serial() {
        return serial;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ----- admin hooks for tests -----

    /**
     * Puts the box into a state that events.cgi reports: "reboot", "shutdown" or "suspend" (halt),
     * "adm_update" or "firmware_update" (a firmware update whose phase and progress
     * firmwarestatus.cgi reports, moving on with each call) or "remove_volume" or "maintenance"
     * (maintenance whose progress moves 25 on with each events reply). Network changes and
     * certificate problems happen on the phone's side and are not events of the box.
     */
    public void raiseEvent(String kind) {
        synchronized (eventLock) {
            switch (kind) {
                case "reboot": case "shutdown": case "suspend": halt = kind; break;
                case "adm_update": case "firmware_update": admUpdate++; fwStep = 0; break;
                case "remove_volume": case "maintenance": volumeProgress = 0; break;
                default: throw new IllegalArgumentException("unknown event " + kind);
            }
            stamp++;
            eventLock.notifyAll();
        }
    }

    /**
     * Whether EzSync is set up on the box (in EzSync Manager); until it is, ezsync.cgi answers
     * 5015 (no such share) to every act.
     */
    public void setEzSyncSetUp(boolean setUp) {
        ezsync.setUp = setUp;
    }

    /** Back to a normal running box: no halt, no update, no maintenance. */
    public void clearEvents() {
        synchronized (eventLock) {
            halt = "NONE";
            fwStep = -1;
            volumeProgress = -1;
            stamp++;
            eventLock.notifyAll();
        }
    }

    /** While offline every request gets HTTP 503, as a box that is down. */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    /** Holds every file download after its first 64 KB until the latch opens (null: none held). */
    public void holdDownloads(java.util.concurrent.CountDownLatch gate) {
        this.downloadGate = gate;
    }

    /** A non-null code makes password logins ask for it (error 5034, wrong code 6200). */
    public void setTwoStepCode(String code) {
        this.twoStepCode = code;
    }

    /** When set, password logins fail with 5621 and a chpwd_sid until the password is changed or kept. */
    public void setPasswordExpired(boolean expired) {
        this.passwordExpired = expired;
    }

    /** As setPasswordExpired(true), failing with that code (56210: change it on the web interface). */
    public void setPasswordExpired(int code) {
        this.passwordExpiredCode = code;
        this.passwordExpired = true;
    }

    /** The password expires in that many days: logins then tell the days left (expiry state 2). */
    public void setPasswordExpiresIn(int days) {
        this.passwordExpiresAt = System.currentTimeMillis() + days * 86400000L;
    }

    /** Wake over the internet set up with that service account: logins then say canwow, and settings/wow.cgi tells the account. */
    public void setWakeOverInternet(String username, String password) {
        this.wowUser = username;
        this.wowPassword = password;
    }

    public void setFirmwareVersion(String version) {
        this.version = version;
    }

    /** When the box last saw the session (a call or a revive with its sid); -1 for an unknown sid. */
    public long sessionLastUsed(String sid) {
        Session ses = sid == null ? null : sessions.get(sid);
        return ses == null ? -1 : ses.lastUsed;
    }

    /** Ends every session, so the next call with an old sid gets error 5000. */
    public void expireSessions() {
        sessions.clear();
    }

    /** The current password of an account (after password changes), or null. */
    public String password(String account) {
        return passwords.get(account.toLowerCase());
    }

    /** Whether the box serves HTTPS (startHttps). */
    public boolean https() {
        return http instanceof HttpsServer;
    }

    /** The box's answer to an identify message: only this box (its serial) gives it. */
    public String identify(String message) {
        return sha(message + "/" + serial);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: NasServer <port> <root folder> [account password]");
            System.exit(2);
        }
        String account = args.length > 2 ? args[2] : "admin";
        String password = args.length > 3 ? args[3] : "admin";
        NasServer s = start(Integer.parseInt(args[0]), new File(args[1]), account, password);
        System.out.println("NAS stand-in serving " + s.disk.root + " at http://127.0.0.1:" + s.port()
                + "/ (account " + account + ")");
    }

    // ----- shared helpers -----

    static String sha(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String token() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    Session newSession(String account) {
        Session s = new Session(token(), account);
        sessions.put(s.sid, s);
        return s;
    }

    /** The session named by sid, or an error 5000 reply and null. */
    Session session(Req r) throws IOException {
        String sid = r.p("sid");
        Session s = sid == null ? null : sessions.get(sid);
        if (s == null) {
            r.error(5000, "session timeout");
            return null;
        }
        s.lastUsed = System.currentTimeMillis();
        return s;
    }

    Job newJob(String kind, String account) {
        Job j = new Job(pids.incrementAndGet(), kind, account);
        jobs.put(j.pid, j);
        return j;
    }

    Job job(Req r) {
        long pid = r.l("pid", r.l("task_id", -1));
        return jobs.get(pid);
    }

    /** A share path ("/Public/a") or an EzSync item ("ezsync/<uid>") as a file; null when unknown. */
    File resolve(String path, String account) {
        if (path == null) return null;
        String p = path.startsWith("/") ? path.substring(1) : path;
        if (p.startsWith("ezsync/") || p.equals("ezsync")) {
            return account == null ? null : ezsync.store(account).file(p.length() > 7 ? p.substring(7) : EzSyncCgi.ROOT);
        }
        return disk.file(path);
    }

    // ----- routing -----

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (offline) {
                ex.sendResponseHeaders(503, -1);
                ex.close();
                return;
            }
            Req r = new Req(ex);
            try {
                route(r);
                if (!r.answered) r.send(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                if (!r.answered) r.error(5023, "stand-in failure: " + e);
            }
        } finally {
            ex.close();
        }
    }

    private void route(Req r) throws Exception {
        String p = r.path.replaceAll("/+", "/");
        if (p.startsWith("/share/")) {
            transfer.sharedLink(r, p.substring(7));
            return;
        }
        switch (p) {
            case "/portal/": case "/portal": case "/":
                r.send(200, "text/html; charset=utf-8", "<html><body>NAS</body></html>".getBytes(StandardCharsets.UTF_8));
                return;
            case "/portal/apis/login.cgi": login.login(r); return;
            case "/portal/apis/accessControl/user.cgi": login.user(r); return;
            case "/portal/apis/appCentral/privilege.cgi": case "/portal/apis/appCentral/appcentral.cgi":
            case "/portal/apis/settings/general.cgi": case "/portal/apis/settings/ddns.cgi":
            case "/portal/apis/settings/cloudid.cgi": case "/portal/apis/settings/wow.cgi":
            case "/portal/apis/settings/network.cgi":
                login.settings(r, p.substring(p.lastIndexOf('/') + 1));
                return;
            case "/portal/apis/settings/recyclebin.cgi": explorer.recycleBinCgi(r); return;
            case "/portal/apis/fileExplorer/fileExplorer.cgi": explorer.handle(r); return;
            case "/portal/apis/taskMonitor/taskmonitor.cgi": explorer.taskMonitor(r); return;
            case "/portal/apis/fileExplorer/download.cgi": transfer.download(r); return;
            case "/portal/apis/fileExplorer/upload.cgi": transfer.upload(r); return;
            case "/apps/photogallery/pgupload.cgi": transfer.photoUpload(r); return;
            case "/portal/apis/backupRestore/ezsync.cgi": ezsync.handle(r); return;
            case "/portal/apis/backupRestore/ezsync_upload.cgi": ezsync.upload(r); return;
            case "/portal/apis/events.cgi": events(r); return;
            case "/portal/apis/settings/firmwarestatus.cgi": firmwareStatus(r); return;
            default:
        }
    }

    // ----- events.cgi and firmwarestatus.cgi -----

    /** act=longpolling: waits up to timer seconds (at most 30) while the stamp sent is current. */
    private void events(Req r) throws Exception {
        if (session(r) == null) return;
        if (!"longpolling".equals(r.p("act"))) {
            r.error(5301, "unexpected act");
            return;
        }
        long wait = Math.min(30, Math.max(0, r.i("timer", 5))) * 1000L;
        long until = System.currentTimeMillis() + wait;
        Map<String, Object> reply;
        synchronized (eventLock) {
            String sent = r.p("stamp");
            while (String.valueOf(stamp).equals(sent) && System.currentTimeMillis() < until) {
                eventLock.wait(Math.max(1, until - System.currentTimeMillis()));
            }
            reply = Json.obj("success", true, "stamp", String.valueOf(stamp), "halt", halt, "adm_update", admUpdate);
            if (volumeProgress >= 0) {
                reply.put("maintenance", Json.obj("function", "remove_volume", "progress", volumeProgress));
                volumeProgress = Math.min(100, volumeProgress + 25);
            }
        }
        r.json(reply);
    }

    /** act=get_updating_status: phase and progress of a firmware update; each call moves it on. */
    private void firmwareStatus(Req r) throws IOException {
        Session s = session(r);
        if (s == null) return;
        if (!"get_updating_status".equals(r.p("act"))) {
            r.error(5301, "unexpected act");
            return;
        }
        int phase, progress;
        synchronized (eventLock) {
            if (fwStep < 0 || fwStep >= FW_PHASES.length * 3) {
                phase = 0;
                progress = 0;
                fwStep = -1;
            } else {
                phase = FW_PHASES[fwStep / 3];
                progress = (fwStep % 3) * 50;
                fwStep++;
            }
        }
        r.ok("phase", phase, "progress", progress, "requester", fwStep < 0 ? "" : s.account);
    }
}
