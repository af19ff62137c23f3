// Stand-in for kotlinx-coroutines channel internals that the library keeps internal; hands on to kotlinx.coroutines.channels.
package channels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ChannelResult(val holder: Any?)

class ClosedResult(val cause: Throwable)

// A channel whose producer block runs in its own coroutine; the channel closes when it ends.
class ProducerCoroutine(private val context: CoroutineContext, channel: Channel<Any?>) : Channel<Any?> by channel {
    fun start(start: CoroutineStart, receiver: Any?, block: suspend (Any?) -> Any?) {
        CoroutineScope(context).launch(start = start) { block(receiver) }.invokeOnCompletion { close(it) }
    }
}
