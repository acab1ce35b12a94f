/*
 * Kotlin function type whose invoke takes two Objects and returns an Object.
 */
package functions;

import kotlin.Function;

public interface Function2 extends Function {
   Object invoke(Object arg1, Object arg2);
}
