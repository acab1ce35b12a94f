package flow

/**
 * The provider a window's screen scaffold ([scaffold.ScreenScaffold.Content]) is drawn with: in
 * `MainActivity` the root navigator (the activity scope's `ScreenPresenter`), in
 * `SingleScreenActivity` what the scope hands out under this type. The scaffold reads no member
 * of it, so it declares none.
 */
interface TokenProvider
