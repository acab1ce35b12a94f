package toast

/**
 * Makes the toasts the artist screen's click registry shows (a constructor argument of
 * `app.artist.ScreenRegistry`); no member of it is called anywhere in the tree.
 */
interface ToastFactory
