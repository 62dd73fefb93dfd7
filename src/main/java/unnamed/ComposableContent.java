package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/**
 * A composable lambda as Compose's compiler makes it (composableLambdaInstance): the content block,
 * its group key, and whether it is tracked for recomposition. Invoked with (Composer, changed).
 */
public final class ComposableContent implements Function2 {
    public final ComposableLambda lambda;

    public ComposableContent(int key, boolean tracked, Object block) {
        this.lambda = ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return this.lambda.invoke((Composer) composer, (Integer) changed);
    }
}
