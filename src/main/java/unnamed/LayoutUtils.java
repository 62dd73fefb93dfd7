/*
 * Holds the attribute id lists for vector-drawable elements and the geometry helpers for a tree of
 * spans and group nodes. findRootLayer climbs copyOf links and then GroupNode parent links to the
 * top. The other two helpers measure a node against that top. The size of a span packs width into
 * the high 32 bits of getLength and height into the low 32 bits.
 */
package unnamed;

public abstract class LayoutUtils {
   public static final int[] VECTOR_DRAWABLE_ATTRS = {android.R.attr.name, android.R.attr.tint, android.R.attr.height,
           android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode,
           android.R.attr.viewportWidth, android.R.attr.viewportHeight};
   public static final int[] GROUP_ATTRS = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY,
           android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX,
           android.R.attr.translateY};
   public static final int[] PATH_ATTRS = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData,
           android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart,
           android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap,
           android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha,
           android.R.attr.fillAlpha, android.R.attr.fillType};
   public static final int[] CLIP_PATH_ATTRS = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
   public static final int[] ANIMATED_VECTOR_ATTRS = {android.R.attr.drawable};
   public static final int[] TARGET_ATTRS = {android.R.attr.name, android.R.attr.animation};

   /**
    * When the span has a copyOf link, the bounds come from that span's rangeTo. Otherwise the span
    * is the top and spans its full size; for example, a length with high half 100 and low half 50
    * gives Bounds(0, 0, 100, 50).
    */
   public static final Bounds getBoundsInRoot(TimeSpan span) {
      TimeSpan parent = span.copyOf();
      Bounds bounds;
      if (parent != null) {
         bounds = parent.rangeTo(span, true);
      } else {
         bounds = new Bounds(0.0F, 0.0F, (float)((int)(span.getLength() >> 32)), (float)((int)(span.getLength() & 4294967295L)));
      }

      return bounds;
   }

   public static final Bounds computeBoundingBox(GroupNode node) {
      TimeSpan root = findRootLayer(node);
      float width = (float)((int)(root.getLength() >> 32));
      float height = (float)((int)(root.getLength() & 4294967295L));
      // The node's bounds are measured in the root's coordinates, so the root's width and height
      // above are the limits for clamping.
      Bounds bounds = root.rangeTo(node, true);

      // clamp the node's bounds to the root's size
      float left = bounds.left;
      // For example, with a root width of 100, a left of -5 becomes 0 and a right of 120 becomes
      // 100.
      if (left < 0.0F) {
         left = 0.0F;
      }
      if (left > width) {
         left = width;
      }

      float top = bounds.top;
      if (top < 0.0F) {
         top = 0.0F;
      }
      if (top > height) {
         top = height;
      }

      float right = bounds.right;
      if (right < 0.0F) {
         right = 0.0F;
      }
      if (right > width) {
         right = width;
      }

      float bottom = bounds.bottom;
      if (bottom < 0.0F) {
         bottom = 0.0F;
      }
      if (bottom > height) {
         bottom = height;
      }

      // When a node lies wholly outside the root on one axis, both edges clamp to the same limit
      // (left 150 and right 200 both become 100) and the shared EMPTY is returned without calling
      // scaleBy.
      if (left == right || top == bottom) {
         return Bounds.EMPTY;
      }

      // Each corner packs the raw float bits of x into the high half and y into the low half
      // before mapping. Taking the min and max of all four mapped corners keeps the result an
      // ordered box, whatever positions the corners end up in.
      long topLeft = root.scaleBy((long)Float.floatToRawIntBits(left) << 32 | (long)Float.floatToRawIntBits(top) & 4294967295L);
      long topRight = root.scaleBy((long)Float.floatToRawIntBits(right) << 32 | (long)Float.floatToRawIntBits(top) & 4294967295L);
      long bottomRight = root.scaleBy((long)Float.floatToRawIntBits(right) << 32 | (long)Float.floatToRawIntBits(bottom) & 4294967295L);
      long bottomLeft = root.scaleBy((long)Float.floatToRawIntBits(left) << 32 | (long)Float.floatToRawIntBits(bottom) & 4294967295L);
      float topLeftX = Float.intBitsToFloat((int)(topLeft >> 32));
      float topRightX = Float.intBitsToFloat((int)(topRight >> 32));
      float bottomLeftX = Float.intBitsToFloat((int)(bottomLeft >> 32));
      float bottomRightX = Float.intBitsToFloat((int)(bottomRight >> 32));
      float minX = Math.min(topLeftX, Math.min(topRightX, Math.min(bottomLeftX, bottomRightX)));
      float maxX = Math.max(topLeftX, Math.max(topRightX, Math.max(bottomLeftX, bottomRightX)));
      float topLeftY = Float.intBitsToFloat((int)(topLeft & 4294967295L));
      float topRightY = Float.intBitsToFloat((int)(topRight & 4294967295L));
      float bottomLeftY = Float.intBitsToFloat((int)(bottomLeft & 4294967295L));
      float bottomRightY = Float.intBitsToFloat((int)(bottomRight & 4294967295L));
      float minY = Math.min(topLeftY, Math.min(topRightY, Math.min(bottomLeftY, bottomRightY)));
      float maxY = Math.max(topLeftY, Math.max(topRightY, Math.max(bottomLeftY, bottomRightY)));
      return new Bounds(minX, minY, maxX, maxY);
   }

   /**
    * Follows copyOf links to the last non-null span, starting from the span itself. If that span
    * is a GroupNode, it climbs GroupNode parent links as well and returns the topmost node.
    */
   public static final TimeSpan findRootLayer(TimeSpan span) {
      TimeSpan parent = span.copyOf();

      TimeSpan root;
      for(root = span; parent != null; parent = parent.copyOf()) {
         root = parent;
      }

      GroupNode node = null;
      if (root instanceof GroupNode) {
         node = (GroupNode)root;
      }

      if (node == null) {
         return root;
      } else {
         GroupNode next = node.parent;
         root = node;

         for(; next != null; next = next.parent) {
            root = next;
         }

         return root;
      }
   }
}
