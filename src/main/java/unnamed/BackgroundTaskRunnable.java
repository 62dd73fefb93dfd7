/*
 * Runs one of three background tasks chosen by kind, reading its inputs from five untyped Object
 * slots whose meaning depends on that kind. Kind 0 measures a paragraph of annotated text inside a
 * nested snapshot under a "BackgroundTextMeasurement" trace section. Kind 1 evaluates two resource
 * checks against a view's resources and hands them, with the activity window, to a WindowStyler.
 * Every other kind, including the 2 set by the typed constructor, runs a Function0 and reports its
 * success or failure to both a MutableLiveData and a ResultHandler. The caller must fill the slots
 * with the types the chosen branch casts to, or run() fails with ClassCastException.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.app.Activity;
import android.content.res.Resources;
import android.os.Trace;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import kotlin.jvm.functions.Function0;

public final class BackgroundTaskRunnable implements Runnable {
    public final Object fourth;
    // Selects which task run() performs
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;
    public final Object fifth;

    /**
     * Typed entry point for the task-with-result path: fixes kind to 2, which run() handles in its
     * default branch, so the slot casts there always match.
     */
    public BackgroundTaskRunnable(final FileUtils owner, final String label, final Function0 task, final MutableLiveData repository, final ResultHandler handler) {
        super();
        this.kind     = 2;
        this.first     = owner;
        this.third     = label;
        this.second     = task;
        this.fourth     = repository;
        this.fifth     = handler;
    }

    /**
     * Generic entry point for kinds 0 and 1; any other kind falls through to the default branch
     * and must then carry the FileUtils, String, Function0, MutableLiveData and ResultHandler
     * objects in that slot order.
     */
    public BackgroundTaskRunnable(final Object first, final Object second, final Object third, final Object fourth, final Object fifth, final int kind) {
        super();
        this.kind     = kind;
        this.first     = first;
        this.third     = third;
        this.second     = second;
        this.fourth     = fourth;
        this.fifth     = fifth;
    }

    @Override
    public final void run()    {
        switch (this.kind)        {
            default: {
                final FileUtils owner =(FileUtils)this.first;
                final String label =(String)this.third;
                final Function0 task =(Function0)this.second;
                final MutableLiveData repository =(MutableLiveData)this.fourth;
                final ResultHandler handler =(ResultHandler)this.fifth;
                // Dereferencing owner throws NullPointerException here when it is null, before any
                // tracing or task work starts.
                owner.getClass();
                // Read once so the end call in the finally matches the begin call even if tracing
                // is switched on or off while the task runs.
                final boolean enabled = Trace.isEnabled();
                try {
                    if (enabled) {
                        ni2.f(label, "label");
                        SectionTracer.begin(label);
                    }
                    try {
                        task.create();
                        // Success publishes the same shared SingletonHub.FOURTH value to the
                        // repository and then to the handler.
                        final SuccessState value = SingletonHub.FOURTH;
                        repository.update(value);
                        handler.onSuccess(value);
                    }
                    catch (Throwable error) {
                        repository.update(new FailureState(error));
                        handler.onFailure(error);
                    }
                }
                finally {
                    if (enabled) {
                        Trace.endSection();
                    }
                }
                break;
            }

            case 0: {
                final AnnotatedText text =(AnnotatedText)this.first;
                final un2 textStyle =(un2)this.second;
                final String label =(String)this.third;
                final x21 density =(x21)this.fourth;
                final FontFamilyResolver fontFamilyResolver =(FontFamilyResolver)this.fifth;
                Trace.beginSection("BackgroundTextMeasurement");
                try {
                    final ve5 current = SnapshotAccess.current();
                    final ri3 mutable = current instanceof ri3 ? (ri3) current : null;
                    final ri3 snapshot;
                    // Fails unless the current snapshot is an ri3 that yields a nested snapshot
                    // from C(null, null).
                    if (mutable == null || (snapshot = mutable.C(null, null)) == null) {
                        throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                    }
                    // Measure inside the nested snapshot; it is disposed if measuring fails
                    try {
                        // The value returned by j() is handed back to ve5.q in the finally, so
                        // that call happens whether measuring completes or throws.
                        final ve5 previous = snapshot.j();
                        try {
                            final AnnotatedText resolved = DialogUtils.resolve(text, textStyle);
                            final bd1 empty = bd1.V;
                            // The measurer's result is discarded; only the call to measure()
                            // matters here.
                            new ParagraphMeasurer(label, resolved, empty, empty, fontFamilyResolver, density).measure();
                        }
                        finally {
                            ve5.q(previous);
                        }
                    }
                    catch (Throwable error) {
                        snapshot.c();
                        throw error;
                    }
                    try {
                        // Reached only when measuring succeeded; c() in the finally is then called
                        // exactly once, just as it is on the failure path above.
                        snapshot.w().b();
                    }
                    finally {
                        snapshot.c();
                    }
                }
                finally {
                    // Closes the trace section even when snapshot creation throws
                    // IllegalStateException.
                    Trace.endSection();
                }
                break;
            }

            case 1: {
                // Slot four must hold a ComponentActivity and slot five a View, or these casts
                // throw.
                Activity activity =(ComponentActivity)this.fourth;
                View view =(View)this.fifth;
                final Window window =activity.getWindow();

                ni2.e(window, "getWindow(...)");
                final GlobalState globalState =(GlobalState)this.second;
                final GlobalState globalState2 =(GlobalState)this.third;
                final WindowStyler windowStyler =(WindowStyler)this.first;
                final q12 check =globalState.resourceCheck;

                final Resources resources =view.getResources();
                ni2.e(resources, "getResources(...)");
                // The check result is unboxed, so a null result would throw NullPointerException.
                final boolean firstValue = (Boolean)check.h(resources);
                final q12 check2 =globalState2.resourceCheck;
                final Resources resources2 =view.getResources();

                ni2.e(resources2, "getResources(...)");
                // The second check is evaluated against the same view's resources and unboxed at
                // the call, after the first.
                windowStyler.apply(globalState, globalState2, window, view, firstValue, (Boolean)check2.h(resources2));
                return;
            }
        }
    }
}
