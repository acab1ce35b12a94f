/*
 * Declares an empty class; its instances carry no data and do nothing.
 */
package app.gradient

class GradientGenerator
