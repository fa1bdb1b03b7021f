package unnamed

/**
 * The complete/partial reasons screen.
 */
interface CompletePartialView
