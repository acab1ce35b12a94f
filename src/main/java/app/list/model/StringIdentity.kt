/*
 * Implements Identity. The no-argument constructor delegates to the string constructor.
 */
package app.list.model

class StringIdentity(string: String) : Identity {
    constructor() : this("")
}
