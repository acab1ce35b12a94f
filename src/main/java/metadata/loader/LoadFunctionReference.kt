/*
 * A two-argument function reference to MemberLoader.loadFunction. Its owner, name and JVM
 * signature describe that member for reflection, and invoke calls loadFunction on the loader with
 * the function proto and returns the result untyped.
 */
package metadata.loader

import deserialization.MemberLoader
import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import proto.FunctionProto

object LoadFunctionReference : FunctionReference(2), Function2<MemberLoader, FunctionProto, Any?> {
    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(MemberLoader::class.java)
    }

    override fun getName(): String {
        return "loadFunction"
    }

    override fun getSignature(): String {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }

    override fun invoke(p1: MemberLoader, p2: FunctionProto): Any? {
        return p1.loadFunction(p2)
    }
}
