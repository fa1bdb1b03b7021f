/*
 * Declares storage for LanguageResponse entries: saving a list with a Boolean result, reading them
 * all, and finding one by locale or by name.
 */
package unnamed

import com.norvalia.tracknext.dataSource.domain.response.LanguageResponse

interface LanguageRepository {

    fun saveLanguages(languageResponseList: List<LanguageResponse>?): Boolean
    fun getLanguages(): List<LanguageResponse>?
    fun getLanguageByLocale(locale: String): LanguageResponse?
    fun getLanguageByName(language: String?): LanguageResponse?
}
