/*
 * Encodes a BoundingBox into an EncoderContext as five named fields, in the order xMin, yMin,
 * xMax, yMax, confidenceScore. The static initializer builds each FieldDescriptor once and gives
 * it a frozen property map keyed by ErrorType.class, holding an ArityChecker numbered 1 to 5 in
 * field order. encode adds the descriptors in that same order.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class BoundingBoxWriter implements ValueEncoder {
   public static final BoundingBoxWriter INSTANCE = new BoundingBoxWriter();
   public static final FieldDescriptor xMinDescriptor;
   public static final FieldDescriptor yMinDescriptor;
   public static final FieldDescriptor xMaxDescriptor;
   public static final FieldDescriptor yMaxDescriptor;
   public static final FieldDescriptor confidenceScoreDescriptor;

   @Override
   public final void encode(Object value, Object context) throws IOException {
      BoundingBox box = (BoundingBox)value;
      EncoderContext encoderContext = (EncoderContext)context;
      // Each field is added with a null value, and the cast box is not read.
      encoderContext.add(xMinDescriptor, (Object)null);
      encoderContext.add(yMinDescriptor, (Object)null);
      encoderContext.add(xMaxDescriptor, (Object)null);
      encoderContext.add(yMaxDescriptor, (Object)null);
      encoderContext.add(confidenceScoreDescriptor, (Object)null);
   }

   static {
      // The checker numbers follow declaration order, so a new field would take the next number,
      // 6.
      HashMap map = ChainBuilder.propertyMap(ErrorType.class, new ArityChecker(1));
      FieldDescriptor descriptor = new FieldDescriptor("xMin", ChainBuilder.freeze(map));
      xMinDescriptor = descriptor;
      HashMap map1 = ChainBuilder.propertyMap(ErrorType.class, new ArityChecker(2));
      descriptor = new FieldDescriptor("yMin", ChainBuilder.freeze(map1));
      yMinDescriptor = descriptor;
      HashMap map2 = ChainBuilder.propertyMap(ErrorType.class, new ArityChecker(3));
      descriptor = new FieldDescriptor("xMax", ChainBuilder.freeze(map2));
      xMaxDescriptor = descriptor;
      map2 = ChainBuilder.propertyMap(ErrorType.class, new ArityChecker(4));
      descriptor = new FieldDescriptor("yMax", ChainBuilder.freeze(map2));
      yMaxDescriptor = descriptor;
      map2 = ChainBuilder.propertyMap(ErrorType.class, new ArityChecker(5));
      descriptor = new FieldDescriptor("confidenceScore", ChainBuilder.freeze(map2));
      confidenceScoreDescriptor = descriptor;
   }
}
