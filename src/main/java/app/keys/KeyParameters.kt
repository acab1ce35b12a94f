package app.keys

/** The parameters a key was made with, kept beside the key by [KeyWithParams]. */
interface KeyParameters
