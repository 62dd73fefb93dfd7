/*
 * Provides three Compose functions that share one pattern: open a restart group with a fixed key,
 * fold caller flags and per-argument change checks into a dirty mask, do the work only when
 * shouldExecute allows it, then close the group and register an updateBlock that reruns the
 * function with the same arguments. AndroidComposeHost builds a HostHolder, remembers it, and
 * connects its ComposeContainer to the surrounding composition. It then drives the holder through
 * a launched task, a dispose action and a side effect. TextButton resolves OutlineColors and draws
 * an outlined button holding the text. ContentBox emits one layout node and composes the combiner
 * as its children.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.Arrays;
import java.util.UUID;
import kotlin.jvm.functions.Function0;

public abstract class ComposeHelpers {
    /**
     * Hosts content in its own ComposeContainer tied to the current view, density and direction.
     * onResult and sheetState go into the holder, while content is rendered through a
     * ValueHolder2. The remembered slots below are read one after another in a fixed order: launch
     * task, dispose action, update action. Reordering or skipping one would hand a block another
     * block's stored object.
     */
    public static final void AndroidComposeHost(Function0 onResult, ComposeViewState sheetState, ComposableContent content, ThemeContext themeContext, final int flags) {
        themeContext.startRestartGroup(826668973);
        int dirty;
        // Builds the change mask two bits per argument: 4/2 for onResult, 32/16 for sheetState,
        // 256/128 for content, each used only when the caller's flags leave that slot zero.
        // Example: flags 0, onResult and content changed, sheetState unchanged gives 4 | 16 | 256
        // = 276.
        if ((flags & 6) == 0) {
            dirty = (themeContext.changedInstance(onResult) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= themeContext.changed(sheetState) ? 32 : 16;
        }
        int dirty2 = (flags & 384) == 0 ? dirty | (themeContext.changedInstance(content) ? 256 : 128) : dirty;
        // With flags 0, 147 keeps the low bit plus the "unchanged" bit of each argument. It equals
        // 146 only when all three report unchanged (2 | 16 | 128), so only then is the second
        // argument false. For 276, 276 & 147 is 16, so the work runs.
        if (themeContext.shouldExecute(dirty2 & 1, (dirty2 & 147) != 146)) {
            View view = (View) themeContext.consume(AndroidCompositionLocals_androidKt.f);
            ScreenDensity density = (ScreenDensity) themeContext.consume(UiLocals.localDensity);
            Direction direction = (Direction) themeContext.consume(UiLocals.localDirection);
            // The parent context and the holder of the latest content are read on every pass, but
            // they are only handed to a container when a new host is created below.
            androidx.compose.runtime.a parentContext = LoginSession3.rememberParentContext(themeContext);
            ValueHolder2 holder = androidx.compose.runtime.d.h(content, themeContext);
            Object[] objArr = new Object[0];
            Object remembered = themeContext.rememberedValue();
            EmptyMarker empty = RememberMarker.EMPTY;
            // The UUID factory is stored once, so rememberSaveable below always receives the same
            // Function0 instance.
            if (remembered == empty) {
                remembered = HostLambdas.randomUuid;
                themeContext.updateRememberedValue(remembered);
            }
            Function0 uuidFactory = (Function0) remembered;
            // Keeps the same id across recompositions and saved state
            UUID uuid = (UUID) SaveableState.rememberSaveable(Arrays.copyOf(objArr, 0), DefaultSaver.INSTANCE, uuidFactory, themeContext, 3456, 0);
            boolean viewChanged = themeContext.changed(view) | themeContext.changed(density);
            Object rememberedHost = themeContext.rememberedValue();
            boolean alwaysChanged;
            Direction direction2;
            // A new host is built only on the first pass or when the view or density changed. A
            // direction change alone keeps the existing host and reaches it through the update
            // action instead. alwaysChanged is set to true in both branches.
            if (!viewChanged && rememberedHost != empty) {
                alwaysChanged = true;
                direction2 = direction;
            } else {
                alwaysChanged = true;
                // Creates the host and attaches the content to the parent composition
                HostHolder hostHolder = new HostHolder(onResult, sheetState, view, direction2 = direction, density, uuid);
                StateContentLambda stateContent = new StateContentLambda(holder, 0);
                ComposableContent hostContent = new ComposableContent(346960332, true, stateContent);
                ComposeContainer composeContainer = hostHolder.container;
                // The parent context and the content must be set before createComposition, so that
                // the first composition runs inside the caller's composition with the wrapped
                // content.
                composeContainer.setParentCompositionContext(parentContext);
                ((ContentSlot) composeContainer.contentSlot).setValue(hostContent);
                composeContainer.shouldCreateComposition = true;
                composeContainer.createComposition();
                themeContext.updateRememberedValue(hostHolder);
                rememberedHost = hostHolder;
            }
            HostHolder hostHolder2 = (HostHolder) rememberedHost;
            boolean hostChanged = themeContext.changedInstance(hostHolder2);
            Object launchTask = themeContext.rememberedValue();
            // The launched task is rebuilt only for a new host instance. It is keyed on
            // UnitValue.INSTANCE, which stays the same between passes.
            if (hostChanged || launchTask == empty) {
                launchTask = new SuspendedTask(0, hostHolder2, null);
                themeContext.updateRememberedValue(launchTask);
            }
            Effects.launchedEffect(themeContext, (Combiner) launchTask, UnitValue.INSTANCE);
            boolean hostChanged2 = themeContext.changedInstance(hostHolder2);
            Object disposeAction = themeContext.rememberedValue();
            // The dispose action is bound to this holder and registered with the holder as its
            // key, so a replaced host gets its own dispose action.
            if (hostChanged2 || disposeAction == empty) {
                disposeAction = new DisposeAction(hostHolder2, 0);
                themeContext.updateRememberedValue(disposeAction);
            }
            Effects.disposableEffect(hostHolder2, (ResultCallback) disposeAction, themeContext);
            // The update action is rebuilt when the host instance changed, onResult's bits are 4
            // (changed), sheetState's bits are 32 (changed), or the direction ordinal differs. For
            // dirty2 276, 276 & 14 is 4, so it is rebuilt.
            boolean updateNeeded = themeContext.changedInstance(hostHolder2) | (dirty2 & 14) == 4
                    | ((dirty2 & 112) != 32 ? false : alwaysChanged) | themeContext.changedInt(direction2.ordinal());
            Object updateAction = themeContext.rememberedValue();
            if (updateNeeded || updateAction == empty) {
                ContinuationAction2 action = new ContinuationAction2(hostHolder2, onResult, sheetState, direction2, 0);
                themeContext.updateRememberedValue(action);
                updateAction = action;
            }
            // The side effect reapplies onResult, sheetState and direction to the holder.
            Effects.sideEffect((Function0) updateAction, themeContext);
        } else {
            themeContext.skipToGroupEnd();
        }
        // The rerun block keeps the original flags, not dirty2, so a recomposition redoes its own
        // change checks.
        UpdateScope scope = themeContext.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SlotAction(onResult, sheetState, content, flags, 0);
        }
    }

    /**
     * Draws an outlined, rounded button that shows text and calls onClick. colors is used as given
     * only when the caller's flags mark defaults as already applied.
     */
    public static final void TextButton(final String text, final Function0 onClick, final OutlineColors colors, ThemeContext themeContext, int flags) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        themeContext.startRestartGroup(-1925512329);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (themeContext.changed(text) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= themeContext.changedInstance(onClick) ? 32 : 16;
        }
        // The modifier is always EmptyUiModifier.INSTANCE, so callers cannot pass one; its slot is
        // still change-checked with 256/128.
        int modifierFlags = flags & 384;
        EmptyUiModifier modifier = EmptyUiModifier.INSTANCE;
        if (modifierFlags == 0) {
            dirty |= themeContext.changed(modifier) ? 256 : 128;
        }
        // The colors slot is never change-checked; bit 1024 is set whenever the caller left that
        // slot zero.
        if ((flags & 3072) == 0) {
            dirty |= 1024;
        }
        OutlineColors resultColors;
        // 1171 is 1024 | 128 | 16 | 2 | 1. With flags 0 and text, onClick and modifier unchanged,
        // dirty is 2 | 16 | 128 | 1024 = 1170, and only that value makes the second argument
        // false.
        if (themeContext.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            themeContext.startDefaults();
            int dirty2;
            // Keeps the caller's colors only when bit 1 of flags is set and defaults are still
            // valid. Otherwise it rebuilds them from the current AppStyle's primary and outline.
            if ((flags & 1) != 0 && !themeContext.getDefaultsInvalid()) {
                themeContext.skipToGroupEnd();
                // ~7168 clears bits 1024, 2048 and 4096, the colors slot, in both branches.
                dirty2 = dirty & ~7168;
                resultColors = colors;
            } else {
                // Default colors come from the current app style
                LocalKey schemeKey = ColorSchemes.localScheme;
                long primary = ((AppStyle) themeContext.consume(schemeKey)).primary;
                long outline = ((AppStyle) themeContext.consume(schemeKey)).outline;
                resultColors = new OutlineColors(primary, outline);
                dirty2 = dirty & ~7168;
            }
            themeContext.endDefaults();
            UiModifier sized = androidx.compose.foundation.layout.b.n(androidx.compose.foundation.layout.b.i(modifier, 0.0F, 16, 1), 180,
                    48);
            // Border stroke of width 2 in a solid brush of the resolved border color, on a corner
            // shape of 10.
            CornerShape shape = CornerShapes.rounded(10);
            long borderColor = resultColors.borderColor;
            SolidBrush brush = new SolidBrush(borderColor);
            BorderStrokeSpec borderStrokeSpec = new BorderStrokeSpec(2, brush);
            ElementInfo buttonShape = ButtonShape.DEFAULT;
            long contentColor = resultColors.contentColor;
            long unspecified = ColorStore.UNSPECIFIED;
            AppStyle style = (AppStyle) themeContext.consume(ColorSchemes.localScheme);
            ColorSet styleColor = style.buttonColors;
            // The default ColorSet is built on first use and stored in style.buttonColors. Later
            // calls with the same AppStyle reuse it.
            if (styleColor == null) {
                long transparent = ColorStore.TRANSPARENT;
                int token = OutlinedButtonTokens.containerToken;
                long enabledColor = ColorSchemes.colorFor(style, 26);
                // The disabled color is the scheme color with alpha 0.38.
                long disabledColor = ColorStore.withAlpha(0.38F, ColorSchemes.colorFor(style, 18));
                styleColor = new ColorSet(transparent, enabledColor, transparent, disabledColor);
                style.buttonColors = styleColor;
            }
            // Only the second color slot of the copy is replaced with contentColor; the other
            // three stay unspecified. dirty2 >> 3 & 14 moves onClick's bits to slot 0, so a
            // changed onClick (32) becomes 4.
            LoginSession2.button(onClick, sized, false, shape, styleColor.copy(unspecified, contentColor, unspecified, unspecified),
                    borderStrokeSpec, null, ComposableLambdas.composableLambda(-873144251, new TextContentLambda(4, text), themeContext),
                    themeContext, dirty2 >> 3 & 14 | 805306368);
        } else {
            themeContext.skipToGroupEnd();
            resultColors = colors;
        }
        UpdateScope scope = themeContext.endRestartGroup();
        if (scope != null) {
            // The rerun block captures the resolved colors, so a restart reuses them instead of
            // the original argument.
            scope.updateBlock = new TextButtonUpdate(text, onClick, resultColors, flags);
        }
    }

    /**
     * Emits a layout node with a remembered BoxPolicies.DEFAULT policy, the current locals, the
     * compound key hash and the materialized modifier, then composes combiner inside that node.
     */
    public static final void ContentBox(UiModifier modifier, Combiner combiner, ThemeContext themeContext, int flags) {
        themeContext.startRestartGroup(1090521195);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (themeContext.changed(modifier) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 48) == 0) {
            dirty |= themeContext.changedInstance(combiner) ? 32 : 16;
        }
        if (themeContext.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            // The policy is stored once and reused on every later pass.
            Object remembered = themeContext.rememberedValue();
            if (remembered == RememberMarker.EMPTY) {
                remembered = BoxPolicies.DEFAULT;
                themeContext.updateRememberedValue(remembered);
            }
            LayoutPolicy policy = (LayoutPolicy) remembered;
            int keyHash = Long.hashCode(themeContext.compoundKeyHash);
            LocalMap locals = themeContext.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(themeContext, modifier);
            NodeConstructor constructor = NodeOps.constructor;
            // Only bits 1-3 of the inner value survive the << 6 & 896 step, and the dirty << 3 &
            // 112 part has none there. So contentFlags >> 6 & 14 reduces to dirty >> 3 & 14.
            // Example: a changed combiner (32) passes 4, and the low 6 is shifted away.
            int contentFlags = (dirty << 3 & 112 | (dirty >> 3 & 14 | 384)) << 6 & 896 | 6;
            // Emits the layout node and applies its properties
            themeContext.startReusableNode();
            // A node is created only while inserting; on later passes the existing node is reused
            // and only its properties are updated.
            if (themeContext.inserting) {
                themeContext.createNode(constructor);
            } else {
                themeContext.useNode();
            }
            Updater.set(themeContext, NodeOps.setPolicy, policy);
            Updater.set(themeContext, NodeOps.setLocals, locals);
            KeyHashSetter setKeyHash = NodeOps.setKeyHash;
            // The key hash is written when the node is new or the value read from the slot differs
            // from keyHash. Otherwise the write is skipped.
            if (themeContext.inserting || !Intrinsics.areEqual(themeContext.rememberedValue(), keyHash)) {
                KeyHashUpdater.update(keyHash, themeContext, keyHash, setKeyHash);
            }
            Updater.set(themeContext, NodeOps.setModifier, materialized);
            // The children are composed after all node properties are set and before endNodeGroup
            // closes the node.
            combiner.invoke(themeContext, contentFlags >> 6 & 14);
            themeContext.endNodeGroup(true);
        } else {
            themeContext.skipToGroupEnd();
        }
        UpdateScope scope = themeContext.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ContentBoxUpdate(modifier, combiner, flags, 0);
        }
    }
}
