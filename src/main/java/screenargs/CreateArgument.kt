package screenargs

import app.navigation.ConfigUpdate
import create.CreateSource

/** Opens the create flow; [source] is where it was opened from. */
data class CreateArgument(val primary: Boolean, val secondary: Boolean, val source: CreateSource?) : ConfigUpdate()

/** Opens the earlier create flow, used while the new one is switched off. */
data class LegacyCreateArgument(val primary: Boolean, val secondary: Boolean, val source: CreateSource?) : ConfigUpdate()
