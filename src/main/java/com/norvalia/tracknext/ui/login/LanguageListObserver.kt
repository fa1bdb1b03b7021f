package com.norvalia.tracknext.ui.login

import com.norvalia.tracknext.dataSource.domain.response.LanguageResponse
import com.google.gson.reflect.TypeToken

/**
 * Adds no behaviour; only fixes TypeToken's type to List<LanguageResponse>.
 */
class LanguageListObserver  : TypeToken<List<LanguageResponse>>() {
}
