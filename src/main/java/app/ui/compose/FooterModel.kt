package app.ui.compose

/**
 * The footer a screen state holds below its content (the data-consent screen's legal links row);
 * the state only stores and compares it.
 */
interface FooterModel
