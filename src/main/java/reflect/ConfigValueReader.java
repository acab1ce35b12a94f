/*
 * Holds three caller-supplied HashMaps for types, methods and fields, storing each as a reference
 * without copying it.
 */
package reflect;

import java.util.HashMap;

public final class ConfigValueReader {

    public final HashMap typeMap;

    public final HashMap methodMap;

    public final HashMap fieldMap;

    public ConfigValueReader(HashMap typeMap, HashMap methodMap, HashMap fieldMap) {
        this.typeMap = typeMap;
        this.methodMap = methodMap;
        this.fieldMap = fieldMap;
    }
}
