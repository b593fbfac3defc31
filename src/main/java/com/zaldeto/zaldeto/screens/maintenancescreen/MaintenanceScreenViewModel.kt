/*
 * Holds the maintenance data and, when constructed, pushes one ShowMaintenanceView output to the
 * output stream; it handles no inputs.
 */
package com.zaldeto.zaldeto.screens.maintenancescreen

import com.zaldeto.zaldeto.base.BaseViewModel

class MaintenanceScreenViewModel(val maintenanceViewData: MaintenanceViewData) : BaseViewModel() {
    sealed class Output : IOutput {
        class ShowMaintenanceView(val maintenanceViewData: MaintenanceViewData) : IOutput
    }

    init {
        output.onNext(Output.ShowMaintenanceView(maintenanceViewData))
    }

    override fun handleInput(input: IInput) {
    }
}
