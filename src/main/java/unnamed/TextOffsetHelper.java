/*
 * Finds page-sized text ranges for accessibility movement. following and preceding take a
 * character offset, measure the node's on-screen height from its bounds and use layoutResult to
 * find the line one height below or above, then return the range that getRange builds.
 * findBoundaryOffset turns a line index into a character offset, choosing the line start or the
 * last character by paragraph direction. Both node and layoutResult must be set before either page
 * method is called.
 */
package unnamed;

import java.util.ArrayList;

public final class TextOffsetHelper extends SegmentIteratorBase
{
   public static TextOffsetHelper instance;
   public static final WritingDirection RTL_DIRECTION = WritingDirection.Rtl;
   public static final WritingDirection LTR_DIRECTION = WritingDirection.Ltr;
   /**
    * Every lookup reads this layout; while it is null, each read throws through
    * throwUninitializedPropertyAccessException instead of returning.
    */
   public Outcome layoutResult;
   public AccessibleNode node;

   @Override
   public final int[] following(int currentOffset) {
      // Empty text, or an offset at or past the end, has no following page, so null is returned.
      if (this.getText().length() <= 0) {
         return null;
      } else if (currentOffset >= this.getText().length()) {
         return null;
      } else {
         int nodeHeight;
         try {
            AccessibleNode node = this.node;
            if (node == null) {
               Intrinsics.throwUninitializedPropertyAccessException("node");
               throw null;
            }
            Bounds bounds = node.getBounds();
            nodeHeight = Math.round(bounds.bottom - bounds.top);
         } catch (IllegalStateException e) {
            return null;
         }

         if (currentOffset <= 0) {
            currentOffset = 0;
         }

         Outcome result = this.layoutResult;
         if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         int lineForOffset = result.getLineForOffset(currentOffset);
         result = this.layoutResult;
         if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         // Vertical position of the page's bottom edge: the current line's top plus the node
         // height.
         float currentXPosition = result.getLineTop(lineForOffset) + (float) nodeHeight;
         result = this.layoutResult;
         if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }

         int nextLine;
         if (currentXPosition < result.getLineTop(result.multiParagraph.lineCount - 1)) {
            result = this.layoutResult;
            if (result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            }

            nextLine = result.getLineForVerticalPosition(currentXPosition);
         } else {
            result = this.layoutResult;
            if (result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            }

            nextLine = result.multiParagraph.lineCount;
         }

         nextLine--;

         // For a left-to-right paragraph this returns the line's last character, hence the +1 that
         // makes the end exclusive.
         nextLine = this.findBoundaryOffset(nextLine, LTR_DIRECTION);
         return this.getRange(currentOffset, nextLine + 1);
      }
   }

   @Override
   public final int[] preceding(int currentOffset) {
      if (this.getText().length() <= 0) {
         return null;
      } else if (currentOffset <= 0) {
         return null;
      } else {
         int nodeHeight;
         try {
            AccessibleNode node = this.node;
            if (node == null) {
               Intrinsics.throwUninitializedPropertyAccessException("node");
               throw null;
            }
            Bounds bounds = node.getBounds();
            nodeHeight = Math.round(bounds.bottom - bounds.top);
         } catch (IllegalStateException e) {
            return null;
         }

         int length = this.getText().length();
         // Offsets past the end are clamped to the text length.
         if (length <= currentOffset) {
            currentOffset = length;
         }

         Outcome result = this.layoutResult;
         if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         int lineForOffset = result.getLineForOffset(currentOffset);
         result = this.layoutResult;
         if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         float lineTop = result.getLineTop(lineForOffset) - (float) nodeHeight;

         int startLine = 0;
         if (lineTop > 0.0F) {
            result = this.layoutResult;
            if (result == null) {
               Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
               throw null;
            }

            startLine = result.getLineForVerticalPosition(lineTop);
         }

         // At the very end of the text, the start moves down one line, provided it stays at or
         // above the current line.
         if (currentOffset == this.getText().length() && startLine < lineForOffset) {
            startLine = startLine + 1;
         }

         // With RTL as the target, a left-to-right paragraph yields the start of startLine.
         int start = this.findBoundaryOffset(startLine, RTL_DIRECTION);
         return this.getRange(start, currentOffset);
      }
   }

   public final int findBoundaryOffset(int currentLine, WritingDirection targetDirection) {
      Outcome result = this.layoutResult;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      int lineStart = result.getLineStart(currentLine);
      result = this.layoutResult;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      // When the paragraph direction differs from the target, the line's start offset is returned.
      if (targetDirection != result.getParagraphDirection(lineStart)) {
         result = this.layoutResult;
         if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
            throw null;
         }
         return result.getLineStart(currentLine);
      }

      result = this.layoutResult;
      if (result == null) {
         Intrinsics.throwUninitializedPropertyAccessException("layoutResult");
         throw null;
      }
      ParagraphStack paragraphs = result.multiParagraph;
      paragraphs.requireLineIndexInRange(currentLine);
      ArrayList infos = paragraphs.paragraphInfos;
      ParagraphEntry entry = (ParagraphEntry) infos.get(ParagraphLookup.findByLineIndex(currentLine, infos));
      ParagraphImpl paragraph = entry.paragraph;
      return paragraph.layout.getLineEnd(currentLine - entry.startLineIndex) + entry.startIndex - 1;
   }

   public TextOffsetHelper(int i) {
      super(i);
   }
}
