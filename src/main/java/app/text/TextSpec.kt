package app.text

/** A piece of text as a view state holds it, with how it is set (search labels are a row of these). */
interface TextSpec
