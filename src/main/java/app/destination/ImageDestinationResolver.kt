package app.destination

/** Where the mappers' images are shown (the DI's `AnalyticsHolder` slot of the artist mapper); the mapper only takes it. */
class ImageDestinationResolver
