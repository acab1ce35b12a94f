/*
 * Holds a shared default source, read once from o_2.z when the class initializes.
 */
package sourcing;

import Yh.o_2;

public abstract class SourceDefaults {
    public static final zi.c_2 DEFAULT_SOURCE = o_2.z;
}
