package app.validation

import app.check.SomeHolder

/** A holder is valid when it holds a value (plainest reading of its one caller, kind 13). */
fun SomeHolder.isValid(): Boolean = value != null
