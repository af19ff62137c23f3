// Stand-in for a renamed kotlinx-coroutines channels package; hands on to kotlinx.coroutines.channels.
package channels

import coroutines.CoroutineStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

typealias BufferOverflow = kotlinx.coroutines.channels.BufferOverflow
typealias SendChannel = kotlinx.coroutines.channels.SendChannel<Any?>

class ChannelResult(val holder: Any?)

class ClosedResult(val cause: Throwable)

// A channel whose producer block runs in its own coroutine; the channel closes when it ends.
class ProducerCoroutine(private val context: CoroutineContext, channel: Channel<Any?>) : Channel<Any?> by channel {
    fun start(start: CoroutineStart, receiver: Any?, block: suspend (Any?) -> Any?) {
        CoroutineScope(context).launch(start = start) { block(receiver) }.invokeOnCompletion { close(it) }
    }
}
