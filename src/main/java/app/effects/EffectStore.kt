/*
 * Declares EffectStore, a class that holds no state and exposes no members.
 */
package app.effects

class EffectStore
