package app.core

import app.ui3.ConfigValueSource

/** The core manager SingleDefinition 21 builds over the repository it resolves; it holds [repository]. */
class CoreManager(val repository: ConfigValueSource)
