package app.ui3

/** [Battery] under the name [ActivityLifecycleObserver] gives it. */
typealias ConfigValueSource = Battery
