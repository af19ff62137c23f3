/*
 * Creates one ObservableFuture per instance at construction; the val never points to another.
 */
package app.work

import concurrent.ObservableFuture

// Holds the future that a worker's coroutine completes.
class RunnableHolder {
    val future = ObservableFuture()
}
