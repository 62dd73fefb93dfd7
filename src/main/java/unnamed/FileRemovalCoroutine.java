package unnamed;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * Both $arity values behave the same: on resume the file is sent as a LoadSuccess event.
 */
public final class FileRemovalCoroutine extends nn5 implements u12 {
    public final int $arity;
    public final File file;
    public final FileRemovalController controller;

    public FileRemovalCoroutine(FileRemovalController viewModel, File file, Continuation continuation, int arity) {
        super(2, continuation);
        this.$arity = arity;
        this.controller = viewModel;
        this.file = file;
    }

    @Override
    public final Object o(Object scope, Object continuation) {
        int arity = this.$arity;
        cw0 coroutineScope = (cw0) scope;
        Continuation continuation2 = (Continuation) continuation;
        switch (arity) {
            case 0:
                // Each invocation builds a fresh copy through s and runs it to completion with
                // Unit, so it never suspends.
                FileRemovalCoroutine removalState = (FileRemovalCoroutine) s(coroutineScope, continuation2);
                e16 unit = e16.a;
                removalState.v(unit);
                return unit;
            default:
                FileRemovalCoroutine removalState2 = (FileRemovalCoroutine) s(coroutineScope, continuation2);
                e16 unit2 = e16.a;
                removalState2.v(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation s(Object obj, Continuation continuation) {
        switch (this.$arity) {
            case 0:
                File file = this.file;
                return new FileRemovalCoroutine(this.controller, file, continuation, 0);
            default:
                File file2 = this.file;
                return new FileRemovalCoroutine(this.controller, file2, continuation, 1);
        }
    }

    @Override
    public final Object v(Object obj) {
        int i = this.$arity;
        e16 unit = e16.a;
        File file = this.file;
        FileRemovalController removalState = this.controller;
        switch (i) {
            case 0:
                // t27.c checks the resumed result before the event is posted.
                t27.c(obj);
                removalState.getEvents().h(new LoadSuccess(file));
                return unit;
            default:
                t27.c(obj);
                removalState.getEvents().h(new LoadSuccess(file));
                return unit;
        }
    }
}
