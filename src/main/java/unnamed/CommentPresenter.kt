package unnamed

/**
 * The comment list's presenter as CommentFragment holds it (CommentPresenter2 implements it).
 */
interface CommentPresenter
