package unnamed

/**
 * What the new cash transaction screen has captured so far (category, amount, reason, transaction
 * id, comments and proof images); the form fields read it when they are built.
 */
data class NewCashTransactionModel(
    var transactionCategory: String?,
    var amount: String?,
    var reason: String?,
    var transactionId: String?,
    var comments: String?,
    var proofImages: ArrayList<FileUploadInfo>?
)
