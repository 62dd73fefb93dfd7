/*
 * Converts one argument into another representation. The conversion is chosen by the kind passed
 * to the constructor, which stays fixed for the instance. Each invoke call casts its argument to
 * the type that kind expects, so a mismatched argument throws ClassCastException. Kinds 15 to 24
 * are inverse pairs between Offset and packed 64-bit values, and kinds 10 to 14 move a number
 * between wrapper types.
 */
package unnamed

/**
 * Library copies (Compose value/vector converters and savers, collection helpers) that were merged
 * into ConversionFunction: kinds 1, 2, 5, 9, 10 and up, built only by library-copy files
 * (FontMetadataReader) or by none. Kept verbatim and out of the build (build/stay-out.list).
 */
public class ConversionFunctionLibraryCopies(val kind: Int) : Function1<Any?, Any?> {
  public override operator fun invoke(p0: Any?): Any? = when (kind) {
      1 -> { val range = p0 as AnnotatedRange<*>
    val styles = (range.annotation as? SpanAnnotation<*>)?.style
    // The as? cast yields null styles for any other annotation type, so only a span annotation
    // with at least one of these four parts set produces two ranges.
    if (styles != null && (styles.spanStyle != null || styles.url != null || styles.linkStyle != null || styles.linkInteractionListener != null)) {
        // Adds an extra range carrying the link's base style, or a default style if none is set
        val shape = (range.annotation as SpanAnnotation<*>).style?.spanStyle ?: ShapeValue()
        val first = range.start
        val last = range.end
        listOf(range, AnnotatedRange(first, last, shape))
    } else {
        listOf(range)
    }
}
      2 -> { val record = p0 as Record
    record.set(Registry.key, Unit)
    Unit
}
      5 -> { val s = p0 as SqlStatement
    val result = IntList()
    // Reads column 0 of every remaining row in step order; toInt keeps only the low 32 bits, so a
    // stored 2^32 + 5 becomes 5.
    while (s.step()) {
        result.add(s.getLong(0).toInt())
    }
    CollectionBuilders.build(result)
}
      9 -> { val entry = p0 as TableEntry
    entry.value
}
      10 -> { val value = p0 as Float
    FloatValue(value)
}
      11 -> { val value = p0 as Int
    FloatValue(value = value.toFloat())
}
      12 -> { val value = p0 as FloatValue
    // toInt truncates toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
    value.value.toInt()
}
      13 -> { val state = p0 as FloatHolder
    FloatValue(value = state.value)
}
      14 -> { val it = p0 as FloatValue
    FloatHolder(it.value)
}
      15 -> { val it = p0 as DpOffset
    // x is rebuilt from the high 32 bits and y from the low 32 bits, reversing kind 16; kinds 17
    // and 19 read the same layout.
    Offset(
        x = Float.fromBits((it.packedValue shr 32).toInt()),
        y = Float.fromBits((it.packedValue and 4294967295L).toInt())
   )
}
      16 -> { val it = p0 as Offset
    // The mask is needed because toLong sign-extends: y = -1f has negative raw bits, and unmasked
    // they would overwrite x in the high half.
    DpOffset(
        packedValue = (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 4294967295L)
    )
}
      17 -> { val it = p0 as SizeValue
    Offset(
        x = Float.fromBits((it.packedValue shr 32).toInt()),
        y = Float.fromBits((it.packedValue and 4294967295L).toInt())
    )
}
      18 -> { val it = p0 as Offset
    SizeValue(
        packedValue = (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 4294967295L)
    )
}
      19 -> { val it = p0 as ColorSpaceValue
    Offset(
        x = Float.fromBits((it.packedValue shr 32).toInt()),
        y = Float.fromBits((it.packedValue and 4294967295L).toInt())
    )
}
      20 -> { val it = p0 as Offset
    ColorSpaceValue(
        packedValue = (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 4294967295L)
    )
}
      // Each half is read back as a signed Int before becoming a Float, so a low half of
      // 0xFFFFFFFF gives y = -1f.
      21 -> { val it = p0 as PackedIntSize
    Offset(
        x = ((it.packedValue shr 32) and 4294967295L).toInt().toFloat(),
        y = (it.packedValue and 4294967295L).toInt().toFloat()
    )
}
      22 -> { val it = p0 as Offset
    // Coordinates are rounded to the nearest integer: Offset(2.6f, -1.4f) packs 3 high and -1
    // (masked to 0xFFFFFFFF) low, and kind 23 unpacks this to (3f, -1f).
    PackedIntSize(
        packedValue = (Math.round(it.x).toLong() shl 32) or (Math.round(it.y).toLong() and 4294967295L)
    )
}
      23 -> { val it = p0 as PackedIntOffset
    Offset(
        x = ((it.packedValue shr 32) and 4294967295L).toInt().toFloat(),
        y = (it.packedValue and 4294967295L).toInt().toFloat()
    )
}
      24 -> { val it = p0 as Offset
    PackedIntOffset(
        packedValue = (Math.round(it.x).toLong() shl 32) or
        (Math.round(it.y).toLong() and 4294967295L)
    )
}
      25 -> { val it = p0 as RectValue
    RectF(
        left = it.left,
        top = it.top,
        right = it.right,
        bottom = it.bottom
    )
}
      26 -> { val it = p0 as RectF
    RectValue(
        left = it.left,
        top = it.top,
        right = it.right,
        bottom = it.bottom
    )
}
      else -> { val it = p0 as FloatValue
    // Every kind without its own branch lands here, including 0, 3, 4, 6, 7, 8 and negative kinds,
    // and needs a FloatValue argument.
    it.value
}
    }
}
