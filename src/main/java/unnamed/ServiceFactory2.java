/*
 * A single Function0 whose index, fixed at construction, picks which value invoke produces. Most
 * branches build a fresh object on every call, so each ServiceFactory2 instance acts as a factory
 * for one kind of value. These values include empty lists and MutableLiveData holders, a loading
 * state, a fixed list of indexes, reflective lookups of SQLite session methods, camera
 * stream-combination tables, polymorphic serializers, a lock and a brand check. Case 10 reads the
 * lazy SqliteMethods.threadSessionMethod, so it needs that lazy's method to be available to find
 * its target.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.Build;
import android.os.CancellationSignal;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;

public final class ServiceFactory2 implements Function0 {
    public final int index;

    public ServiceFactory2(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 each return their own value; any other index, including negatives, falls
        // to the default branch.
        int i = this.index;
        Method method = null;
        switch (i) {
            case 0:
                return new ArrayList();
            case 1:
                // Starts a state whose initial value is a FileResult tagged "loading".
                return StateFactory.create(new FileResult("loading"));
            case 2:
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            case 5:
                return new ArrayList();
            case 6:
                return new ArrayList();
            case 7:
                return new MutableLiveData();
            case 8:
                // Returns the fixed list of the seven integers 0 through 6.
                return CollectionUtils.listOf(0, 1, 2, 3, 4, 5, 6);
            case 9:
                try {
                    // Looks up the non-public getThreadSession method of SQLiteDatabase and makes
                    // it accessible. Any failure is swallowed, and null is returned instead of an
                    // exception.
                    Method threadSession = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    threadSession.setAccessible(true);
                    method = threadSession;
                } catch (Throwable ignored) {
                }
                return method;
            case 10:
                // Hidden session method: beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal)
                try {
                    Lazy lazySessionGetter = (Lazy) SqliteMethods.threadSessionMethod;
                    // The getter's return type is the session class on which beginTransaction is
                    // looked up. If the getter is null, its return type is null, or the lookup
                    // throws, the method stays null and null is returned.
                    Method sessionGetter = (Method) lazySessionGetter.getValue();
                    if (sessionGetter != null) {
                        Class<?> returnType = sessionGetter.getReturnType();
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod("beginTransaction", Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class);
                        }
                    }
                } catch (Throwable ignored) {
                }
                return method;
            case 11: {
                LazyHolder lazyHolder = StreamCombinations.lazyHolder;
                ArrayList combinations = new ArrayList();
                // The first two combinations each hold one PRIV stream, at 1080p 16:9 and at 720p
                // 16:9. The rest are appended as pairs from StreamCombinations.combine, first
                // pairing 1080p with the larger 16:9 sizes and then the 720p and 4:3 pairs.
                StreamCombination first = new StreamCombination();
                StreamSizeSet sizes = StreamDefaults.sizes;
                ConfigSize size = ConfigSize.S1080P_16_9;
                first.addConfig(CameraStreamHelper.createStreamConfig(ConfigFormat.PRIV, size, sizes));
                combinations.add(first);
                StreamCombination second = new StreamCombination();
                second.addConfig(CameraStreamHelper.createStreamConfig(ConfigFormat.PRIV, ConfigSize.S720P_16_9, StreamDefaults.sizes));
                combinations.add(second);
                combinations.addAll(StreamCombinations.combine(size, ConfigSize.MAXIMUM_16_9));
                combinations.addAll(StreamCombinations.combine(size, ConfigSize.UHD));
                combinations.addAll(StreamCombinations.combine(size, ConfigSize.S1440P_16_9));
                combinations.addAll(StreamCombinations.combine(size, size));
                combinations.addAll(StreamCombinations.combine(ConfigSize.S720P_16_9, ConfigSize.MAXIMUM_16_9));
                combinations.addAll(StreamCombinations.combine(ConfigSize.S720P_16_9, ConfigSize.UHD));
                combinations.addAll(StreamCombinations.combine(ConfigSize.S720P_16_9, ConfigSize.S1080P_16_9));
                combinations.addAll(StreamCombinations.combine(ConfigSize.X_VGA, ConfigSize.MAXIMUM_4_3));
                combinations.addAll(StreamCombinations.combine(ConfigSize.S1080P_4_3, ConfigSize.MAXIMUM_4_3));
                return combinations;
            }
            case 12: {
                ArrayList combinations = new ArrayList();
                StreamCombination first = new StreamCombination();
                StreamSizeSet sizes = StreamDefaults.sizes;
                ConfigSize size = ConfigSize.S1080P_16_9;
                // Starts from a combination holding two PRIV 1080p configs. The list then gets
                // PRIV 1080p paired with 1440p, PRIV 1080p paired with UHD, and a fourth mixing
                // PRIV and YUV at 1080p.
                ApiServiceFactory.addConfigs(first, CameraStreamHelper.createStreamConfig(ConfigFormat.PRIV, size, sizes), ConfigFormat.PRIV, size, sizes);
                StreamCombination second = ApiServiceFactory.addAndCreate(combinations, first);
                second.addConfig(CameraStreamHelper.createStreamConfig(ConfigFormat.PRIV, size, sizes));
                second.addConfig(CameraStreamHelper.createStreamConfig(ConfigFormat.PRIV, ConfigSize.S1440P_16_9, sizes));
                combinations.add(second);
                StreamCombination third = new StreamCombination();
                third.addConfig(CameraStreamHelper.createStreamConfig(ConfigFormat.PRIV, size, sizes));
                third.addConfig(CameraStreamHelper.createStreamConfig(ConfigFormat.PRIV, ConfigSize.UHD, sizes));
                combinations.add(third);
                StreamCombination fourth = new StreamCombination();
                fourth.addConfig(CameraStreamHelper.createStreamConfig(ConfigFormat.PRIV, size, sizes));
                ApiServiceFactory.addConfigs(fourth, CameraStreamHelper.createStreamConfig(ConfigFormat.YUV, size, sizes), ConfigFormat.PRIV, size, sizes);
                combinations.add(fourth);
                return combinations;
            }
            case 13: {
                StaticLocal local = androidx.compose.foundation.c.a;
                return FoundationDefaults.value;
            }
            case 14: {
                DynamicLocal local = RuntimeLocals.local;
                return null;
            }
            case 15:
                // The comparison is exact and case-sensitive, so only the literal brand "google"
                // gives true.
                return Build.BRAND.equals("google");
            case 16:
                // Returns a zero-by-zero size.
                return new SizeValue(0, 0);
            case 17:
                // Cases 17 to 21 each return a new serializer over one of two base classes with no
                // annotations; cases 18, 19 and 21 are identical, as are 17 and 20.
                return new PolymorphicTypeSerializer(ClassRefs.of(SerializableBase.class), new Annotation[0]);
            case 18:
                return new PolymorphicTypeSerializer(ClassRefs.of(SerializableEntry.class), new Annotation[0]);
            case 19:
                return new PolymorphicTypeSerializer(ClassRefs.of(SerializableEntry.class), new Annotation[0]);
            case 20:
                return new PolymorphicTypeSerializer(ClassRefs.of(SerializableBase.class), new Annotation[0]);
            case 21:
                return new PolymorphicTypeSerializer(ClassRefs.of(SerializableEntry.class), new Annotation[0]);
            case 22: {
                StaticLocal local = LayoutLocals.local;
                return null;
            }
            case 23:
                return new ArrayList();
            case 24:
                return new MutableLiveData();
            case 25:
                return new LocalFolderOps();
            case 26:
                // Each call makes a new, separate lock, so callers share a lock only by keeping
                // the returned one.
                return new ReentrantLock();
            case 27:
                return new MutableLiveData();
            case 28:
                return new MutableLiveData();
            default:
                // Any index outside 0 to 28 gets a FallbackValue.
                return new FallbackValue();
        }
    }
}
