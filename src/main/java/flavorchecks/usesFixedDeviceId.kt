package flavorchecks

import app.flavor.BuildFlavor

/** Whether [flavor] uses a fixed device id rather than one read through the context: the test build does. */
fun usesFixedDeviceId(flavor: BuildFlavor): Boolean = flavor == BuildFlavor.Test
