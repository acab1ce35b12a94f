package app.ads.inline2

/** What an inline ad provider hands out for one feed position. */
interface ImageResult
