package app.debug

import app.resolution.Network2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the about footer credits the team: [settings]' values hold the switch (the credit shows
 * unless it is hidden), [strings] the credit's text.
 */
internal class CreditsPolicy(val strings: Network2) {
    val settings = Settings()

    class Settings {
        val values = Values()
    }

    class Values {
        val hideMadeByTeam = MutableStateFlow(false)
    }
}
