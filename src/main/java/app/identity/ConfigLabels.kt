package app.identity

import appstate.AppHolder

/**
 * The labels [ConfigBase] names by key ("next_design", "next_remix"): the app's string resource
 * of that name. Before the application is set, or for a key with no such resource, the key itself
 * stands as the label.
 */
object ConfigLabels {

    @JvmStatic
    fun label(key: String): String {
        val application = AppHolder.application ?: return key
        val resources = application.resources
        // getIdentifier returns 0 when no string resource has that name.
        val id = resources.getIdentifier(key, "string", application.packageName)
        return if (id == 0) key else resources.getString(id)
    }
}
