package preview

/** A preview screen's state: loading, or loaded with its [PreviewLoaded.image] (a model Coil loads). */
sealed interface PreviewState

class PreviewLoaded(val image: Any?) : PreviewState

data object PreviewLoading : PreviewState

