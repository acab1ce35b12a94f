/*
 * Base of the error screen states, with a polymorphic serializer built lazily on first use. The
 * serializer pairs each subclass with its own serializer by position, so a state is found by the
 * serial name written with the value.
 */
package app.reward.error;

import kotlin.LazyKt;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;


public abstract class AppState {
   /**
    * Static accessor for the lazy serializer below.
    */
   public static final AppStateCompanion Companion = new AppStateCompanion();
   /**
    * Both arrays hold 13 entries in the same order. Adding a state means adding its class and its
    * serializer at the same index, since SealedClassSerializer rejects arrays of unequal length.
    * Building it calls each subclass serializer, so the object states' lazy serializers are built
    * at that point too.
    */
   public static final Object lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new SealedClassSerializer<>(
         "telmeto.content.state.error.ErrorScreen",
         Reflection.getOrCreateKotlinClass(AppState.class),
         new KClass[]{ Reflection.getOrCreateKotlinClass(AppShutdown.class), Reflection.getOrCreateKotlinClass(AppUpdateRequired.class),
                 Reflection.getOrCreateKotlinClass(Network.class), Reflection.getOrCreateKotlinClass(PermissionSystemMediaDeniedAndroid.class),
                 Reflection.getOrCreateKotlinClass(PermissionSystemMediaDeniedIos.class), Reflection.getOrCreateKotlinClass(RemoteDataFetch.class),
                 Reflection.getOrCreateKotlinClass(RewardAd.class), Reflection.getOrCreateKotlinClass(SignIn.class),
                 Reflection.getOrCreateKotlinClass(SubscriptionExpired.class), Reflection.getOrCreateKotlinClass(Template.class),
                 Reflection.getOrCreateKotlinClass(UserProfile.class), Reflection.getOrCreateKotlinClass(DownloadFailed.class), Reflection.getOrCreateKotlinClass(PurchaseFailed.class) },
         new KSerializer[]{ AppShutdown.INSTANCE.serializer(), AppUpdateRequired.INSTANCE.serializer(), Network.Companion.serializer(),
                 PermissionSystemMediaDeniedAndroid.INSTANCE.serializer(), PermissionSystemMediaDeniedIos.INSTANCE.serializer(),
                 RemoteDataFetch.INSTANCE.serializer(), RewardAd.Companion.serializer(), SignInSerializer.INSTANCE,
                 SubscriptionExpired.INSTANCE.serializer(), Template.INSTANCE.serializer(), UserProfileSerializer.INSTANCE, DownloadFailed.Companion.serializer(), PurchaseFailed.Companion.serializer() }));
}
