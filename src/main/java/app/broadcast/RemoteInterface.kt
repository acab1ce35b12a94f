package app.broadcast

import android.os.IInterface

/** The binder interface of the process bus: a local stub or a proxy over another process's binder. */
interface RemoteInterface : IInterface
