package app.flow8

/**
 * Home content for the suggested, liked and purchased sections.
 */
data class HomePagedContentResult(
    val suggestedHomeContent: HomeContentResult?,
    val likedHomeContent: HomeContentResult?,
    val purchasedHomeContent: HomeContentResult?
)
