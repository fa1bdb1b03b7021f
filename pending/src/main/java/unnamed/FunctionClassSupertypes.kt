/*
 * Builds the function list for a function class by its kind: one invoke descriptor created with
 * flag false for Function, one with flag true for SuspendFunction, and an empty list otherwise.
 */
package unnamed

internal class FunctionClassSupertypes(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor
) : DeclaredFunctionsScope(storageManager, containingClass) {
    override fun getSupertypes(): List<FunctionDescriptor> {
        return when ((getContainingClass() as FunctionClassDescriptor).getFunctionKind()) {
            FunctionKind.Function -> listOf(InvokeDescriptor.Factory.create(getContainingClass() as FunctionClassDescriptor, false))
            FunctionKind.SuspendFunction -> listOf(InvokeDescriptor.Factory.create(getContainingClass() as FunctionClassDescriptor, true))
            else -> emptyList()
        }
    }
}
