package app.profiles

/** A profile entry and the [payload] it carries. */
class ProfileEntry(val payload: Any?)
