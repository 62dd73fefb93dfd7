/*
 * Encoder that writes a LogEvent's format value to an EncoderContext under one descriptor named
 * "format". The descriptor's properties hold a ProtoField annotation with value 1.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class FormatEncoder implements BiConsumer {
   public static final FormatEncoder INSTANCE = new FormatEncoder();
   public static final FieldDescriptor FORMAT;

   static {
      // The descriptor and its unmodifiable property copy are built once, when the class loads.
      HashMap properties = AnnotationMaps.mapOf(ProtoField.class, new ProtoFieldValue(1));
      FORMAT = new FieldDescriptor("format", AnnotationMaps.unmodifiableCopy(properties));
   }

   @Override
   public final void encode(Object value, Object context) throws IOException {
      // The value must be a LogEvent and the context an EncoderContext, or the casts throw.
      LogEvent event = (LogEvent) value;
      ((EncoderContext) context).add(FORMAT, event.format);
   }
}
