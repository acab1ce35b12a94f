package artwork

/** An artwork screen's state: loading, or loaded with its [ArtworkLoaded.image] (a model Coil loads). */
sealed interface ArtworkState

class ArtworkLoaded(val image: Any?) : ArtworkState

data object ArtworkLoading : ArtworkState

