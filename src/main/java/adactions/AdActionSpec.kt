package adactions

/** An action an ad item hands to its [ads.AdController]. */
interface AdActionSpec
