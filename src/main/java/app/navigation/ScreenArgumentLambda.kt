package app.navigation

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement

/**
 * A single function object whose behaviour is chosen by caseIndex. Each case casts value to the
 * type it expects, so an argument of the wrong type throws.
 */
class ScreenArgumentLambda(val caseIndex: Int) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // Cases 0 to 14 prepend a fixed route prefix. A null value throws at the cast.
            0 -> return "artist/" + (value as String)
            1 -> return "Collection/" + (value as String)
            2 -> return "collection-action/" + (value as String)
            3 -> return "connections/" + (value as String)
            4 -> return "error/download-failed/" + (value as String)
            5 -> return "error/network/" + (value as String)
            6 -> return "error/purchase/" + (value as String)
            7 -> return "error/reward-ad/" + (value as String)
            8 -> return "error/sign-in/" + (value as String)
            9 -> return "error/user-profile/" + (value as String)
            10 -> return "folder/" + (value as String)
            11 -> return "paywall/" + (value as String)
            12 -> return "settings/" + (value as String)
            13 -> return "w/" + (value as String)
            14 -> return "wallpaper-single-action/" + (value as String)
            15 -> {
                // The cast only checks the type and the result ignores value. Cases 15 and 17
                // return the same constant, and so do 16 and 18.
                value as A7.v_2
                return A7.U_2.b
            }
            16 -> {
                value as A7.v_2
                return A7.T_2.b
            }
            17 -> {
                value as A7.v_2
                return A7.U_2.b
            }
            18 -> {
                value as A7.v_2
                return A7.T_2.b
            }
            19 -> {
                value as ClassSerialDescriptorBuilder
                return Unit
            }
            20 -> {
                value as D0.c_2
                return true
            }
            21 -> {
                value as D0.g_2
                return true
            }
            22 -> {
                // One element per kind of JSON element.
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // The order of these calls fixes the element indices 0 to 4 of the descriptor.
                builder.element("JsonPrimitive", Dj.q_2(C.c_2(7)), annotations, false)
                builder.element("JsonNull", Dj.q_2(C.c_2(8)), annotations, false)
                builder.element("JsonLiteral", Dj.q_2(C.c_2(9)), annotations, false)
                builder.element("JsonObject", Dj.q_2(C.c_2(10)), annotations, false)
                builder.element("JsonArray", Dj.q_2(C.c_2(11)), annotations, false)
                return Unit
            }
            23 -> {
                @Suppress("UNCHECKED_CAST")
                val (key, element) = value as Map.Entry<String, JsonElement>
                // The key is written through Ej.P_2.a first, followed by ':' and then the
                // element's string form.
                val builder = StringBuilder()
                Ej.P_2.a(key, builder)
                return builder.append(':').append(element).toString()
            }
            24 -> return value as o8.q_2
            25 -> return hc.f_2.y(value as o8.q_2, L1.b_2(2))
            26 -> {
                (value as JsonBuilder).c = false
                return Unit
            }
            // Case 27, case 28 and every other index, including out-of-range ones, run the same
            // call.
            27 -> return (value as E5.H_2).a()
            28 -> return (value as E5.H_2).a()
            else -> return (value as E5.H_2).a()
        }
    }
}
