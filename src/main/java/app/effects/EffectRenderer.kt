/*
 * Declares EffectRenderer, a memberless class built through Kotlin's default no-argument
 * constructor.
 */
package app.effects

class EffectRenderer
