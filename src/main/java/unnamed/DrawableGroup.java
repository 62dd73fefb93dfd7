/*
 * Draw node that groups child nodes and draws them in list order using its own stored matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;

public final class DrawableGroup extends DrawNode {
   public final Matrix matrix;
   public final ArrayList children;

   public DrawableGroup(ArrayList children, Matrix matrix) {
      super();
      this.children = children;
      this.matrix = matrix;
   }

   @Override
   public final void draw(Matrix matrix, DrawState state, int canvasAlpha, Canvas canvas) {
      ArrayList children = this.children;
      int size = children.size();
      int index = 0;

      // Children are drawn with this group's own matrix, not the one passed in.
      while (index < size) {
         // Each child is cast to DrawNode, so the list must hold only DrawNode instances; state,
         // alpha and canvas are passed through unchanged.
         Object child = children.get(index);
         index++;
         ((DrawNode) child).draw(this.matrix, state, canvasAlpha, canvas);
      }
   }
}
