/*
 * Declares ManagerFlow, a memberless class whose instances carry no state.
 */
package app.flow

class ManagerFlow
