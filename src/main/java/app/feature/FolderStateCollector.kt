package app.feature

import action.image.bucket.ImageBucketSpec
import app.feed.render.quote
import app.remote.session.RemoteEndpoints
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import onboarding.SignUpStep
import rendering.RenderMode

/**
 * The combine steps of [CombinedFlow]: handed the latest value of every source flow, in the flows'
 * order, it emits what its [kind] builds of them. Kind 21 (CombinedFlow kind 20,
 * `app.screen.StateBinder`'s ready gate and its pending action) emits the pending action while the
 * gate is open and null while it is shut. Kind 27 (CombinedFlow kind 26, `app.remote.session.Session`'s
 * message flow) emits the media map's url from the session's endpoints, its image host mode and the
 * image bucket: the media root, the mode's platform key and the bucket's key joined by "-", each key
 * one the endpoints list. Kind 28 (CombinedFlow kind 27, the first-run sign-in's
 * step over its loading flag, the licence and the purchase) emits [SignUpStep.SignUp] while nothing
 * is purchased and nothing is loading, else [SignUpStep.DataConsent]. The other kinds' callers are
 * not in the build.
 * [arity] and [completion] are the compiled lambda's constructor arguments; they hold nothing.
 */
class FolderStateCollector(arity: Int, completion: Continuation<*>?, private val kind: Int) :
    suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) {
        when (kind) {
            // Kinds 4-8 (CombinedFlow kinds 3-7, app.feed.mapping.StreamSourceImpl's five streams):
            // the media map's ready flag and one feed stream; the stream's list passes while the
            // map is ready, and while it is not the feed shows nothing (the empty list the streams
            // start from).
            4, 5, 6, 7, 8 -> collector.emit(if (values[0] as Boolean) values[1] else emptyList<Any?>())
            21 -> collector.emit(if (values[0] as Boolean) values[1] else null)
            27 -> {
                val media = (values[0] as RemoteEndpoints).media
                val platformKey = (values[1] as RenderMode).platformKey
                val bucketKey = (values[2] as ImageBucketSpec).key
                require(platformKey in media.imageHostPlatformKeys) {
                    "Platform key (" + platformKey.quote() + ") should be in " + media.imageHostPlatformKeys
                }
                require(bucketKey in media.imageBucketSpecKeys) {
                    "Image bucket spec key (" + bucketKey.quote() + ") should be in " + media.imageBucketSpecKeys
                }
                collector.emit("${media.root}-$platformKey-$bucketKey")
            }
            28 -> collector.emit(if (values[2] == null && !(values[0] as Boolean)) SignUpStep.SignUp else SignUpStep.DataConsent)
            else -> throw IllegalArgumentException("Unknown FolderStateCollector kind: $kind")
        }
    }
}
