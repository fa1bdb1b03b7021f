package unnamed

/**
 * Loads the ops managers the signed-in user can chat with; results go to the screen's view.
 */
interface SearchOpsManagerPresenterContract {
    fun loadOpsManagers(userId: Int, userName: String, entityType: String)
}
