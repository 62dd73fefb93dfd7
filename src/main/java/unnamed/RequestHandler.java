package unnamed;

import kotlin.jvm.functions.Function1;

public interface RequestHandler {
    Object handle(String method, Function1 args, Continuation3 continuation);
}
