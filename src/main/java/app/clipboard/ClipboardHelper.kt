/*
 * Declares ClipboardHelper, a class with no members, built only through its no-argument
 * constructor.
 */
package app.clipboard

class ClipboardHelper
