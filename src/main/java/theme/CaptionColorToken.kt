package theme

import app.theme.ColorToken

/** A colour token a caption may be drawn in (`app.fontsize.createCaption` takes no other). */
interface CaptionColorToken : ColorToken
