package transition

/**
 * The animation a route is shown with (app.navigation's Fade, None and SlideVertically); a route
 * without one uses the screen's own transitions.
 */
abstract class TransitionBase
