/*
 * Checks that integer resource ids kept as constants in the app's classes resolve in the built
 * resources to the type and entry named beside them. For several of them it also loads the
 * resource itself: a drawable, a color value, a string, an empty string array and an animator.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ids that the decompiled classes hold as numbers name the resources of those names (public.xml). */
@RunWith(RobolectricTestRunner.class)
public class FixedResourceIdsTest {

    @Test
    public void numericIdsResolveToTheirResources() {
        Context context = ApplicationProvider.getApplicationContext();
        Resources res = context.getResources();
        // Each case pairs a constant with its expected "type/entry" text. For example,
        // AppResourceIds.colorAccent must read back as "color" plus "/" plus "colorAccent".
        Object[][] cases = {
            {AppResourceIds.colorAccent, "color/colorAccent"},
            {AppResourceIds.colorUninitializedNAS, "color/colorUninitializedNAS"},
            {AppResourceIds.selector_switch_thumb, "color/selector_switch_thumb"},
            {AppResourceIds.verifyCodeTextColor, "color/verifyCodeTextColor"},
            {LoginDrawables.bg_login_card_shadow, "drawable/bg_login_card_shadow"},
            {LoginDrawables.selector_pwd_criteria, "drawable/selector_pwd_criteria"},
            {LibQrScannerStrings.lib_velveza_qr_scanner_msg_supported_models_only, "string/lib_velveza_qr_scanner_msg_supported_models_only"},
            {ViewIds2.title, "id/title"},
            {ViewTreeIds.view_tree_disjoint_parent, "id/view_tree_disjoint_parent"},
            {ResourceIds.accessibility_custom_action_2, "id/accessibility_custom_action_2"},
            {BiometricResIds.hide_fingerprint_instantly_prefixes, "array/hide_fingerprint_instantly_prefixes"},
            {FlipIconResources.flip, "animator/flip"},
        };
        for (Object[] c : cases) {
            int id = (Integer) c[0];
            // An id pointing at another resource gives a different text here. An id absent from
            // the resource table makes the name lookup throw Resources.NotFoundException.
            assertEquals(c[1], res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
        }
        assertNotNull(context.getDrawable(LoginDrawables.selector_login_button));
        // The color is compared as an ARGB int, so alpha and all three channels must match.
        assertEquals(0xFF212121, context.getColor(AppResourceIds.verifyCodeTextColor));
        assertEquals("Continue", context.getString(LibQrScannerStrings.lib_velveza_qr_scanner_action_button_continue));
        assertEquals(0, res.getStringArray(BiometricResIds.assume_strong_biometrics_models).length);
        assertNotNull(AnimatorInflater.loadAnimator(context, FlipIconResources.flip));
    }
}
