package unnamed;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * One coroutine body shared by many call sites; mode picks the branch in invokeSuspend, combine
 * and create, so a new mode needs a matching case in all three. The modes whose hosts are out wait
 * in ShareTaskLambdaPendingCases, the CameraX copies in ShareTaskLambdaLibraryCopies; any other
 * mode throws.
 */
public final class ShareTaskLambda extends SuspendLambda implements Combiner {
    public final int mode;
    /**
     * Not final because create for mode 1 assigns it after construction, with the context holder
     * the body reads.
     */
    public Object payload;
    public final Object input;

    /**
     * Most modes are built through this constructor; create must pass payload first and input
     * second to keep casts in invokeSuspend valid.
     */
    public ShareTaskLambda(Object payload, Object input, Continuation continuation, int place) {
        super(2, continuation);
        this.mode = place;
        this.payload = payload;
        this.input = input;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Every branch first rethrows a failed resume result, so no branch runs its body after an
        // exception.
        switch (this.mode) {
            case 18:
                ResultKt.throwOnFailure(result);
                Combiner combiner = (Combiner)this.payload;
                // -1 is passed as the second argument together with the file.
                combiner.combine((File) this.input, -1);
                return UnitValue.INSTANCE;
            case 22:
                ResultKt.throwOnFailure(result);
                MutableLiveData itemsState = (MutableLiveData) ((TextFileViewModel)this.payload).itemsLazy.getValue();
                itemsState.setValue((String) input);
                return UnitValue.INSTANCE;
            default:
                throw new IllegalArgumentException("unknown ShareTaskLambda mode " + this.mode);
        }
    }

    @Override
    public final Object combine(Object arg, Object completion) {
        switch (this.mode) {
            case 18: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            case 22: {
                CoroutineContextHolder ch = (CoroutineContextHolder) arg;
                Continuation cont = (Continuation) completion;

                ShareTaskLambda step = (ShareTaskLambda) create(ch, cont);
                UnitValue res = UnitValue.INSTANCE;
                step.invokeSuspend(res);
                return res;
            }
            default:
                throw new IllegalArgumentException("unknown ShareTaskLambda mode " + this.mode);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation x) {
        Continuation<?> continuation;
        switch (this.mode) {
            case 18:
                continuation = new ShareTaskLambda(((Combiner) this.payload), ((File) this.input), x, 18);
                break;
            case 22:
                continuation = new ShareTaskLambda(((TextFileViewModel) this.payload), (String) this.input, x, 22);
                break;
            default:
                throw new IllegalArgumentException("unknown ShareTaskLambda mode " + this.mode);
        }
        return continuation;
    }
}
