/*
 * Keeps objects in a fixed-size array used as a stack: push and matches add on top, getValue takes
 * the newest off.
 */
package unnamed

open class ObjectPool : Matcher2 {

    var size: Int = 0
    val pool: Array<Any?>

    constructor(maxSize: Int) {
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        this.pool = arrayOfNulls(maxSize)
    }

    constructor() {
        this.pool = arrayOfNulls(256)
    }

    /**
     * When the pool is full the object is dropped silently, and unlike matches no duplicate check
     * is made.
     */
    open fun push(poolable: Poolable) {
        if (size < pool.size) {
            pool[size] = poolable
            size++
        }
    }

    override fun matches(instance: Any): Boolean {
        var duplicate = false
        // Compares by identity, so an equal but distinct object is not treated as a duplicate.
        for (i in 0 until size) {
            if (pool[i] === instance) {
                duplicate = true
                break
            }
        }
        if (duplicate) {
            throw IllegalStateException("Already in the pool!")
        }
        if (size < pool.size) {
            pool[size] = instance
            size++
            return true
        }
        return false
    }

    override fun getValue(): Any? {
        if (size > 0) {
            val index = size - 1
            val item = pool[index] as Any
            // Clearing the slot stops the pool from holding a reference to the returned item.
            pool[index] = null
            size--
            return item
        }
        return null
    }
}
