/*
 * Builds throttled reports about an optional module. The constructor captures the package name,
 * app id, listener and config, then submits two background tasks: the primary task, whose
 * successful result is the version string, and a fallback task built on the listener. It records
 * the module's loaded version, or -1 when the module name is not a key of OPTIONAL_MODULES.
 * scheduleReport lets each ReportType through at most once per 30 seconds of elapsed realtime,
 * stamps the time, builds the data, and hands a ReportTask to BackgroundExecutor with the version
 * from resolveVersion.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class BarcodeModuleManager {
    public static ModuleManagerInstance instance;
    public static final ModuleMap OPTIONAL_MODULES;
    public final ModuleConfig config;
    public final TaskResult primaryTask;
    public final TaskResult fallbackTask;
    public final String packageName;
    public final String appId;
    public final String moduleName;
    public final int moduleVersion;
    public final ReportListener listener;
    /**
     * Maps each ReportType to the SystemClock.elapsedRealtime() millisecond value of its last
     * accepted request.
     */
    public final HashMap lastRequestTimes = new HashMap();
    public final HashMap pendingRequests = new HashMap();

    static {
        // Calling getClass on each entry throws NullPointerException for a null entry, so a null
        // key or value fails class initialization before the map is built.
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        for (int i = 0; i < 2; i++) {
            Object obj = objArr[i];
            obj.getClass();
        }
        OPTIONAL_MODULES = new ModuleMap(0, objArr);
    }

    public BarcodeModuleManager(Context context, ReportListener reportListener, ModuleConfig moduleConfig, String str) {
        this.packageName = context.getPackageName();
        this.appId = AppIdHelper.getAppId(context);
        this.listener = reportListener;
        this.config = moduleConfig;
        ContextUtil.ensureInitialized();
        this.moduleName = str;
        TaskExecutor taskRunner = TaskExecutor.getInstance();
        PrimaryCallable primaryCallable = new PrimaryCallable(4, this);
        taskRunner.getClass();
        this.primaryTask = TaskExecutor.submit(primaryCallable);
        TaskExecutor taskRunner2 = TaskExecutor.getInstance();
        Objects.requireNonNull(reportListener);
        FallbackCallable fallbackCallable = new FallbackCallable(reportListener, 2);
        taskRunner2.getClass();
        this.fallbackTask = TaskExecutor.submit(fallbackCallable);
        ModuleMap moduleMap = OPTIONAL_MODULES;
        // For example, a name absent from OPTIONAL_MODULES gives -1 without calling the loader.
        this.moduleVersion = moduleMap.containsKey(str) ? ModuleVersionLoader.loadVersion(context, (String) moduleMap.get(str), false) : -1;
    }

    /**
     * Nearest-rank pick: the index is ceil(p/100 × n) − 1, clamped at 0. With n = 10 and p = 90
     * the index is 8, and with p = 0 it is max(−1, 0) = 0. An empty list throws
     * IndexOutOfBoundsException, and the entries must be Longs.
     */
    public static long percentile(ArrayList arrayList, double d6) {
        return ((Long) arrayList.get(Math.max(((int) Math.ceil((d6 / 100.0d) * arrayList.size())) - 1, 0))).longValue();
    }

    public final void scheduleReport(ReportSender reportSender, ReportType reportType) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (!canSend(reportType, elapsedRealtime)) {
            return;
        }
        // The time is stored before the report is built, so a repeat call within the window is
        // dropped even if building or sending then fails.
        lastRequestTimes.put(reportType, Long.valueOf(elapsedRealtime));
        ReportData reportData = reportSender.buildReport();
        String resolveVersion = resolveVersion();
        ReportTask reportTask = new ReportTask(this, reportData, reportType, resolveVersion, 4, false);
        BackgroundExecutor.INSTANCE.execute(reportTask);
    }

    /**
     * Returns the primary task's result only once it has succeeded; while it is pending or after
     * it fails, the default table is looked up by module name.
     */
    public final String resolveVersion() {
        TaskResult taskResult = this.primaryTask;
        if (taskResult.isSuccessful()) {
            return (String) taskResult.getResult();
        }
        String str = this.moduleName;
        return ModuleVersions.defaults.lookup(str);
    }

    public final boolean canSend(ReportType reportType, long j6) {
        Long l6 = (Long) this.lastRequestTimes.get(reportType);
        // The gap must strictly exceed 30 000 ms. With the last request at 1 000 and now 31 000
        // the gap is exactly 30 000, so the request is refused, while 31 001 is allowed. A type
        // never seen before always passes.
        return l6 == null || j6 - l6.longValue() > TimeUnit.SECONDS.toMillis(30L);
    }
}
