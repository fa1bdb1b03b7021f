/*
 * Wraps each earnings response in its own subtype, so an observer can tell which request answered
 * by checking the type. The class is abstract but not sealed, so a `when` over it needs an else
 * branch.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusDetailsResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.BonusListResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.CurrentEarningsResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByDateResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.EarningByPayoutResponseModel
import com.norvalia.tracknext.dataSource.domain.response.earnings.OrderListResponseModel

/**
 * Successful payout results posted by PayoutViewModel, one subtype per request.
 */
abstract class ResourceState {
    class BonusList(val response: BonusListResponseModel) : ResourceState()
    class CurrentEarnings(val response: CurrentEarningsResponseModel) : ResourceState()
    /**
     * Holds the same model type as CurrentEarnings; only the subtype tells the two results apart.
     */
    class CurrentEarningsDetailed(val response: CurrentEarningsResponseModel) : ResourceState()
    class EarningsByPeriod(val response: EarningByDateResponseModel) : ResourceState()
    /**
     * Holds the same model type as EarningsByPeriod; only the subtype tells them apart.
     */
    class EarningsByDate(val response: EarningByDateResponseModel) : ResourceState()
    class EarningsByPayout(val response: EarningByPayoutResponseModel) : ResourceState()
    class OrderList(val response: OrderListResponseModel) : ResourceState()
    class BonusDetails(val response: BonusDetailsResponseModel) : ResourceState()
}
