/*
 * Holds a button built through the composer's restart-group protocol and two helpers that turn
 * JSON into lists through a mapper. ActionButton records which arguments changed and skips when
 * nothing did. Otherwise it fills in defaults (an empty modifier and a style from the theme's
 * accent colour), draws the button, and leaves a recomposer that calls it again with the resolved
 * arguments.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class UiJsonUtils {
    public static final void ActionButton(Function0 onClick, UiModifier modifier, ActionButtonStyle state, ThemeContext composer, int changed, int defaults) {
        UiModifier modifier2;
        ActionButtonStyle state2;
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        composer.startRestartGroup(-329862715);
        int changed2;
        // Each argument has a slot of bits in changed. When the onClick slot (mask 6) is empty,
        // the composer is asked, and the slot is set to 4 if onClick changed or to 2 if it is the
        // same.
        if ((changed & 6) == 0) {
            changed2 = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        // Bit 2 of defaults means the modifier was omitted; its slot is then marked 48, otherwise
        // set from the composer to 32 for changed or 16 for same.
        int i = defaults & 2;
        if (i != 0) {
            changed2 |= 48;
        } else if ((changed & 48) == 0) {
            changed2 |= composer.changed(modifier) ? 32 : 16;
        }
        // Bit 128 marks the style slot.
        int flags2 = changed2 | 128;
        // Masking with 147 keeps the low bit and the "same" bits of the three slots. The second
        // argument is false only for 146, which means onClick and modifier are both unchanged; for
        // example 2 | 48 | 128 masks to 146.
        if (composer.shouldExecute(flags2 & 1, (flags2 & 147) != 146)) {
            composer.startDefaults();
            int flags3;
            // When bit 1 of changed is set and the defaults are still valid, the caller's modifier
            // and style are kept as passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                state2 = state;
                flags3 = flags2 & ~896;
                modifier2 = modifier;
            } else {
                // In this branch the style is always built from the theme's accent colour and the
                // current style defaults.
                modifier2 = i != 0 ? EmptyModifier.INSTANCE : modifier;
                long c0 = ((ThemeColors) composer.consume(ThemeLocals.COLORS)).accent;
                StyleValue styleValue = StyleDefaults.current(composer);
                state2 = new ActionButtonStyle(c0, styleValue);
                flags3 = flags2 & ~896;
            }
            composer.endDefaults();
            ButtonLayouts.button(onClick, modifier2, false, state2.config, ComposableLambdas.create(1067717218, new IndexedComposableLambda(7, state2), composer), composer, (flags3 & 14) | 196608 | (flags3 & 112), 20);
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
            state2 = state;
        }
        // A null scope means no recomposition is registered. Otherwise the block calls
        // ActionButton again with the resolved modifier and style and the original flags.
        RestartScope scopeUpdate$iv = composer.endRestartGroup();
        if (scopeUpdate$iv != null) {
            scopeUpdate$iv.block = new ActionButtonRecomposer(onClick, modifier2, state2, changed, defaults);
        }
    }

    /**
     * A null array gives an empty list. Every element must be a JSONObject, or getJSONObject
     * throws JSONException. Null results from the mapper are dropped, so three objects with one
     * null mapping give two items.
     */
    public static final List parseJsonArray(JSONArray $this$parseJsonArray, ValueMapper mapper) throws JSONException {
        if ($this$parseJsonArray == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList items = new ArrayList();
        int length = $this$parseJsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject jSONObject = $this$parseJsonArray.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
            Object item = mapper.map(jSONObject);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Walks the keys in the object's iteration order, and every value must itself be an object.
     * The mapper gets each value together with its key, and its result is added even when null.
     */
    public static final List parseJsonObject(JSONObject $this$parseJsonObject, LicenseMapper mapper) throws JSONException {
        if ($this$parseJsonObject == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList items = new ArrayList();
        Iterator keys = $this$parseJsonObject.keys();
        Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
        while (keys.hasNext()) {
            String key = (String) keys.next();
            JSONObject jSONObject = $this$parseJsonObject.getJSONObject(key);
            Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
            Intrinsics.checkNotNull(key);
            items.add(mapper.parse(jSONObject, key));
        }
        return items;
    }
}
