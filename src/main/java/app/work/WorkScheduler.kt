/*
 * Declares WorkScheduler, a class with no members, holding no state and offering only its
 * no-argument constructor.
 */
package app.work

class WorkScheduler
