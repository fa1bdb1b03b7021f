/*
 * Four singleton states a screen's content can be in.
 */
package unnamed

sealed class UiState {
    object Loading : UiState()
    object Success : UiState()
    object Empty : UiState()
    object Failure : UiState()
}
