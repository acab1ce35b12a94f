package listing

import app.artist2.ArtistStateBase

/** The artist screen's state while it loads (the loaded one is `app.artist2.ArtistSuccessState`). */
data object ListingLoading : ArtistStateBase()

/** A listing's detail screen state: loading, or loaded and drawn by `screens.ScreenSupport.renderListingDetail`. */
sealed interface ListingDetailState

class ListingDetailLoaded : ListingDetailState

data object ListingDetailLoading : ListingDetailState

