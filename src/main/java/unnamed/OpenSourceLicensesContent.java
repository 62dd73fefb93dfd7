/*
 * Supplies two u12 content lambdas for OpenSourceLicensesActivity, and the constructor that ran
 * decides which one. Variant 0 builds a bar through wj.b, with a background taken from colors.p,
 * and nests a variant 1 instance as one of its slots. Variant 1 calls eh7.a with a click action
 * remembered in the composer and a ColorsComposableLambda slot. Both read composer and
 * changed-flag arguments from o and return e16.a.
 */
package unnamed;

import com.velveza.aidata.plus.settings.OpenSourceLicensesActivity;

public final class OpenSourceLicensesContent implements u12 {
    public final int variant;
    public final OpenSourceLicensesActivity activity;
    public final km0 colors;

    /**
     * Argument order picks the variant: colors first gives variant 0.
     */
    public OpenSourceLicensesContent(km0 colors, OpenSourceLicensesActivity activity) {
        variant = 0;
        this.colors = colors;
        this.activity = activity;
    }

    /**
     * Activity first gives variant 1, the form built inside variant 0.
     */
    public OpenSourceLicensesContent(OpenSourceLicensesActivity activity, km0 colors) {
        variant = 1;
        this.activity = activity;
        this.colors = colors;
    }

    @Override
    public final Object o(Object composerArg, Object changedArg) {
        e16 unit = e16.a;
        switch (variant) {
            case 0:
                {
                    mq0 composer = (mq0) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = OpenSourceLicensesActivity.stability;
                    // When N rejects the flags, only composer.Q() runs; for example changed 2
                    // makes (2 & 3) != 2 false.
                    if (composer.N(1 & changed, (changed & 3) != 2)) {
                        // Bar on the background color, with the variant 1 content as a nested slot
                        long background = colors.p;
                        gk0 shape = pk6.a;
                        df3 modifier = u67.b(androidx.compose.foundation.a.a(af3.a, background, shape), new ModifierLambda(2));
                        float defaultValue = kx5.a;
                        jx5 barColors = kx5.a(em0.f, composer);
                        wj.b(m67.b(-338855626, new ActivityComposableLambda(activity, 3, (byte) 0), composer), modifier,
                                m67.b(564064952, new OpenSourceLicensesContent(activity, colors), composer), null, 0.0F, null, barColors, composer, 390, 184);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
            default:
                {
                    mq0 composer = (mq0) composerArg;
                    int changed = (Integer) changedArg;
                    int stability = OpenSourceLicensesActivity.stability;
                    if (composer.N(changed & 1, (changed & 3) != 2)) {
                        // Reuses the stored click action unless the activity changed
                        boolean activityChanged = composer.h(activity);
                        Object onClick = composer.K();
                        // A new ActivityActionLambda is stored with g0 when the activity differs
                        // or K returned the gq0.a marker, so later calls reuse the same action.
                        if (activityChanged || onClick == gq0.a) {
                            onClick = new ActivityActionLambda(18, activity);
                            composer.g0(onClick);
                        }
                        eh7.a((o12) onClick, null, false, null, m67.b(-1912135019, new ColorsComposableLambda(6, colors), composer), composer, 196608, 30);
                    } else {
                        composer.Q();
                    }
                    return unit;
                }
        }
    }
}
