package app.feature

/** The [FeatureSource] the DI serves under this class (`ServiceDefinition` kind 28): the feature source it is built over. */
class ProfileUseCase(val featureSource: FeatureSource) : FeatureSource by featureSource
