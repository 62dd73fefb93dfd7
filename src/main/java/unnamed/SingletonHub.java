/*
 * Gathers many small strategy implementations behind one class, with the int type chosen at
 * construction telling the preset instances apart; toString alone uses it. Its static helpers
 * cover several jobs. One checks whether a persisted storage-tree permission covers a file path by
 * resolving the tree URI to a mount path via reflection. One builds a camera image config from a
 * bitmask of overrides. One extracts 15-bit fields from a packed long. Lazily created shared
 * objects (the hub itself, a LatencyAnalyzer and a Room FileAccessDatabase) are built with
 * double-checked locking, so concurrent first calls produce one instance.
 */
package unnamed;

import android.content.Context;
import android.content.UriPermission;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.util.Size;

import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velveza.library.asustorfileaccess.kt.database.FileAccessDatabase;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

public class SingletonHub implements Transformer, ObjectFunction, Factory, PoolLifecycle, EngineFactory, Mapper, OpenHelperFactory, Resolver {
    public static final SingletonHub FIRST = new SingletonHub(1);
    public static final SingletonHub SECOND = new SingletonHub(2);
    public static final SingletonHub THIRD = new SingletonHub(3);
    public static final PresetValue FOURTH = new PresetValue(1);
    public static final PresetValue FOURTH_ALT = new PresetValue(0);
    public static final SingletonHub FIFTH = new SingletonHub(5);
    public static final SingletonHub SIXTH = new SingletonHub(6);
    public final int type;
    public static volatile SingletonHub instance = null;

    public SingletonHub(int i) {
        this.type = i;
    }

    public LatencyAnalyzer getSharedInstance() {
        // Double-checked: the shared field is re-read inside the lock so two threads racing past
        // the first null check create only one analyzer.
        LatencyAnalyzer latencyAnalyzer = LatencyAnalyzer.shared;
        if (latencyAnalyzer == null) {
            synchronized (this) {
                LatencyAnalyzer latencyAnalyzer2 = LatencyAnalyzer.shared;
                latencyAnalyzer = latencyAnalyzer2;
                if (latencyAnalyzer2 == null) {
                    latencyAnalyzer = new LatencyAnalyzer(0, false);
                    LatencyAnalyzer.shared = latencyAnalyzer;
                }
            }
        }
        return latencyAnalyzer;
    }

    // Returns the 15-bit chunk at the given position of a packed long
    public static final int extractChunk(int index, long packed) {
        int width = PackedInts.width;
        // The index selects a 15-bit slot counted from the low end, e.g. packed = (5L << 15) | 3
        // gives 3 for index 0 and 5 for index 1.
        return (int) (packed >> (index * 15)) & 0x7fff;
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void clearMemory() {
    }

    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public SupportSQLiteOpenHelper create(OpenHelperConfig config) {
        // Every option from the config is passed through unchanged to the framework open helper.
        return new FrameworkOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    @Override
    public Object getMac(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider means the platform's default provider lookup for the algorithm.
        return provider == null ? KeyPairGenerator.getInstance(algorithm) : KeyPairGenerator.getInstance(algorithm, provider);
    }

    @Override
    public Object cast(Object obj) {
        return (ResultRecord) obj;
    }

    @Override
    public Object resolve(ComponentLookup componentLookup) {
        return new ProviderWrapper(componentLookup.getProvider(RegisteredService.class));
    }

    /**
     * Returns true once a persisted tree permission covers targetPath and has been taken again;
     * targetPath must be the granted folder or lie below it.
     */
    public static boolean hasStorageAccess(Context context, String targetPath) {
        // Missing context or empty path short-circuits to false before any permissions are read.
        if (context == null || targetPath == null || targetPath.isEmpty()) {
            return false;
        }
        List<UriPermission> persistedUriPermissions = context.getContentResolver().getPersistedUriPermissions();
        if (persistedUriPermissions.isEmpty()) {
            return false;
        }
        for (UriPermission uriPermission : persistedUriPermissions) {
            // The StorageHelper singleton is created at most once, inside the loop, and is not
            // otherwise used in this method.
            if (StorageHelper.instance == null) {
                synchronized (StorageHelper.class) {
                    if (StorageHelper.instance == null) {
                        StorageHelper.instance = new StorageHelper(0);
                    }
                }
            }
            Uri uri = uriPermission.getUri();
            String path = null;
            if (uri != null) {
                // A tree document id has the form volumeId:relativePath, e.g.
                // "primary:Download/Docs" gives volume "primary" and relative path
                // "Download/Docs".
                String[] split = DocumentsContract.getTreeDocumentId(uri).split(":");
                String volumeId = split.length > 0 ? split[0] : null;
                // Finds the mount path of the matching volume through the hidden StorageVolume API
                try {
                    StorageManager storageManager = (StorageManager) context.getSystemService("storage");
                    Class<?> volumeClass = Class.forName("android.os.storage.StorageVolume");
                    Method getVolumeList = storageManager.getClass().getMethod("getVolumeList");
                    Method getUuid = volumeClass.getMethod("getUuid");
                    Method getPath = volumeClass.getMethod("getPath");
                    Method isPrimary = volumeClass.getMethod("isPrimary");
                    // If any reflective call fails, path stays null and the permission is
                    // skipped.
                    Object volumes = getVolumeList.invoke(storageManager);
                    int length = Array.getLength(volumes);
                    for (int i = 0; i < length; i++) {
                        Object volume = Array.get(volumes, i);
                        String uuid = (String) getUuid.invoke(volume);
                        boolean primary = (Boolean) isPrimary.invoke(volume);
                        // The primary volume is matched by the literal id "primary"; other volumes
                        // are matched by their UUID.
                        if ((primary && "primary".equals(volumeId)) || (uuid != null && uuid.equals(volumeId))) {
                            path = (String) getPath.invoke(volume);
                            break;
                        }
                    }
                } catch (Exception ignored) {
                }
                // Permissions whose volume can't be resolved are skipped rather than failing the
                // whole check.
                if (path == null) {
                    continue;
                } else {
                    if (path.endsWith(File.separator)) {
                        path = path.substring(0, path.length() - 1);
                    }
                    String[] split2 = DocumentsContract.getTreeDocumentId(uri).split(":");
                    // Without a relative part the path becomes a lone separator, which trimming
                    // turns into the empty string, so the volume root itself is the granted
                    // folder.
                    String relativePath = split2.length < 2 ? File.separator : split2[1];
                    if (relativePath == null) {
                        relativePath = File.separator;
                    }
                    if (relativePath.endsWith(File.separator)) {
                        relativePath = relativePath.substring(0, relativePath.length() - 1);
                    }
                    if (relativePath.length() > 0) {
                        // E.g. volume path /storage/emulated/0 with relative "Download" gives
                        // /storage/emulated/0/Download.
                        path = relativePath.startsWith(File.separator) ? ErrorFactory.concat(path, relativePath) : ApiServiceFactory.concat(path, File.separator, relativePath);
                    }
                }
            }
            if (targetPath.equals(path) || targetPath.startsWith(path.endsWith(File.separator) ? path : path + File.separator)) {
                // Mode 3 combines the read (1) and write (2) grant flags; the permission is
                // re-taken before returning true.
                context.getContentResolver().takePersistableUriPermission(uriPermission.getUri(), 3);
                return true;
            }
        }
        return false;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        // Nothing is pooled: get and getDirty always allocate a new bitmap, and put recycles the
        // bitmap it is given.
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public String toString() {
        // Only type 7 has a custom name; every other type uses Object's default.
        switch (this.type) {
            case 7:
                return "Arrangement#Bottom";
            default:
                return super.toString();
        }
    }

    @Override
    public void arrange(int totalSize, ResultFactory resultFactory, int[] sizes, int[] outPositions) {
        // Positions children against the end of the available space, with the false flag passed to
        // the placer.
        ArrangementPlacer.placeAtEnd(totalSize, sizes, outPositions, false);
    }

    public static CameraConfig createImageRequest(int i, int mask, CaptureOption captureOption, MirrorMode mirrorMode, OutputOption outputOption, StreamUseHint streamUseHint, Size size, String name, ImageCodecHelper imageCodecHelper) {
        // Mask bit 8 forces codec TYPE_FOUR_A; bits 64, 128 and 256 null out the capture, output
        // and hint arguments respectively.
        ImageCodecHelper codec = (mask & 8) != 0 ? ImageCodecHelper.TYPE_FOUR_A : imageCodecHelper;
        CaptureOption capture = (mask & 64) != 0 ? null : captureOption;
        OutputOption output = (mask & 128) != 0 ? null : outputOption;
        StreamUseHint hint = (mask & 256) != 0 ? null : streamUseHint;
        Intrinsics.f(size, "size");
        boolean isTypeC = codec.equals(ImageCodecHelper.TYPE_FOUR_C);
        EmptyEntries entries = EmptyEntries.INSTANCE;
        // Codecs C and B, and E or F on SDK 35 or later, produce a CodecCameraConfig. Codec A
        // produces a DefaultCameraConfig, and any other codec, or E or F below SDK 35, throws
        // IllegalStateException.
        if (!isTypeC && !codec.equals(ImageCodecHelper.TYPE_FOUR_B) && ((!codec.equals(ImageCodecHelper.TYPE_FOUR_E) && !codec.equals(ImageCodecHelper.TYPE_FOUR_F)) || Build.VERSION.SDK_INT < 35)) {
            if (codec.equals(ImageCodecHelper.TYPE_FOUR_A)) {
                return new DefaultCameraConfig(size, i, name, mirrorMode, capture, output, hint, entries);
            }
            throw new IllegalStateException("Check failed.");
        }
        return new CodecCameraConfig(size, i, name, codec, mirrorMode, capture, output, hint, entries);
    }

    public static SingletonHub getInstance() {
        // instance is volatile, so the unlocked first read sees a fully built hub once another
        // thread has published it.
        SingletonHub instance2 = instance;
        if (instance2 == null) {
            synchronized (SingletonHub.class) {
                instance2 = instance;
                if (instance2 == null) {
                    instance2 = new SingletonHub(0);
                    instance = instance2;
                }
            }
        }
        return instance2;
    }

    /**
     * The context is checked only when the database is first built; later calls return the
     * existing instance whatever context is passed.
     */
    public synchronized FileAccessDatabase getDatabase(Context context) {
        FileAccessDatabase fileAccessDatabase;
        if (FileAccessDatabase.INSTANCE == null) {
            Class<FileAccessDatabase> databaseClass = FileAccessDatabase.class;
            synchronized (databaseClass) {
                if (FileAccessDatabase.INSTANCE == null) {
                    Intrinsics.checkNotNull(context);
                    // The Room database file is "fileAccess.db". Migrations cover versions 1 to 2,
                    // 2 to 3 and 3 to 4, and main-thread queries are allowed on it.
                    DatabaseBuilder builder = Room.databaseBuilder(context, databaseClass, "fileAccess.db");
                    builder.addMigrations(FileAccessDatabase.MIGRATION_1_2, FileAccessDatabase.MIGRATION_2_3, FileAccessDatabase.MIGRATION_3_4);
                    builder.allowMainThreadQueries = true;
                    FileAccessDatabase.INSTANCE = (FileAccessDatabase) builder.build();
                }
            }
        }
        fileAccessDatabase = FileAccessDatabase.INSTANCE;
        Intrinsics.checkNotNull(fileAccessDatabase);
        return fileAccessDatabase;
    }
}
