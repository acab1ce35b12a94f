package time

import app.ui.host.Clock

/** The system's clock, served as the app's [Clock] (DefinitionFactory2 kind 0). */
class SystemClock : Clock
