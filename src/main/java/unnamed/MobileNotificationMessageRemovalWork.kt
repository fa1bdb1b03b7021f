package unnamed

/**
 * Clears the mobile notification messages an action has made obsolete (the form
 * LoadUnloadPresenter.changeStatus calls). No implementation exists in this version.
 */
interface MobileNotificationMessageRemovalWork {
    fun performWork(actionId: String, data: Any?)
}
