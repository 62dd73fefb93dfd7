package unnamed;

public interface ArgumentInvoker extends LambdaBase {

    Object invoke(Object first, Object second, Object third, ComposeContext context, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, Integer flags);
}
