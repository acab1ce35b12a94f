/*
 * Declares an empty final class with only its implicit no-argument constructor.
 */
package app.intro

class IntroManager
