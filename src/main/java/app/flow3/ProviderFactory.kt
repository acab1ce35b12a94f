/*
 * ProviderFactory is a zero-argument function object that builds or reads one value, chosen by the
 * integer kind fixed at construction. The values include coroutine dispatchers,
 * kotlinx.serialization serializers and JSON descriptors, state flows, the Crashlytics instance,
 * the sensor manager with sensor-availability checks, fixed lists of categories, themes and
 * content types, and URL-parameter regexes. Nothing is cached, so each invoke re-runs its branch.
 * The file-level suppression and opt-in let the branches call the internal ObjectSerializer
 * constructor directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.flow3

import android.hardware.Sensor
import android.hardware.SensorManager
import androidx.core.content.ContextCompat
import appstate.AppHolder
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.content.id.ArtistId
import app.content.id.ArtistIdSerializer
import app.content.id.CategoryId
import app.content.id.CategoryIdSerializer
import app.content.id.CollectionGroupId
import app.content.id.CollectionGroupIdSerializer
import app.content.id.CollectionId
import app.content.id.CollectionIdSerializer
import app.content.id.ContentType
import app.content.id.DesignId
import app.content.id.DesignIdSerializer
import app.content.id.FolderId
import app.content.id.FolderIdSerializer
import app.content.id.Id
import app.content.id.CollectionType
import app.content.id.RemixId
import app.content.id.RemixIdSerializer
import app.content.id.SinglesType
import app.content.id.StoryCollectionId
import app.content.id.StoryCollectionIdSerializer
import app.content.id.StyleId
import app.content.id.StyleIdSerializer
import app.content.id.WallpaperRemixPreviewImages
import defaults.DefaultValue
import app.defaults.Defaults
import app.feed.FeedKeys
import app.feed.FeedSavers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonLiteralSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer
import app.media.MediaHolder
import app.model.AbstractCategory
import app.model.BlueTheme
import app.model.Category
import app.model.DarkTheme
import app.model.GreenTheme
import app.model.IllustrationCategory
import app.model.LightTheme
import app.model.PatternCategory
import app.model.PhotographyCategory
import app.model.PinkTheme
import app.model.RedTheme
import app.model.ThemeColor
import app.model.ThreeDCategory
import app.model.YellowTheme
import navigation.FlagExhibitionImages
import app.systemphoto.ExistsInPhotoLibrary
import kotlinx.serialization.InternalSerializationApi
import app.systemphoto.SystemPhotoStatus

// Supplies the value selected by [kind].
class ProviderFactory(val kind: Int) : () -> Any? {
    /**
     * Branches that construct objects (flows, regexes, serializers) return a new instance on every
     * call, so a caller that needs a shared instance must keep the first result. Branches that
     * read AppHolder reflect its state at call time.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> Dispatchers.Main.immediate
            1 -> Dispatchers.IO
            // Each call creates a new limited view of IO, so the limit of 6 concurrent tasks
            // applies to each returned dispatcher separately, not across calls.
            2 -> Dispatchers.IO.limitedParallelism(6)
            // The subclass array and the serializer array are paired by position, so a new
            // SystemPhotoStatus subtype must go into both arrays at the same index. The two object
            // serializers here are built the same way as kinds 4 and 5.
            3 -> SealedClassSerializer(
                "action.system.photo.status.SystemPhotoStatus",
                SystemPhotoStatus::class,
                arrayOf(ExistsInPhotoLibrary::class, SystemPhotoStatus.NotAuthorizedToCheck::class, SystemPhotoStatus.NotInPhotoLibrary::class),
                arrayOf<KSerializer<out SystemPhotoStatus>>(
                    ExistsInPhotoLibrary.serializer(),
                    ObjectSerializer("action.system.photo.status.SystemPhotoStatus.NotAuthorizedToCheck", SystemPhotoStatus.NotAuthorizedToCheck, arrayOf<Annotation>()),
                    ObjectSerializer("action.system.photo.status.SystemPhotoStatus.NotInPhotoLibrary", SystemPhotoStatus.NotInPhotoLibrary, arrayOf<Annotation>())
                ),
                arrayOf<Annotation>()
            )
            4 -> ObjectSerializer("action.system.photo.status.SystemPhotoStatus.NotAuthorizedToCheck", SystemPhotoStatus.NotAuthorizedToCheck, arrayOf<Annotation>())
            5 -> ObjectSerializer("action.system.photo.status.SystemPhotoStatus.NotInPhotoLibrary", SystemPhotoStatus.NotInPhotoLibrary, arrayOf<Annotation>())
            // Each call yields a separate flow that starts with flag false, unlike kind 27, which
            // starts with null.
            6 -> MutableStateFlow(FlagExhibitionImages(flag = false))
            // Kinds 7 to 11 return the descriptors of the JSON element serializers, not the
            // serializers themselves.
            7 -> JsonPrimitiveSerializer.descriptor
            8 -> JsonNullSerializer.descriptor
            9 -> JsonLiteralSerializer.descriptor
            10 -> JsonObjectSerializer.descriptor
            11 -> JsonArraySerializer.descriptor
            12 -> FirebaseCrashlytics.getInstance()
            // Yields null when AppHolder.application is null or the platform returns no
            // SensorManager.
            13 -> AppHolder.application?.let { ContextCompat.getSystemService(it, SensorManager::class.java) }
            // True only if the current sensor manager lists at least one rotation-vector sensor.
            // It yields false both when the manager is null and when the list is empty.
            14 -> AppHolder.sensorManager.value?.getSensorList(Sensor.TYPE_ROTATION_VECTOR)?.isNotEmpty() ?: false
            15 -> AppHolder.sensorManager.value?.getSensorList(Sensor.TYPE_LINEAR_ACCELERATION)?.isNotEmpty() ?: false
            16 -> AppHolder.sensorManager.value?.getSensorList(Sensor.TYPE_GRAVITY)?.isNotEmpty() ?: false
            // Because && short-circuits, the later flags are not read once an earlier one is
            // false.
            17 -> AppHolder.firstFlag.value && AppHolder.secondFlag.value && AppHolder.thirdFlag.value
            18 -> listOf<Category>(ThreeDCategory.INSTANCE, AbstractCategory.INSTANCE, IllustrationCategory.INSTANCE, PhotographyCategory.INSTANCE, PatternCategory.INSTANCE)
            19 -> listOf<ThemeColor>(BlueTheme.INSTANCE, GreenTheme.INSTANCE, YellowTheme.INSTANCE, RedTheme.INSTANCE, PinkTheme.INSTANCE, LightTheme.INSTANCE, DarkTheme.INSTANCE)
            // Defaults.defaults is read only for its side effect, and the result is always
            // DefaultValue.
            20 -> {
                Defaults.defaults
                DefaultValue
            }
            // As in kind 3, the nine Id subclasses and their nine serializers are matched by
            // position.
            21 -> SealedClassSerializer(
                "telmeto.content.model.Id",
                Id::class,
                arrayOf(ArtistId::class, CategoryId::class, CollectionGroupId::class, CollectionId::class, DesignId::class, FolderId::class, RemixId::class, StoryCollectionId::class, StyleId::class),
                arrayOf<KSerializer<out Id>>(ArtistIdSerializer, CategoryIdSerializer, CollectionGroupIdSerializer, CollectionIdSerializer, DesignIdSerializer, FolderIdSerializer, RemixIdSerializer, StoryCollectionIdSerializer, StyleIdSerializer),
                arrayOf<Annotation>()
            )
            22 -> listOf<ContentType>(CollectionType.INSTANCE, SinglesType.INSTANCE)
            // Preview images built from MediaHolder.Empty.
            23 -> WallpaperRemixPreviewImages(MediaHolder.Empty)
            24 -> AppHolder.fourthFlag.value
            25 -> {
                // Touching the property forces initialization of the FeedSavers object, and the
                // branch then returns null. Kind 26 does the same with FeedKeys.
                FeedSavers.feedSaver
                null
            }
            26 -> {
                FeedKeys.feedSaver
                null
            }
            27 -> MutableStateFlow(FlagExhibitionImages(flag = null))
            // Matches a w parameter that follows ? or & and captures its digits in group 1. For
            // example, "img?x=1&w=640" gives "640".
            28 -> Regex("[?&]w=(\\d+)")
            else -> Regex("[?&]h=(\\d+)")
        }
    }
}
