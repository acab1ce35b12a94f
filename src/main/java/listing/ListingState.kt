package listing

/** The listing screen's state: loading, or loaded and drawn by `listingui.ListingContent`. */
sealed interface ListingState

class ListingLoaded : ListingState

data object ListingLoading : ListingState

/** A listing's detail screen state: loading, or loaded and drawn by `screens.ScreenSupport.renderListingDetail`. */
sealed interface ListingDetailState

class ListingDetailLoaded : ListingDetailState

data object ListingDetailLoading : ListingDetailState

