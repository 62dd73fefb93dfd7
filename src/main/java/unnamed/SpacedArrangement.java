/*
 * Arrangement that keeps a fixed gap between items and gives leftover room to an alignment. place
 * converts the gap to pixels and fills offsets from the first item, or from the last for Rtl,
 * clamping items and gaps to the total size. It then shifts every offset by the alignment's share
 * of the slack. placeRelative always uses Ltr.
 */
package unnamed;

public final class SpacedArrangement implements ArrangementSpacing, ArrangementAlignment {
    public final float spacing;  // Размер отступа
    public final Aligner alignment;  // Выравнивание
    public final float size;

    public SpacedArrangement(float spacing, Aligner alignment) {
        this.spacing = spacing;
        this.alignment = alignment;
        this.size = spacing;
    }

    @Override
    // Возвращает размер
    public final float getSize() {
        return this.size;
    }

    @Override
    // Возвращает true, если объект равен другому объекту
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof SpacedArrangement) && DpUnits.equals(this.spacing, ((SpacedArrangement) obj).spacing)) {
            return this.alignment.equals(((SpacedArrangement) obj).alignment);
        }
        return false;
    }

    @Override
    // Вычисляет размещение
    public final void place(ResultFactory density, int i, int[] size, TextStyle direction, int[] offset) {

        // Если размер массива равен 0, то возвращаем
        if (size.length == 0) {
            // With no items, the offsets are left untouched.
            return;
        }
        int spacingPx = density.roundToPx(this.spacing) + 0;
        ArrangementSpec defaults = Arrangements.DEFAULT;
        int i3 = 0;
        // Конец последнего размещённого элемента вместе с отступом и сам последний отступ
        int end = 0;
        int lastSpacing = 0;
        // Для rtl элементы обходятся с конца
        if (direction == TextStyle.Rtl) {
            // In Rtl the last item is placed first, at offset 0, and earlier items follow to its
            // right.
            for (int i8 = size.length - 1; -1 < i8; i8--) {
                int i9 = size[i8];
                // An item starts at the running end, but no later than i minus its width, and the
                // gap after it shrinks to the room left. Example: i=100, sizes {30, 30} and gap 10
                // give offsets 0 and 40, with end 80.
                int min = Math.min(end, i - i9);
                offset[i8] = min;
                int min2 = Math.min(spacingPx, (i - min) - i9);
                end = min + i9 + min2;
                lastSpacing = min2;
            }
        } else {
            int i11 = 0;
            for (int i12 : size) {
                int min3 = Math.min(end, i - i12);
                offset[i11] = min3;
                int min4 = Math.min(spacingPx, (i - min3) - i12);
                end = min3 + i12 + min4;
                i11++;
                lastSpacing = min4;
            }
        }
        // The trailing gap is not content: 80 - 10 = 70 is used, so 30 is handed to the alignment,
        // and its answer is added to every offset.
        int i13 = end - lastSpacing;
        // Оставшееся место распределяется по выравниванию
        if (i13 < i) {
            int intValue = ((Number) this.alignment.align(Integer.valueOf(i - i13), direction)).intValue();
            int length = offset.length;
            while (i3 < length) {
                offset[i3] = offset[i3] + intValue;
                i3++;
            }
        }
    }

    @Override
    // Возвращает хэш-код
    public final int hashCode() {
        return this.alignment.hashCode() + FloatUtils.combineHash(Float.hashCode(this.spacing) * 31, 31, true);
    }

    @Override
    public final void placeRelative(int i, ResultFactory density, int[] size, int[] offset) {
        place(density, i, size, TextStyle.Ltr, offset);
    }

    @Override
    // Возвращает строковое представление объекта
    public final String toString() {
        return "Arrangement#spacedAligned(" + DpUnits.toStr(this.spacing) + ", " + this.alignment + ")";
    }
}
