/*
 * A shared zero-argument callback whose invocation does nothing and returns Unit.
 */
package app.authtoken

object NoOpCallback : Function0<Unit> {
    override fun invoke() {}
}
