package app.di

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The qualifiers the DI's service module (`app.di3.ServiceDefinitions`) resolves the artist
 * repository's and the wallpaper downloader's lazy providers under; each named after itself (the
 * code shows no other text for them).
 */
val ArtistLazyQualifier: Qualifier = named("ArtistLazyQualifier")
val WallpaperLazyQualifier: Qualifier = named("WallpaperLazyQualifier")
