/*
 * Turns integer barcode codes into enum values, builds options that request every format in
 * mlkitFormatMap, logs barcode load events and checks whether the barcode module is installed. The
 * tables are filled by static initializers when the class loads, and isModuleAvailable caches its
 * answer in moduleAvailable.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BarcodeMappings {

  /**
   * Keys are single-bit flags 1 through 4096 plus -1 for unknown; 256 gives FORMAT_QR_CODE, while
   * a combined mask such as 3 has no entry and SparseArray.get returns null for it.
   */
  public static final SparseArray<BarcodeFormat> formatMap = new SparseArray<>();
  /**
   * Keys run from 0 for unknown to 12; any other code has no entry.
   */
  public static final SparseArray<BarcodeValueType> valueTypeMap = new SparseArray<>();
  /**
   * Null until isModuleAvailable stores its first result.
   */
  public static final AtomicReference<Boolean> moduleAvailable = new AtomicReference<>();

  static {
    formatMap.put(-1, BarcodeFormat.FORMAT_UNKNOWN);
    formatMap.put(1, BarcodeFormat.FORMAT_CODE_128);
    formatMap.put(2, BarcodeFormat.FORMAT_CODE_39);
    formatMap.put(4, BarcodeFormat.FORMAT_CODE_93);
    formatMap.put(8, BarcodeFormat.FORMAT_CODABAR);
    formatMap.put(16, BarcodeFormat.FORMAT_DATA_MATRIX);
    formatMap.put(32, BarcodeFormat.FORMAT_EAN_13);
    formatMap.put(64, BarcodeFormat.FORMAT_EAN_8);
    formatMap.put(128, BarcodeFormat.FORMAT_ITF);
    formatMap.put(256, BarcodeFormat.FORMAT_QR_CODE);
    formatMap.put(512, BarcodeFormat.FORMAT_UPC_A);
    formatMap.put(1024, BarcodeFormat.FORMAT_UPC_E);
    formatMap.put(2048, BarcodeFormat.FORMAT_PDF417);
    formatMap.put(4096, BarcodeFormat.FORMAT_AZTEC);
  }

  static {
    valueTypeMap.put(0, BarcodeValueType.TYPE_UNKNOWN);
    valueTypeMap.put(1, BarcodeValueType.TYPE_CONTACT_INFO);
    valueTypeMap.put(2, BarcodeValueType.TYPE_EMAIL);
    valueTypeMap.put(3, BarcodeValueType.TYPE_ISBN);
    valueTypeMap.put(4, BarcodeValueType.TYPE_PHONE);
    valueTypeMap.put(5, BarcodeValueType.TYPE_PRODUCT);
    valueTypeMap.put(6, BarcodeValueType.TYPE_SMS);
    valueTypeMap.put(7, BarcodeValueType.TYPE_TEXT);
    valueTypeMap.put(8, BarcodeValueType.TYPE_URL);
    valueTypeMap.put(9, BarcodeValueType.TYPE_WIFI);
    valueTypeMap.put(10, BarcodeValueType.TYPE_GEO);
    valueTypeMap.put(11, BarcodeValueType.TYPE_CALENDAR_EVENT);
    valueTypeMap.put(12, BarcodeValueType.TYPE_DRIVER_LICENSE);
  }

  /**
   * Same flag keys as formatMap but without -1, so its 13 values are exactly the formats
   * createBarcodeOptions requests.
   */
  public static final HashMap<Integer, MlKitBarcodeFormat> mlkitFormatMap = new HashMap<>();

  static {
    mlkitFormatMap.put(1, MlKitBarcodeFormat.CODE_128);
    mlkitFormatMap.put(2, MlKitBarcodeFormat.CODE_39);
    mlkitFormatMap.put(4, MlKitBarcodeFormat.CODE_93);
    mlkitFormatMap.put(8, MlKitBarcodeFormat.CODABAR);
    mlkitFormatMap.put(16, MlKitBarcodeFormat.DATA_MATRIX);
    mlkitFormatMap.put(32, MlKitBarcodeFormat.EAN_13);
    mlkitFormatMap.put(64, MlKitBarcodeFormat.EAN_8);
    mlkitFormatMap.put(128, MlKitBarcodeFormat.ITF);
    mlkitFormatMap.put(256, MlKitBarcodeFormat.QR_CODE);
    mlkitFormatMap.put(512, MlKitBarcodeFormat.UPC_A);
    mlkitFormatMap.put(1024, MlKitBarcodeFormat.UPC_E);
    mlkitFormatMap.put(2048, MlKitBarcodeFormat.PDF417);
    mlkitFormatMap.put(4096, MlKitBarcodeFormat.AZTEC);
  }

  /**
   * config is only checked for null; a null config throws NullPointerException before any list is
   * built.
   */
  public static BarcodeOptions createBarcodeOptions(ScannerConfig config) {
    Objects.requireNonNull(config);
    final ListBuilder barcodeTypes = new ListBuilder();
    Iterable formats = (Collection) mlkitFormatMap.values();
    // Copy all known formats into the list, in bulk where the collection supports it.
    addAll: {
      // Capacity grows to the current size plus the collection's size first, so the bulk copy has
      // room in contents.
      if (formats instanceof Collection) {
        Collection collection = (Collection) formats;
        int size = barcodeTypes.size;
        barcodeTypes.ensureCapacity(collection.size() + size);
        if (collection instanceof ArrayCopyingCollection) {
          ArrayCopyingCollection copyable = (ArrayCopyingCollection) collection;
          Object[] contents = (Object[]) barcodeTypes.contents;
          // The value copyInto returns becomes the list size, so the copied entries count when
          // build runs.
          barcodeTypes.size = copyable.copyInto(barcodeTypes.size, contents);
          break addAll;
        }
      }
      // Reached only when no bulk copy happened; adds the values one at a time.
      for (Object format : formats) {
        barcodeTypes.add(format);
      }
    }
    final OptionsBuilder optionsBuilder = new OptionsBuilder(21);
    optionsBuilder.formats = barcodeTypes.build();
    return new BarcodeOptions(optionsBuilder);
  }

  /**
   * Records the load event, wrapped in a LogEventSupplier together with 14, under
   * ON_DEVICE_BARCODE_LOAD.
   */
  public static void logBarcodeLoad(final MetricLogger logger, final LoadEvent loadEvent) {
    logger.log(
            new LogEventSupplier(14, loadEvent),
            EventType.ON_DEVICE_BARCODE_LOAD);
  }

  public static boolean isModuleAvailable() {
    if (moduleAvailable.get() != null) {
      return moduleAvailable.get();
    }
    Context context = AppContextProvider.getInstance().getApplicationContext();
    ModuleFeature feature = ModuleFeatures.barcode;
    // A version above 0 counts as installed and 0 or less as not; either answer is stored, so
    // later calls skip this lookup.
    final boolean available = ModuleVersions.getModuleVersion(context,
            "com.google.mlkit.dynamite.barcode") > 0;
    moduleAvailable.set(available);
    return available;
  }
}
