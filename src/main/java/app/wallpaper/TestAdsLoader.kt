package app.wallpaper

/** The ads loader test runs get (`SingleDefinitions2` kind 10), with the [size] its definition sets. */
class TestAdsLoader(val first: Int, val second: Int) {
    var size: Long = 0L
}
