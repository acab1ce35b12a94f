package pipeline

/** One item of the purchase pipeline's list (`app.artwork.StateCollector` kind 9): its [id] is what is submitted. */
interface PipelineItem {
    val id: String
}
