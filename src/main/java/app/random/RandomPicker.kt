/*
 * Declares RandomPicker, an empty class with no members or constructor arguments.
 */
package app.random

class RandomPicker
