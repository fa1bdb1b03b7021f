package unnamed

import java.text.ParseException

interface DateTimeCallback {
    /**
     * Callers must handle ParseException when dateTime does not match format.
     */
    @Throws(ParseException::class)
    fun parseAndStore(dateTime: String, format: String, sessionManager: PreferencesManager, prefs: ClientPropertyRepository,
                      dateCmsLabKey: String, timeCmsLabKey: String, dateKey: String, timeKey: String)
}
