package com.norvalia.tracknext.dataSource.source.api

/** The app's one data source class, under the name some callers import it by. */
typealias APIDataSourceImpl = unnamed.APIDataSourceImpl
