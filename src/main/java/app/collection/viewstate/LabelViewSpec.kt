package app.collection.viewstate

/** A download button's label (`app.image.ComposeLambda` kind 2). */
interface LabelViewSpec
