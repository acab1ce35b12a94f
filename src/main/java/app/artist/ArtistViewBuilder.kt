package app.artist

/** Builds the artist screen's views (DefinitionFactory2 kind 3). */
class ArtistViewBuilder
