/*
 * Forwards every invoke to one method of c; b is a val, so that choice is fixed.
 */
package androidx.activity

/**
 * A b of 0 calls c(); any other value calls b().
 */
class TaggedCallback(@JvmField val c: t_2, @JvmField val b: Int) : Function0<Unit> {
    override fun invoke() {
        when (b) {
            0 -> c.c()
            else -> c.b()
        }
    }
}
