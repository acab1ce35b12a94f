package app.firestore

/** A decoded value that is known not to be null. */
class NonNullValue(val value: Any)
