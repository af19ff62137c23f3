// Stand-in for a renamed kotlinx-coroutines channel factory; hands on to kotlinx.coroutines.channels.Channel.
package buffers

import channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

object ChannelFactory {
    fun create(capacity: Int, flags: Int, onBufferOverflow: BufferOverflow) = Channel<Any?>(capacity, onBufferOverflow)
}
