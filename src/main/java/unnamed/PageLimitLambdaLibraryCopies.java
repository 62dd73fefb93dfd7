/*
 * Cases of PageLimitLambda that copy library internals (Compose's static value holder, Kotlin's array
 * iterator, CameraX's camera2 quirks and config, koin-android's activity scopes, DataStore's file
 * registry, androidx.sqlite's framework open helper); no app file constructs them. Moved verbatim;
 * not built (stays out).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;
import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.camera.camera2.compat.quirk.AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk;
import androidx.camera.camera2.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.compat.quirk.AfRegionFlipHorizontallyQuirk;
import androidx.camera.camera2.compat.quirk.AspectRatioLegacyApi21Quirk;
import androidx.camera.camera2.compat.quirk.CamcorderProfileResolutionQuirk;
import androidx.camera.camera2.compat.quirk.CameraNoResponseWhenEnablingFlashQuirk;
import androidx.camera.camera2.compat.quirk.CaptureSessionStuckQuirk;
import androidx.camera.camera2.compat.quirk.CloseCaptureSessionOnVideoQuirk;
import androidx.camera.camera2.compat.quirk.ConfigureSurfaceToSecondarySessionFailQuirk;
import androidx.camera.camera2.compat.quirk.FinalizeSessionOnCloseQuirk;
import androidx.camera.camera2.compat.quirk.FlashTooSlowQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailWithAutoFlashQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedForVideoSnapshotQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFailedWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureFlashNotFireQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWashedOutImageQuirk;
import androidx.camera.camera2.compat.quirk.ImageCaptureWithFlashUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.JpegCaptureDownsizingQuirk;
import androidx.camera.camera2.compat.quirk.JpegHalCorruptImageQuirk;
import androidx.camera.camera2.compat.quirk.PreviewDelayWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.PreviewOrientationIncorrectQuirk;
import androidx.camera.camera2.compat.quirk.PreviewStretchWhenVideoCaptureIsBoundQuirk;
import androidx.camera.camera2.compat.quirk.QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk;
import androidx.camera.camera2.compat.quirk.TemporalNoiseQuirk;
import androidx.camera.camera2.compat.quirk.TextureViewIsClosedQuirk;
import androidx.camera.camera2.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk;
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk;
import androidx.camera.camera2.compat.quirk.YuvImageOnePixelShiftQuirk;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ComponentActivity;
import com.velveza.aidata.plus.R;
import com.velveza.aidata.plus.backup.file.database.FileBackupDatabase_Impl;
import com.velveza.aidata.plus.ezsync.picker.EzSyncPickerActivity;
import com.velveza.aidata.plus.sharefolder.fullscreen.ShareFolderFullScreenActivity;
import com.velveza.aidata.plus.sharefolder.picker.ShareFolderPickerActivity;
import com.velveza.aidata.plus.task.backup.file.FileBackupFailedActivity;
import com.velveza.aidata.plus.transfer.download.service.DownloadService;
import com.velveza.libraryasustorlogin.ui.kt.EditServerActivity;
import com.velveza.libraryasustorlogin.ui.view.LoginView;
import com.velveza.ui.GdprActivity;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import org.koin.androidx.scope.RetainedScopeActivity;
import org.koin.androidx.scope.ScopeActivity;
import kotlin.Unit;

/**
 * Each case of invoke is picked by kind and reads its input from payload; the constructor shown
 * only makes kind 2, so the other kinds need kind and payload set to the matching value before
 * invoke runs.
 */
final class PageLimitLambdaLibraryCopies {
    /**
     * Stores the holder as payload under kind 2, the value-holder case of invoke.
     */
    public PageLimitLambda(final ValueHolder holder, final long callId) {
        this.kind = 2;
        this.payload = holder;
    }

    /**
     * Returns the chosen case's result as an Object; the caller casts it to what its kind yields:
     * a value, an iterator, a size list, a config, a quirk set, a koin scope, Unit or an open
     * helper.
     */
    public final Object invoke() {
        switch (this.kind) {
                        // kind 2: library copy (Compose static value holder; built by the holder constructor above)
            case 2: {
                // Reads the holder's current value on every call, so a later change to the holder
                // is seen by the next invoke.
                return ((SimpleValueHolder)this.payload).value;
            }
            // kind 3: library copy (Kotlin array iterator)
            case 3: {
                // Gives an iterator over the payload array; each invoke makes a fresh iterator
                // that starts at the first element.
                return ArrayIteratorsKt.iterator((Object[])this.payload);
            }
            // kind 10: library copy (CameraX camcorder-profile quirk)
            case 10: {
                // 34 is ImageFormat.PRIVATE
                final Size[] sizes = ((CamcorderProfileResolutionQuirk)this.payload).a.a(34);
                // A null size array becomes the shared empty list, so this case never returns
                // null; an array of three sizes gives a three-element list.
                List outputSizes;
                if (sizes != null) {
                    outputSizes = ArrayUtils.asList(sizes);
                }
                else {
                    outputSizes = EmptyList.INSTANCE;
                }
                // The sizes are logged only when the CXCP tag is loggable at level 3, the
                // platform's debug level, so the list is not turned into a string otherwise.
                if (Logger.isLoggable(3, "CXCP")) {
                    Log.d("CXCP", "supportedResolutions = " + outputSizes);
                }
                return outputSizes;
            }
            // kind 11: library copy (CameraX config supplier)
            case 11: {
                // Calls the supplier kept in the holder on every invoke and casts its result to
                // the camera config value; nothing is cached here.
                return (CameraConfigValue)((SupplierHolder)this.payload).value.get();
            }
            // kind 12: library copy (CameraX camera2 quirk set)
            case 12: {
                // Builds the camera2 quirk set for one camera from its metadata, the device's
                // build fields and the quirk settings.
                final QuirkInfo info = (QuirkInfo)this.payload;
                final QuirkSettingsStore store = QuirkSettingsStore.INSTANCE;
                final QuirkConfig settings;
                // The settings come from the current state of the settings observable: an error
                // state is turned into an immediate result built with 1 and null instead of a
                // completed one, and an ExecutionException or InterruptedException from get is
                // rethrown as an AssertionError, so this case returns no set at all then.
                try {
                    final Object current = ((AtomicReference)store.observable.state).get();
                    settings = (QuirkConfig)(current instanceof StateError ? new ImmediateResult(1, null) : FutureUtils.immediate(current)).get();
                }
                catch (ExecutionException | InterruptedException e) {
                    throw new AssertionError("Unexpected error in QuirkSettings StateObservable", e);
                }
                // Quirks enter the list in the order checked below, and each one only when
                // settings.isEnabled for its class answers true, given the device-derived flag as
                // its second argument.
                final ArrayList quirks = new ArrayList<>();
                final CameraMetadataSource metadata = info.characteristics;
                QuirkSet quirkSet;
                // Without camera metadata no device check can run, so that branch logs an error
                // and returns an empty set.
                if (metadata != null) {
                    if (settings.isEnabled(AeFpsRangeLegacyQuirk.class, MetadataChecks.isLegacyHardware(metadata))) {
                        quirks.add(new AeFpsRangeLegacyQuirk(metadata));
                    }
                    // Each maker flag accepts a match on either the manufacturer or the brand
                    // field, ignoring case, so a device that names its maker in only one of the
                    // two still counts.
                    final String manufacturer = Build.MANUFACTURER;
                    final String brand = Build.BRAND;
                    final String model = Build.MODEL;
                    final boolean isSamsung = manufacturer.equalsIgnoreCase("Samsung") || brand.equalsIgnoreCase("Samsung");
                    final boolean isMotorola = manufacturer.equalsIgnoreCase("Motorola") || brand.equalsIgnoreCase("Motorola");
                    final boolean isXiaomi = manufacturer.equalsIgnoreCase("Xiaomi") || brand.equalsIgnoreCase("Xiaomi");
                    final boolean isHuawei = manufacturer.equalsIgnoreCase("Huawei") || brand.equalsIgnoreCase("Huawei");
                    final boolean isOppo = manufacturer.equalsIgnoreCase("Oppo") || brand.equalsIgnoreCase("Oppo");
                    // LENS_FACING is 0 for front and 1 for back cameras
                    boolean afRegionFlip = false;
                    // This flag needs both the maker match and an SDK below 33; then only a camera
                    // whose LENS_FACING is 0 sets it, and an unreadable facing leaves it false.
                    if (isSamsung && Build.VERSION.SDK_INT < 33) {
                        final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                        afRegionFlip = facing != null && facing.intValue() == 0;
                    }
                    if (settings.isEnabled(AfRegionFlipHorizontallyQuirk.class, afRegionFlip)) {
                        quirks.add(new AfRegionFlipHorizontallyQuirk());
                    }
                    MetadataChecks.isLegacyHardware(metadata);
                    if (settings.isEnabled(AspectRatioLegacyApi21Quirk.class, false)) {
                        quirks.add(new AspectRatioLegacyApi21Quirk());
                    }
                    if (settings.isEnabled(CamcorderProfileResolutionQuirk.class, MetadataChecks.isLegacyHardware(metadata))) {
                        quirks.add(new CamcorderProfileResolutionQuirk(info.profile));
                    }
                    boolean noResponseOnFlash = false;
                    // Model lists are compared after upper- or lower-casing the model with
                    // Locale.ROOT, as each list expects, so the user's locale cannot change the
                    // match.
                    if (CameraNoResponseWhenEnablingFlashQuirk.a.contains(model.toUpperCase(Locale.ROOT))) {
                        final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                        noResponseOnFlash = facing != null && facing.intValue() == 1;
                    }
                    if (settings.isEnabled(CameraNoResponseWhenEnablingFlashQuirk.class, noResponseOnFlash)) {
                        quirks.add(new CameraNoResponseWhenEnablingFlashQuirk());
                    }
                    // A constant default of false or true, as for these entries, does not depend
                    // on the device at all; the settings check alone decides.
                    if (settings.isEnabled(CaptureSessionStuckQuirk.class, false)) {
                        quirks.add(new CaptureSessionStuckQuirk());
                    }
                    if (settings.isEnabled(CloseCaptureSessionOnVideoQuirk.class, true)) {
                        quirks.add(new CloseCaptureSessionOnVideoQuirk());
                    }
                    if (settings.isEnabled(ConfigureSurfaceToSecondarySessionFailQuirk.class, MetadataChecks.isLegacyHardware(metadata))) {
                        quirks.add(new ConfigureSurfaceToSecondarySessionFailQuirk());
                    }
                    if (settings.isEnabled(FinalizeSessionOnCloseQuirk.class, true)) {
                        quirks.add(new FinalizeSessionOnCloseQuirk());
                    }
                    boolean flashTooSlow = false;
                    // Prefix lists stop at the first prefix the model starts with; the flag then
                    // rests only on that camera's facing, so a matching model with facing 1 sets
                    // it and with facing 0 leaves it false.
                    final Iterator iterator = FlashTooSlowQuirk.a.iterator();
                    while (iterator.hasNext()) {
                        final String firstModelName = (String)iterator.next();
                        if (StringChecks.startsWith(model.toUpperCase(Locale.ROOT), firstModelName, false)) {
                            final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                            flashTooSlow = facing != null && facing.intValue() == 1;
                            break;
                        }
                    }
                    if (settings.isEnabled(FlashTooSlowQuirk.class, flashTooSlow)) {
                        quirks.add(new FlashTooSlowQuirk());
                    }
                    boolean autoFlashFails = false;
                    if (ImageCaptureFailWithAutoFlashQuirk.a.contains(model.toLowerCase(Locale.ROOT))) {
                        final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                        autoFlashFails = facing != null && facing.intValue() == 0;
                    }
                    if (settings.isEnabled(ImageCaptureFailWithAutoFlashQuirk.class, autoFlashFails)) {
                        quirks.add(new ImageCaptureFailWithAutoFlashQuirk());
                    }
                    boolean flashNotFireFront = false;
                    if (ImageCaptureFlashNotFireQuirk.b.contains(model.toLowerCase(Locale.ROOT))) {
                        final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                        flashNotFireFront = facing != null && facing.intValue() == 0;
                    }
                    // The flash-not-fire flag is set either by a model in the first list whose
                    // camera faces 0, or by any model in the second list, whatever its facing.
                    final boolean flashNotFireModel = ImageCaptureFlashNotFireQuirk.a.contains(model.toLowerCase(Locale.ROOT));
                    if (settings.isEnabled(ImageCaptureFlashNotFireQuirk.class, flashNotFireFront || flashNotFireModel)) {
                        quirks.add(new ImageCaptureFlashNotFireQuirk());
                    }
                    boolean washedOut = false;
                    if (ImageCaptureWashedOutImageQuirk.a.contains(model.toUpperCase(Locale.ROOT))) {
                        final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                        washedOut = facing != null && facing.intValue() == 1;
                    }
                    if (settings.isEnabled(ImageCaptureWashedOutImageQuirk.class, washedOut)) {
                        quirks.add(new ImageCaptureWashedOutImageQuirk());
                    }
                    boolean flashUnderexposure = false;
                    if (ImageCaptureWithFlashUnderexposureQuirk.a.contains(model.toLowerCase(Locale.ROOT))) {
                        final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                        flashUnderexposure = facing != null && facing.intValue() == 1;
                    }
                    if (settings.isEnabled(ImageCaptureWithFlashUnderexposureQuirk.class, flashUnderexposure)) {
                        quirks.add(new ImageCaptureWithFlashUnderexposureQuirk());
                    }
                    // This check goes by Build.DEVICE, lower-cased, rather than by the model.
                    if (settings.isEnabled(JpegHalCorruptImageQuirk.class, JpegHalCorruptImageQuirk.a.contains(Build.DEVICE.toLowerCase(Locale.ROOT)))) {
                        quirks.add(new JpegHalCorruptImageQuirk());
                    }
                    // Unlike the other quirks, this one is added as the class's shared instance
                    // instead of a new object.
                    final JpegCaptureDownsizingQuirk jpegCaptureDownsizingQuirk = JpegCaptureDownsizingQuirk.a;
                    final Set downsizingModels = JpegCaptureDownsizingQuirk.b;
                    boolean downsizing = false;
                    if (downsizingModels.contains(model.toLowerCase(Locale.ROOT))) {
                        final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                        downsizing = facing != null && facing.intValue() == 0;
                    }
                    if (settings.isEnabled(JpegCaptureDownsizingQuirk.class, downsizing)) {
                        quirks.add(jpegCaptureDownsizingQuirk);
                    }
                    if (settings.isEnabled(PreviewOrientationIncorrectQuirk.class, MetadataChecks.isLegacyHardware(metadata))) {
                        quirks.add(new PreviewOrientationIncorrectQuirk());
                    }
                    if (settings.isEnabled(TextureViewIsClosedQuirk.class, false)) {
                        quirks.add(new TextureViewIsClosedQuirk());
                    }
                    // Exact match of the upper-cased model against the list, scanned by index; the
                    // first match decides by facing and ends the scan.
                    final ArrayList torchFlashRequiredFor3aUpdateModels = TorchFlashRequiredFor3aUpdateQuirk.a;
                    final int modelCount = torchFlashRequiredFor3aUpdateModels.size();
                    boolean torchRequired = false;
                    for (int index = 0; index < modelCount; index++) {
                        final String modelName = (String)torchFlashRequiredFor3aUpdateModels.get(index);
                        if (model.toUpperCase(Locale.ROOT).equals(modelName)) {
                            final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                            torchRequired = facing != null && facing.intValue() == 0;
                            break;
                        }
                    }
                    if (settings.isEnabled(TorchFlashRequiredFor3aUpdateQuirk.class, torchRequired)) {
                        quirks.add(new TorchFlashRequiredFor3aUpdateQuirk());
                    }
                    // Fixed pairs of maker flag and model name, compared ignoring case; any one
                    // pair sets the flag, whatever the camera.
                    final boolean yuvShift = (isMotorola && "MotoG3".equalsIgnoreCase(model))
                            || (isSamsung && "SM-G532F".equalsIgnoreCase(model))
                            || (isSamsung && "SM-J700F".equalsIgnoreCase(model))
                            || (isSamsung && "SM-A920F".equalsIgnoreCase(model))
                            || (isSamsung && "SM-J415F".equalsIgnoreCase(model))
                            || (isXiaomi && "Mi A1".equalsIgnoreCase(model));
                    if (settings.isEnabled(YuvImageOnePixelShiftQuirk.class, yuvShift)) {
                        quirks.add(new YuvImageOnePixelShiftQuirk());
                    }
                    final boolean previewStretch = (isHuawei && "HUAWEI ALE-L04".equalsIgnoreCase(model))
                            || (isSamsung && "sm-j320f".equalsIgnoreCase(model))
                            || (isSamsung && "sm-j700f".equalsIgnoreCase(model))
                            || (isSamsung && "sm-j111f".equalsIgnoreCase(model))
                            || (isOppo && "A37F".equalsIgnoreCase(model))
                            || (isSamsung && "sm-j510fn".equalsIgnoreCase(model));
                    if (settings.isEnabled(PreviewStretchWhenVideoCaptureIsBoundQuirk.class, previewStretch)) {
                        quirks.add(new PreviewStretchWhenVideoCaptureIsBoundQuirk());
                    }
                    // Set by the maker flag alone, whatever the model or camera.
                    if (settings.isEnabled(PreviewDelayWhenVideoCaptureIsBoundQuirk.class, isHuawei)) {
                        quirks.add(new PreviewDelayWhenVideoCaptureIsBoundQuirk());
                    }
                    // Needs both the maker flag and legacy-level hardware as read from this
                    // camera's metadata.
                    final boolean quickSuccessiveFails = isSamsung && MetadataChecks.isLegacyHardware(metadata);
                    if (settings.isEnabled(QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk.class, quickSuccessiveFails)) {
                        quirks.add(new QuickSuccessiveImageCaptureFailsRepeatingRequestQuirk());
                    }
                    final String device = Build.DEVICE;
                    // Any device-family check, the version check, one listed model on SDK 29
                    // exactly, or a listed model or device name for two makers sets this flag; the
                    // gta8 test reads Build.DEVICE while the others read the model.
                    final boolean failsWithVideoBound = DeviceFamilies.isFirstFamily()
                            || DeviceFamilies.isSecondFamily()
                            || DeviceFamilies.isFourthFamily()
                            || DeviceFamilies.isThirdFamily()
                            || ("pixel 4 xl".equalsIgnoreCase(model) && Build.VERSION.SDK_INT == 29)
                            || (isMotorola && "moto e13".equalsIgnoreCase(model))
                            || (isSamsung && ("gta8".equalsIgnoreCase(device) || "gta8wifi".equalsIgnoreCase(device)))
                            || (isSamsung && StringChecks.startsWith(model, "SM-A536", false))
                            || VersionChecks.isAffected();
                    if (settings.isEnabled(ImageCaptureFailedWhenVideoCaptureIsBoundQuirk.class, failsWithVideoBound)) {
                        quirks.add(new ImageCaptureFailedWhenVideoCaptureIsBoundQuirk());
                    }
                    boolean temporalNoise = false;
                    // Only one listed model, and only for its camera facing 0.
                    if ("Pixel 8".equalsIgnoreCase(model)) {
                        final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                        temporalNoise = facing != null && facing.intValue() == 0;
                    }
                    if (settings.isEnabled(TemporalNoiseQuirk.class, temporalNoise)) {
                        quirks.add(new TemporalNoiseQuirk());
                    }
                    final Set snapshotExceptionModels = ImageCaptureFailedForVideoSnapshotQuirk.a;
                    // A model in the lower-cased list, the same version check used above, or one
                    // maker-and-model pair sets this flag.
                    final boolean snapshotFails = snapshotExceptionModels.contains(model.toLowerCase(Locale.ROOT))
                            || VersionChecks.isAffected()
                            || (isHuawei && "FIG-LX1".equalsIgnoreCase(model));
                    if (settings.isEnabled(ImageCaptureFailedForVideoSnapshotQuirk.class, snapshotFails)) {
                        quirks.add(new ImageCaptureFailedForVideoSnapshotQuirk());
                    }
                    // The default here comes from BuildFlags alone, not from this camera's
                    // metadata or model.
                    if (settings.isEnabled(AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk.class, BuildFlags.isEnabled())) {
                        quirks.add(new AbnormalStreamWhenImageAnalysisBindWithTemplateRecordQuirk());
                    }
                    boolean ultraWideUnderexposure = false;
                    final Iterator iterator2 = UltraWideFlashCaptureUnderexposureQuirk.a.iterator();
                    while (iterator2.hasNext()) {
                        final String firstModelName = (String)iterator2.next();
                        if (StringChecks.startsWith(model.toLowerCase(Locale.ROOT), firstModelName, false)) {
                            final Integer facing = (Integer)((CharacteristicsGetter)metadata).getIfReadable(CameraCharacteristics.LENS_FACING);
                            ultraWideUnderexposure = facing != null && facing.intValue() == 1;
                            break;
                        }
                    }
                    if (settings.isEnabled(UltraWideFlashCaptureUnderexposureQuirk.class, ultraWideUnderexposure)) {
                        quirks.add(new UltraWideFlashCaptureUnderexposureQuirk());
                    }
                    // The finished list is wrapped in a quirk set and logged under the
                    // CameraQuirks tag through QuirkSet.describe before it is returned.
                    quirkSet = new QuirkSet(quirks);
                    Logger.log("CameraQuirks", "camera2 CameraQuirks = " + QuirkSet.describe(quirkSet));
                    return quirkSet;
                }
                // Reached only when metadata is null: the error is logged at level 6, the
                // platform's error level, when that tag is loggable, and the set is built from the
                // still-empty list.
                if (Logger.isLoggable(6, "CXCP")) {
                    Log.e("CXCP", "Failed to enable quirks: camera metadata injection failed");
                }
                quirkSet = new QuirkSet(quirks);
                return quirkSet;
            }
            // kind 15: library copy (koin-android ScopeActivity scope)
            case 15: {
                // Returns the koin scope of a ScopeActivity, making it on first use.
                final ComponentActivity activity = (ScopeActivity)this.payload;
                final KoinContainer koin = IndexContentMapper.getKoin(activity);
                final String scopeId = ObjectExtensionsKt.describeObject(activity);
                final KoinContainer registry = (KoinContainer)koin.store;
                // The scope is looked up in the registry's concurrent map under the id
                // describeObject gives for the activity, so later calls with the same activity
                // return the same scope.
                KoinScope scope = (KoinScope)((ConcurrentHashMap)registry.store).get(scopeId);
                // On a miss a scope is created under that same id with the activity's type, the
                // activity as source and the ACTIVITY archetype; a ScopeCallback is attached, and
                // a ScopeLifecycleObserver built around the scope is handed to the activity.
                if (scope == null) {
                    final ScopeArchetype archetype = ScopeArchetypes.ACTIVITY;
                    scope = IndexContentMapper.getKoin(activity).createScope(ObjectExtensionsKt.describeObject(activity), ObjectExtensionsKt.describeType(activity), activity, archetype);
                    final ScopeCallback callback = new ScopeCallback();
                    scope.callbacks.add(callback);
                    activity.V.a(new ScopeLifecycleObserver(scope));
                }
                return scope;
            }
            // kind 16: library copy (koin-android RetainedScopeActivity scope)
            case 16: {
                // Returns the retained koin scope of a RetainedScopeActivity, kept inside a
                // ScopeViewModel so it lasts as long as that view model does.
                final androidx.activity.ComponentActivity activity = (RetainedScopeActivity)this.payload;
                final ModelClass modelClass = ClassRefs.of(ScopeViewModel.class);
                final ModelStore store = activity.k();
                final ViewModelFactory factory = activity.h();
                // A provider is built by DatabaseFactory.create from the values the activity
                // returns, and is then asked for the ScopeViewModel.
                final ModelProvider provider = DatabaseFactory.create(factory, "factory", store, factory, activity.i());
                final String name = modelClass.getName();
                // A null class name stops here with an IllegalArgumentException, before the
                // provider is asked for anything.
                if (name == null) {
                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                }
                // The key is the provider's default-key prefix followed by the class name, so
                // every call against the same activity store gets the same ScopeViewModel.
                final ScopeViewModel viewModel = (ScopeViewModel)provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
                // The scope is made once per view model, with no source object and the RETAINED
                // archetype; later calls reuse the stored one.
                if (viewModel.scope == null) {
                    viewModel.scope = IndexContentMapper.getKoin(activity).createScope(ObjectExtensionsKt.describeObject(activity), ObjectExtensionsKt.describeType(activity), null, ScopeArchetypes.RETAINED);
                }
                final KoinScope scope = viewModel.scope;
                // A null scope fails here with a NullPointerException instead of reaching the
                // caller.
                Objects.requireNonNull(scope);
                return scope;
            }
            // kind 27: library copy (DataStore active-file registry)
            case 27: {
                // Removes the file's absolute path from the shared registry while holding
                // FileRegistry.LOCK, so the path is no longer recorded as in use; a path that is
                // absent changes nothing, and Unit is returned either way.
                final File file = (File)this.payload;
                synchronized (FileRegistry.LOCK) {
                    FileRegistry.cache.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            // kind 28: library copy (androidx.sqlite framework open helper)
            case 28: {
                // Builds the framework open helper from the config; no database is opened here.
                final SqliteConfig config = (SqliteConfig)this.payload;
                final String databaseName = config.databaseName;
                final SQLiteOpenHelper helper;
                // With a name and readOnly both set, the helper gets the absolute path of that
                // name inside the no-backup files directory, so name a.db becomes a.db under
                // getNoBackupFilesDir; otherwise the configured name, even a null one, is passed
                // on unchanged.
                if (databaseName != null && config.readOnly) {
                    final Context context = config.context;
                    final File noBackupFilesDir = context.getNoBackupFilesDir();
                    final File file = new File(noBackupFilesDir, databaseName);
                    helper = new FrameworkOpenHelper(config.context, file.getAbsolutePath(), new DatabaseHolder(17), config.callback, config.noBackupDirectory);
                }
                else {
                    helper = new FrameworkOpenHelper(config.context, config.databaseName, new DatabaseHolder(17), config.callback, config.noBackupDirectory);
                }
                // Write-ahead logging is set on the helper before it is returned, so the setting
                // is in place when the database is first opened.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled);
                return helper;
            }
            // @@CASES@@
        }
    }
}
