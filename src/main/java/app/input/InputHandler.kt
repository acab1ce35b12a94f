/*
 * An empty final class: no members, no state, no behaviour to call.
 */
package app.input

class InputHandler
