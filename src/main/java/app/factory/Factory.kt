package app.factory

import app.ui3.ConfigValueSource

/** The factory SingleDefinition 19 builds over the repository it resolves; it holds [repository]. */
class Factory(val repository: ConfigValueSource)
