package app.flow2

/**
 * The four product states a config's options can hold; FeatureCheck kinds 0-3 ask for D, E, F and
 * G, and TrackingRepository requests collections for E and D.
 */
data object FeatureKeyD : ProductState()

data object FeatureKeyE : ProductState()

data object FeatureKeyF : ProductState()

data object FeatureKeyG : ProductState()
