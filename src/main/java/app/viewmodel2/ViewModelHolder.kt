package app.viewmodel2

/** The view-model holder the DI serves (SingleDefinitions3 kind 7); it declares no members. */
interface ViewModelHolder
