/*
 * Compose-style restartable content. ContentWithState keeps one ContentState in the slot table and
 * passes it, an empty modifier and the caller's combiner to ContentLayout. ContentLayout emits one
 * layout node, writes the state, composition context, content, locals, materialized modifier and
 * key hash into it, and registers a side effect built from the state. Both end by storing a
 * restart block that can rerun them with the same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

// Класс, содержащий вспомогательные функции для рендеринга
public abstract class ComposableHelpers {
    public static final ContextUtil DefaultSpacing = new ContextUtil(20);

    // Функция для рендеринга контента со состоянием
    public static final void ContentWithState(ViewModifier modifier, Combiner combiner, UiComposer composer, int i) {
        composer.startRestartGroup(-1298353104);
        // The 6 fills the first parameter's flag slot, and 32 or 16 says whether combiner changed.
        // The skip test masks with 0x13 (bits 0, 1 and 4) and allows skipping only on 18. Example:
        // i=0 and an unchanged combiner give 22, and 22 & 0x13 = 18.
        int changed = i | 6 | (composer.changed(combiner) ? 32 : 16);

        // Выполнение или пропуск группы
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Object rememberedValue = composer.rememberedValue();
            // On the first pass the slot is empty, so the state is created once and reused on
            // later passes.
            if (rememberedValue == ComposerDefaults.EMPTY) {
                rememberedValue = new ContentState(FileUtils.defaultValue);
                composer.updateRememberedValue(rememberedValue);
            }
            ContentState contentState = (ContentState) rememberedValue;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            // Shifting by 3 moves each flag one parameter slot over for ContentLayout's extra
            // leading argument. 38 << 3 & 0x3f0 = 304, so the modifier reads as settled (48) and
            // combiner as changed (256), while the state's bits stay clear and ContentLayout
            // compares it itself.
            ContentLayout(contentState, emptyModifier, combiner, composer, changed << 3 & 0x3f0);
            modifier = emptyModifier;
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ContentWrapper(modifier, combiner, i, 10);
    }

    // Функция для рендеринга контента
    public static final void ContentLayout(ContentState contentState, ViewModifier modifier, Combiner combiner, UiComposer composer, int i) {
        composer.startRestartGroup(-511989831);
        int i3;
        // Each parameter gets one group of flag bits, compared here only when the caller left it
        // empty. The skip test below masks with 147 and skips only on 146, when every parameter is
        // flagged as not changed and bit 0 is clear.
        if ((i & 6) == 0) {
            i3 = (composer.changed(contentState) ? 4 : 2) | i;
        } else {
            i3 = i;
        }

        // Учёт изменений параметров
        if ((i & 48) == 0) {
            i3 |= composer.changedModifier(modifier) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changed(combiner) ? 256 : 128;
        }

        // Выполнение или пропуск группы
        if (composer.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            int i4 = Long.hashCode(composer.compoundKeyHash);
            androidx.compose.runtime.a compositionContext = CompositionContexts.rememberContext(composer);
            ViewModifier modifier2 = ModifierFactory.materialize(composer, modifier);
            CompositionLocals locals = composer.currentLocals();
            NodeConstructor constructor = NodeConstructor.DEFAULT;
            composer.startNode();
            // A new node is created only while inserting; otherwise the existing node is reused
            // and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(composer, contentState.stateSetter, contentState);
            NodeUpdater.set(composer, contentState.contextSetter, compositionContext);
            NodeUpdater.set(composer, contentState.contentSetter, combiner);
            UiNode.Companion.getClass();
            NodeUpdater.set(composer, UiNodeSetters.setLocals, locals);
            NodeUpdater.set(composer, UiNodeSetters.setModifier, modifier2);
            NodeSetter setKeyHash = UiNodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), i4)) {
                FloatUtils.setKeyHash(i4, composer, i4, setKeyHash);
            }
            composer.end(true);

            // Побочный эффект, если группа не пропускается
            if (!composer.isSkipping()) {
                composer.startReplaceGroup(-1259274676);
                boolean changed = composer.changed(contentState);
                Object obj = composer.rememberedValue();
                // The callback is rebuilt when the state changes or when nothing was remembered
                // yet.
                if (changed || obj == ComposerDefaults.EMPTY) {
                    obj = new ContentCallback(28, contentState);
                    composer.updateRememberedValue(obj);
                }
                EffectRunner.sideEffect((Function0) obj, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1259216055);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new ContentWrapper2(contentState, modifier, combiner, i, 1);
    }
}
