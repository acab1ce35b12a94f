package session

import app.bucket.viewmodel.ScopedViewModel

/** The sign-in view model the first-run screens share; the first-run sign-in view model only holds it. */
class SharedSignInViewModel : ScopedViewModel()
