package app.render

/**
 * Settings a [Render] is built with. Nothing reads a setting from it yet, so the one form it
 * takes is [Default], the setup [Render]'s defaults are built with.
 */
class RenderConfig private constructor() {
    companion object {
        val Default = RenderConfig()
    }
}
