package unnamed

/**
 * The profile screen (ProfileActivity), as its presenter is bound to it.
 */
interface ProfileView
