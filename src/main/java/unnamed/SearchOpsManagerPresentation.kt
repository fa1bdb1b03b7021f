package unnamed

/**
 * The ops-manager search screen's contract: its View is what SearchOpsManagerPresenter
 * reports to (SearchOpsManagerActivity, bound in SearchOpsManagerBindingsModule).
 */
interface SearchOpsManagerPresentation {
    interface View : EntitySubscribersView
}
