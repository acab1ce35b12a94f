package app.prefs

import android.content.Context
import app.install.InstallMetricSender

/** The preferences repository over the Context and the install-metric sender (SingleDefinitionFactory3 kind 5). */
class PreferencesRepository(val context: Context, val install: InstallMetricSender)
