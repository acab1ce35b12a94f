package app.reward.error;

import app.render4.LazyFactory;

import kotlin.LazyThreadSafetyMode;

import providers.ComposeDefaultProvider;

import serialization.Serializable;

@Serializable
public abstract class AppState {
   public static final AppStateCompanion Companion = new AppStateCompanion();
   /**
    * Publication mode lets threads race to create it, but only one value is kept.
    */
   public static final Object lazySerializer = LazyFactory.lazy(LazyThreadSafetyMode.PUBLICATION, new ComposeDefaultProvider(21));
}
