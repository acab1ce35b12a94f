package app.layout

/** Supplies the layouts the UI coordinator uses (SingleDefinitionFactory3 kind 21); only resolved and handed on. */
interface LayoutSource
