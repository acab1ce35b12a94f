package overview

/** The overview screen's state: loading, or loaded and drawn by `overviewui.OverviewContent`. */
sealed interface OverviewState

class OverviewLoaded : OverviewState

data object OverviewLoading : OverviewState

