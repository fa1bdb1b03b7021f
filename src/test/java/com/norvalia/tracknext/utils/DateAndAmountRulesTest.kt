package com.norvalia.tracknext.utils

import android.app.Application
import com.norvalia.tracknext.dataSource.domain.response.ClientPropertyResponseData
import java.lang.reflect.Proxy
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ClientPropertyRepository
import unnamed.CommonUtility
import unnamed.DateUtils2

/** The shared date (DateUtils2) and amount (CommonUtility) rules, on the values that break them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateAndAmountRulesTest {

    private val zone = TimeZone.getDefault()
    private val locale = Locale.getDefault()

    @Before
    fun deviceInIndia() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"))
        Locale.setDefault(Locale.US)
    }

    @After
    fun restore() {
        TimeZone.setDefault(zone)
        Locale.setDefault(locale)
    }

    private fun clientDateFormat(value: String?) = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ClientPropertyRepository::class.java)) { _, method, args ->
        if (method.name == "getClientProperty" && args[0] == "DATEFORMAT" && value != null) ClientPropertyResponseData(propertyKey = "DATEFORMAT", propertyValue = value) else null
    } as ClientPropertyRepository

    /** The server's 'Z' form is UTC whatever the device's zone; every other pattern is local time. */
    @Test
    fun serverFormIsUtcAndLocalPatternsAreLocal() {
        assertEquals("1970-01-01T00:00:00Z", DateUtils2.formatDate(0L, "yyyy-MM-dd'T'HH:mm:ss'Z'"))
        assertEquals("1970-01-01 05:30", DateUtils2.formatDate(0L, "yyyy-MM-dd HH:mm"))
        assertEquals("2024-03-01T04:30:00Z", DateUtils2.getServerTimeFromDate("2024-03-01 10:00:00", "yyyy-MM-dd HH:mm:ss"))
        // A server time read in any of its forms comes back in local time.
        assertEquals("01 Mar, 2024 10:00", DateUtils2.formatDate("2024-03-01T04:30:00Z", "dd MMM, yyyy HH:mm"))
        assertEquals("01 Mar, 2024 10:00", DateUtils2.formatDate("2024-03-01T04:30:00.000Z", "dd MMM, yyyy HH:mm"))
        assertEquals("01 Mar, 2024 10:00", DateUtils2.formatDate("1709267400000", "dd MMM, yyyy HH:mm"))
    }

    /** Text that is no date: shown as it came, converted to nothing, read as 0 millis. */
    @Test
    fun unreadableDatesDoNotThrow() {
        assertEquals("soon", DateUtils2.formatDate("soon", "dd MMM, yyyy"))
        assertEquals("", DateUtils2.formatDate(null as String?, "dd MMM, yyyy"))
        assertEquals("", DateUtils2.formatDate(null as Date?, "dd MMM, yyyy"))
        assertEquals("", DateUtils2.convertDate("yyyy-MM-dd", "dd/MM/yyyy", "31-31-2024x"))
        assertEquals("soon", DateUtils2.getServerTimeFromDate("soon", "yyyy-MM-dd HH:mm:ss"))
        assertEquals(0L, DateUtils2.parseTime("  "))
        assertEquals(1700000000000L, DateUtils2.parseTime("1700000000000"))
        assertEquals("", DateUtils2.calculateDuration(null, Date()))
    }

    /** Durations are whole minutes as HH:mm whichever date comes first; days are whole days. */
    @Test
    fun durationsAndDayCounts() {
        val start = Date(0L)
        assertEquals("02:05", DateUtils2.calculateDuration(Date(125 * 60_000L + 59_000L), start))
        assertEquals("02:05", DateUtils2.calculateDuration(start, Date(125 * 60_000L)))
        assertEquals("25:00", DateUtils2.calculateDuration(Date(25 * 3_600_000L), start))
        assertEquals(0L, DateUtils2.daysBetween(0L, 86_399_999L))
        assertEquals(-1L, DateUtils2.daysBetween(86_400_000L, 0L))
    }

    /** Dates shown to the user follow the client's DATEFORMAT property; unset or empty means "dd MMM, yyyy". */
    @Test
    fun shownDatesFollowTheClientFormat() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("01/01/1970", DateUtils2.formatDate(context, 0L, clientDateFormat("dd/MM/yyyy")))
        assertEquals("01 Jan, 1970", DateUtils2.formatDate(context, 0L, clientDateFormat("")))
        assertEquals("01 Jan, 1970", DateUtils2.formatDate(context, 0L, clientDateFormat(null)))
        assertEquals("01 Jan, 1970", DateUtils2.formatDate(context, 0L, null as ClientPropertyRepository?))
    }

    /** Amount text as the screens show it: a ".0" fraction dropped, else rounded half-up to 2 places. */
    @Test
    fun amountTextRounding() {
        assertEquals("12", CommonUtility.formatDecimalString("12.0"))
        assertEquals("12.0", CommonUtility.formatDecimalString("12.00"))
        assertEquals("7.13", CommonUtility.formatDecimalString("7.125"))
        assertEquals("5.0", CommonUtility.formatDecimalString("5"))
        assertThrows(NumberFormatException::class.java) { CommonUtility.formatDecimalString("12,50") }
        // Rounding works on the double's exact binary value: 1.005 is stored just below 1.005.
        assertEquals(1.0, CommonUtility.round(1.005, 2), 0.0)
        assertThrows(IllegalArgumentException::class.java) { CommonUtility.round(1.5, -1) }
        assertEquals(1200.0, CommonUtility.roundDecimal(1234.5, -2), 0.0)
        assertEquals("3.50", CommonUtility.formatNumberString(3.5))
        assertEquals("0.12", CommonUtility.formatNumberString(0.125))
        assertEquals("1,200", CommonUtility.formatNumberString(1200.0))
    }

    /** Amounts typed or shown with grouping, currency signs or nothing at all. */
    @Test
    fun amountParsingAndCurrencyText() {
        assertEquals(15600.0, CommonUtility.parseCurrency("15,600.00"), 0.0)
        assertEquals(1200.5, CommonUtility.parseCurrency("$1,200.50"), 0.0)
        assertEquals(0.0, CommonUtility.parseCurrency(""), 0.0)
        assertEquals(0.0, CommonUtility.parseCurrency("n/a"), 0.0)
        val context = RuntimeEnvironment.getApplication()
        assertEquals(1200.5, CommonUtility.parseLocalizedNumber(context, "$1,200.50"), 0.0)
        assertEquals(0.0, CommonUtility.parseLocalizedNumber(context, ""), 0.0)
        assertEquals("1,234.50", CommonUtility.formatCurrency(1234.5))
        assertEquals("1,234.5", CommonUtility.formatNumberNoCurrency(context, 1234.5))
        assertEquals("1.5 M", CommonUtility.formatCompactNumber(1_500_000.0))
        assertEquals("999 ", CommonUtility.formatCompactNumber(999.0))
        assertTrue(CommonUtility.isAmountExhausted(0.0))
        assertTrue(CommonUtility.isAmountExhausted(-0.01))
        assertTrue(!CommonUtility.isAmountExhausted(0.01))
    }
}
