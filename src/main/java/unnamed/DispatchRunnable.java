package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.view.Surface;

import androidx.core.provider.FontsContractCompat;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;
import com.velveza.library.asustorfileaccess.kt.database.entity.UploadTaskEntity;
import com.velveza.libraryasustorlogin.login.database.LoginDatabase;
import com.velveza.libraryasustorlogin.login.database.LoginDatabaseKt;
import com.velveza.libraryasustorlogin.login.database.LoginInfoEntity;
import com.velveza.libraryasustorlogin.login.database.NasLoginInfoEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;




/**
 * One Runnable type dispatches many unrelated tasks, chosen by kind; first and second are cast per
 * case, so a caller must pass the exact types its kind expects or run() throws ClassCastException.
 * Kind 21 is SerialExecutor's task wrapper (runs the task, then the next one). Kind 13 brings the
 * logins of the older login database (where the sibling apps' merge writes) into LoginDatabaseKt,
 * which the server list reads, then completes on the main thread. The app kinds wait in
 * DispatchRunnablePendingCases for their hosts (the kinds above 25 ran the VideoSource branch
 * there); a kind with no branch here throws.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable(int kind, Object object, Object object2) {
        this.kind = kind;
        this.first = object;
        this.second = object2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // The Surface is released before the SurfaceTexture it was built on.
                surface.release();
                surfaceTexture.release();
                return;
            }
            case 10:
                ((FontsContractCompat.FontRequestCallback) this.first).onTypefaceRetrieved((Typeface) this.second);
                return;
            case 22: {
                Context context = (Context) this.first;
                UploadTaskEntity uploadTaskEntity = (UploadTaskEntity) this.second;
                UploadDao uploadDaoWrapper = FileAccessDatabase.LATEST_VERSION.getInstance(context).uploadDao();
                uploadDaoWrapper.getClass();
                SqliteConnection.performBlocking(uploadDaoWrapper.database, false, true,
                        new UploadTaskRowWriter(uploadDaoWrapper, uploadTaskEntity, 2));
                return;
            }
            case 13: {
                Context context = (Context) this.first;
                Completion completion = (Completion) this.second;
                Intrinsics.checkNotNull(context);
                Iterable loginInfos = LoginDatabase.getInstance(context).LoginDao().getLoginInfoList();
                LoginInfoDao loginDao = LoginDatabaseKt.getInstance(context).loginDao();
                List storedInfos = loginDao.getAll();
                ArrayList currentInfos = new ArrayList<>();
                Intrinsics.checkNotNull(loginInfos);
                for (LoginInfoEntity loginInfo : (Iterable<LoginInfoEntity>) loginInfos) {
                    // Each login is converted through a JSON round trip, so only fields with
                    // matching names carry over into the new entity.
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    Object converted = gson.fromJson(gson.toJson(loginInfo), NasLoginInfoEntity.class);
                    // The older entity's useHttps field is isUseHttps in the newer one.
                    ((NasLoginInfoEntity) converted).setUseHttps(loginInfo.isUseHttps());
                    Intrinsics.checkNotNullExpressionValue(converted, "fromJson(...)");
                    Iterator iterator = storedInfos.iterator();
                    Object candidate;
                    NasLoginInfoEntity storedInfo;
                    // find the stored entry with the same host and account
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        storedInfo = (NasLoginInfoEntity) candidate;
                    } while (!Intrinsics.areEqual(storedInfo.getHostId(), loginInfo.getHostId())
                            || !Intrinsics.areEqual(storedInfo.getAccount(), loginInfo.getAccount()));
                    NasLoginInfoEntity match = (NasLoginInfoEntity) candidate;
                    // Values kept only in the stored entity, the IPv6 arrays and QR serial, are
                    // copied across; the JSON conversion would otherwise drop them.
                    if (match != null) {
                        NasLoginInfoEntity convertedInfo = (NasLoginInfoEntity) converted;
                        convertedInfo.setIpv6LocalArray(match.getIpv6LocalArray());
                        convertedInfo.setIpv6GlobalArray(match.getIpv6GlobalArray());
                        convertedInfo.setQrSerial(match.getQrSerial());
                    }
                    currentInfos.add(converted);
                }
                // These diffs rely on the entity's equals. Stored rows missing from the current
                // list are deleted, new ones are inserted, and the rest are updated.
                ArrayList removed = new ArrayList<>(storedInfos);
                ArrayList updated = new ArrayList<>(currentInfos);
                ArrayList added = new ArrayList<>(currentInfos);
                removed.removeAll(currentInfos);
                added.removeAll(storedInfos);
                // These removals leave in updated only rows present in both lists.
                updated.removeAll(removed);
                updated.removeAll(added);
                // Delete runs first, then insert, then update; the completion is posted to the
                // main looper only after all three.
                // A row whose login the older database still holds is replaced below rather than
                // deleted, so what was read about its NAS (deleted with the login) stays.
                java.util.Set<String> kept = new java.util.HashSet<>();
                for (Object info : currentInfos) {
                    kept.add(((NasLoginInfoEntity) info).getHostId() + "/" + ((NasLoginInfoEntity) info).getAccount());
                }
                for (Object info : removed) {
                    NasLoginInfoEntity gone = (NasLoginInfoEntity) info;
                    if (!kept.contains(gone.getHostId() + "/" + gone.getAccount())) {
                        loginDao.deleteLoginInfo(gone.getHostId(), gone.getAccount());
                    }
                }
                // insert replaces a row of the same hostId and account, so it serves the updates too.
                for (Object info : added) {
                    loginDao.insert((NasLoginInfoEntity) info);
                }
                for (Object info : updated) {
                    loginDao.insert((NasLoginInfoEntity) info);
                }
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(completion::onComplete);
                return;
            }
            case 21: {
                Runnable runnable = (Runnable) this.first;
                SerialExecutor serialExecutor = (SerialExecutor) this.second;
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                return;
            }
            default:
                throw new IllegalArgumentException("unknown DispatchRunnable kind " + this.kind);
        }
    }
}
