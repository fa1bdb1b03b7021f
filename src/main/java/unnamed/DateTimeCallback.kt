package unnamed

import java.text.ParseException

interface DateTimeCallback {
    /**
     * Callers must handle ParseException when fromDate or toDate does not match the date format.
     */
    @Throws(ParseException::class)
    fun parseAndStore(fromDate: String, toDate: String, preferencesManager: PreferencesManager, clientPropertyRepository: ClientPropertyRepository,
                      fromDateOnly: String, toDateOnly: String, fromTimeOnly: String, toTimeOnly: String)
}
