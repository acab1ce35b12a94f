/*
 * Empty interface that only tags its implementers as Kotlin functions.
 */
package functions;

import kotlin.Function;

public interface FunctionMarkerE extends Function {
}
