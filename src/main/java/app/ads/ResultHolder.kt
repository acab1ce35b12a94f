package app.ads

/** Shows the ad a screen puts up as it opens (the wallpaper sheet's, while online). */
interface ResultHolder {
    fun show()
}
