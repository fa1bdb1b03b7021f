package unnamed

/**
 * The payment logic interface under the name PaymentModule binds PaymentCondition to.
 */
typealias PaymentActions = IPaymentCondition
