/*
 * Three-argument Compose lambda whose behavior is picked by kind. Kind 0 draws a chip's label text
 * and kind 1 remembers an action holder built from a factory and a request. Kind 2 passes scaffold
 * paddings to content, and any other kind runs two content lambdas in a FlowRow. The first and
 * second fields hold the captured values, which each branch casts to its own types. The third
 * argument is the composer's change bitmask.
 */
package unnamed;

public final class ComposeLambda2 implements DragCallback {

    /**
     * Selects the branch in invoke; 0, 1 and 2 have their own branches, and every other value
     * falls to the FlowRow branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ComposeLambda2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shorthand for the chip-label branch: kind 0 with the chip and the funding item as captures.
     */
    public ComposeLambda2(ChipHost chip, Funding item, ChipExtras extras) {
        this.kind = 0;
        this.first = chip;
        this.second = item;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (kind) {
            case 0: {
                ChipScope row = (ChipScope) p1;
                ThemeContext composer = (ThemeContext) p2;
                int mask = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(row, "$this$LibraryChip");
                // Runs the body unless bits 0x11 of the mask equal 16 and the composer is
                // skipping. For example, mask 16 with a skipping composer skips the group, while
                // mask 17 or 0 always runs the body.
                if ((mask & 0x11) != 16 || !composer.isSkipping()) {
                    ChipHost chip = (ChipHost) first;
                    RootConfig theme = (RootConfig) chip.layout.info;
                    Modifier startMod = androidx.compose.foundation.layout.b.f(Sizing.Fill, theme);
                    String label = ((Funding) second).name;
                    // The local text style is read inside its own replaceable group, which is
                    // closed before Text is called so group starts and ends stay balanced.
                    composer.startReplaceableGroup(54305593);
                    AnnotatedText textConfig = (AnnotatedText)
                            composer.consume(Playback.LOCAL_DEFAULT);
                    composer.endReplaceableGroup(false);
                    // Draws the funding name with the fill modifier and the text style just read;
                    // the other arguments are fixed.
                    Playback.Text(
                            label,
                            startMod,
                            0L,
                            0L,
                            null,
                            0L,
                            new PointInt(3),
                            0L,
                            2,
                            false,
                            1,
                            0,
                            textConfig,
                            composer,
                            0,
                            0xC00,
                            54780);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) p1;
                ThemeContext composer = (ThemeContext) p2;
                ((Number) p3).intValue();
                composer.startReplaceableGroup(-353972293);
                ActionFactory providers = (ActionFactory) first;
                ActionRequest request = (ActionRequest) second;
                ActionCallback2 action = providers.create(request, composer);
                // A new ActionHolder is built only when the action changed or nothing is
                // remembered yet. Otherwise the stored holder is returned, so callers get the same
                // instance across recompositions while the action stays the same.
                boolean changed = composer.changed(action);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == ComposerConstants.Empty) {
                    rememberedValue = new ActionHolder(action);
                    composer.updateRememberedValue(rememberedValue);
                }
                ActionHolder rememberedValue2 = (ActionHolder) rememberedValue;
                composer.endReplaceableGroup(false);
                return rememberedValue2;
            }
            case 2: {
                androidx.compose.foundation.layout.a scope = (androidx.compose.foundation.layout.a) p1;
                ThemeContext composer = (ThemeContext) p2;
                int mask = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(scope, "$this$LibraryScaffoldLayout");
                int flag;
                // When bits 0x6 are clear, the scope's change state is unknown, so it is checked
                // and recorded in the mask: 0x4 if it changed, 0x2 if not.
                if ((mask & 0x6) == 0) {
                    boolean scopeChanged = composer.changed(scope);
                    flag = scopeChanged ? 0x4 : 0x2;
                    mask |= flag;
                }
                // Example: mask 0x12 means the scope is unchanged, so the group is skipped if the
                // composer is skipping; mask 0x14 gives 0x10 here, so the content always runs.
                if ((mask & 0x13) != 0x12 || !composer.isSkipping()) {
                    ComposableContent content = (ComposableContent) first;
                    ScaffoldParams paddings = (ScaffoldParams) second;
                    // Only the scope's change bits (0xe) are passed on to the content.
                    flag = (mask & 0xe) | 0x0;
                    content.lambda.invoke(scope, paddings.padding, composer, flag);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
            default: {
                FlowRowScope rowScope = (FlowRowScope) p1;
                ThemeContext composer = (ThemeContext) p2;
                int mask = ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$FlowRow");
                int flag;
                if ((mask & 0x6) == 0) {
                    boolean scopeChanged = composer.changed(rowScope);
                    flag = scopeChanged ? 0x4 : 0x2;
                    mask |= flag;
                }
                // Uses the same skip rule as the scaffold branch; both contents get the same scope
                // and flag, the first one before the second.
                if ((mask & 0x13) != 0x12 || !composer.isSkipping()) {
                    ComposableContent firstContent = (ComposableContent) first;
                    flag = (mask & 0xe) | 0x0;
                    firstContent.lambda.invoke(rowScope, composer, flag);
                    ComposableContent secondContent = (ComposableContent) second;
                    secondContent.lambda.invoke(rowScope, composer, flag);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
