package app.style

/** Supplies the styles the UI coordinator uses (SingleDefinitionFactory3 kind 21); only resolved and handed on. */
interface StyleSource
