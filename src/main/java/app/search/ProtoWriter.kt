package app.search

import app.feed.render.ViewEvent

/** The search header's clear click, handed to the results' click sink ([SearchEventHandler2] kind 1). */
data object ProtoWriter : ViewEvent
