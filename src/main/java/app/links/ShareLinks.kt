package app.links

/** The link that shares the wallpaper [slug]: the site's [base] address followed by the slug. */
fun shareLink(slug: String, base: String): String = base + slug
