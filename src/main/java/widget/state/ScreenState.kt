package widget.state

/** The screen a flow of screens shows at a step (the first-run sign-in's [onboarding.SignUpStep]). */
interface ScreenState
