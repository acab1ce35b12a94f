package app.playback

/** Plays the media the UI coordinator drives (SingleDefinitionFactory3 kind 21); only resolved and handed on. */
interface PlaybackEngine
