/*
 * Sign-in success UI state; toString prints "Success(...)" while data-class equality and copy
 * still cover all three fields.
 */
package app.signin2

import image.ImageViewState
import theme.Theme as AppTheme
import widget.state.ScreenState

data class SuccessState(val theme: AppTheme, val background: ImageViewState, val screen: ScreenState?) : SignInUiState() {
    override fun toString(): String = "Success(theme=$theme, background=$background, screen=$screen)"
}
