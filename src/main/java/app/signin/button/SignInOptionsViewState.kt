package app.signin.button

/**
 * The sign-in choices the welcome screen may show above its sign-in button (null: none); the
 * welcome screen only holds it, no member of it is read in the tree.
 */
interface SignInOptionsViewState
