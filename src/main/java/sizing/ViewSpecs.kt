package sizing

import app.imagerole.ImageRole

/** The layout of each image role; a role not listed is laid out as [ViewSpec.Unsized]. */
class ViewSpecs(private val byRole: Map<ImageRole, ViewSpec>) {
    fun specFor(role: ImageRole): ViewSpec = byRole[role] ?: ViewSpec.Unsized
}
