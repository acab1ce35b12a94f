package create

/** Where the create flow was opened from. */
interface CreateSource
