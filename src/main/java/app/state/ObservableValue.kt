package app.state

/** A value that can be observed; [value] is the one held now. */
interface ObservableValue<T> {
    val value: T
}
