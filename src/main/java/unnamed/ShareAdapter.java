/*
 * Gathers many small, unrelated interface implementations into one class; the int mode chosen at
 * construction picks what buildInstance creates and what toString reports. Most methods are
 * stateless: identity or cast conversions, a NaN unset marker, empty reset and cancel hooks, a
 * SHA-256 digest factory, a Mac lookup, a horizontal arrangement, and padding from window insets.
 * registerMappers fills an encoder registry with one encoder per record class. The last three
 * methods lazily create process-wide singletons kept in other classes' static fields, using a null
 * check, then a lock, then a second check, so racing callers through the same lock reuse one
 * object.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.room.Room;

import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

public final class ShareAdapter implements Transformer, StartStrategy, ValueFunction, Resettable, InstanceFactory, WindowInsetsListener, Mapper, ComponentFactory, HorizontalArrangement, DelayProvider, Labeled, Resolver {
    /**
     * Static and volatile, so a value written by one thread is seen by reads on other threads
     * without extra locking.
     */
    public static volatile ShareAdapter instance;

    /**
     * Fixed at construction; only buildInstance and toString read it, so the other methods act the
     * same for every instance.
     */
    public final int mode;

    /**
     * Shared instances with modes 1 to 6; none of these values has its own case in buildInstance
     * or toString, so all of them take the default branches there.
     */
    public static final ShareAdapter ONE = new ShareAdapter(1);

    public static final ShareAdapter TWO = new ShareAdapter(2);

    public static final ShareAdapter THREE = new ShareAdapter(3);

    public static final ShareAdapter FOUR = new ShareAdapter(4);

    public static final ShareAdapter FIVE = new ShareAdapter(5);

    public static final ShareAdapter SIX = new ShareAdapter(6);

    /**
     * Any int is accepted; a mode with no matching switch case falls to the default branch rather
     * than failing.
     */
    public ShareAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Identity transform: returns the same reference it was given, null included.
     */
    @Override
    public final Object apply(Object obj) {
        return obj;
    }

    /**
     * Ignores the subscription state and builds a new ConstantFlow from the same two fixed
     * arguments on every call, so callers get equal but distinct objects.
     */
    @Override
    public final Flow createSpec(SubscriptionState state) {
        return new ConstantFlow(5, ReplayCacheCommand.START);
    }

    /**
     * NaN works as the unset marker because no real measurement produces it; callers must test
     * with Float.isNaN, since NaN == NaN is false.
     */
    @Override
    public final float getUnsetValue() {
        return Float.NaN;
    }

    /**
     * Intentionally empty: this implementation holds no state to clear.
     */
    @Override
    public final void reset() {
    }

    /**
     * Each call returns a new wrapper around a new SHA-256 digest, so callers never share hashing
     * state across threads or inputs.
     */
    @Override
    public final Object create() {
        try {
            return new MessageDigestWrapper(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Looks up a Mac for the algorithm name in str; a non-null provider pins the lookup to that
     * provider, otherwise the platform's provider order decides. Both branches throw
     * NoSuchAlgorithmException for an unknown name.
     */
    @Override
    public final Object getMac(String str, Provider provider) throws NoSuchAlgorithmException {
        if (provider != null) {
            return Mac.getInstance(str, provider);
        }
        return Mac.getInstance(str);
    }

    /**
     * No-op: there is no pending work here to stop.
     */
    @Override
    public final void cancel() {
    }

    /**
     * Returns whatever ColorStore.defaultValue holds at the moment of the call, so a later change
     * to that field changes the delay.
     */
    @Override
    public final long getDelayMillis() {
        int stable = ColorStore.stableMarker;
        return ColorStore.defaultValue;
    }

    /**
     * Always null; callers of getDefault must cope with a missing default entry.
     */
    @Override
    public final DefaultEntry getDefault() {
        return null;
    }

    /**
     * With TextStyle.Ltr, items go through placeAtEnd with the full available size and flag false.
     * Any other direction goes to placeAtStart with flag true and without totalSize, so only the
     * item sizes decide the positions. The result is written into outPositions, one slot per entry
     * in sizes.
     */
    @Override
    public final void arrangeHorizontal(ResultFactory resultFactory, int totalSize, int[] sizes, TextStyle textStyle, int[] outPositions) {
        if (textStyle == TextStyle.Ltr) {
            ArrangementPlacer.placeAtEnd(totalSize, sizes, outPositions, false);
        } else {
            ArrangementPlacer.placeAtStart(sizes, outPositions, true);
        }
    }

    /**
     * Unchecked-looking cast: an object that is not a ResponseBody throws ClassCastException,
     * while null passes through as null.
     */
    @Override
    public final Object cast(Object obj) {
        return (ResponseBody) obj;
    }

    /**
     * Adds the system window insets to the padding held in insetsPadding, writes the sum back into
     * that object and applies it to the view. Because the object is changed in place, calling this
     * twice with the same one adds the insets twice. The insets are returned unchanged, not
     * consumed, so later listeners still see them.
     */
    @Override
    public final WindowInsetsCompat applyInsets(View view, WindowInsetsCompat windowInsetsCompat, InsetsPadding insetsPadding) {
        boolean isRtl;
        // The bottom inset is added regardless of layout direction. For example, a base padding of
        // 8 and a bottom inset of 48 give 56; the top padding is left as it was.
        int bottom = insetsPadding.bottom;
        insetsPadding.bottom = windowInsetsCompat.getSystemWindowInsetBottom() + bottom;
        // A layout direction of 1 is View.LAYOUT_DIRECTION_RTL.
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int left = windowInsetsCompat.getSystemWindowInsetLeft();
        int right = windowInsetsCompat.getSystemWindowInsetRight();
        // start and end swap their side insets in right-to-left layouts
        int start = insetsPadding.start;
        int startInset = left;
        if (isRtl) {
            startInset = right;
        }
        // Example in RTL: start padding 16, left inset 0 and right inset 24 give a start of 16 +
        // 24 = 40. The end side then adds the left inset, 0.
        insetsPadding.start = start + startInset;
        int end = insetsPadding.end;
        int endInset = right;
        if (isRtl) {
            endInset = left;
        }
        insetsPadding.end = end + endInset;
        // setPaddingRelative takes start and end rather than left and right, so the
        // direction-aware sums above land on the correct physical sides.
        view.setPaddingRelative(insetsPadding.start, insetsPadding.top, insetsPadding.end, insetsPadding.bottom);
        return windowInsetsCompat;
    }

    /**
     * Mode 23 builds a FeatureService from three components taken from the container, so all three
     * must be registered or the lookup fails. Every other mode returns a Dependency that wraps a
     * provider for ImageCodecHelper rather than an instance of it.
     */
    @Override
    public final Object buildInstance(ComponentContainer componentContainer) {
        switch (this.mode) {
            case 23:
                return new FeatureService((FeatureRegistry) componentContainer.get(FeatureRegistry.class), (FeatureOptions) componentContainer.get(FeatureOptions.class), (MlKitContext) componentContainer.get(MlKitContext.class));
            default:
                return new Dependency(componentContainer.getProvider(ImageCodecHelper.class));
        }
    }

    /**
     * Only modes 7 and 20 have readable labels. Any other mode, including the six shared
     * constants, falls back to Object.toString, which gives the class name and a hash code.
     */
    @Override
    public final String toString() {
        switch (this.mode) {
            case 7:
                return "Arrangement#End";
            case 20:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    /**
     * Each line pairs a record class with its encoder's shared INSTANCE. A record type missing
     * from this list has no encoder in the registry, so a new record class needs its own line
     * here.
     */
    public final void registerMappers(EncoderRegistry registry) {
        registry.registerEncoder(AcaciaRecord.class, AcaciaRecordEncoder.INSTANCE);
        registry.registerEncoder(AlderRecord.class, AlderRecordEncoder.INSTANCE);
        registry.registerEncoder(AlmondRecord.class, AlmondRecordEncoder.INSTANCE);
        registry.registerEncoder(AppleRecord.class, AppleRecordEncoder.INSTANCE);
        registry.registerEncoder(AshRecord.class, AshRecordEncoder.INSTANCE);
        registry.registerEncoder(AspenRecord.class, AspenRecordEncoder.INSTANCE);
        registry.registerEncoder(BalsaRecord.class, BalsaRecordEncoder.INSTANCE);
        registry.registerEncoder(BambooRecord.class, BambooRecordEncoder.INSTANCE);
        registry.registerEncoder(BanyanRecord.class, BanyanRecordEncoder.INSTANCE);
        registry.registerEncoder(BaobabRecord.class, BaobabRecordEncoder.INSTANCE);
        registry.registerEncoder(BeechRecord.class, BeechRecordEncoder.INSTANCE);
        registry.registerEncoder(BirchRecord.class, BirchRecordEncoder.INSTANCE);
        registry.registerEncoder(BoxwoodRecord.class, BoxwoodRecordEncoder.INSTANCE);
        registry.registerEncoder(CedarRecord.class, CedarRecordEncoder.INSTANCE);
        registry.registerEncoder(CherryRecord.class, CherryRecordEncoder.INSTANCE);
        registry.registerEncoder(ChestnutRecord.class, ChestnutRecordEncoder.INSTANCE);
        registry.registerEncoder(CypressRecord.class, CypressRecordEncoder.INSTANCE);
        registry.registerEncoder(EbonyRecord.class, EbonyRecordEncoder.INSTANCE);
        registry.registerEncoder(ElderRecord.class, ElderRecordEncoder.INSTANCE);
        registry.registerEncoder(ElmRecord.class, ElmRecordEncoder.INSTANCE);
        registry.registerEncoder(EucalyptusRecord.class, EucalyptusRecordEncoder.INSTANCE);
        registry.registerEncoder(FigRecord.class, FigRecordEncoder.INSTANCE);
        registry.registerEncoder(FirRecord.class, FirRecordEncoder.INSTANCE);
        registry.registerEncoder(GinkgoRecord.class, GinkgoRecordEncoder.INSTANCE);
        registry.registerEncoder(HawthornRecord.class, HawthornRecordEncoder.INSTANCE);
        registry.registerEncoder(HazelRecord.class, HazelRecordEncoder.INSTANCE);
        registry.registerEncoder(HemlockRecord.class, HemlockRecordEncoder.INSTANCE);
        registry.registerEncoder(HickoryRecord.class, HickoryRecordEncoder.INSTANCE);
        registry.registerEncoder(HollyRecord.class, HollyRecordEncoder.INSTANCE);
        registry.registerEncoder(JuniperRecord.class, JuniperRecordEncoder.INSTANCE);
        registry.registerEncoder(LarchRecord.class, LarchRecordEncoder.INSTANCE);
        registry.registerEncoder(LaurelRecord.class, LaurelRecordEncoder.INSTANCE);
        registry.registerEncoder(LemonRecord.class, LemonRecordEncoder.INSTANCE);
        registry.registerEncoder(LindenRecord.class, LindenRecordEncoder.INSTANCE);
        registry.registerEncoder(LocustRecord.class, LocustRecordEncoder.INSTANCE);
        registry.registerEncoder(MagnoliaRecord.class, MagnoliaRecordEncoder.INSTANCE);
        registry.registerEncoder(MahoganyRecord.class, MahoganyRecordEncoder.INSTANCE);
        registry.registerEncoder(MapleRecord.class, MapleRecordEncoder.INSTANCE);
        registry.registerEncoder(MyrtleRecord.class, MyrtleRecordEncoder.INSTANCE);
        registry.registerEncoder(OakRecord.class, OakRecordEncoder.INSTANCE);
        registry.registerEncoder(OliveRecord.class, OliveRecordEncoder.INSTANCE);
        registry.registerEncoder(PalmRecord.class, PalmRecordEncoder.INSTANCE);
        registry.registerEncoder(PearRecord.class, PearRecordEncoder.INSTANCE);
        registry.registerEncoder(PecanRecord.class, PecanRecordEncoder.INSTANCE);
        registry.registerEncoder(PineRecord.class, PineRecordEncoder.INSTANCE);
        registry.registerEncoder(PlumRecord.class, PlumRecordEncoder.INSTANCE);
        registry.registerEncoder(PoplarRecord.class, PoplarRecordEncoder.INSTANCE);
        registry.registerEncoder(RedwoodRecord.class, RedwoodRecordEncoder.INSTANCE);
        registry.registerEncoder(RowanRecord.class, RowanRecordEncoder.INSTANCE);
        registry.registerEncoder(SequoiaRecord.class, SequoiaRecordEncoder.INSTANCE);
        registry.registerEncoder(SpruceRecord.class, SpruceRecordEncoder.INSTANCE);
        registry.registerEncoder(SumacRecord.class, SumacRecordEncoder.INSTANCE);
        registry.registerEncoder(SycamoreRecord.class, SycamoreRecordEncoder.INSTANCE);
        registry.registerEncoder(TamarindRecord.class, TamarindRecordEncoder.INSTANCE);
        registry.registerEncoder(TeakRecord.class, TeakRecordEncoder.INSTANCE);
        registry.registerEncoder(WalnutRecord.class, WalnutRecordEncoder.INSTANCE);
        registry.registerEncoder(WillowRecord.class, WillowRecordEncoder.INSTANCE);
        registry.registerEncoder(YewRecord.class, YewRecordEncoder.INSTANCE);
        registry.registerEncoder(CorkRecord.class, CorkRecordEncoder.INSTANCE);
        registry.registerEncoder(MulberryRecord.class, MulberryRecordEncoder.INSTANCE);
        registry.registerEncoder(AgateRecord.class, AgateRecordEncoder.INSTANCE);
        registry.registerEncoder(AmberRecord.class, AmberRecordEncoder.INSTANCE);
        registry.registerEncoder(AmethystRecord.class, AmethystRecordEncoder.INSTANCE);
        registry.registerEncoder(BasaltRecord.class, BasaltRecordEncoder.INSTANCE);
        registry.registerEncoder(BerylRecord.class, BerylRecordEncoder.INSTANCE);
        registry.registerEncoder(CalciteRecord.class, CalciteRecordEncoder.INSTANCE);
        registry.registerEncoder(ChalkRecord.class, ChalkRecordEncoder.INSTANCE);
        registry.registerEncoder(CobaltRecord.class, CobaltRecordEncoder.INSTANCE);
        registry.registerEncoder(CopperRecord.class, CopperRecordEncoder.INSTANCE);
        registry.registerEncoder(CoralRecord.class, CoralRecordEncoder.INSTANCE);
        registry.registerEncoder(DiamondRecord.class, DiamondRecordEncoder.INSTANCE);
        registry.registerEncoder(EmeraldRecord.class, EmeraldRecordEncoder.INSTANCE);
        registry.registerEncoder(FeldsparRecord.class, FeldsparRecordEncoder.INSTANCE);
        registry.registerEncoder(FlintRecord.class, FlintRecordEncoder.INSTANCE);
        registry.registerEncoder(GarnetRecord.class, GarnetRecordEncoder.INSTANCE);
        registry.registerEncoder(GraniteRecord.class, GraniteRecordEncoder.INSTANCE);
        registry.registerEncoder(GraphiteRecord.class, GraphiteRecordEncoder.INSTANCE);
        registry.registerEncoder(GypsumRecord.class, GypsumRecordEncoder.INSTANCE);
        registry.registerEncoder(JadeRecord.class, JadeRecordEncoder.INSTANCE);
        registry.registerEncoder(JasperRecord.class, JasperRecordEncoder.INSTANCE);
        registry.registerEncoder(JetRecord.class, JetRecordEncoder.INSTANCE);
        registry.registerEncoder(MarbleRecord.class, MarbleRecordEncoder.INSTANCE);
        registry.registerEncoder(MicaRecord.class, MicaRecordEncoder.INSTANCE);
        registry.registerEncoder(ObsidianRecord.class, ObsidianRecordEncoder.INSTANCE);
        registry.registerEncoder(OnyxRecord.class, OnyxRecordEncoder.INSTANCE);
        registry.registerEncoder(OpalRecord.class, OpalRecordEncoder.INSTANCE);
        registry.registerEncoder(PearlRecord.class, PearlRecordEncoder.INSTANCE);
        registry.registerEncoder(PumiceRecord.class, PumiceRecordEncoder.INSTANCE);
        registry.registerEncoder(QuartzRecord.class, QuartzRecordEncoder.INSTANCE);
        registry.registerEncoder(RubyRecord.class, RubyRecordEncoder.INSTANCE);
        registry.registerEncoder(SapphireRecord.class, SapphireRecordEncoder.INSTANCE);
        registry.registerEncoder(ShaleRecord.class, ShaleRecordEncoder.INSTANCE);
        registry.registerEncoder(SlateRecord.class, SlateRecordEncoder.INSTANCE);
        registry.registerEncoder(TopazRecord.class, TopazRecordEncoder.INSTANCE);
        registry.registerEncoder(TurquoiseRecord.class, TurquoiseRecordEncoder.INSTANCE);
        registry.registerEncoder(ZirconRecord.class, ZirconRecordEncoder.INSTANCE);
        registry.registerEncoder(BronzeRecord.class, BronzeRecordEncoder.INSTANCE);
        registry.registerEncoder(NickelRecord.class, NickelRecordEncoder.INSTANCE);
        registry.registerEncoder(SilverRecord.class, SilverRecordEncoder.INSTANCE);
        registry.registerEncoder(TinRecord.class, TinRecordEncoder.INSTANCE);
        // Registration continues in the same form, one class and its matching encoder singleton
        // per line; the order carries no meaning in this method.
        registry.registerEncoder(AlbatrossRecord.class, AlbatrossRecordEncoder.INSTANCE);
        registry.registerEncoder(BlackbirdRecord.class, BlackbirdRecordEncoder.INSTANCE);
        registry.registerEncoder(BluebirdRecord.class, BluebirdRecordEncoder.INSTANCE);
        registry.registerEncoder(BuntingRecord.class, BuntingRecordEncoder.INSTANCE);
        registry.registerEncoder(CanaryRecord.class, CanaryRecordEncoder.INSTANCE);
        registry.registerEncoder(CardinalRecord.class, CardinalRecordEncoder.INSTANCE);
        registry.registerEncoder(CondorRecord.class, CondorRecordEncoder.INSTANCE);
        registry.registerEncoder(CraneRecord.class, CraneRecordEncoder.INSTANCE);
        registry.registerEncoder(CrowRecord.class, CrowRecordEncoder.INSTANCE);
        registry.registerEncoder(CuckooRecord.class, CuckooRecordEncoder.INSTANCE);
        registry.registerEncoder(DoveRecord.class, DoveRecordEncoder.INSTANCE);
        registry.registerEncoder(EagleRecord.class, EagleRecordEncoder.INSTANCE);
        registry.registerEncoder(EgretRecord.class, EgretRecordEncoder.INSTANCE);
        registry.registerEncoder(FalconRecord.class, FalconRecordEncoder.INSTANCE);
        registry.registerEncoder(FinchRecord.class, FinchRecordEncoder.INSTANCE);
        registry.registerEncoder(FlamingoRecord.class, FlamingoRecordEncoder.INSTANCE);
        registry.registerEncoder(GannetRecord.class, GannetRecordEncoder.INSTANCE);
        registry.registerEncoder(GooseRecord.class, GooseRecordEncoder.INSTANCE);
        registry.registerEncoder(GrouseRecord.class, GrouseRecordEncoder.INSTANCE);
        registry.registerEncoder(GullRecord.class, GullRecordEncoder.INSTANCE);
        registry.registerEncoder(HawkRecord.class, HawkRecordEncoder.INSTANCE);
        registry.registerEncoder(HeronRecord.class, HeronRecordEncoder.INSTANCE);
        registry.registerEncoder(HummingbirdRecord.class, HummingbirdRecordEncoder.INSTANCE);
        registry.registerEncoder(IbisRecord.class, IbisRecordEncoder.INSTANCE);
        registry.registerEncoder(JayRecord.class, JayRecordEncoder.INSTANCE);
        registry.registerEncoder(KestrelRecord.class, KestrelRecordEncoder.INSTANCE);
        registry.registerEncoder(KingfisherRecord.class, KingfisherRecordEncoder.INSTANCE);
        registry.registerEncoder(KiteRecord.class, KiteRecordEncoder.INSTANCE);
        registry.registerEncoder(LarkRecord.class, LarkRecordEncoder.INSTANCE);
        registry.registerEncoder(MagpieRecord.class, MagpieRecordEncoder.INSTANCE);
        registry.registerEncoder(MallardRecord.class, MallardRecordEncoder.INSTANCE);
        registry.registerEncoder(MerlinRecord.class, MerlinRecordEncoder.INSTANCE);
        registry.registerEncoder(NightingaleRecord.class, NightingaleRecordEncoder.INSTANCE);
        registry.registerEncoder(OrioleRecord.class, OrioleRecordEncoder.INSTANCE);
        registry.registerEncoder(OspreyRecord.class, OspreyRecordEncoder.INSTANCE);
        registry.registerEncoder(OwlRecord.class, OwlRecordEncoder.INSTANCE);
        registry.registerEncoder(ParrotRecord.class, ParrotRecordEncoder.INSTANCE);
        registry.registerEncoder(PelicanRecord.class, PelicanRecordEncoder.INSTANCE);
        registry.registerEncoder(PenguinRecord.class, PenguinRecordEncoder.INSTANCE);
        registry.registerEncoder(PheasantRecord.class, PheasantRecordEncoder.INSTANCE);
        registry.registerEncoder(PigeonRecord.class, PigeonRecordEncoder.INSTANCE);
        registry.registerEncoder(PloverRecord.class, PloverRecordEncoder.INSTANCE);
        registry.registerEncoder(PuffinRecord.class, PuffinRecordEncoder.INSTANCE);
        registry.registerEncoder(QuailRecord.class, QuailRecordEncoder.INSTANCE);
        registry.registerEncoder(RavenRecord.class, RavenRecordEncoder.INSTANCE);
        registry.registerEncoder(RobinRecord.class, RobinRecordEncoder.INSTANCE);
        registry.registerEncoder(SandpiperRecord.class, SandpiperRecordEncoder.INSTANCE);
        registry.registerEncoder(SkylarkRecord.class, SkylarkRecordEncoder.INSTANCE);
        registry.registerEncoder(SparrowRecord.class, SparrowRecordEncoder.INSTANCE);
        registry.registerEncoder(StarlingRecord.class, StarlingRecordEncoder.INSTANCE);
        registry.registerEncoder(StorkRecord.class, StorkRecordEncoder.INSTANCE);
        registry.registerEncoder(SwallowRecord.class, SwallowRecordEncoder.INSTANCE);
        registry.registerEncoder(SwanRecord.class, SwanRecordEncoder.INSTANCE);
        registry.registerEncoder(SwiftRecord.class, SwiftRecordEncoder.INSTANCE);
        registry.registerEncoder(ThrushRecord.class, ThrushRecordEncoder.INSTANCE);
        registry.registerEncoder(ToucanRecord.class, ToucanRecordEncoder.INSTANCE);
        registry.registerEncoder(VultureRecord.class, VultureRecordEncoder.INSTANCE);
        registry.registerEncoder(WarblerRecord.class, WarblerRecordEncoder.INSTANCE);
        registry.registerEncoder(WrenRecord.class, WrenRecordEncoder.INSTANCE);
        registry.registerEncoder(WoodpeckerRecord.class, WoodpeckerRecordEncoder.INSTANCE);
        registry.registerEncoder(PeacockRecord.class, PeacockRecordEncoder.INSTANCE);
        registry.registerEncoder(PetrelRecord.class, PetrelRecordEncoder.INSTANCE);
        registry.registerEncoder(RookRecord.class, RookRecordEncoder.INSTANCE);
        registry.registerEncoder(TernRecord.class, TernRecordEncoder.INSTANCE);
        registry.registerEncoder(TealRecord.class, TealRecordEncoder.INSTANCE);
        registry.registerEncoder(BadgerRecord.class, BadgerRecordEncoder.INSTANCE);
        registry.registerEncoder(BeaverRecord.class, BeaverRecordEncoder.INSTANCE);
        registry.registerEncoder(BisonRecord.class, BisonRecordEncoder.INSTANCE);
        registry.registerEncoder(BobcatRecord.class, BobcatRecordEncoder.INSTANCE);
        registry.registerEncoder(BuffaloRecord.class, BuffaloRecordEncoder.INSTANCE);
        registry.registerEncoder(CamelRecord.class, CamelRecordEncoder.INSTANCE);
        registry.registerEncoder(CheetahRecord.class, CheetahRecordEncoder.INSTANCE);
        registry.registerEncoder(ChipmunkRecord.class, ChipmunkRecordEncoder.INSTANCE);
        registry.registerEncoder(CougarRecord.class, CougarRecordEncoder.INSTANCE);
        registry.registerEncoder(CoyoteRecord.class, CoyoteRecordEncoder.INSTANCE);
        registry.registerEncoder(DeerRecord.class, DeerRecordEncoder.INSTANCE);
        registry.registerEncoder(DolphinRecord.class, DolphinRecordEncoder.INSTANCE);
        registry.registerEncoder(ElkRecord.class, ElkRecordEncoder.INSTANCE);
        registry.registerEncoder(FerretRecord.class, FerretRecordEncoder.INSTANCE);
        registry.registerEncoder(FoxRecord.class, FoxRecordEncoder.INSTANCE);
        registry.registerEncoder(GazelleRecord.class, GazelleRecordEncoder.INSTANCE);
        registry.registerEncoder(GiraffeRecord.class, GiraffeRecordEncoder.INSTANCE);
        registry.registerEncoder(GopherRecord.class, GopherRecordEncoder.INSTANCE);
        registry.registerEncoder(HareRecord.class, HareRecordEncoder.INSTANCE);
        registry.registerEncoder(HedgehogRecord.class, HedgehogRecordEncoder.INSTANCE);
        registry.registerEncoder(IbexRecord.class, IbexRecordEncoder.INSTANCE);
        registry.registerEncoder(JackalRecord.class, JackalRecordEncoder.INSTANCE);
        registry.registerEncoder(JaguarRecord.class, JaguarRecordEncoder.INSTANCE);
        registry.registerEncoder(KoalaRecord.class, KoalaRecordEncoder.INSTANCE);
        registry.registerEncoder(LemurRecord.class, LemurRecordEncoder.INSTANCE);
        registry.registerEncoder(LeopardRecord.class, LeopardRecordEncoder.INSTANCE);
        registry.registerEncoder(LynxRecord.class, LynxRecordEncoder.INSTANCE);
        registry.registerEncoder(MarmotRecord.class, MarmotRecordEncoder.INSTANCE);
        registry.registerEncoder(MartenRecord.class, MartenRecordEncoder.INSTANCE);
        registry.registerEncoder(MinkRecord.class, MinkRecordEncoder.INSTANCE);
        registry.registerEncoder(MooseRecord.class, MooseRecordEncoder.INSTANCE);
        registry.registerEncoder(NarwhalRecord.class, NarwhalRecordEncoder.INSTANCE);
        registry.registerEncoder(OcelotRecord.class, OcelotRecordEncoder.INSTANCE);
        registry.registerEncoder(OtterRecord.class, OtterRecordEncoder.INSTANCE);
        // Last registration; the method returns nothing, so its only effect is on the passed
        // registry.
        registry.registerEncoder(PandaRecord.class, PandaRecordEncoder.INSTANCE);
    }

    /**
     * Lazily creates the one DownloadTaskManager stored in its static instance field. The first
     * read skips the lock once the value is set. The lock is this adapter's monitor, and the field
     * is read again inside it, so two threads that both saw null through the same adapter still
     * create just one manager.
     */
    public DownloadTaskManager getSharedSettings() {
        DownloadTaskManager current = DownloadTaskManager.instance;
        if (current == null) {
            DownloadTaskManager downloadTaskManager;
            synchronized (this) {
                downloadTaskManager = DownloadTaskManager.instance;
                if (downloadTaskManager == null) {
                    downloadTaskManager = new DownloadTaskManager();
                    DownloadTaskManager.instance = downloadTaskManager;
                }
            }
            // Returns the local variable, not the field, so the caller gets the object that was
            // created or found under the lock.
            return downloadTaskManager;
        }
        return current;
    }

    /**
     * Same lazy pattern as getSharedSettings: reads the field, locks this adapter, checks again,
     * then stores a new SharedState built with 0 and false.
     */
    public SharedState getSharedState() {
        SharedState current = SharedState.instance;
        if (current == null) {
            SharedState sharedState;
            synchronized (this) {
                sharedState = SharedState.instance;
                if (sharedState == null) {
                    sharedState = new SharedState(0, false);
                    SharedState.instance = sharedState;
                }
            }
            return sharedState;
        }
        return current;
    }

    /**
     * The method is synchronized on this adapter and also locks FileBackupDatabase.class, so the
     * Room database named FileBackupDatabase.db is built once and then reused through the static
     * field.
     */
    public synchronized FileBackupDatabase getInstance(Context context) {
        if (FileBackupDatabase.instance == null) {
            synchronized (FileBackupDatabase.class) {
                // Another thread may have built the database between the outer check and taking
                // the class lock; returning early here keeps a second database from being built.
                if (FileBackupDatabase.instance != null) {
                    return FileBackupDatabase.instance;
                }
                DatabaseBuilder databaseBuilder = Room.databaseBuilder(context, FileBackupDatabase.class, "FileBackupDatabase.db");
                // The flag is set on the builder before build(), because the builder's settings
                // apply only to the database it builds next.
                databaseBuilder.enabled = true;
                FileBackupDatabase.instance = (FileBackupDatabase) databaseBuilder.build();
            }
        }
        // Reached both after a fresh build and when the instance already existed, so every caller
        // gets the same stored database.
        return FileBackupDatabase.instance;
    }
}
