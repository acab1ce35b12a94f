package app.effects

/** Runs the visual effects the UI coordinator drives (SingleDefinitionFactory3 kind 21); only resolved and handed on. */
interface EffectsEngine
