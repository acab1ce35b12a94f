/*
 * Declares FieldSet, a memberless class whose instances carry no state.
 */
package app.fields

class FieldSet
