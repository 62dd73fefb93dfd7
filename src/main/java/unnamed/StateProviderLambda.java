/*
 * DragCallback whose invoke depends on kind. Kind 0 returns null, and NULL_SENTINEL is a shared
 * instance of that kind. Kind 1 and every other kind return a ChannelState remembered in the
 * ThemeContext, built from the context holder's primaryInsets or secondaryInsets respectively.
 * Each remembering call opens a group, compares the holder, reads the remembered slot and closes
 * the group.
 */
package unnamed;

import java.util.WeakHashMap;

public final class StateProviderLambda implements DragCallback {
    
    public static final StateProviderLambda NULL_SENTINEL = new StateProviderLambda(0);
    public final int kind;

    public StateProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object modifierArg, Object contextArg, Object changedArg) {
        LoginStore empty = ComposerDefaults.EMPTY;
        switch (kind) {
            case 0:
                return null;

            case 1: {
                ViewModifier modifier = (ViewModifier) modifierArg;
                ThemeContext context = (ThemeContext) contextArg;
                ((Number) changedArg).intValue();
                ChannelState channelState;
                // The same group key is used in both branches; startGroup must be matched by the
                // endGroup call below.
                context.startGroup(359872873);
                WeakHashMap instances = ContextHolder.instances;
                ContextHolder holder = ContextUtil.getHolder(context);
                boolean changed = context.changed(holder);
                Object next = context.rememberedValue();
                // A new ChannelState is built only when the holder changed or nothing has been
                // remembered yet (the EMPTY marker). Otherwise the same instance is returned on
                // each call.
                if (changed || next == empty) {
                    next = new ChannelState(holder.primaryInsets);
                    context.updateRememberedValue(next);
                }
                channelState = (ChannelState) next;
                context.endGroup(false);
                return channelState;
            }

            default: {
                ViewModifier modifier = (ViewModifier) modifierArg;
                ThemeContext context = (ThemeContext) contextArg;
                ((Number) changedArg).intValue();
                ChannelState channelState2;
                context.startGroup(359872873);
                WeakHashMap instances2 = ContextHolder.instances;
                ContextHolder holder2 = ContextUtil.getHolder(context);
                boolean changed2 = context.changed(holder2);
                Object next2 = context.rememberedValue();
                if (changed2 || next2 == empty) {
                    // Uses secondaryInsets where kind 1 uses primaryInsets; the rest is identical.
                    next2 = new ChannelState(holder2.secondaryInsets);
                    context.updateRememberedValue(next2);
                }
                channelState2 = (ChannelState) next2;
                context.endGroup(false);
                return channelState2;
            }
        }
    }
}
