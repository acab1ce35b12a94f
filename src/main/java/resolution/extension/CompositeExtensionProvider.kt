/*
 * Fans out every ExtensionProvider call to each extension in v_2.a, in that list's order. The add
 * methods hand the same caller-owned result collection to every extension so each appends in turn.
 * The get methods gather each extension's list into a fresh ArrayList, and transformProperty
 * threads one property through the whole chain.
 */
package resolution.extension

import ei.H_2

import h0.f_2

import oi.i_2

import yh.v_2

class CompositeExtensionProvider : ExtensionProvider {
    override fun addFunctions(
        thisDescriptor: bi.e_2,
        result: java.util.ArrayList<Any>?,
        c: f_2
    ) {
        // A null result is passed on to every extension unchanged.
        for (extension in v_2.a) {
            extension.addFunctions(thisDescriptor, result, c)
        }
    }

    override fun addFunctionsByName(
        thisDescriptor: bi.e_2,
        name: zi.f_2,
        result: java.util.ArrayList<Any>?,
        c: f_2
    ) {
        for (extension in v_2.a) {
            extension.addFunctionsByName(thisDescriptor, name, result, c)
        }
    }

    /**
     * Properties go into a result of type zh.b_2 rather than an ArrayList, but are collected the
     * same way.
     */
    override fun addPropertiesByName(
        thisDescriptor: bi.e_2,
        name: zi.f_2,
        result: zh.b_2?,
        c: f_2
    ) {
        for (extension in v_2.a) {
            extension.addPropertiesByName(thisDescriptor, name, result, c)
        }
    }

    override fun addPackageFunctions(
        thisDescriptor: i_2,
        name: zi.f_2,
        result: java.util.ArrayList<Any>?,
        c: f_2
    ) {
        for (extension in v_2.a) {
            extension.addPackageFunctions(thisDescriptor, name, result, c)
        }
    }

    override fun getFunctions(
        thisDescriptor: bi.e_2,
        c: f_2
    ): java.util.ArrayList<Any> {
        // A new list is built on every call; with no extensions it comes back empty, and
        // duplicates across extensions are kept.
        val result = java.util.ArrayList<Any>()
        for (extension in v_2.a) {
            result.addAll(extension.getFunctions(thisDescriptor, c))
        }
        return result
    }

    override fun getProperties(
        thisDescriptor: bi.e_2,
        c: f_2
    ): java.util.ArrayList<H_2> {
        val result = java.util.ArrayList<H_2>()
        for (extension in v_2.a) {
            result.addAll(extension.getProperties(thisDescriptor, c))
        }
        return result
    }

    override fun getPackageMembers(
        thisDescriptor: i_2,
        c: f_2
    ): java.util.ArrayList<Any> {
        val result = java.util.ArrayList<Any>()
        for (extension in v_2.a) {
            result.addAll(extension.getPackageMembers(thisDescriptor, c))
        }
        return result
    }

    override fun transformProperty(
        classDescriptor: bi.e_2?,
        propertyDescriptor: H_2,
        c: f_2
    ): H_2 {
        // Each extension transforms the result of the previous one
        var result = propertyDescriptor
        for (extension in v_2.a) {
            result = extension.transformProperty(classDescriptor, result, c)
        }
        // With no extensions, the input property is returned as given.
        return result
    }
}
