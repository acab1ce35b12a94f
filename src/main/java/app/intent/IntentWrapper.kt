package app.intent

/**
 * Carries an activity result (an android Intent) through layers that don't know Android types;
 * [unwrap] hands the wrapped object back for the receiver to cast.
 */
data class IntentWrapper(private val intent: Any) {
    fun unwrap(): Any = intent
}
