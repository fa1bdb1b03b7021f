package com.norvalia.tracknext.ui.login

import com.norvalia.tracknext.dataSource.domain.response.LanguageResponse
import unnamed.BaseObserver

/**
 * Adds no behaviour; only fixes BaseObserver's type to List<LanguageResponse>.
 */
class LanguageListObserver  : BaseObserver<List<LanguageResponse>>() {
}
