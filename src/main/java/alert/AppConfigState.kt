package alert

/** The app configuration's state; the root navigator only holds it. */
interface AppConfigState
