/*
 * Supplies form-structure lookups to TransferredOrderActivity as a ViewModel built from injected
 * dependencies. findFormSection asks FormBuilderRepository for the named section and otherwise
 * uses a default section built from the context. It also exposes two LiveData streams, each backed
 * by a private MutableLiveData, so only this class can set their values.
 */
package com.norvalia.tracknext.ui.dashboard.transfereedOrder

import android.content.Context
import androidx.lifecycle.LiveData
import javax.inject.Inject
import unnamed.ApiDataSource
import unnamed.FormStructureListResponse
import unnamed.BaseViewModel
import unnamed.CommonUtility
import unnamed.FormBuilderRepository
import unnamed.LabelsRepository
import unnamed.PreferencesManager
import unnamed.UserRepository
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.GsonBuilder

class TransferredOrderPresenter @Inject constructor(
    private val context: Context,
    private var apiDataSource: ApiDataSource,
    private var labelsRepository: LabelsRepository,
    private var preferencesManager: PreferencesManager,
    private val formBuilderRepository: FormBuilderRepository,
    private val userRepository: UserRepository
) :
    BaseViewModel() {


    private var gsonBuilder: GsonBuilder? = null
    private var gson: Gson? = null

    private var _result = MutableLiveData<Any>()
    /**
     * Read-only view of _result for observers; writes go through the private mutable field.
     */
    val transferredResult: LiveData<Any> = _result

    private var formStructure: FormStructureListResponse.FormBean? = null

    private var _showEmptyStateResult = MutableLiveData<Any>()
    val showEmptyStateResult: LiveData<Any> = _showEmptyStateResult

    // Falls back to the default form section when the repository has none stored
    fun findFormSection(sectionName: String?): FormStructureListResponse.FormBean? {
        // A null sectionName throws NullPointerException through !!. When the first lookup finds a
        // section, the repository is queried a second time to return it.
        return if (formBuilderRepository.getFormSection(sectionName!!) != null) formBuilderRepository.getFormSection(sectionName) else CommonUtility.getDefaultFormSection(context, sectionName)
    }
    companion object {
        private val TAG = TransferredOrderPresenter::class.java.simpleName
    }

}
