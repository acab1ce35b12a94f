package app.interaction

/** Tracks the user's interactions for the UI coordinator (SingleDefinitionFactory3 kind 21); only resolved and handed on. */
interface InteractionTracker
