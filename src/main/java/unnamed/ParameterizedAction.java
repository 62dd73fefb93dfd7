/*
 * Function type declaring one nine-argument call, whose fourth argument is a CallContext and whose
 * ninth is an Integer.
 */
package unnamed;

public interface ParameterizedAction extends FunctionBase {
    Object invokeWithParams(Object param1, Object param2, Object param3, CallContext param4, Object param5, Object param6, Object param7, Object param8, Integer param9);
}
