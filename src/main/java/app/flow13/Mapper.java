/*
 * Implements Battery without adding any fields or methods of its own.
 */
package app.flow13;

import app.ui3.Battery;

public final class Mapper implements Battery {

}
