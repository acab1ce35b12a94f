/*
 * Acts as a single function object whose behaviour is chosen by caseIndex, which is fixed at
 * construction. Indices 0 to 14 turn a String into a route path by prepending a fixed prefix, and
 * 15 to 18 return empty enter or exit transitions. The later indices build serial descriptors,
 * format JSON map entries, handle Modifiers, change a JsonBuilder setting, or call a passed
 * lambda. Each case casts value to the type it expects, so passing the wrong kind of value for an
 * index throws at the cast.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class ScreenArgumentLambda(val caseIndex: Int) : (Any?) -> Any? {

    override operator fun invoke(value: Any?): Any? {
        when (caseIndex) {
            // For example, caseIndex 13 with "abc" gives "w/abc". The String cast throws when
            // value is null or not a String.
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
                // The cast only checks the type and the result ignores value. Cases 15 and 16
                // (pop enter, enter) return no enter transition, 17 and 18 (exit, pop exit) no exit.
                value as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            16 -> {
                value as AnimatedContentTransitionScope<*>
                return EnterTransition.None
            }
            17 -> {
                value as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            18 -> {
                value as AnimatedContentTransitionScope<*>
                return ExitTransition.None
            }
            19 -> {
                // Only the type is checked, and the builder is given no elements.
                value as ClassSerialDescriptorBuilder
                return Unit
            }
            20 -> {
                // Cases 20 and 21 ignore value entirely and always return true.
                return true
            }
            21 -> {
                return true
            }
            22 -> {
                // One element per kind of JSON element.
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // Each name is paired with the element descriptor at the same index of
                // JsonElement's own descriptor, and false marks none of them optional.
                builder.element("JsonPrimitive", JsonElement.serializer().descriptor.getElementDescriptor(0), annotations, false)
                builder.element("JsonNull", JsonElement.serializer().descriptor.getElementDescriptor(1), annotations, false)
                builder.element("JsonLiteral", JsonElement.serializer().descriptor.getElementDescriptor(2), annotations, false)
                builder.element("JsonObject", JsonElement.serializer().descriptor.getElementDescriptor(3), annotations, false)
                builder.element("JsonArray", JsonElement.serializer().descriptor.getElementDescriptor(4), annotations, false)
                return Unit
            }
            23 -> {
                val (key, element) = value as Map.Entry<String, JsonElement>
                // The key is written quoted first, followed by ':' and then the
                // element's string form.
                val builder = StringBuilder()
                builder.append(JsonPrimitive(key).toString())
                // For example, the entry a to JsonPrimitive(1) gives "a":1.
                return builder.append(':').append(element).toString()
            }
            24 -> return value as Modifier
            // Makes the modifier clickable with a handler that does nothing.
            25 -> return (value as Modifier).clickable(onClick = {})
            // Makes a Json instance built with this builder reject unknown keys with a decoding
            // error.
            26 -> {
                (value as JsonBuilder).ignoreUnknownKeys = false
                return Unit
            }
            // Cases 27, 28 and every other index, negative ones included, invoke value as a
            // zero-argument function and return its result.
            27 -> return (value as () -> Any?)()
            28 -> return (value as () -> Any?)()
            else -> return (value as () -> Any?)()
        }
    }
}
