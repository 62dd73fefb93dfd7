/*
 * Implements qq0 mostly by forwarding calls to g.b, while keeping two pieces of its own state: d,
 * a lazily created set of tracked mutable sets, and e, an insertion-ordered set of mq0 instances.
 * n adds tracked sets and o registers instances, while s and u take registered instances back out.
 * r and c raise and lower the counter g.A, so each r needs a matching c to return it to its
 * earlier value. The Long and the two Booleans passed to the constructor are returned unchanged by
 * g, e and f.
 */
package androidx.compose.runtime

import unnamed.ah4
import unnamed.g04
import unnamed.h04
import unnamed.jf5
import unnamed.mg3
import unnamed.mi3
import unnamed.mq0
import unnamed.ng3
import unnamed.p60
import unnamed.pq0
import unnamed.qq0
import unnamed.si3
import unnamed.tv0
import unnamed.u12
import unnamed.vq0
import unnamed.z05
import unnamed.za1

class a(
    @JvmField val g: mq0,
    @JvmField val a: Long,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    shareFolderBinding: z05
) : qq0() {
    /**
     * Stays null until the first n call, and s and u skip the set cleanup while it is null.
     */
    @JvmField
    var d: HashSet<MutableSet<Any?>>? = null

    /**
     * A LinkedHashSet, so registering the same mq0 twice keeps one entry and u walks instances in
     * registration order.
     */
    @JvmField
    val e: LinkedHashSet<mq0> = LinkedHashSet()

    /**
     * i casts this state to jf5 and its value to h04, so anything stored here must be an h04 or
     * that cast throws.
     */
    @JvmField
    val f: si3 = ParcelableSnapshotMutableState(g04.Y, p60.a0)

    override fun a(compose: vq0, progressiveComposable: u12) {
        g.b.a(compose, progressiveComposable)
    }

    override fun b(compose: vq0, anotherComposerWrap: za1?, progressiveComposable: u12): mi3 =
        g.b.b(compose, anotherComposerWrap, progressiveComposable)

    override fun c() {
        g.A--
    }

    override fun d(): Boolean = g.b.d()

    override fun e(): Boolean = b

    override fun f(): Boolean = c

    override fun g(): Long = a

    override fun h(): pq0 = g.h

    override fun i(): h04 = (f as jf5).value as h04

    override fun j(): tv0 = g.b.j()

    override fun k(composeKey: vq0) {
        // The held g.h is passed to g.b.k before the caller's key, so g.b always sees the two in
        // this order.
        g.b.k(g.h)
        g.b.k(composeKey)
    }

    override fun l(composable: ng3): mg3 =
        g.b.l(composable)

    override fun m(compose: vq0, anotherComposerWrap: za1?, progressiveComposePartial: mi3): mi3 =
        g.b.m(compose, anotherComposerWrap, progressiveComposePartial)

    /**
     * Membership in d uses the sets' content-based equals and hashCode, so two distinct sets with
     * equal contents count as one entry.
     */
    override fun n(trackedSet: MutableSet<Any?>) {
        (d ?: HashSet<MutableSet<Any?>>().also { sets -> d = sets }).add(trackedSet)
    }

    override fun o(composition: mq0) {
        e.add(composition)
    }

    override fun p(representation: ah4) {
        g.b.p(representation)
    }

    override fun q(composeKey: vq0) {
        g.b.q(composeKey)
    }

    override fun r() {
        g.A++
    }

    override fun s(composition: mq0) {
        d?.let { sets ->
            sets.forEach {
                // Only composition.c is removed from each set, and the whole call also works for
                // an instance that was never registered.
                it.remove(composition.c)
            }
        }
        e.remove(composition)
    }

    override fun t(composeKey: vq0) {
        g.b.t(composeKey)
    }

    // Drops the data of every registered composer from all tracked sets, then forgets those composers
    fun u() {
        // e is cleared even when d is still null.
        if (e.isNotEmpty()) {
            d?.let { sets ->
                e.forEach { mq ->
                    sets.forEach {
                        it.remove(mq.c)
                    }
                }
            }
            e.clear()
        }
    }
}
