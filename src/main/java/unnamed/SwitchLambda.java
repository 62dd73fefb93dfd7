package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback shared by many call sites; caseId selects the behaviour
 * and captured holds the object it works on. It implements Function1 (the decompiled q12, whose h
 * is invoke). Every case waits in SwitchLambdaPendingCases for its host (the share-folder screens'
 * kinds 13-22 among them) or stands in SwitchLambdaLibraryCopies; a kind with no case here throws.
 */
public final class SwitchLambda implements Function1 {
    public final int caseId;
    public final Object captured;

    public SwitchLambda(int switchId, Object obj) {
        caseId = switchId;
        captured = obj;
    }

    /**
     * Runs the branch chosen by caseId with obj as the argument; the cast of captured and obj in
     * each branch must match the type the call site passed, or a ClassCastException is thrown.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (caseId) {
            default:
                throw new IllegalArgumentException("unknown SwitchLambda kind " + caseId);
        }
    }
}
