/*
 * Composable list-item building blocks driven by a ThemeContext. ItemCard resolves default list
 * colours and elevation, then draws its content in a surface marked with semantics. ButtonGroup
 * fills empty slots with placeholders and lays out all five slots in one node with a remembered
 * measure policy, and TintedIcon gives its content a colour and a resolved style. Each composable
 * packs per-argument change flags into an int, skips its body when every argument is reported
 * unchanged, and hands the restart scope a lambda that replays the call. constrainedSize derives a
 * clamped item height from line-height tokens and measured sizes.
 */
package unnamed;

import java.util.List;

public abstract class ComposeLayouts {
	public static final float spacingSmall = 8;
	public static final float spacingMedium = 12;
	public static final float spacingLarge = 16;
	public static final float spacingDefault = spacingLarge;

	public static final void ItemCard(ComposableContent composableContent, Modifier modifier, LongPair colorsPair, float spacingX, float spacingY, ThemeContext themeContext, int mask) {
		themeContext.startRestartGroup(-1647707763);
		// Skipping needs bit 0 clear and the combined flags to equal 0x2492492 under the 0x2492493
		// mask, after the modifier's bit (32 changed, 16 unchanged) and the fixed 0x6cb6d80 are
		// ORed in.
		if (((mask | (themeContext.changed(modifier) ? 32 : 16) | 0x6cb6d80) & 0x2492493) == 0x2492492 && themeContext.isSkipping()) {
			themeContext.skipToGroupEnd();
		} else {
			themeContext.startDefaults();
			// With bit 0 set and defaults still valid, the defaults group is skipped; otherwise
			// the branch below rebuilds colours and spacing.
			if ((mask & 1) != 0 && !themeContext.isDefaultsInvalid()) {
				themeContext.skipToGroupEnd();
			} else {
				float f = ListItemDefaults.elevation;
				float f2 = ListTokens.containerElevation;

				long a = StyleKeys.toColor(35, themeContext);
				long i2 = StyleKeys.toColor(ListTokens.headlineColor, themeContext);
				long i3 = StyleKeys.toColor(ListTokens.leadingIconColor, themeContext);
				long i4 = StyleKeys.toColor(ListTokens.overlineColor, themeContext);
				long i5 = StyleKeys.toColor(ListTokens.supportingTextColor, themeContext);
				long i6 = StyleKeys.toColor(ListTokens.trailingIconColor, themeContext);
				long i7 = StyleKeys.toColor(ListTokens.disabledHeadlineColor, themeContext);
				long b = ColorStore.withAlpha(ListTokens.disabledHeadlineOpacity, i7);
				long i8 = StyleKeys.toColor(ListTokens.disabledLeadingIconColor, themeContext);
				long b2 = ColorStore.withAlpha(ListTokens.disabledLeadingIconOpacity, i8);
				long i9 = StyleKeys.toColor(ListTokens.disabledTrailingIconColor, themeContext);

				// These assignments replace whatever colorsPair, spacingX and spacingY the caller
				// passed, so the restart lambda at the end captures the defaults, not the original
				// arguments; the three disabled colours are their token colours with the disabled
				// opacity applied.
				colorsPair = new LongPair(a, i2, i3, i4, i5, i6, b, b2, ColorStore.withAlpha(ListTokens.disabledTrailingIconOpacity, i9));
				spacingX = ListItemDefaults.elevation;
				spacingY = ListItemDefaults.elevation;
			}
			themeContext.endDefaults();
			ComposableContent content = ComposableLambdas.remember(-403249643, new ContentWrapper(6, colorsPair, composableContent), themeContext);
			themeContext.startReplaceGroup(1640970492);
			themeContext.end(false);
			themeContext.startReplaceGroup(1640980724);
			themeContext.end(false);
			themeContext.startReplaceGroup(1640990750);
			themeContext.end(false);
			themeContext.startReplaceGroup(1641004177);
			themeContext.end(false);

			// The semantics modifier comes ahead of the caller's modifier in the chain.
			Modifier animatedModifier = SemanticsModifiers.semantics(EmptyModifier.INSTANCE, true, SharedLambdas.semanticsBlock).then(modifier);
			float f3 = ListItemDefaults.elevation;

			// colorsPair.first and colorsPair.second become the surface's two colour arguments and
			// spacingX and spacingY the next two; the content is wrapped once in ContentWrapper
			// with the colours and again in ListItemContent.
			Surfaces.surface(animatedModifier, ShapeTokens.toShape(ListTokens.containerShape, themeContext), colorsPair.first, colorsPair.second, spacingX, spacingY, ComposableLambdas.remember(1502590376, new ListItemContent(null, null, content, null, null), themeContext), themeContext, 12804096, 64);
		}
		// A non-null restart scope gets a lambda holding the current argument values so the call
		// can be replayed with them.
		RestartScope p = themeContext.endRestartGroup();
		if (p != null) {
			p.updateBlock = new RenderLambda(composableContent, modifier, colorsPair, spacingX, spacingY, mask);
		}
	}

	public static final void ButtonGroup(Combiner start, Combiner end, ComposableContent content, Combiner next, Combiner nested, ThemeContext themeContext, int changedFlags) {
		Combiner startButton;
		Combiner endButton;
		Combiner composable;
		Combiner nextButton;

		themeContext.startRestartGroup(2052297037);
		int mask = changedFlags;
		// Slot flags for start are 4 when changedInstance reports a change and 2 otherwise, worked
		// out only if the caller left bits 6 at zero; the next four arguments follow the same
		// pattern in slots 48, 384, 3072 and 24576.
		if ((changedFlags & 6) == 0) {
			int changed = themeContext.changedInstance(start) ? 4 : 2;
			mask |= changed;
		}
		if ((mask & 48) == 0) {
			mask |= themeContext.changedInstance(end) ? 32 : 16;
		}
		if ((mask & 384) == 0) {
			mask |= themeContext.changedInstance(content) ? 256 : 128;
		}
		if ((mask & 3072) == 0) {
			mask |= themeContext.changedInstance(next) ? 2048 : 1024;
		}
		if ((mask & 24576) == 0) {
			mask |= themeContext.changedInstance(nested) ? 16384 : 8192;
		}
		// 9363 covers bit 0 plus each slot's unchanged bit; all five unchanged gives
		// 2+16+128+1024+8192 = 9362, so the body is skipped only in that case and only while
		// isSkipping is true.
		if ((mask & 9363) == 9362 && themeContext.isSkipping()) {
			themeContext.skipToGroupEnd();
		} else {
			// The remembered value is compared with the EMPTY sentinel, so the ListItemMeasurer is
			// created on the first pass and reused after that; the measure policy below wraps this
			// same instance.
			Object f = themeContext.rememberedValue();
			LoginStore a0 = ComposerDefaults.EMPTY;
			if (f == a0) {
				f = new ListItemMeasurer();
				themeContext.updateRememberedValue(f);
			}
			ListItemMeasurer linkResizer = (ListItemMeasurer) f;
			startButton = start;
			// Null start, end, next and nested slots get EmptySlots placeholders, while content is
			// used exactly as passed.
			if (startButton == null) {
				startButton = EmptySlots.emptyStart;
			} else {
				startButton = start;
			}
			endButton = end;
			if (endButton == null) {
				endButton = EmptySlots.emptyEnd;
			} else {
				endButton = end;
			}
			composable = content;
			nextButton = next;
			if (nextButton == null) {
				nextButton = EmptySlots.emptyNext;
			}
			Combiner startNested = nested;
			if (startNested == null) {
				startNested = EmptySlots.emptyNested;
			}
			// ListContentLambda receives the slots in the order content, next, nested, start, end.
			List d = ListUtils.listOf(new Combiner[]{composable, nextButton, startNested, startButton, endButton});
			ComposableContent b2 = new ComposableContent(1271844412, true, new ListContentLambda(6, d));
			Object f2 = themeContext.rememberedValue();
			if (f2 == a0) {
				f2 = new MeasurePolicyWrapper(linkResizer);
				themeContext.updateRememberedValue(f2);
			}
			MeasurePolicy measurePolicy = (MeasurePolicy) f2;
			int num = Long.hashCode(themeContext.compoundKeyHash);
			ComposeScope density = themeContext.currentLocals();
			Modifier cInit = ModifierMaterializer.materialize(themeContext, EmptyModifier.INSTANCE);
			NodeFactory g2 = NodeSetters.factory;
			themeContext.startReusableNode();
			// A new node is created while inserting; otherwise the existing node is reused before
			// its properties are set.
			if (themeContext.inserting) {
				themeContext.createNode(g2);
			} else {
				themeContext.useNode();
			}
			NodeUpdater.set(themeContext, NodeSetters.setMeasurePolicy, measurePolicy);
			NodeUpdater.set(themeContext, NodeSetters.setLocals, density);
			NodeSetter layoutApplier = NodeSetters.setCompositeKeyHash;
			// The key hash is written only on insert or when the remembered value differs from it,
			// so an unchanged hash is not written again.
			if (themeContext.inserting || !Intrinsics.areEqual(themeContext.rememberedValue(), Integer.valueOf(num))) {
				FloatUtils.applyKeyHash(num, themeContext, num, layoutApplier);
			}
			NodeUpdater.set(themeContext, NodeSetters.setModifier, cInit);
			// The slots render inside the node, and end(true) closes the node group opened by
			// startReusableNode.
			b2.render(themeContext, 0);
			themeContext.end(true);
		}
		RestartScope p = themeContext.endRestartGroup();
		if (p != null) {
			p.updateBlock = new ButtonGroupRestart(start, end, content, next, nested, changedFlags);
		}
	}

	public static final void TintedIcon(long color, ColorRoleMapper colorRoleMapper, Combiner content, ThemeContext themeContext, int changedFlags) {
		int mask = changedFlags;
		themeContext.startRestartGroup(1133967795);
		if ((changedFlags & 6) == 0) {
			int changed = themeContext.changedLong(color) ? 4 : 2;
			mask |= changed;
		}
		if ((mask & 48) == 0) {
			mask |= themeContext.changed(colorRoleMapper) ? 32 : 16;
		}
		if ((mask & 384) == 0) {
			mask |= themeContext.changedInstance(content) ? 256 : 128;
		}
		// 147 is bit 0 plus the unchanged bits 2, 16 and 128 of the three slots, so the body is
		// skipped only when none of the three changed.
		if ((mask & 147) == 146 && themeContext.isSkipping()) {
			themeContext.skipToGroupEnd();
		} else {
			// 0x38e keeps the flag slots of color (bits 1-3) and content (bits 7-9) and drops
			// colorRoleMapper's slot, because that argument is replaced by its resolved style.
			ContentProviders.provideColorAndStyle(color, StyleResolver.resolve(colorRoleMapper, themeContext), content, themeContext, mask & 0x38e);
		}
		RestartScope p = themeContext.endRestartGroup();
		if (p != null) {
			p.updateBlock = new ContentRestarter(color, colorRoleMapper, content, changedFlags, 1);
		}
	}

	public static final int constrainedSize(MeasureScope density, int currentWidth, int currentHeight, int paddingTop, int paddingMiddle, int paddingBottom, int targetWidth, int targetHeight, long constraints) {
		// targetWidth picks the minimum height token: 1 gives the one-line height, 2 the two-line
		// height, and any other value the three-line height.
		int padding = density.roundToPx(targetWidth == 1 ? ListTokens.oneLineHeight : (targetWidth == 2 ? ListTokens.twoLineHeight : ListTokens.threeLineHeight));
		// Takes the largest of the constraints' minimum height, the token height, and the largest
		// of currentWidth, currentHeight and the sum of the three paddings plus targetHeight; e.g.
		// token 64, minimum 0, currentWidth 40, paddings 10+20+10, currentHeight 30 and
		// targetHeight 16 give max(0, 64, 40+16) = 64.
		int maxOfWidth = Math.max(Math.max(ConstraintUtils.minHeight(constraints), padding), Math.max(currentWidth, Math.max(paddingTop + paddingMiddle + paddingBottom, currentHeight)) + targetHeight);
		int constrained = ConstraintUtils.maxHeight(constraints);

		int result2 = maxOfWidth;
		// The result is clamped to the constraints' maximum height, so the example above with a
		// maximum of 48 returns 48.
		return result2 > constrained ? constrained : result2;
	}
}
