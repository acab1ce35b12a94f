/*
 * Declares BlurRenderer, a class with no members, built only through its no-argument constructor.
 */
package app.blur

class BlurRenderer
