package adsession

/** The lifecycle registry [AdSession] is handed; it declares no members. */
interface LifecycleRegistry
