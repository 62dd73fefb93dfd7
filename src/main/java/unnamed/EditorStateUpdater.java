/*
 * Callback that acts on one TextNode's text substitution and layout, with variant choosing the
 * action. Variant 0 builds a LayoutResult from the node's layout cache, appends it to the given
 * list and returns whether one was built. Variant 1 stores new substitution text, updating or
 * creating the substitution and its own LayoutCache, and any other variant sets whether the
 * substitution is shown. Both of those then invalidate semantics, measurement and draw so the node
 * picks up the new state.
 */
package unnamed;

import java.util.List;

public final class EditorStateUpdater implements Callback {
    public final int variant;
    public final TextNode node;

    public EditorStateUpdater(TextNode viewModel, int i) {
        this.variant = i;
        this.node = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        TextLayoutInput layoutInput;
        TextIntrinsics textIntrinsics;
        ParagraphSet paragraphs;
        LayoutResult a;
        switch (this.variant) {
            case 0:
                List<? super LayoutResult> subMenuItems = (List) obj;
                TextNode viewModel = this.node;
                LayoutCache layoutCache = viewModel.layoutCache();
                TextStyle textStyle = TextStyle.copy(viewModel.style, ColorStore.UNSPECIFIED, 0L, null, 0L, 0, 0L, 16777214);
                LayoutDirection characterStyle = layoutCache.layoutDirection;
                // A result is built only when the cache holds a layout direction, a density, a
                // paragraph and intrinsics; if any is missing, a stays null, nothing is added and
                // false is returned.
                if (characterStyle != null) {
                    Density density = layoutCache.density;
                    if (density != null) {
                        String str = layoutCache.text;
                        AnnotatedText annotatedText = new AnnotatedText(str);
                        if (layoutCache.paragraph != null && layoutCache.intrinsics != null) {
                            // The previous constraints are reused with the bits in 0x1fffffffc
                            // cleared, and this one value feeds both the layout input and the
                            // paragraph set.
                            long paragraphStyle = layoutCache.prevConstraints & ~0x1fffffffcL;
                            layoutInput = new TextLayoutInput(annotatedText, textStyle, EmptyList.INSTANCE, layoutCache.maxLines, layoutCache.softWrap, layoutCache.overflow, density, characterStyle, layoutCache.fontResolver, paragraphStyle);
                            textIntrinsics = new TextIntrinsics(annotatedText, textStyle, EmptyList.INSTANCE, density, layoutCache.fontResolver);
                            paragraphs = new ParagraphSet(textIntrinsics, paragraphStyle, layoutCache.maxLines, layoutCache.overflow);
                            // The result takes the cache's last layout size rather than a newly
                            // measured one.
                            a = new LayoutResult(layoutInput, paragraphs, layoutCache.layoutSize);
                        } else {
                            a = null;
                        }
                    } else {
                        a = null;
                    }
                } else {
                    a = null;
                }
                if (a != null) {
                    subMenuItems.add(a);
                }
                return Boolean.valueOf(a != null);
            case 1:
                String word = ((AnnotatedText) obj).text;
                TextNode viewModel2 = this.node;
                TextSubstitution substitutionState = viewModel2.substitution;
                if (substitutionState != null) {
                    // Identical text leaves the cache untouched, but the invalidations below still
                    // run.
                    if (!Intrinsics.areEqual(word, substitutionState.substitution)) {
                        substitutionState.substitution = word;
                        LayoutCache cache = substitutionState.layoutCache;
                        if (cache != null) {
                            TextStyle style = viewModel2.style;
                            FontResolver subMenuLayoutDirection = viewModel2.fontResolver;
                            int i = viewModel2.overflow;
                            boolean z2 = viewModel2.softWrap;
                            int subMenuAlignment = viewModel2.maxLines;
                            int minHeightPaddingPx = viewModel2.minLines;
                            cache.text = word;
                            cache.style = style;
                            cache.fontResolver = subMenuLayoutDirection;
                            cache.overflow = i;
                            cache.softWrap = z2;
                            cache.maxLines = subMenuAlignment;
                            cache.minLines = minHeightPaddingPx;
                            // history shifts earlier entries up two bits and records 2 in the low
                            // bits; e.g. a history of 1 becomes (1 << 2) | 2 = 6.
                            cache.history = cache.history << 2 | 2;
                            cache.markDirty();
                        }
                    }
                    z = false;
                } else {
                    String str2 = viewModel2.text;
                    // On the first substitution the original text is kept beside the new word, and
                    // a fresh cache built from the node's text settings takes the density of the
                    // node's main cache.
                    TextSubstitution newSubstitution = new TextSubstitution(str2, word);
                    TextStyle style2 = viewModel2.style;
                    FontResolver fontResolver = viewModel2.fontResolver;
                    int subMenuItemId = viewModel2.overflow;
                    boolean z3 = viewModel2.softWrap;
                    int maxLines = viewModel2.maxLines;
                    int minLines = viewModel2.minLines;
                    LayoutCache newCache = new LayoutCache(word, style2, fontResolver, subMenuItemId, z3, maxLines, minLines);
                    newCache.updateDensity(viewModel2.layoutCache().density);
                    newSubstitution.layoutCache = newCache;
                    viewModel2.substitution = newSubstitution;
                    z = false;
                }
                ChannelFactoryKt.invalidateSemantics(viewModel2);
                LayoutInvalidation.invalidateMeasurement(viewModel2);
                DrawInvalidation.invalidateDraw(viewModel2);
                // z is false on both paths, so this variant always returns true.
                return Boolean.valueOf(!z);
            default:
                boolean z4 = ((Boolean) obj).booleanValue();
                TextNode viewModel3 = this.node;
                TextSubstitution substitutionState3 = viewModel3.substitution;
                // Without a substitution nothing is changed or invalidated, and false is returned.
                if (substitutionState3 == null) {
                    z = false;
                } else {
                    substitutionState3.showingSubstitution = z4;
                    ChannelFactoryKt.invalidateSemantics(viewModel3);
                    LayoutInvalidation.invalidateMeasurement(viewModel3);
                    DrawInvalidation.invalidateDraw(viewModel3);
                    z = true;
                }
                return Boolean.valueOf(z);
        }
    }
}
