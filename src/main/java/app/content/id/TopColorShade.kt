package app.content.id

/**
 * The tone of a wallpaper's top area; the screens over a wallpaper pick their bars by it (neutral
 * and dark tops get an opaque bottom bar).
 */
enum class TopColorShade {
    Light,
    Dark,
    Neutral;

    companion object {
        /** Every shade, for finding one by its [name]. */
        val all: List<TopColorShade> = entries
    }
}
