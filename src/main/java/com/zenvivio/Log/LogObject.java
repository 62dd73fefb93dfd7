/*
 * Records P2P connect and disconnect events as LogPackage rows in LogDB, uploads them in batches,
 * and writes text and CSV log lines under the app's external cache directory. The static entry
 * points forward to the single instance only once getInstance has created it, so calls made
 * earlier are dropped. init must run first: it prepares the folders, opens the database with a
 * read callback, fills device-wide LogPackage fields, starts the check thread and records the
 * package name. The check thread asks the database to check its events; packages read back through
 * the callback go to uploadPackages, which posts them via LogSession and cleans them from the
 * database when the server accepts them.
 */
package com.zenvivio.Log;

import android.content.Context;
import android.util.Log;

import com.zenvivio.liborbwebiot.request.RequestExecutors;
import com.zenvivio.m2m.ORBConnectObject;

import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * Tracking the connection events and writing log files
 *
 * Connection events are written to the database, which is checked periodically;
 * the stored events are then uploaded to the log server.
 */


public class LogObject {
    /**
     * Created by getInstance and never replaced; the static helpers read it once into a local and
     * do nothing while it is null.
     */
    private static LogObject instance = null;

    /**
     * Static, so setCSVName affects the shared instance; writeLogFile drops CSV lines while it is
     * null or empty.
     */
    private static String csvName = null; //not null then CSV will be enabled

    private LogDB database = null;
    private SysInfo sysInfo = null;
    /**
     * Set by prepareDirectories to the SampleSDK/Log folder under the external cache dir, or back
     * to null when that folder is not writable, which turns off all file logging in writeLogFile.
     */
    private String logDir = null;
    /**
     * Holds the CSV file; set only when the log folder was writable, otherwise CSV lines are
     * dropped.
     */
    private String reportDir = null;


    /**
     * Mixed into every cid hash; set at the end of the first init from the application context.
     */
    private String packageName = null;
    /**
     * Started by init, interrupted and cleared by Release so that a later init starts a new one.
     */
    private Thread checkThread = null;

    /**
     * Batch of the current upload; the response callback clears it and sets it back to null.
     */
    private List<LogPackage> pendingPackages = null; //uploading packages queue

    /**
     * Gives 14 digits, e.g. 20240101093000, appended to the session number; shared instance, so
     * formatting locks on it.
     */
    private final SimpleDateFormat sessionTimeFormat = new SimpleDateFormat("yyyyMMddHHmmss",
            Locale.US
    );

    private LogObject() {

    }


    /**
     * Formats with String.format, so a % in str without matching args throws to the caller; output
     * reaches logcat only when LOG_DEBUG is on.
     */
    public static void D(String TAG, String str, Object... args) {
        if (ORBConnectObject.LOG_DEBUG) {
            Log.i(TAG, String.format(str, args));
        }
    }

    public static void V(String TAG, String str, Object... args) {
    }

    public static void HttpConnectInfo(String TAG, String host, String path, String param, String error) {
        LogObject inst = instance;
        if (inst != null) {
            inst.trackHttpConnectInfo(TAG, host, path, param, error);
        }

    }

    //print log with the assigned type
    //"crash" prints crash_"date".txt, "CSV" prints to the csvName.csv, "log" prints to log_"date".txt,
    //any other type prints to "type"_"date".txt
    //Only CSV lines are printed to file without timestamp
    public static void L(String type, String str, Object... args) {
        // Until getInstance has run the line is discarded; otherwise writeLogFile picks the file
        // and writes on a new thread.
        LogObject inst = instance;
        if (inst != null) {
            inst.writeLogFile(type, str, args);
        }
    }

    /**
     * Same as L with the type log, so the line is written only when LOG_DEBUG is on.
     */
    public static void L(String str, Object... args) {
        LogObject inst = instance;
        if (inst != null) {
            inst.writeLogFile("log", str, args);
        }
    }

    public void trackHttpConnectInfo(String tag, String host, String path, String param, String error) {
    }

    //For tracking app action, include connect time, error type, connection state P2P Type
    public static void P2PConnectInfo(String camName, long connectTime, int error_code, int state, int type, int speedTime, String tag, String ip) {
        // Connect events carry no broken time; state and type are stored as p2pType and p2pMode.
        LogObject inst = instance;
        if (inst != null) {
            inst.addConnectEvent(camName, connectTime, error_code, state, type, 0, speedTime, tag, ip);
        }
    }

    //For tracking app action, include disconnect time, spend time, connection state , P2P Type
    public static void P2PDisconnectInfo(String camName, int state, int type, int broken_time, String tag) {
        LogObject inst = instance;
        if (inst != null) {
            // Disconnect events carry zero connect time and error code, an empty ip, and
            // broken_time as spend_time.
            inst.addConnectEvent(camName, 0L, 0, state, type, broken_time, 0, tag, "");
        }
    }

    /**
     * Hashes the platform-default bytes of base and returns 64 lowercase hex digits, two per byte,
     * so the byte 0x0a becomes 0a; if SHA-256 is unavailable it returns an empty string.
     */
    private String sha256(String base) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(base.getBytes());
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                String hex = String.format("%02x", hash[i]);
                hexString.append(hex);
            }

            return hexString.toString();

        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
        }
        return "";
    }


    /**
     * Runs on the check thread; does nothing after Release has nulled the database.
     */
    private void checkEvents() {//called periodically, lets the database check the stored events
        if (database == null) return;
        database.checkEventList();
    }

    private void prepareDirectories(Context context) {//create folders to store log files.
        File dir = new File(context.getExternalCacheDir() + "/SampleSDK");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File subdir = new File(context.getExternalCacheDir() + "/SampleSDK" + "/Log");
        if (!subdir.exists()) {
            subdir.mkdirs();
        }
        // Only the first call sets the path; later calls reuse it, or leave it null if it was
        // found unwritable.
        if (logDir == null) {
            logDir = context.getExternalCacheDir() + "/SampleSDK" + "/Log";
        }

        File ldir = new File(logDir);
        // A writable folder has its day-old files pruned on each init; an unwritable one sets
        // logDir to null and disables file logging.
        if (ldir.canWrite()) {
            if (!ldir.exists()) {
                ldir.mkdirs();
            } else {
                deleteOldFiles(ldir);
            }
        } else {
            logDir = null;
        }

        // The report folder sits beside SampleSDK under the cache dir and is created only when the
        // log folder is writable.
        if (reportDir == null) {
            reportDir = context.getExternalCacheDir() + "/Report";
            if (ldir.canWrite()) {
                File rdir = new File(reportDir);
                if (!rdir.exists()) {
                    rdir.mkdirs();
                }
            } else {
                reportDir = null;
            }

        }
    }


    /**
     * Drops the event when init has not run or Release has closed the database.
     */
    private void saveEvent(LogPackage lp) {//call to logDB and insert the log report to log db for current event
        if (database != null) {
            database.insertEvent(lp);
        }
    }

    /**
     * The limit is 1000*60*60*24 = 86,400,000 ms, so a file changed 25 hours ago is deleted and
     * one from 23 hours ago stays; a failure on one file is ignored and the loop goes on.
     */
    private void deleteOldFiles(File ldir) { //delete log files older than 24 hours
        String[] filelist = ldir.list();
        if (filelist == null || filelist.length == 0) {
            return;
        }
        long date = System.currentTimeMillis();
        for (String f : filelist) {
            try {
                File file = new File(ldir.getPath() + "/" + f);
                if (file.exists()) {
                    long mod = file.lastModified();
                    long diff = date - mod;
                    //more than 24 hours
                    if (diff > 1000 * 60 * 60 * 24) {
                        V("LogObject", "old file " + f);
                        file.delete();
                    }
                }
            } catch (Exception e) {

            }

        }

    }

    /**
     * Events with any of these four error codes return before a package is built, so they are
     * neither saved nor uploaded.
     */
    private void addConnectEvent(String id, long connect_time, int error_code, int state, int type, int broken_time, int duration, String tag, String ip) {//construct the log report and save it
        if (error_code == 1005 ||
                error_code == 3100 ||
                error_code == 3101 ||
                error_code == 3900
                ) { //these error codes are not tracked
            return;
        }
        LogPackage lp = new LogPackage();
        lp.app_id = packageName;
        // The id is hashed together with the package name, so the same id gives a different cid in
        // another app; getSessionNumber uses the same hash.
        lp.cid = sha256(id + packageName);
        lp.error_code = error_code;
        lp.p2pType = state;
        lp.p2pMode = type;
        lp.connect_time = connect_time;
        lp.spend_time = broken_time;
        lp.speedTime = duration;
        lp.tag = tag;
        lp.ip = ip;

        // Network and version fields keep their defaults when init has not set sysInfo.
        if (sysInfo != null) {
            lp.HasWifi = sysInfo.isWifiConnected();
            lp.appVersion = sysInfo.getAppVersionName();
            lp.appVersionCode = String.valueOf(sysInfo.getAppVersionCode());
        }

        saveEvent(lp);
    }

    //send packages to server
    private void postLog(String j, LogSession.LogSessionResponse cb) {
        // LogSession runs on the shared request executor; cb is called on the main thread with the
        // HTTP status, or 0 when no status was read.
        new LogSession(cb).executeOnExecutor(RequestExecutors.getExecutor(), j);
    }

    public static LogObject getInstance() {
        if (instance == null)
            instance = new LogObject();
        return instance;
    }


    //print to local file
    private void appendLine(String fileName, String content) {
        // Locking on this keeps the per-line writer threads from interleaving within a file; each
        // call opens the file in append mode and closes it, and write errors are dropped.
        synchronized (this) {
            try (FileOutputStream out = new FileOutputStream(fileName, true)) {
                out.write(content.getBytes());
                out.write("\r\n".getBytes());
            } catch (Exception e) {
            }
        }
    }

    private String currentSessionTime() {
        // SimpleDateFormat keeps internal state while formatting, hence the lock on the shared
        // formatter.
        synchronized (sessionTimeFormat) {
            return sessionTimeFormat.format(new Date());
        }
    }

    public static void setCSVName(String name) {
        csvName = name;
    }

    /**
     * Nulling the database makes saveEvent and checkEvents no-ops; the interrupt ends the check
     * thread's sleep and loop. Directories, sysInfo and packageName are kept, so init can run
     * again.
     */
    public void Release() {
        if (database != null) {
            database.close();
        }
        database = null;

        if (checkThread != null) {
            checkThread.interrupt();
        }
        checkThread = null;
    }

    /**
     * Joins the first and last 8 of the 64 hex digits with the 14-digit time, giving 8 + 8 + 14 =
     * 30 characters.
     */
    public String getSessionNumber(String id) {
        String cid = sha256(id + packageName);
        return cid.substring(0, 8) + cid.substring(cid.length() - 8) + currentSessionTime();
    }

    public void init(Context context) {
        // Directories come first so logDir is known before any L call writes.
        prepareDirectories(context);

        // Repeated calls keep the existing database and callback; the callback only uploads a
        // completed, non-empty read.
        if (database == null) {
            database = new LogDB(context);
            database.setCB(new LogDB.LogCB() {
                @Override
                public void onRead(boolean done, List<LogPackage> packages) {
                    if (done && packages != null && packages.size() > 0) {
                        uploadPackages(packages);
                    }
                }
            });
        }
        sysInfo = SysInfo.getInstance(context);
        // These are static LogPackage fields, shared by every package built afterwards.
        LogPackage.BLE_Version = sysInfo.getBluetoothVersion();
        LogPackage.EnableBLE = sysInfo.isBluetoothEnabled();
        LogPackage.HasNFC = sysInfo.hasNFC();
        LogPackage.HasTelephone = sysInfo.hasTelephony();
        LogPackage.Carrier = sysInfo.getCurrentNetworkOperator();

        // The thread waits 30 s, then calls checkEvents every 10 minutes until interrupted; an
        // interrupt during either sleep ends it.
        if (checkThread == null) {
            checkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        //init query at 30 seconds
                        Thread.sleep(30000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    while (!Thread.currentThread().isInterrupted()) {
                        checkEvents();
                        try {
                            //query regularly at 10 minutes
                            Thread.sleep(10 * 60 * 1000);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }

                }
            });
            checkThread.start();
        }

        // Kept across Release, so only the first init sets it.
        if (packageName == null) {
            packageName = context.getApplicationContext().getPackageName();
        }

    }

    /**
     * Builds one body with a DEVICE object and an ORBWEBCONNECT array holding one entry per
     * package that serialized; when none did, nothing is posted and the events stay stored.
     */
    private void uploadPackages(List<LogPackage> packages) {
        JSONObject json = new JSONObject();
        JSONArray array;
        try {
            // Failures building any part are swallowed; a package that fails to serialize is left
            // out of the body but is still cleaned from the database once the upload is accepted.
            json.put("DEVICE", LogPackage.getDeviceJSON());
        } catch (Exception e) {
        }

        array = new JSONArray();

        for(LogPackage pack:packages){
            try{
                array.put(pack.getM2MJSON());
            }catch(Exception e){}
        }

        if (array.length() > 0) {
            try {
                json.put("ORBWEBCONNECT", array);
            } catch (Exception e) {
            }

            // Kept in a field because the callback runs later, after this method has returned.
            pendingPackages = packages;

            // Stored events are deleted only when the server accepted them (a 2xx status); after
            // an HTTP error or a failed connection they stay for the next check.
            postLog(json.toString(), new LogSession.LogSessionResponse() {
                @Override
                public void onResponse(int code, Object obj) {
                    if (pendingPackages != null) {
                        if (database != null && code >= 200 && code < 300) {
                            database.cleanEvent(pendingPackages);
                        }
                        // The list is cleared whatever the status; events that were not cleaned
                        // are read again from the database on a later check.
                        pendingPackages.clear();
                        pendingPackages = null;
                    }
                }
            });
        }

    }

    /**
     * Returns without writing when the log folder is unavailable or type is null.
     */
    private void writeLogFile(String type, String str, Object... args) {
        if (logDir == null) return;
        if (type == null) return;

        String path = null;

        // Type names compare case-insensitively, so Crash or CRASH also select the crash file.
        if (type.equalsIgnoreCase("CSV")) {
            if (csvName == null || csvName.length() == 0) return;
            if (reportDir == null) return;
            path = reportDir + "/" + csvName + ".csv";
        } else if (type.equalsIgnoreCase("crash")) {
            // Crash files are named to the second, so each crash line usually gets its own file;
            // log and other types share one file per day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
            Date currentTime = new Date();
            String dateString = formatter.format(currentTime);
            path = logDir + "/crash_" + dateString + ".txt";
        } else if (type.equalsIgnoreCase("log")) {
            // Plain and custom-type lines are written only when LOG_DEBUG is on; crash and CSV
            // lines are written regardless.
            if (!ORBConnectObject.LOG_DEBUG) return;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date currentTime = new Date();
            String dateString = formatter.format(currentTime);
            path = logDir + "/log_" + dateString + ".txt";
        } else {
            if (!ORBConnectObject.LOG_DEBUG) return;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date currentTime = new Date();
            String dateString = formatter.format(currentTime);
            path = logDir + "/" + type + "_" + dateString + ".txt";
        }


        String logstr = null;

        // CSV rows get no time prefix so the file stays plain CSV; other lines start with a
        // [HH:mm:ss] stamp.
        if (type.equalsIgnoreCase("CSV")) {
            logstr = String.format(str, args);
        } else {
            SimpleDateFormat formatter = new SimpleDateFormat("[HH:mm:ss] ", Locale.getDefault());
            Date date = new Date();
            String dateString = formatter.format(date);
            logstr = dateString + String.format(str, args);
        }
        final String f = path;
        final String l = logstr;
        // Each line is written on its own new thread, so callers do not wait on file I/O.
        new Thread(new Runnable() {
            @Override
            public void run() {
                appendLine(f, l);
            }
        }).start();
    }


}
