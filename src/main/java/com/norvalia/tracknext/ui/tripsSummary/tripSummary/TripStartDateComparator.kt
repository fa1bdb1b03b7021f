/*
 * Passes each trip's start date through DateUtils2.formatDate with a millisecond pattern, parses
 * both results with a new English-locale SimpleDateFormat of that pattern, and compares the second
 * against the first, giving descending order. If either string fails to parse, the stack trace is
 * printed and the pair counts as equal.
 */
package com.norvalia.tracknext.ui.tripsSummary.tripSummary

import com.norvalia.tracknext.dataSource.domain.response.TripSummaryResponseData

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale

import unnamed.DateUtils2

// Orders trips by start time, latest first
class TripStartDateComparator : Comparator<TripSummaryResponseData.DeliveryMediumTripHistoryDTO> {
    override fun compare(data1: TripSummaryResponseData.DeliveryMediumTripHistoryDTO, data2: TripSummaryResponseData.DeliveryMediumTripHistoryDTO): Int {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
        var dateStart = DateUtils2.formatDate(data1.tripStartDt, "yyyy-MM-dd HH:mm:ss.SSS")
        var dateEnd = DateUtils2.formatDate(data2.tripStartDt, "yyyy-MM-dd HH:mm:ss.SSS")

        try {
            val d1 = simpleDateFormat.parse(dateStart)
            return simpleDateFormat.parse(dateEnd).compareTo(d1)
        } catch (e: ParseException) {
            e.printStackTrace()
            return 0
        }
    }
}
