package dependency

/** A view model's dependency, one of the first commit's view-model factory's arguments (DefinitionFactory2 kind 10); the built factory takes none. */
interface ViewModelDependency
