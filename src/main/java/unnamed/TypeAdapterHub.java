/*
 * Bundles unrelated small implementations behind one class whose int kind selects behavior, and
 * only create and toString read kind. Static helpers convert a File into a LocalFile and a Java
 * TLS protocol name into a TlsProtocolVersion. Two getters lazily create process-wide
 * PersistentStore and SettingsHolder singletons with double-checked locking on this hub.
 * initPreferences fills the settings holder's SharedPreferences fields, which is why
 * getSettingsInstance publishes the holder before calling it. The remaining methods adapt bytes,
 * key factories, response bodies, digests, retry policy and profile-install logging.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velveza.aidata.plus.offline.data.LocalFile;

import java.io.File;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class TypeAdapterHub
        implements Transformer, Converter, Keyed, Factory, Mapper, Codec, Holder2, Validator, Resolver {
    /**
     * The shared instances differ only in kind. None has kind 23, so create on any of them takes
     * the default branch, and only KIND_FIVE gets the custom toString text.
     */
    public static final TypeAdapterHub KIND_ONE = new TypeAdapterHub(1);
    public static final TypeAdapterHub KIND_TWO = new TypeAdapterHub(2);
    public static final TypeAdapterHub KIND_FOUR = new TypeAdapterHub(4);
    public static final TypeAdapterHub KIND_FIVE = new TypeAdapterHub(5);
    public static final TypeAdapterHub KIND_SIX = new TypeAdapterHub(6);

    public final int kind;

    public TypeAdapterHub(int kind) { this.kind = kind; }

    /**
     * Builds an instance with kind 0, and only when the set is empty. A non-empty set throws
     * whatever ErrorFactory.create builds from the iterator.
     */
    public TypeAdapterHub(Set set) {
        kind = 0;
        new HashMap<>();
        new HashMap<>();
        Iterator iterator = set.iterator();
        // No elements are expected; any element is reported as an error.
        if (iterator.hasNext()) {
            throw ErrorFactory.create(iterator);
        }
    }

    /**
     * A directory gets type "folder" and anything else gets "file". For a path that does not
     * exist, File reports neither directory nor file, a length of 0 and a lastModified of 0, so
     * the result is a "file" with size 0 and time 0.
     */
    public static LocalFile toLocalFile(File file) {
        String type;
        if (file.isDirectory()) {
            type = "folder";
        } else {
            type = "file";
        }

        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        LocalFile localFile = new LocalFile(absolutePath);
        String name = file.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        localFile.setName(name);
        localFile.setSize(file.length());
        localFile.setType(type);
        localFile.setModifyTime(file.lastModified());
        return localFile;
    }

    /**
     * Each hash case is confirmed with equals, so a colliding string still falls through to the
     * exception. Matching is exact: "TLSv1.2" gives TLS_1_2, while "tlsv1.2" or an empty string
     * throws IllegalArgumentException naming the input.
     */
    public static TlsProtocolVersion tlsVersionForJavaName(String javaName) {
        Intrinsics.checkNotNullParameter(javaName, "javaName");
        int hashCode = javaName.hashCode();
        if (hashCode != 79201641) {
            if (hashCode != 79923350) {
                switch (hashCode) {
                    case -503070503:
                        if (javaName.equals("TLSv1.1")) {
                            return TlsProtocolVersion.TLS_1_1;
                        }
                        break;
                    case -503070502:
                        if (javaName.equals("TLSv1.2")) {
                            return TlsProtocolVersion.TLS_1_2;
                        }
                        break;
                    case -503070501:
                        if (javaName.equals("TLSv1.3")) {
                            return TlsProtocolVersion.TLS_1_3;
                        }
                        break;
                    default:
                        break;
                }
            } else if (javaName.equals("TLSv1")) {
                return TlsProtocolVersion.TLS_1_0;
            }
        } else if (javaName.equals("SSLv3")) {
            return TlsProtocolVersion.SSL_3_0;
        }
        throw new IllegalArgumentException("Unexpected TLS version: ".concat(javaName));
    }

    /**
     * The digest is left untouched whatever is passed in.
     */
    @Override
    public void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public Object apply(Object obj) {
        // Any argument that is not a byte array or null makes this cast throw ClassCastException.
        return (byte[]) obj;
    }

    @Override
    public boolean shouldRetry(Request request) {
        // Retries are never requested, whatever the request.
        return false;
    }

    // Packs the smaller of the width and height ratios into both halves of the result.
    public long minRatio(long srcSize, long dstSize) {
        // Each long packs two floats, one in the high 32 bits and one in the low 32 bits. For a
        // source of (100, 50) and a destination of (200, 200), the ratios are 2 and 4, so the
        // scale is 2. A zero source half gives an infinite ratio, so the other ratio wins.
        float scale = Math.min(
                Float.intBitsToFloat((int) (dstSize >> 32)) / Float.intBitsToFloat((int) (srcSize >> 32)),
                Float.intBitsToFloat((int) (dstSize & 4294967295L)) / Float.intBitsToFloat((int) (srcSize & 4294967295L)));
        // The int bits of the low half are masked so that their sign extension cannot overwrite
        // the high half.
        long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L;
        int constant = Constants3.DEFAULT;
        return packed;
    }

    @Override
    public Object getKeyFactory(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider uses the platform's default provider lookup. Either path throws
        // NoSuchAlgorithmException when no factory exists for the name.
        if (provider == null) {
            return KeyFactory.getInstance(str);
        }
        return KeyFactory.getInstance(str, provider);
    }

    /**
     * The unlocked read serves later calls without locking. The second read inside the lock makes
     * sure threads that lose the race reuse the store the first thread published.
     */
    public PersistentStore getPersistentInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        PersistentStore persistentStore = PersistentStore.instance;
        if (persistentStore == null) {
            PersistentStore obj;
            synchronized (this) {
                obj = PersistentStore.instance;
                if (obj == null) {
                    // The store is built from the context returned by AppContexts.toPersistent,
                    // not from the caller's context.
                    Context persistentApplicationContext = AppContexts.toPersistent(context);
                    Intrinsics.checkNotNullExpressionValue(persistentApplicationContext, "getPersistentApplicationContext(...)");
                    obj = new PersistentStore(persistentApplicationContext);
                    PersistentStore.instance = obj;
                }
            }
            return obj;
        }
        return persistentStore;
    }

    /**
     * An existing holder still passes through initPreferences on every call, which fills only
     * fields that are still null. A new holder is assigned to SettingsHolder.instance before
     * initPreferences runs, because that method writes only into SettingsHolder.instance and skips
     * every assignment while it is null.
     */
    public SettingsHolder getSettingsInstance(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SettingsHolder holder = SettingsHolder.instance;
        if (holder != null) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
            initPreferences(applicationContext);
            return holder;
        }
        SettingsHolder created;
        synchronized (this) {
            created = SettingsHolder.instance;
            if (created == null) {
                created = new SettingsHolder();
                SettingsHolder.instance = created;
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                initPreferences(applicationContext);
            }
        }
        return created;
    }

    @Override
    public Object convert(Object obj) {
        ResponseBody responseBody = (ResponseBody) obj;
        try {
            Buffer2 buffer2 = new Buffer2();
            // The whole body is read into memory before the Result is built from the headers,
            // length and buffer. The finally block closes the body even when reading throws.
            responseBody.source().readTo(buffer2);
            Headers2 contentType = responseBody.headers();
            long contentLength = responseBody.contentLength();
            Result result = ResponseBody.EMPTY;
            return new Result(contentType, contentLength, buffer2);
        } finally {
            responseBody.close();
        }
    }

    @Override
    public boolean valuesEqual(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Kind 23 wraps the container's set of Dependency components. Every other kind runs the
        // default branch and returns a new MlKitComponent(0).
        switch (this.kind) {
            case 23: {
                Set setOf = componentContainer.setOf(Dependency.class);
                return new DependencySet(setOf);
            }
            default: {
                Object component = MlKitComponent.INSTANCE;
                MlKitContext mlKitContext = (MlKitContext) componentContainer.get(MlKitContext.class);
                synchronized (Singleton.class) {
                    byte flags = (byte) ((byte) 1 | 2);
                    if (flags != 3) {
                        StringBuilder sb = new StringBuilder();
                        if ((flags & 1) == 0) {
                            sb.append(" enableFirelog");
                        }
                        if ((flags & 2) == 0) {
                            sb.append(" firelogEventType");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                    }
                    Key key = new Key();
                    // This thread already holds the Singleton.class monitor, and Java monitors are
                    // reentrant, so this nested lock does not block.
                    synchronized (Singleton.class) {
                        // The cache is created lazily under the class lock, so concurrent callers
                        // share a single cache.
                        if (Singleton.cache == null) {
                            Singleton.cache = new Cache2(1);
                        }
                        CachedComponent cached = (CachedComponent) Singleton.cache.get(key);
                    }
                }
                return new MlKitComponent(0);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * Each block loads one named preferences file into one holder field. Once the holder exists
     * and that field is set, the block is skipped, so the two change listeners are not registered
     * again on later calls.
     */
    public static void initPreferences(Context context) {
        if (SettingsHolder.instance == null || SettingsHolder.instance.defaultPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("SETTINGS", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.defaultPrefs = prefs;
            }
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.fullscreenPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("NAME_FULLSCREEN", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.fullscreenPrefs = prefs;
            }
            // Only the fullscreen and task-badge files register the holder as a change listener,
            // so only edits to those two files notify it.
            prefs.registerOnSharedPreferenceChangeListener(SettingsHolder.instance);
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.ezSyncPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("EZ_SYNC_SETTINGS", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.ezSyncPrefs = prefs;
            }
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.compressPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("COMPRESS_SETTINGS", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.compressPrefs = prefs;
            }
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.taskBadgePrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("TASK_BADGE", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.taskBadgePrefs = prefs;
            }
            prefs.registerOnSharedPreferenceChangeListener(SettingsHolder.instance);
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.notificationPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("REQUEST_NOTIFICATION_PERMISSION", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.notificationPrefs = prefs;
            }
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.applicationPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("NAME_AIDATA_APPLICATION", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.applicationPrefs = prefs;
            }
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.backupPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("NAME_BACKUP", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.backupPrefs = prefs;
            }
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.loginPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("LoginLibrary", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.loginPrefs = prefs;
            }
        }
        if (SettingsHolder.instance == null || SettingsHolder.instance.taskWizardPrefs == null) {
            SharedPreferences prefs = context.getSharedPreferences("NAME_PRE_TASK_WIZARD", Context.MODE_PRIVATE);
            if (SettingsHolder.instance != null) {
                SettingsHolder.instance.taskWizardPrefs = prefs;
            }
        }
    }

    @Override
    public void logDiagnostic() {
        // Logs a fixed diagnostic message at debug level.
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void logResult(final int n, final Object o) {
        String s = "";
        switch (n) {
            default:
                break;
            case 11:
                s = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            case 10:
                s = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 8:
                s = "RESULT_PARSE_EXCEPTION";
                break;
            case 7:
                s = "RESULT_IO_EXCEPTION";
                break;
            case 6:
                s = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 5:
                s = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 4:
                s = "RESULT_NOT_WRITABLE";
                break;
            case 3:
                s = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 2:
                s = "RESULT_ALREADY_INSTALLED";
                break;
            case 1:
                s = "RESULT_INSTALL_SUCCESS";
                break;
        }
        if (n != 6 && n != 7 && n != 8) {
            Log.d("ProfileInstaller", s);
            return;
        }
        Log.e("ProfileInstaller", s, (Throwable) o);
    }
}
