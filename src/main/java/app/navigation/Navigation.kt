@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.navigation

import app.flow2.FilterBase
import app.flow2.TagsFilter
import app.flow2.TitleFilter
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * The lazy initializer FilterBase's shared serializer is built from (kind 24, the one kind the
 * tree creates): the sealed serializer over the two filters, Tags and Title.
 */
class Navigation(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = SealedClassSerializer(
        "app.flow2.FilterBase",
        FilterBase::class,
        arrayOf(TagsFilter::class, TitleFilter::class),
        arrayOf(
            ObjectSerializer("app.flow2.FilterBase.Tags", TagsFilter.instance),
            ObjectSerializer("app.flow2.FilterBase.Title", TitleFilter.instance),
        ),
    )
}
