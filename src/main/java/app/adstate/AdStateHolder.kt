package app.adstate

import app.ui3.ActivityLifecycleObserver

/** Holds the ads' state (DefinitionFactory3 kind 5), following the activities through [observer]. */
class AdStateHolder(val observer: ActivityLifecycleObserver)
