/*
 * Kotlin function type taking four Objects and one Serializable, returning an Object.
 */
package functions;

import java.io.Serializable;

import kotlin.Function;

public interface Function5 extends Function {
   Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Serializable arg5);
}
