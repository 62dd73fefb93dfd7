package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The property delegate TaskListManager keeps the NAS's task list in (built with the kind the
 * delegate class had, 9): reads and writes go through one volatile field, so the polling job that
 * sets the list and the screens that read it see the same list.
 */
class TaskListHolder<T>(@JvmField val kind: Int) : ReadWriteProperty<Any?, T?> {
    @Volatile
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        this.value = value
    }
}
