/*
 * Stores the arguments for one of two screen-rendering calls and replays them when combine
 * receives a ThemeContext. Kind 0 comes from the first constructor and calls
 * FolderScanScreen.content with a view model, a ScreenState and two callback pairs. Kind 1 comes
 * from the second constructor and calls RequestScreen.content with two strings, a SuccessHandler,
 * a List and one callback pair. The Object slots argA to argD are shared by both kinds, so their
 * types depend on kind and are restored by casts in combine, which returns UnitValue.INSTANCE in
 * both branches.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function0;

public final class DispatchLambda
        implements Combiner {
    /**
     * Holds the FolderScanViewModel in kind 0 and the request id String in kind 1.
     */
    public final Object argA;
    /**
     * Holds the ScreenState in kind 0 and the username String in kind 1.
     */
    public final Object argB;
    /**
     * Holds the second ArgCallback in kind 0 and the SuccessHandler in kind 1.
     */
    public final Object argC;
    /**
     * Holds the second Function0 in kind 0 and the List in kind 1.
     */
    public final Object argD;
    public final ArgCallback callbackA;
    public final Function0 callbackB;
    /**
     * Fixed by which constructor ran, 0 or 1; the trailing int parameter of either constructor
     * does not change it.
     */
    public final int kind;

    public DispatchLambda(
            FolderScanViewModel
                folderScanViewModel,
            ScreenState requestID,
            ArgCallback
                    paramFolderSize,
            Function0
                    onFailed,
            ArgCallback
                    paramFolderSize2,
            Function0
                    onFailed2,
            int i) {
        this.kind = 0;
        this.argA =
                folderScanViewModel;
        this.argB = requestID;
        this.callbackA =
                paramFolderSize;
        this.callbackB = onFailed;
        this.argC =
                paramFolderSize2;
        this.argD = onFailed2;
    }

    public DispatchLambda(
            String requestId,
            String username,
            SuccessHandler
                    onSuccess,
            List
                    onSuccessNormalview,
            ArgCallback
                    onFailedNormalview,
            Function0
                    progress,
            int i) {
        this.kind = 1;
        this.argA = requestId;
        this.argB = username;
        this.argC = onSuccess;
        this.argD =
                onSuccessNormalview;
        this.callbackA =
                onFailedNormalview;
        this.callbackB = progress;
    }

    @Override
    public final Object combine(
            Object themeContextObj,
            Object changedObj) {
        int kind = this.kind;
        Object argD = this.argD;
        Object argC = this.argC;
        switch (kind) {
            case 0:
                // In kind 0, changedObj must be an Integer: the cast throws ClassCastException for
                // another type, and unboxing throws NullPointerException for null.
                ThemeContext
                        themeContext0 =
                                (ThemeContext)
                                        themeContextObj;
                ((Integer)
                                        changedObj)
                        .intValue();
                // Arguments go as view model, state, first callback pair, second callback pair and
                // theme, then Flags.update(1) in place of changedObj.
                FolderScanScreen.content(
                        (FolderScanViewModel)
                                this.argA,
                        (ScreenState)
                                this.argB,
                        this.callbackA,
                        this.callbackB,
                        (ArgCallback)
                                argC,
                        (Function0)
                                argD,
                        themeContext0,
                        Flags.update(1));
                break;
            default:
                // Any kind other than 0 lands here; changedObj is never read, and callbackA and
                // callbackB come after the slots, the reverse of the kind 0 order.
                RequestScreen.content(
                        (String)
                                this.argA,
                        (String)
                                this.argB,
                        (SuccessHandler)
                                argC,
                        (List)
                                argD,
                        this.callbackA,
                        this.callbackB,
                        (ThemeContext)
                                themeContextObj,
                        Flags.update(1));
                break;
        }
        return UnitValue.INSTANCE;
    }
}
