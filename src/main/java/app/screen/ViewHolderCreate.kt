package app.screen

import app.bucket.viewmodel.ScopedViewModel

/** The view model of class [T] for [argument], made by the held factory. */
inline fun <reified T : ScopedViewModel> ViewHolderWrapper.create(argument: Any?): T =
    view.create(T::class, argument, { null }) as T
