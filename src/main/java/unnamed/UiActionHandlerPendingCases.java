/*
 * Cases of UiActionHandler waiting for their host classes to come into the build; each goes back into
 * UiActionHandler's switch when its host comes in (1, 2: BrowserScreens; 3, 4: the QR scanner's top
 * bar (ScannerBar, ScannerColors, UiJsonUtils, ArgumentChecks); the former default: AccountViews'
 * header). Moved verbatim; not built (stays out).
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import androidx.compose.foundation.layout.b;
import androidx.core.content.FileProvider;
import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;
import java.io.File;
import kotlin.jvm.functions.Function0;

/**
 * Renders one composable picked by kind: each case casts the three held values to that screen's
 * arguments and r to the composer, then calls a browser content or screen view, the scanner's top
 * bar, or the account header. Kind 4 builds the scanner bar itself and reads its change mask from
 * FinalResult. Every case returns the unit value.
 */
final class UiActionHandlerPendingCases {
    public final Object combine(Object r, Object FinalResult) {
        final Object v1 = first;
        final Object v2 = second;
        final Object v3 = third;

        final UnitValue uv = UnitValue.INSTANCE;
        switch (kind) {
            case 1: {
                final BrowserViewModel viewModel = (BrowserViewModel) v2;
                final ComposableContent content = (ComposableContent) v3;

                final ThemeContext composer = (ThemeContext) r;

                BrowserScreens.Content(v1, viewModel, content, composer, Flags.update(1));
                return uv;
            }
            case 2: {
                final LifecycleEvent ms = (LifecycleEvent) v1;
                final BrowserViewModel viewModel = (BrowserViewModel) v2;
                final Function0 navigateToFileBrowser = (Function0) v3;

                final ThemeContext composer = (ThemeContext) r;

                BrowserScreens.Screen(ms, viewModel, navigateToFileBrowser, composer, Flags.update(7));
                return uv;
            }
            case 3: {
                final Modifier df = (Modifier) v1;
                final Function0 onBack = (Function0) v2;
                final ScannerColors vs = (ScannerColors) v3;

                final ThemeContext composer = (ThemeContext) r;

                ScannerBar.TopBar(df, onBack, vs, composer, Flags.update(1));
                return uv;
            }
            case 4: {
                final Configuration configuration = (Configuration) v1;
                final Function0 onBack = (Function0) v2;
                final Context context = (Context) v3;

                // The change mask says which arguments changed; its low bits decide, through
                // shouldExecute, whether the bar is composed again or skipped.
                final int $changed = (int) FinalResult;
                final ThemeContext composer = (ThemeContext) r;

                // When shouldExecute declines, skipToGroupEnd keeps the previously composed bar as
                // it is.
                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    // Landscape shows only a back action button; any other orientation shows a
                    // titled bar, each inside its own replace group with its own key, so the two
                    // layouts never share remembered state.
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        composer.startReplaceGroup(-762710530);
                        final Modifier modifier = b.g(24);
                        boolean invalid$iv = composer.changed(onBack);

                        Object it$iv = composer.rememberedValue();
                        // The callback adapter is made again only when onBack changed or nothing
                        // is remembered yet, so recompositions with the same onBack reuse one
                        // instance.
                        if (invalid$iv || it$iv == ComposerSentinel.EMPTY) {
                            it$iv = new CallbackAdapter(1, onBack);
                            composer.updateRememberedValue(it$iv);
                        }

                        UiJsonUtils.ActionButton(ActionState.of((Function0) it$iv, composer), modifier, null, composer, 48, 4);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-762484602);
                        // The title is read from resources on every composition of this branch, so
                        // a locale change shows up at the next recomposition.
                        final String title = context.getString(QrScannerStrings.lib_velveza_qr_scanner_navi_title_scan_qr_code);

                        ArgumentChecks.LoadingIndicator(title, null, ComposableLambdas.rememberLambda(1096797884, new TopBarContent(8, onBack), composer), null, null, composer, 384, 26);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return uv;
            }
            default: {

        final Modifier modifier = (Modifier) v1;
        final AccountEntity account = (AccountEntity) v2;
        final MenuClickListener onMenuClick = (MenuClickListener) v3;

        final ThemeContext composer = (ThemeContext) r;

        // The default case takes every kind other than 1 to 5 and draws the account header; a kind
        // whose held values are not a modifier, an account and a menu listener fails on these
        // casts.
        AccountViews.AccountHeader(modifier, account, onMenuClick, composer, Flags.update(1));
        return uv;
            }
        }
    }
}
