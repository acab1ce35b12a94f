package app.compose.content

/**
 * The item a collection row stands for (`TextFieldComposableLambda` kind 0 hands it to
 * [app.ui.screen.ScreenComposables.renderCollectionItem]); nothing reads a member of it.
 */
interface AccountCredentialsParams
