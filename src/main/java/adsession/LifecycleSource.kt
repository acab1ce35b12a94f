package adsession

/** The lifecycle source [LifecycleHolderImpl] is handed; it declares no members. */
interface LifecycleSource
