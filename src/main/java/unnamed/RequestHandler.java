package unnamed;

public interface RequestHandler {
    Object handle(String method, Function1 args, Continuation3 continuation);
}
