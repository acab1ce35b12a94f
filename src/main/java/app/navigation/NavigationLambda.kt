@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation

import app.flow2.FeatureKeyD
import app.flow2.FeatureKeyE
import app.flow2.FeatureKeyF
import app.flow2.FeatureKeyG
import app.flow2.ProductState
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The lazy initializer ProductState's shared serializer is built from (kind 23, the one kind the
 * tree creates): the sealed serializer over its four states.
 */
class NavigationLambda(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = SealedClassSerializer(
        "app.flow2.ProductState",
        ProductState::class,
        arrayOf(FeatureKeyD::class, FeatureKeyE::class, FeatureKeyF::class, FeatureKeyG::class),
        arrayOf(
            ObjectSerializer("app.flow2.FeatureKeyD", FeatureKeyD),
            ObjectSerializer("app.flow2.FeatureKeyE", FeatureKeyE),
            ObjectSerializer("app.flow2.FeatureKeyF", FeatureKeyF),
            ObjectSerializer("app.flow2.FeatureKeyG", FeatureKeyG),
        ),
    )
}
