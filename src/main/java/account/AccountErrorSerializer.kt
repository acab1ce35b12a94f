package account

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

/**
 * The serializer AccountErrorCompanion hands out for [AccountError]: the base is abstract and has
 * no serialized fields of its own, so it is serialized polymorphically, by its concrete class.
 */
object AccountErrorSerializer : KSerializer<AccountError> by PolymorphicSerializer(AccountError::class)
