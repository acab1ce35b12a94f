package explore

/** The explore screen's state: loading, empty, or loaded and drawn by `renderers.ExploreContent`. */
sealed interface ExploreState

class ExploreLoaded : ExploreState

data object ExploreLoading : ExploreState

data object ExploreEmpty : ExploreState

