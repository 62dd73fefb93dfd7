/*
 * Holds a shared ve3 value and reads a node's j0 flag.
 */
package unnamed

object ht {
    @JvmField
    val a = ve3(8)

    @JvmStatic
    fun a(node: gt): Boolean {
        val f = sc7.g(node).z0.f as lp5
        return f.j0
    }
}
