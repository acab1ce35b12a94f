package app.sociallinks

import app.feed.render.ViewEvent

/** A tap on one of an artist's social links: [link] is the address to open. */
data class LinkEvent(val link: String) : ViewEvent
