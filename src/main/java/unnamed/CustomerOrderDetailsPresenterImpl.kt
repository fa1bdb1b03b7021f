package unnamed

import javax.inject.Inject

/**
 * Bound as CustomerOrderDetailsPresenter by CustomerOrderGeneralDetailsModule. It holds no logic,
 * as nothing calls the presenter.
 */
class CustomerOrderDetailsPresenterImpl @Inject constructor() : CustomerOrderDetailsPresenter
