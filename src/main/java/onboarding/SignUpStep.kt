package onboarding

import widget.state.ScreenState

/** The first-run screen shown: signing up, then the data consent. */
enum class SignUpStep : ScreenState {
    SignUp,
    DataConsent,
}
