/*
 * Bundles many small, unrelated strategy roles behind one class whose instances differ only by an
 * int type, plus static helpers. buildUploadPart turns an image file into a multipart form part
 * paired with JSON metadata. parseProtocol maps protocol identifier strings to Protocol values.
 * findMalformedUtf8 checks a byte range for UTF-8 validity and carries a partial trailing sequence
 * between calls as an int state. The instance methods are short interface callbacks that open and
 * close file descriptors, create message digests, close response bodies, arrange sizes along a
 * line and copy decoded GIF data into a byte-array resource; only toString reads the type value.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public class ImageCodecHelper implements CloseableResourceLifecycle, ByteArrayTransformer, ListBuilder, CompressorStreamFactory, InputStreamCompressor, BufferedInputStreamFactory, OutputStreamInitializer, Closeable2, Style, DescriptorFactory {
   /**
    * The constants are separate objects even where they share a type value: the six TYPE_FOUR_*
    * instances all carry 4, so they can only be told apart by reference.
    */
   public static final ImageCodecHelper TYPE_ONE = new ImageCodecHelper(1);
   public static final ImageCodecHelper TYPE_TWO = new ImageCodecHelper(2);
   public static final TextStyle DEFAULT_LAYOUT_DIRECTION = TextStyle.Ltr;
   public static final DensityImpl DEFAULT_DENSITY = new DensityImpl(1.0F, 1.0F);
   public static final ImageCodecHelper TYPE_THREE = new ImageCodecHelper(3);
   public static final ImageCodecHelper TYPE_FOUR_A = new ImageCodecHelper(4);
   public static final ImageCodecHelper TYPE_FOUR_B = new ImageCodecHelper(4);
   public static final ImageCodecHelper TYPE_FOUR_C = new ImageCodecHelper(4);
   public static final ImageCodecHelper TYPE_FOUR_D = new ImageCodecHelper(4);
   public static final ImageCodecHelper TYPE_FOUR_E = new ImageCodecHelper(4);
   public static final ImageCodecHelper TYPE_FOUR_F = new ImageCodecHelper(4);
   public final int type;

   public ImageCodecHelper(int type) {
      this.type = type;
   }

   /**
    * Loads the file through ImageFileCompressor into an in-memory stream, then builds one
    * multipart part whose body replays those bytes, and returns it with a JSON object holding the
    * name and byte count. Any failure, checked or not, leaves through rethrow as the same
    * throwable rather than being wrapped.
    */
   public static OutputStreamHolder buildUploadPart(Context context, String fileAddress, int size, boolean isPng) {
      try {
         Context applicationContext = context.getApplicationContext();
         Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
         ByteArrayOutputStream bitmapStream = ImageFileCompressor.loadBitmapStream(applicationContext, fileAddress, isPng, size, 70);
         // For size 512 the name is "512.png" when isPng is true and "512.jpg" otherwise; the same
         // string is passed as both of the first two arguments of createFormDataPart.
         String fileName = isPng ? size + ".png" : size + ".jpg";
         // The recorded size is the compressed byte count, the same value used as the part length
         // below.
         JSONObject jsonObject = (new JSONObject()).put("name", fileName).put("size", bitmapStream.size());
         Headers2Companion companion = Headers2.Companion;
         Headers2 mediaType = MediaTypeParser.parse("multipart/form-data");
         byte[] bytes = bitmapStream.toByteArray();
         ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
         // The length comes from the stream, which equals bytes.length because the array was just
         // copied from it, so the declared length matches what the input stream yields.
         long length = bitmapStream.size();
         MultipartBody bodyPart = MultipartAndPngUtils.createFormDataPart(fileName, fileName, new PartBody(mediaType, inputStream, length));
         return new OutputStreamHolder(bodyPart, jsonObject);
      } catch (Throwable thrown) {
         // rethrow declares a return type, so writing throw here satisfies the compiler even
         // though rethrow never returns.
         throw rethrow(thrown);
      }
   }

   /**
    * Compares exact, case-sensitive identifiers in turn. Anything unmatched that
    * StringPrefixMatcher reports as starting with "h3" maps to HTTP_3, so a label such as "h3-29"
    * is accepted; every other string raises IOException naming it.
    */
   public static Protocol parseProtocol(String s) throws IOException {
      if (s.equals("http/1.0")) {
         return Protocol.HTTP_1_0;
      }
      if (s.equals("http/1.1")) {
         return Protocol.HTTP_1_1;
      }
      if (s.equals("h2_prior_knowledge")) {
         return Protocol.H2_PRIOR_KNOWLEDGE;
      }
      if (s.equals("h2")) {
         return Protocol.HTTP_2;
      }
      if (s.equals("spdy/3.1")) {
         return Protocol.SPDY_3;
      }
      if (s.equals("quic")) {
         return Protocol.QUIC;
      }
      if (!StringPrefixMatcher.startsWith(s, "h3", false)) {
         throw new IOException("Unexpected protocol: ".concat(s));
      }
      return Protocol.HTTP_3;
   }

   // Returns 0 when the bytes end on a complete sequence, -1 when they are malformed,
   // or a state value describing a trailing partial sequence.
   public static int findMalformedUtf8(int seg0, int i, int size, byte[] data) {
      // A non-zero seg0 is a state left by an earlier call whose bytes ended inside a multi-byte
      // sequence. Its low byte is the saved lead byte and the higher bytes hold any saved
      // following bytes, so this block finishes that sequence from data before the main scan.
      if (seg0 != 0) {
         // With no new bytes the sequence is still incomplete, so the same state is handed back.
         if (i >= size) {
            return seg0;
         }

         byte byte0 = (byte) seg0;
         int next;
         // Signed bytes below -32 (0xE0) lead two-byte sequences; leads below -62 (0xC2) are
         // continuation bytes or overlong forms and are rejected. A continuation byte is any value
         // up to -65 (0xBF).
         if (byte0 < -32) {
            if (byte0 < -62) {
               return -1;
            }

            next = i + 1;
            if (data[i] > -65) {
               return -1;
            }
         } else {
            int rest = ~(seg0 >> 8);
            // Leads from -32 up to -17 start three-byte sequences.
            if (byte0 < -16) {
               byte byte1 = (byte) rest;
               if (byte1 == 0) {
                  int after = i + 1;
                  byte1 = data[i];
                  if (after >= size) {
                     return Utf8.incompleteStateOf(byte0, byte1);
                  }

                  i = after;
               }

               // The second byte must be a continuation. After lead -32 (0xE0) it must be at least
               // -96 (0xA0) to refuse overlong forms, and after -19 (0xED) it must stay below -96
               // so surrogate code points are refused.
               if (byte1 > -65 || byte0 == -32 && byte1 < -96 || byte0 == -19 && byte1 >= -96) {
                  return -1;
               }

               next = i + 1;
               if (data[i] > -65) {
                  return -1;
               }
            } else {
               // Leads of -16 and above start four-byte sequences; the second and third bytes come
               // from the state when stored there, otherwise from data.
               int byte2 = (byte) rest;
               int byte3;
               if (byte2 == 0) {
                  int after = i + 1;
                  byte2 = data[i];
                  if (after >= size) {
                     return Utf8.incompleteStateOf(byte0, byte2);
                  }

                  i = after;
                  byte3 = 0;
               } else {
                  byte3 = seg0 >> 16;
               }

               if (byte3 == 0) {
                  int after = i + 1;
                  byte third = data[i];
                  if (after >= size) {
                     ImageCodecHelper helper = Utf8.codecHelper;
                     // Only two data bytes arrived after the saved lead, so if the lead and both
                     // bytes are plausible they are packed back into a state for the next call:
                     // lead in the low byte, then second, then third.
                     if (byte0 <= -12 && byte2 <= -65 && third <= -65) {
                        return byte2 << 8 ^ byte0 ^ third << 16;
                     }

                     return -1;
                  }

                  i = after;
                  byte3 = third;
               }

               if (byte2 > -65) {
                  return -1;
               }

               // Adding 112 and the lead's low nibble shifted into bits 28-31 leaves bits 30-31
               // zero only for valid pairs. Lead -16 (0xF0) needs a second byte of at least -112
               // (0x90), lead -12 (0xF4) needs one below -112, and leads above -12 always fail.
               if (((byte2 + 112 + (byte0 << 28)) >> 30 != 0) || (byte3 > -65)) {
                  return -1;
               }

               next = i + 1;
               if (data[i] > -65) {
                  return -1;
               }
            }
         }

         i = next;
      }

      // ASCII bytes are non-negative, so a run of them is skipped without any per-byte checks.
      while (i < size && data[i] >= 0) {
         ++i;
      }

      if (i < size) {
         while (i < size) {
            int next = i + 1;
            byte lead = data[i];
            if (lead < 0) {
               if (lead < -32) {
                  // A two-byte lead as the final byte is returned as the state itself; for
                  // example, data ending in -61 (0xC3) returns -61, which the next call receives
                  // as seg0.
                  if (next >= size) {
                     return lead;
                  }

                  if (lead < -62) {
                     return -1;
                  }

                  // i moves past both bytes before the continuation check, since a valid pair
                  // needs no further work; for example, -61, -87 passes both tests.
                  i += 2;
                  if (data[next] > -65) {
                     return -1;
                  }
               } else if (lead < -16) {
                  // Fewer than two bytes follow the lead, so Utf8.incompleteStateAt encodes the
                  // partial sequence as a state instead of judging it malformed.
                  if (next >= size - 1) {
                     return Utf8.incompleteStateAt(data, next, size);
                  }

                  int third = i + 2;
                  byte second = data[next];
                  if (second > -65 || lead == -32 && second < -96 || lead == -19 && second >= -96) {
                     return -1;
                  }

                  i += 3;
                  if (data[third] > -65) {
                     return -1;
                  }
               } else {
                  // Four-byte leads need three following bytes; with fewer, the tail becomes a
                  // state as above.
                  if (next >= size - 2) {
                     return Utf8.incompleteStateAt(data, next, size);
                  }

                  int third = i + 2;
                  int second = data[next];
                  if (second > -65) {
                     return -1;
                  }

                  if ((second + 112 + (lead << 28)) >> 30 != 0) {
                     return -1;
                  }

                  int fourth = i + 3;
                  if (data[third] > -65) {
                     return -1;
                  }

                  i += 4;
                  if (data[fourth] > -65) {
                     return -1;
                  }
               }
            } else {
               i = next;
            }
         }

         // Ending on a sequence boundary means the range is valid and nothing carries over.
         return 0;
      } else {
         return 0;
      }
   }

   public static void visitEntry(SettingChoiceCallbacks adapter, Map.Entry entry) {
      SortableEntry key = (SortableEntry) entry.getKey();
      ProtoFieldType fieldType = ProtoFieldType.GROUP;
      key.getClass();
      throw null;
   }

   @Override
   public Class getDataClass() {
      // Matches the type that openFileDescriptor returns and closeQuietly casts back to.
      return ParcelFileDescriptor.class;
   }

   @Override
   public FlowSource createFlow(ScopeHandle scope) {
      AppSuspendLambda lambda = new AppSuspendLambda(29, scope, null);
      return new LambdaFlowSource(lambda);
   }

   @Override
   public long getPackedSize() {
      return 9205357640488583168L;
   }

   @Override
   public Object getDigest(String algorithm, Provider provider) throws NoSuchAlgorithmException {
      // A null provider uses the platform's provider lookup; otherwise the digest comes only from
      // the given provider. Both paths throw NoSuchAlgorithmException for an unknown algorithm
      // name.
      if (provider == null) {
         return MessageDigest.getInstance(algorithm);
      }
      return MessageDigest.getInstance(algorithm, provider);
   }

   /**
    * The argument must be a ResponseBody, or the cast throws ClassCastException; the unit marker
    * is returned in place of a value.
    */
   @Override
   public Object closeResource(Object resource) {
      ((ResponseBody) resource).close();
      return UnitValue.INSTANCE;
   }

   @Override
   public void arrangeHorizontal(ResultFactory scope, int totalSize, int[] size, TextStyle layoutDirection, int[] outPosition) {
      // Left-to-right packs the sizes from the start; any other direction places them against the
      // end of totalSize with the final flag set.
      if (layoutDirection == TextStyle.Ltr) {
         ArrangementUtils.arrangeStart(size, outPosition, false);
      } else {
         ArrangementUtils.arrangeEnd(totalSize, size, outPosition, true);
      }

   }

   @Override
   public Density getDensity() {
      return DEFAULT_DENSITY;
   }

   @Override
   public TextStyle getLayoutDirection() {
      return DEFAULT_LAYOUT_DIRECTION;
   }

   @Override
   public void onBindingComplete(FlowSummaryAccessor flowSummaryAccessor) {
   }

   @Override
   public Object openFileDescriptor(File resource) throws FileNotFoundException {
      // FileNotFoundException surfaces when the file cannot be opened; the caller owns the
      // returned descriptor until closeQuietly closes it.
      return ParcelFileDescriptor.open(resource, 268435456);
   }

   @Override
   public void release() {
   }

   @Override
   public void onBitmapReady(BitmapReceiver receiver, Bitmap bitmap) {
   }

   /**
    * Wraps the executor in one ExecutorTask inside an immutable single-element list.
    */
   public List createExecutorList(Executor executor) {
      return Collections.singletonList(new ExecutorTask(executor));
   }

   public List getEmptyList() {
      // Returns the shared immutable empty list, so adding to the result throws.
      return Collections.EMPTY_LIST;
   }

   @Override
   public Resource transformBuffer(Resource resource, Options options) {
      // Reads the decoder's encoded data through a read-only view, so the source buffer's position
      // and limit are left untouched.
      ByteBuffer byteBuffer = ((GifFrameSource) ((ByteBufferHolder) resource.get()).state.frameSource).decoder.data.asReadOnlyBuffer();
      AtomicReference bufferRef = ByteBufferUtil.bufferRef;
      ArraySlice slice;
      if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
         byte[] array = byteBuffer.array();
         int arrayOffset = byteBuffer.arrayOffset();
         int limit = byteBuffer.limit();
         slice = new ArraySlice(array, arrayOffset, limit);
      } else {
         slice = null;
      }

      byte[] bytes;
      // The backing array is returned directly only when it is exactly the buffer's contents, from
      // offset 0 to the array's full length; any other case uses the copy below.
      if (slice != null && slice.offset == 0 && slice.limit == ((byte[]) slice.array).length) {
         bytes = byteBuffer.array();
      } else {
         ByteBuffer readOnlyBuffer = byteBuffer.asReadOnlyBuffer();
         bytes = new byte[readOnlyBuffer.limit()];
         ((Buffer) readOnlyBuffer).position(0);
         readOnlyBuffer.get(bytes);
      }

      return new ByteArrayResource(bytes);
   }

   @Override
   public void closeQuietly(Object resource) throws IOException {
      ((ParcelFileDescriptor) resource).close();
   }

   @Override
   public String toString() {
      // Only type values 7 and 20 have fixed labels; every other value falls back to
      // Object.toString.
      switch (this.type) {
         case 7:
            return "Arrangement#Start";
         case 20:
            return "SharingStarted.Lazily";
         default:
            return super.toString();
      }
   }

   // Throws a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable is thrown as is; the
      // RuntimeException return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
