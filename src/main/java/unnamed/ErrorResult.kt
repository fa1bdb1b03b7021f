/*
 * The subtype alone tells which request failed. The base class holds only the message and code
 * passed in, and callers branch on the class to route the error.
 */
package unnamed

/**
 * Failed payout results posted by PayoutViewModel, one subtype per request.
 */
abstract class ErrorResult(val message: String, val code: Int) {
    class BonusList(message: String, code: Int) : ErrorResult(message, code)
    class CurrentEarnings(message: String, code: Int) : ErrorResult(message, code)
    class Earnings(message: String, code: Int) : ErrorResult(message, code)
    class EarningsByDate(message: String, code: Int) : ErrorResult(message, code)
    class OrderList(message: String, code: Int) : ErrorResult(message, code)
    class BonusDetails(message: String, code: Int) : ErrorResult(message, code)
}
