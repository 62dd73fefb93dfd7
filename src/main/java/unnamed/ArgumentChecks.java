/*
 * Holds static argument checks that throw IllegalArgumentException or NullPointerException with a
 * message. It also holds LoadingIndicator, which folds the caller's changed and defaults bits into
 * one flags word and lets the composer decide whether the body can be skipped. When the body runs,
 * it resolves the drag callback, colors and modifier and hands them to LoadingLayouts.render. At
 * the end it stores the resolved arguments in the scope that endRestartGroup returns.
 */
package unnamed;

public abstract class ArgumentChecks {
    /**
     * The message comes first, and Java evaluates it even when the condition holds, so a constant
     * message costs least.
     */
    public static void checkArgument(String errorMessage, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void requireNonNull(Object object) {
        requireNonNullWithMessage(object, "Argument must not be null");
    }

    public static void requireNonNullWithMessage(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static final void LoadingIndicator(String message,
                                              Modifier modifier,
                                              ComposableContent content,
                                              DragCallback dragCallback,
                                              IndicatorColors colors,
                                              Composer composer,
                                              int changed,
                                              int defaults) {
        int base;
        int withCallback;
        int flags;
        composer.startRestartGroup(-968931540);

        int dirty;
        // When the 6 bits of changed are clear, the composer is asked about message. For example,
        // with changed 0 and f returning true, dirty is 4 and base becomes 0x34. If either bit is
        // already set, changed is kept as is.
        if ((changed & 6) == 0) {
            dirty = (composer.f(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        base = dirty | 0x30;
        withCallback = base;
        int callbackDefault = defaults & 8;

        // Bit 8 of defaults marks the drag callback as omitted, and that case sets 0xc30 at once.
        // Otherwise h is consulted only when the 0xc00 bits of changed are clear.
        if (callbackDefault != 0) {
            withCallback = dirty | 0xc30;
        } else if ((changed & 0xc00) == 0) {
            int callbackBits = composer.h(dragCallback) ? 2048 : 1024;
            withCallback = base | callbackBits;
        }
        flags = withCallback | 0x2000;

        IndicatorColors colors1;
        Modifier modifier1;
        DragCallback dragCallback1;

        if (composer.N(flags & 1, (flags & 0x2493) != 9362)) {
            composer.startDefaults();
            // With bit 1 of changed set and defaults still valid, the passed values are reused and
            // the defaults group is skipped. Otherwise the values are resolved afresh.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                dragCallback1 = dragCallback;
                modifier1 = modifier;
                colors1 = colors;
            } else {
                if (callbackDefault != 0) {
                    dragCallback1 = DragCallbacks.EMPTY;
                } else {
                    dragCallback1 = dragCallback;
                }
                // create a new IndicatorColors object
                float defaultSize = IndicatorDefaults.defaultSize;
                CompositionLocal localStyle = StyleKeys.localStyle;
                // Both colors come from the StyleAttrs consumed from localStyle: accent goes
                // through colorsFor, and primary becomes the second constructor argument.
                ColorSet commonColors = IndicatorDefaults.colorsFor(((StyleAttrs) composer.consume(localStyle)).accent, composer);
                long indicatorColor = ((StyleAttrs) composer.consume(localStyle)).primary;
                colors1 = new IndicatorColors(commonColors, indicatorColor);

                modifier1 = DefaultModifier.INSTANCE;
            }
            composer.endDefaults();

            // Only the 0x1c00 bits of flags are forwarded, combined with fixed bits, and
            // colors1.primary is passed alongside the resolved arguments.
            LoadingLayouts.render(ComposableLambdaKt.b(915883248,
                    new LoadingContent(1, colors1, message), composer), modifier1, content, dragCallback1,
                    0.0f, null, colors1.primary, composer, 0x1b6 | (flags & 0x1c00), 176);

        } else {
            composer.skipToGroupEnd();

            modifier1 = modifier;
            dragCallback1 = dragCallback;
            colors1 = colors;
        }

        ScopeUpdate scope = composer.endRestartGroup();

        // A null scope leaves nothing to record. Otherwise updateBlock captures the resolved
        // values together with the original changed and defaults.
        if (scope != null) {
            scope.updateBlock = new LoadingIndicatorUpdate(message, modifier1, content, dragCallback1, colors1,
                    changed, defaults);
        }
    }
}
