package app.model

import app.content.id.RemixId

/**
 * A remix's search metadata: the links it can be found by (its name and alternate name, artists,
 * genres, moods, instruments, themes, keywords and a primary text), each from the remix id.
 */
data class Node2(
    val remixId: RemixId,
    val artistLinks: List<Link>,
    val nameLink: Link,
    val altNameLink: Link?,
    val genreLinks: List<Link>,
    val moodLinks: List<Link>,
    val instrumentLinks: List<Link>,
    val themeLinks: List<Link>,
    val keywordLinks: List<Link>,
    val primaryLink: Link?,
) {
    /** The node's id: the remix id it is keyed by. */
    val id: RemixId get() = remixId
}
