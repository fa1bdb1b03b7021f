package unnamed

/**
 * The ops-manager search screen's presenter contract: its View is what OpsManagerServiceImpl
 * reports to (SearchOpsManagerActivity, bound in SearchOpsManagerBindingsModule).
 */
interface SearchOpsManagerPresentation {
    interface View : EntitySubscribersView
}
