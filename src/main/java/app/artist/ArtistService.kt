/*
 * Declares ArtistService, a class with no fields, methods or constructor parameters.
 */
package app.artist

class ArtistService
