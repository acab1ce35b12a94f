package app.badge

/**
 * A badge shown on a profile image (the screen composer's profile header takes one); no file in
 * the tree reads a member of it.
 */
interface Badge
