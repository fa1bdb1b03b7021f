/*
 * Sealed set of function rules, each a singleton with a fixed description, that accepts or rejects
 * a function descriptor by which receiver parameters it has.
 */
package unnamed

sealed class FunctionValidator(override val description: String) : FunctionRule {

    object MemberFunctionRule : FunctionValidator("must be a member function") {
        override fun isValid(functionDescriptor: FunctionDescriptor): Boolean {
            // An extension function with no dispatch receiver fails this rule.
            return functionDescriptor.dispatchReceiverParameter != null
        }
    }

    object MemberOrExtensionRule : FunctionValidator("must be a member or an extension function") {
        override fun isValid(functionDescriptor: FunctionDescriptor): Boolean {
            // Either receiver is enough; a function with neither is rejected.
            return functionDescriptor.dispatchReceiverParameter != null || functionDescriptor.extensionReceiverParameter != null
        }
    }
}
