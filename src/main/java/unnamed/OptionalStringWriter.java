/*
 * Writes a value's toString text through the TextWriter, passing the configured HTML-escape flag;
 * a null value writes nothing at all.
 */
package unnamed;

public final class OptionalStringWriter extends ValueWriter {
   public final boolean escapeHtml;

   public OptionalStringWriter(boolean escapeHtml) {
      this.escapeHtml = escapeHtml;
   }

   @Override
   public final void write(TextWriter writer, Object object) {
      if (object == null) {
         return;
      }

      writer.writeString(object.toString(), null, this.escapeHtml);
   }
}
