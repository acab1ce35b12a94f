/*
 * Declares AppBinding, a class with no members, built only through its no-argument constructor.
 */
package app.binding

class AppBinding
