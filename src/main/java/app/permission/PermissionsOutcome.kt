package app.permission

/*
 * What a list of permission results comes to as a whole (FlowTransformCollector's last mode): all
 * granted, some permanently denied, some denied, a rationale to show, or none asked for yet.
 */

data object AllGranted

data object SomePermanentlyDenied

data object SomeDenied

data object RationaleNeeded

data object NotRequested
