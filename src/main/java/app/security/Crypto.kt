package app.security

import java.security.spec.KeySpec
import kotlinx.coroutines.CoroutineScope

/** The Crypto the DI's app module serves (`AppModule2`) over what it is handed; no file reads a member of it. */
class Crypto(val coroutineScope: CoroutineScope, val keySpec: KeySpec)
