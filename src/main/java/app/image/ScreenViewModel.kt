package app.image

/**
 * The role under which the activity's scope hands out the screen view model
 * (`MainActivityDependency` kind 11); the activity holds it lazily and reads no member of it, so
 * it declares none.
 */
interface ScreenViewModel
