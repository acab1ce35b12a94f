package app.signin2

/** The first-run sign-in screen's state: [LoadingState] until the app has started, then [SuccessState]. */
abstract class SignInUiState : AbstractUiState()

data object LoadingState : SignInUiState()
