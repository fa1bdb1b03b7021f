/*
 * Turns each UiState into a form variant and publishes it to observers as an AddCrateResult.
 * handleAction maps Empty to Default, Loading to MenuAccess, Success to Labels and Failure to
 * Crate. Other states publish nothing. Each show method builds a new form from the injected
 * repositories and replaces the current value, so observers of addCrateResults see only the latest
 * form.
 */
package com.norvalia.tracknext.ui.addCrate

import android.content.Context
import androidx.lifecycle.LiveData
import javax.inject.Inject
import unnamed.AddCrateForm
import unnamed.AddCrateResult
import unnamed.ApiDataSource
import unnamed.BaseViewModel
import unnamed.ClientPropertyRepository
import unnamed.LabelsRepository
import unnamed.MenuAccessRepository
import unnamed.MetricConversionRepository
import unnamed.PreferencesManager
import unnamed.ShipmentCrateDao
import unnamed.UiState
import androidx.lifecycle.MutableLiveData

class AddCratePresenter @Inject constructor(
        private val mContext: Context,
        private var apiDataSource: ApiDataSource,
        private var labelsRepository: LabelsRepository,
        private var preferencesManager: PreferencesManager,
        private var clientPropertyRepository: ClientPropertyRepository,
        private var metricConversionRepository: MetricConversionRepository,
        private var shipmentCrateRepository : ShipmentCrateDao,
        private var menuAccessRepository : MenuAccessRepository


) : BaseViewModel() {

    /**
     * The mutable backing holder is written only by the show methods; outside code reads it
     * through the read-only addCrateResults.
     */
    private var _result = MutableLiveData<AddCrateResult>()

    private val _tag = AddCratePresenter::class.java.simpleName

    val addCrateResults: LiveData<AddCrateResult> = _result

    /**
     * The state-to-form mapping follows this switch, not the meaning of the state names; for
     * example, Loading yields the menu access form.
     */
    fun handleAction(addCrateActions: UiState) {

        // User Actions
        when (addCrateActions) {
            is UiState.Empty -> {
                showDefaultForm()
            }
            is UiState.Loading -> {
                showMenuAccessForm() //Loading
            }
            is UiState.Success -> {
                showLabelsForm() // Success
            }

            is UiState.Failure -> {
                showCrateForm() // Failure
            }
            else -> {
            }
        }


    }

    /**
     * This method is used to perform UI tasks
     */
    fun showCrateForm() {
        // This is the only variant that receives the shipment crate DAO.
        var form = AddCrateForm.Crate(labelsRepository,clientPropertyRepository,preferencesManager!!, metricConversionRepository,shipmentCrateRepository)

        // setValue must run on the main thread, so calling these methods from a background thread
        // would throw; postValue is the LiveData alternative there.
        _result.setValue(AddCrateResult(formResult = form))

    }
    fun showMenuAccessForm(){
        // This is the only variant that receives the menu access repository.
        var form = AddCrateForm.MenuAccess(labelsRepository,clientPropertyRepository,preferencesManager!!, metricConversionRepository,menuAccessRepository)

        _result.setValue(AddCrateResult(formResult = form))

    }

    fun showLabelsForm() {
        // The Labels and Default forms need only the labels repository.
        var form = AddCrateForm.Labels(labelsRepository)

        _result.setValue(AddCrateResult(formResult = form))
    }

    fun showDefaultForm() {
        var form = AddCrateForm.Default(labelsRepository)

        _result.setValue(AddCrateResult(formResult = form))
    }




}
