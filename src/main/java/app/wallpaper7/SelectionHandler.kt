/*
 * Handles a value from a setting listener for SettingsViewModel, with kind choosing the handling.
 * Kinds 2 and 3 find the remix whose id equals RemixId of the given string in the model's entries
 * and store it as the primary or secondary selection.
 */
package app.wallpaper7

import app.content.id.RemixId

// Reacts to setting changes; kind selects the reaction
class SelectionHandler(val model: SettingsViewModel, val kind: Int) : Function1<Any?, Any> {
    /**
     * Always returns Unit. A non-Boolean value for kinds 0 and 1, or a non-String value for the
     * others, fails the cast.
     */
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            0 -> {
                p1 as Boolean
                TODO("Not yet implemented")
            }
            1 -> {
                p1 as Boolean
                this.model.wallpaperInfo.getProcessNameSuffix()
            }
            2 -> {
                val string = p1 as String
                val model = this.model
                val remixId = RemixId(string)
                val match = (model.entries ?: emptyList()).firstOrNull { it.id == remixId }
                // With no match, including while entries is still null, the current selection
                // stays as it was.
                if (match != null) {
                    match.id.toString()
                    model.primarySelection.value = match
                }
            }
            else -> {
                val string = p1 as String
                val model = this.model
                val match = (model.entries ?: emptyList()).firstOrNull { it.id == RemixId(string) }
                if (match != null) {
                    match.id.toString()
                    model.secondarySelection.value = match
                }
            }
        }
        return Unit
    }
}
