package app.model2

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Reads a [Descriptor] from its JSON object: one that carries a "name" is a [NamedDescriptor]
 * (compared by its dotted name, then its code), any other a [CodeDescriptor] (compared by code).
 */
object DescriptorSerializer : JsonContentPolymorphicSerializer<Descriptor>(Descriptor::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<Descriptor> =
        if ("name" in element.jsonObject) NamedDescriptor.serializer() else CodeDescriptor.serializer()
}
