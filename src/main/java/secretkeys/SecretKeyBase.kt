package secretkeys

import javax.crypto.SecretKey

/** Base of the app's key wrappers: holds the JCA key they are built on. */
abstract class SecretKeyBase(val secretKey: SecretKey)
