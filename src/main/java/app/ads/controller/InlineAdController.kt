package app.ads.controller

import android.content.Context
import app.ads.inline.InlineAdFactory
import app.registry.ActivityRegistry

/** Controls the inline ads (DefinitionFactory3 kind 9): made by [inlineFactory] in the activities of [activityRegistry]. */
class InlineAdController(val inlineFactory: InlineAdFactory, val context: Context, val activityRegistry: ActivityRegistry)
