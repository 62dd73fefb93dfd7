/*
 * Static helpers for building and copying float animation states, and for joining and splitting
 * strings on a separator, "__,__" by default.
 */
package unnamed;

public abstract class StateAndStringUtils {
    public static AnimState createFloatState(float f, int i) {
        // Bit 2 of i replaces f with 0 for the vector; the initial value is always 0, and both
        // times start at Long.MIN_VALUE.
        float vectorValue = (i & 2) != 0 ? 0.0f : f;
        Float initialValue = 0.0f;
        FloatVector floatVector = new FloatVector(vectorValue);
        VectorConverter converter = Converters.floatConverter;
        return new AnimState(converter, initialValue, floatVector, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public static String join(String[] strArr, String str) {
        if (strArr == null || strArr.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String part : strArr) {
            sb.append(part).append(str);
        }
        // Every part is followed by str, so the trailing separator is cut off: {"a","b"} with ","
        // builds "a,b," and returns "a,b"; a null part appends "null".
        return sb.substring(0, sb.length() - str.length());
    }

    public static String joinDefault(String[] strArr) {
        if (strArr.length == 0) {
            return "";
        }
        return join(strArr, "__,__");
    }

    public static String[] split(String str, String separator) {
        if (str == null || str.equalsIgnoreCase("")) {
            return new String[0];
        }
        if (str.contains(separator)) {
            // split takes separator as a regular expression, and limit -1 keeps trailing empty
            // parts, so "a__,__" gives {"a",""}.
            return str.split(separator, -1);
        }
        return new String[]{str};
    }

    public static String[] splitDefault(String str) {
        if (str == null || str.equalsIgnoreCase("")) {
            return new String[0];
        }
        return split(str, "__,__");
    }

    public static AnimState copyWithValue(AnimState state, float f) {
        float vectorValue = ((FloatVector) state.velocityVector).value;
        long lastFrameTime = state.lastFrameTime;
        long finishedTime = state.finishedTime;
        boolean running = state.running;
        // Only the value is replaced; converter, velocity, both times and the running flag are
        // carried over from state.
        return new AnimState(state.converter, Float.valueOf(f), new FloatVector(vectorValue), lastFrameTime, finishedTime, running);
    }
}
