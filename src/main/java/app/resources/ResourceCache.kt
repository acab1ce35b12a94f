package app.resources

import android.content.Context

/** The cache of the app's resources over its Context (SingleDefinitionFactory3 kind 28). */
class ResourceCache(val context: Context)
