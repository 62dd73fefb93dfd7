/*
 * Runs suspend callbacks: it marks a combiner's preferences result, sends a JSON error's code and
 * message to a callback, and hands a task source to a scoped runner.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

import org.json.JSONObject

class CoroutineAdapter {
    suspend fun adaptPreferences(
        preferences: EditablePreferences,
        combiner: suspend (EditablePreferences) -> Any?
    ): EditablePreferences {
        // The combiner must return EditablePreferences whose state flag is an AtomicBoolean, or
        // these casts throw.
        val result = combiner(preferences) as EditablePreferences
        (result.state.flag as AtomicBoolean).set(true)
        return result
    }

    suspend fun adaptError(response: JSONObject, target: suspend (Int, String) -> Any?): Any? {
        // A missing code becomes 9999, and the default message is built from that code.
        val errorCode = response.optInt("error_code", 9999)
        val errorMsg: String = response.optString("error_msg", ErrorMessages.describe(errorCode))
        return target(errorCode, errorMsg)
    }

    suspend fun runTasks(source: TaskSource, combiner: suspend (Any?) -> Any?) {
        ScopeRunner.run(
            ScopedTaskLambda(source, combiner, null)
        )
    }
}
