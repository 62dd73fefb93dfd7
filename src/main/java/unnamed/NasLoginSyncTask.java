/*
 * Runnable that performs one of seven login-record jobs, chosen by type, and then posts a result
 * to the main thread. Five jobs load the stored record matching the given login, copy one group of
 * changed fields onto it (WAN IP, HTTP and HTTPS ports, DDNS, the wow fields, or cloud id),
 * serialize it with Gson into the nasLoginInfo column and write it through
 * ShareFolderRemote.updateAllLogins. Type 3 inserts the login into each server in a loaded list,
 * and type 4 writes account, host id and the full JSON without loading anything. Every job ends by
 * migrating the given login to a LoginInfoEntity and posting a MainThreadCallback with a per-job
 * code.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class NasLoginSyncTask implements Runnable {

    /**
     * Used for loading, writing and the package name; when it is null the store steps are skipped,
     * but the callback is still posted.
     */
    public final Context context;
    public final NasLoginInfoEntity loginEntity;
    /**
     * Handed unchanged to MainThreadCallback with the result; this class never calls it itself.
     */
    public final Context callbackContext;

    public NasLoginSyncTask(Context context, NasLoginInfoEntity loginEntity, Context callback, int i10) {
        this.type = i10;
        this.context = context;
        this.loginEntity = loginEntity;
        this.callbackContext = callback;
    }

    /**
     * Selects the job in run: 0 to 5 have their own cases, and any other value runs the cloud-id
     * job.
     */
    public final int type;

    @Override
    public final void run() {
        int i10 = this.type;
        Context context = this.context;
        NasLoginInfoEntity loginEntity = this.loginEntity;
        Context callback = this.callbackContext;
        int i11 = 0;
        // Codes posted with the callback differ from the type: 0 posts 3, 1 posts 4, 2 posts 2, 3
        // posts 5, 4 posts 6, 5 posts 1, any other type posts 0.
        switch (i10) {
            case 0:
                Context appCtx = context;
                NasLoginInfoEntity nasLogin = loginEntity;
                Context cb = callback;
                Object ignore = ShareFolderRemote.TYPE_CURSOR;
                NasLoginInfoEntity existing;
                if (appCtx != null && nasLogin != null) {
                    // Looks up the stored record for this package that matches the incoming login;
                    // it can be null, and each use below checks for that.
                    existing = LoginInfoLoader.load(appCtx, appCtx.getPackageName(), nasLogin);
                    String wanIp = nasLogin.getWanIp();
                    // Only a non-null incoming WAN IP that differs from the stored one triggers a
                    // write; stored A with incoming B writes, while an incoming null writes
                    // nothing.
                    if (wanIp != null && !Intrinsics.areEqual(existing != null ? existing.getWanIp() : null, wanIp)) {
                        if (existing != null) {
                            existing.setWanIp(nasLogin.getWanIp());
                        }
                        ContentValues cv = new ContentValues();
                        Gson gson = new Gson();
                        // The whole merged record is stored as JSON, not only the changed field.
                        cv.put("nasLoginInfo", gson.toJson(existing));
                        ShareFolderRemote.updateAllLogins(appCtx, existing, cv);
                    }
                }
                // The result is built from the incoming login, not the stored record, so it
                // carries the caller's values even when nothing was written.
                LoginInfoEntity result = nasLogin != null ? nasLogin.migrateLoginInfoEntity() : null;
                Looper loop = Looper.getMainLooper();
                // Posting through a Handler on the main looper runs the callback on the main
                // thread, whichever thread ran this task.
                new Handler(loop).post(new MainThreadCallback(cb, result, 3));
                return;
            case 1:
                Context appCtx2 = context;
                NasLoginInfoEntity nasLogin2 = loginEntity;
                Context cb2 = callback;
                Object dummy = ShareFolderRemote.TYPE_CURSOR;
                NasLoginInfoEntity existing2;
                if (appCtx2 != null && nasLogin2 != null) {
                    existing2 = LoginInfoLoader.load(appCtx2, appCtx2.getPackageName(), nasLogin2);
                    String httpVal = nasLogin2.getPortHttp();
                    // A write happens when either port is non-null and differs from the stored
                    // one; both ports are then copied, so an incoming null port replaces the
                    // stored value whenever the other port changed.
                    if ((httpVal == null || Intrinsics.areEqual(existing2 != null ? existing2.getPortHttp() : null, httpVal))
                            && ((httpVal = nasLogin2.getPortHttps()) == null || Intrinsics.areEqual(existing2 != null ? existing2.getPortHttps() : null, httpVal))) {
                    } else {
                        if (existing2 != null) {
                            existing2.setPortHttp(nasLogin2.getPortHttp());
                        }
                        if (existing2 != null) {
                            existing2.setPortHttps(nasLogin2.getPortHttps());
                        }
                        ContentValues cv2 = new ContentValues();
                        Gson gson2 = new Gson();
                        cv2.put("nasLoginInfo", gson2.toJson(existing2));
                        ShareFolderRemote.updateAllLogins(appCtx2, existing2, cv2);
                    }
                }
                LoginInfoEntity result2 = nasLogin2 != null ? nasLogin2.migrateLoginInfoEntity() : null;
                Looper loop2 = Looper.getMainLooper();
                new Handler(loop2).post(new MainThreadCallback(cb2, result2, 4));
                return;
            case 2:
                Context appCtx3 = context;
                NasLoginInfoEntity nasLogin3 = loginEntity;
                Context cb3 = callback;
                Object placeholder = ShareFolderRemote.TYPE_CURSOR;
                NasLoginInfoEntity existing3;
                if (appCtx3 != null && nasLogin3 != null) {
                    existing3 = LoginInfoLoader.load(appCtx3, appCtx3.getPackageName(), nasLogin3);
                    String ddnsVal = nasLogin3.getDdns();
                    // Same rule as the WAN IP job: write only for a non-null DDNS that differs
                    // from the stored one.
                    if (ddnsVal != null && !Intrinsics.areEqual(existing3 != null ? existing3.getDdns() : null, ddnsVal)) {
                        if (existing3 != null) {
                            existing3.setDdns(nasLogin3.getDdns());
                        }
                        ContentValues cv3 = new ContentValues();
                        Gson gson3 = new Gson();
                        cv3.put("nasLoginInfo", gson3.toJson(existing3));
                        ShareFolderRemote.updateAllLogins(appCtx3, existing3, cv3);
                    }
                }
                LoginInfoEntity result3 = nasLogin3 != null ? nasLogin3.migrateLoginInfoEntity() : null;
                Looper loop3 = Looper.getMainLooper();
                new Handler(loop3).post(new MainThreadCallback(cb3, result3, 2));
                return;
            case 3:
                Context appCtx4 = context;
                NasLoginInfoEntity nasLogin4 = loginEntity;
                Context cb4 = callback;
                Object dummy4 = ShareFolderRemote.TYPE_CURSOR;
                if (appCtx4 != null) {
                    // Inserts happen only for a non-null, non-empty server list; otherwise only
                    // the callback runs.
                    ArrayList<String> servers = CoroutineScopes.loadServerList(appCtx4);
                    if (servers != null && !servers.isEmpty()) {
                        // The show flag, computed from the package name, a key built from the
                        // login and "1", is set before conversion to content values, so each
                        // insert carries it.
                        String key = LoginInfoUtils.buildLoginKey(appCtx4, appCtx4.getPackageName(), nasLogin4);
                        String pkg4 = appCtx4.getPackageName();
                        Intrinsics.checkNotNullExpressionValue(pkg4, "getPackageName(...)");
                        nasLogin4.setShowFlag(LoginInfoUtils.computeShowFlag(pkg4, key, "1"));
                        ContentValues cv4 = LoginInfoUtils.toContentValues(nasLogin4);
                        int j = servers.size();
                        // One insert per server with the same content values; i11 starts at 0 from
                        // its declaration above the switch.
                        while (i11 < j) {
                            String srv = servers.get(i11);
                            i11++;
                            ShareFolderRemote.insertLoginInfo(appCtx4, srv, nasLogin4, cv4);
                        }
                    }
                }
                // The result is migrated whether or not any insert happened.
                LoginInfoEntity result4 = nasLogin4.migrateLoginInfoEntity();
                Looper loop4 = Looper.getMainLooper();
                new Handler(loop4).post(new MainThreadCallback(cb4, result4, 5));
                return;
            case 4:
                Context appCtx5 = context;
                NasLoginInfoEntity nasLogin5 = loginEntity;
                Context cb5 = callback;
                Object ig = ShareFolderRemote.TYPE_CURSOR;
                if (appCtx5 != null) {
                    // Nothing is loaded or compared here: account, hostId and the full incoming
                    // login as JSON go straight to updateAllLogins.
                    ContentValues cv5 = new ContentValues();
                    cv5.put("account", nasLogin5.getAccount());
                    cv5.put("hostId", nasLogin5.getHostId());
                    Gson gson4 = new Gson();
                    cv5.put("nasLoginInfo", gson4.toJson(nasLogin5));
                    ShareFolderRemote.updateAllLogins(appCtx5, nasLogin5, cv5);
                }
                LoginInfoEntity result5 = nasLogin5.migrateLoginInfoEntity();
                Looper loop5 = Looper.getMainLooper();
                new Handler(loop5).post(new MainThreadCallback(cb5, result5, 6));
                return;
            case 5:
                Context appCtx6 = context;
                NasLoginInfoEntity nasLogin6 = loginEntity;
                Context cb6 = callback;
                Object skip = ShareFolderRemote.TYPE_CURSOR;
                NasLoginInfoEntity existing4;
                if (appCtx6 != null && nasLogin6 != null) {
                    existing4 = LoginInfoLoader.load(appCtx6, appCtx6.getPackageName(), nasLogin6);
                    String wowName = nasLogin6.getWowUserName();
                    // Any of WowUserName, WowPwd or WowDevices being non-null and different
                    // triggers a write, and then all three are copied from the incoming login.
                    if ((wowName == null || Intrinsics.areEqual(existing4 != null ? existing4.getWowUserName() : null, wowName))
                            && ((wowName = nasLogin6.getWowPwd()) == null || Intrinsics.areEqual(existing4 != null ? existing4.getWowPwd() : null, wowName))
                            && ((wowName = nasLogin6.getWowDevices()) == null || Intrinsics.areEqual(existing4 != null ? existing4.getWowDevices() : null, wowName))) {
                    } else {
                        if (existing4 != null) {
                            existing4.setWowUserName(nasLogin6.getWowUserName());
                        }
                        if (existing4 != null) {
                            existing4.setWowPwd(nasLogin6.getWowPwd());
                        }
                        if (existing4 != null) {
                            existing4.setWowDevices(nasLogin6.getWowDevices());
                        }
                        ContentValues cv6 = new ContentValues();
                        Gson gson5 = new Gson();
                        cv6.put("nasLoginInfo", gson5.toJson(existing4));
                        ShareFolderRemote.updateAllLogins(appCtx6, existing4, cv6);
                    }
                }
                LoginInfoEntity result6 = nasLogin6 != null ? nasLogin6.migrateLoginInfoEntity() : null;
                Looper loop6 = Looper.getMainLooper();
                new Handler(loop6).post(new MainThreadCallback(cb6, result6, 1));
                return;
            default:
                Context appCtx7 = context;
                NasLoginInfoEntity nasLogin7 = loginEntity;
                Context cb7 = callback;
                Object discard = ShareFolderRemote.TYPE_CURSOR;
                NasLoginInfoEntity existing5;
                if (appCtx7 != null && nasLogin7 != null) {
                    existing5 = LoginInfoLoader.load(appCtx7, appCtx7.getPackageName(), nasLogin7);
                    String cloudId = nasLogin7.getCloudId();
                    // Same rule as the WAN IP job, applied to the cloud id.
                    if (cloudId != null && !Intrinsics.areEqual(existing5 != null ? existing5.getCloudId() : null, cloudId)) {
                        if (existing5 != null) {
                            existing5.setCloudId(nasLogin7.getCloudId());
                        }
                        ContentValues cv7 = new ContentValues();
                        Gson gson6 = new Gson();
                        cv7.put("nasLoginInfo", gson6.toJson(existing5));
                        ShareFolderRemote.updateAllLogins(appCtx7, existing5, cv7);
                    }
                }
                LoginInfoEntity result7 = nasLogin7 != null ? nasLogin7.migrateLoginInfoEntity() : null;
                Looper loop7 = Looper.getMainLooper();
                new Handler(loop7).post(new MainThreadCallback(cb7, result7, 0));
                return;
        }
    }
}
