package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.compose.foundation.layout.b;
import androidx.core.content.FileProvider;

import com.velveza.aidata.plus.sharelink.ShareLinkResultActivity;

import java.io.File;

public final class UiActionHandler implements Combiner {
    public final int kind;
    public final Object first, second, third;

    public UiActionHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public UiActionHandler(Object first, Object second, Object third, int ignored, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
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
                final ValueProvider3 navigateToFileBrowser = (ValueProvider3) v3;

                final ThemeContext composer = (ThemeContext) r;

                BrowserScreens.Screen(ms, viewModel, navigateToFileBrowser, composer, Flags.update(7));
                return uv;
            }
            case 3: {
                final Modifier df = (Modifier) v1;
                final ValueProvider3 onBack = (ValueProvider3) v2;
                final ScannerColors vs = (ScannerColors) v3;

                final ThemeContext composer = (ThemeContext) r;

                ScannerBar.TopBar(df, onBack, vs, composer, Flags.update(1));
                return uv;
            }
            case 4: {
                final Configuration configuration = (Configuration) v1;
                final ValueProvider3 onBack = (ValueProvider3) v2;
                final Context context = (Context) v3;

                final int $changed = (int) FinalResult;
                final ThemeContext composer = (ThemeContext) r;

                if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
                    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        composer.startReplaceGroup(-762710530);
                        final Modifier modifier = b.g(24);
                        boolean invalid$iv = composer.changed(onBack);

                        Object it$iv = composer.rememberedValue();
                        if (invalid$iv || it$iv == ComposerSentinel.EMPTY) {
                            it$iv = new CallbackAdapter(1, onBack);
                            composer.updateRememberedValue(it$iv);
                        }

                        UiJsonUtils.ActionButton(ActionState.of((ValueProvider3) it$iv, composer), modifier, null, composer, 48, 4);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-762484602);
                        final String title = context.getString(QrScannerStrings.lib_velveza_qr_scanner_navi_title_scan_qr_code);

                        ArgumentChecks.LoadingIndicator(title, null, ComposableLambdas.rememberLambda(1096797884, new TopBarContent(8, onBack), composer), null, null, composer, 384, 26);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return uv;
            }
            case 5: {
                final FloatBox node = (FloatBox) v1;
                final ScrollMath listState = (ScrollMath) v2;
                final CoroutineScopeHolder isDragging$delegate = (CoroutineScopeHolder) v3;

                final float currentScrollPx = ((Float) r).floatValue();

                final long leftoverVelocity = listState.toOffset(listState.reverseIfNeeded(currentScrollPx - node.value));
                final ScrollMath scroller = isDragging$delegate.scrollLogic;
                final float consumedPx = listState.reverseIfNeeded(listState.toFloat(
                        scroller.dispatchScroll(
                                scroller.scrollScope,
                                leftoverVelocity,
                                1
                        )
                ));

                node.value += consumedPx;

                return uv;
            }
            case 6: {
                final ShareLinkResultActivity activity = (ShareLinkResultActivity) v1;

                final String destPath = (String) v2;
                final String fileUrl = (String) v3;
                File file = (File) r;

                activity.dismissLoading();
                if (file != null) {
                    if (!file.exists()) {
                        file = null;
                    }
                    if (file != null) {
                        final Uri contentUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);

                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_SUBJECT, destPath);
                        intent.putExtra(Intent.EXTRA_TEXT, fileUrl);
                        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
                        intent.setType("*/*");

                        try {
                            activity.startActivity(Intent.createChooser(intent, null));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Shared file is gone: share the link text only
                        final Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, fileUrl);
                        intent.setType("text/plain");

                        activity.startActivity(Intent.createChooser(intent, null));
                    }
                } else {
                    final Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, fileUrl);
                    intent.setType("text/plain");

                    activity.startActivity(Intent.createChooser(intent, null));
                }

                return uv;
            }
            case 0: {
                final AbstractPollingTask currentNode = (AbstractPollingTask) v1;
                final LongBox lastPosition = (LongBox) v2;
                final PointerTarget pointerTarget = (PointerTarget) v3;
                final Clock clock = (Clock) r;
                final ColorSpaceValue event = (ColorSpaceValue) FinalResult;

                final long currentPosition = NodeUtils.coordinatesOf(currentNode).toRootPosition(0L);
                // Shift the stored offset by how far the node moved since the last call
                if (!ColorSpaceValue.isEqual(currentPosition, lastPosition.value)) {
                    final long delta = ColorSpaceValue.minus(currentPosition, lastPosition.value);
                    currentNode.elapsed = ColorSpaceValue.plus(currentNode.elapsed, delta);
                }
                lastPosition.value = currentPosition;

                PointerDispatch.dispatch(pointerTarget, clock, currentNode.elapsed);
                final SuspendAction connectedInk = currentNode.parent;
                if (connectedInk != null) {
                    connectedInk.process(new OffsetChange(event.packedValue));
                }

                return uv;
            }
        }

        final Modifier modifier = (Modifier) v1;
        final AccountEntity account = (AccountEntity) v2;
        final MenuClickListener onMenuClick = (MenuClickListener) v3;

        final ThemeContext composer = (ThemeContext) r;

        AccountViews.AccountHeader(modifier, account, onMenuClick, composer, Flags.update(1));
        return uv;
    }
}
