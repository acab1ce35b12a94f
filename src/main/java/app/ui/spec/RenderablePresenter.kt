package app.ui.spec

/**
 * A view spec that presents a renderable view; [BaseViewSpec] is its base class.
 */
interface RenderablePresenter
