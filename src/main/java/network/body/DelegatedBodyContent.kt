/*
 * Re-exposes any outgoing body as a read-channel body. The channel is chosen once at construction
 * from the delegate's concrete type, while length, type and status are read from the delegate on
 * each call. readFrom wraps the channel with trackProgress, passing the Job, the delegate's length
 * and config.
 */
package network.body

import body.EmptyBody
import body.trackProgress
import app.ui.support.ComposeSupport
import content.ByteArrayBody
import content.OutgoingBody
import content.ReadChannelBody
import content.WriteChannelBody
import coroutines.GlobalScope
import coroutines.Job
import errors.ConfigSwitchException
import http.MediaType
import http.StatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope
import support.byteChannelOf

/**
 * Read-channel body backed by [delegate]; [readFrom] wraps its channel together with [config].
 */
internal class DelegatedBodyContent(
    private val delegate: OutgoingBody,
    private val callContext: Job,
    private val config: Function3<*, *, *, *>?
) : ReadChannelBody() {

    /**
     * Byte arrays and empty bodies become ready channels. A write-channel body gets a channel from
     * createByteChannel in GlobalScope with callContext, fed by its write. Any other body type
     * throws ConfigSwitchException.
     */
    private val content: ByteReadChannel = when (delegate) {
        is ByteArrayBody ->
            byteChannelOf(delegate.bytes())

        is EmptyBody ->
            ByteReadChannel.Empty

        is ReadChannelBody ->
            delegate.readFrom()

        is WriteChannelBody ->
            ComposeSupport.createByteChannel(
                GlobalScope,
                callContext,
                true,
                { writer: WriterScope ->
                    // write the delegate's body into the channel
                    delegate.write(writer.channel)
                }
            ).channel

        else -> throw ConfigSwitchException(0)
    }

    override fun contentLength(): Long? = delegate.contentLength()

    override fun contentType(): MediaType = delegate.contentType()

    override fun status(): StatusCode = delegate.status()

    /**
     * Each call wraps the same channel built at construction, not a fresh one.
     */
    override fun readFrom(): ByteReadChannel = trackProgress(
        content,
        callContext,
        delegate.contentLength(),
        config
    )

}
