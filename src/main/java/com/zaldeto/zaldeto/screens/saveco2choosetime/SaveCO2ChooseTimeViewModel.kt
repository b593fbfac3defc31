/*
 * Loads the hourly energy distribution and the suggested-periods page texts together, then works
 * out the CO2 that one appliance run would cause right now and in up to three of the cheapest
 * other time windows. init zips the two network calls. On success it passes the distribution to
 * findTopPeriods, which slides a window of whole hours over the data and prices each window
 * through calculateCO2Emission. The chosen periods are kept in periods and currentPeriod for
 * handleInput, and are emitted as SetupView data, or as ShowEmptyView when nothing usable is
 * found. The nested view-data classes turn periods and page texts into display strings.
 */
package com.zaldeto.zaldeto.screens.saveco2choosetime

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.database.entities.CO2UsageType
import com.zaldeto.zaldeto.managers.TrackingEvent
import com.zaldeto.zaldeto.managers.track
import com.zaldeto.zaldeto.model.GreenEnergyData
import com.zaldeto.zaldeto.model.SuggestedPeriodsPageResponse
import com.zaldeto.zaldeto.network.ConnectionManager
import com.zaldeto.zaldeto.screens.Routing
import com.zaldeto.zaldeto.screens.bottomnavigation.TabNavigationType
import com.zaldeto.zaldeto.store.Selector
import com.zaldeto.zaldeto.store.Store
import com.zaldeto.zaldeto.util.addArrow
import com.zaldeto.zaldeto.util.formatCO2Usage
import com.zaldeto.zaldeto.util.formatDateToHours
import com.zaldeto.zaldeto.util.isBetween
import com.zaldeto.zaldeto.util.roundTo
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.Date
import kotlin.math.ceil

class SaveCO2ChooseTimeViewModel(val usageType: CO2UsageType) : BaseViewModel() {


    /**
     * Filled only after a successful load, in the same order as the rows of the emitted SetupView,
     * so a SeeMoreClicked index refers to this list.
     */
    private var periods: List<EnergyPeriod> = listOf()
    private var currentPeriod: EnergyPeriod? = null

    sealed class Input : IInput {
        object BackClick : Input()
        object ViewGreenEnergy : Input()
        data class SeeMoreClicked(val index: Int) : Input()
    }

    sealed class Output : IOutput {
        data class ShowEmptyView(val viewData: SaveCO2ChooseTimeEmptyViewData) : Output()
        data class SetupView(val viewData: SaveCO2ChooseTimeViewData) : Output()
    }

    /**
     * Returns null when the input is null or no window satisfies isNow(). Otherwise it returns the
     * now-window and up to three other windows, cheapest first.
     */
    private fun findTopPeriods(energyList: List<GreenEnergyData>?): Pair<EnergyPeriod, List<EnergyPeriod>>? {
        if (energyList == null) {
            return null
        }

        // Windows are taken over the reversed list. calculateCO2Emission takes its start date from
        // the first entry of a window and its end date from the last.
        val energyList24 = energyList.reversed()
        val topThreePeriods = mutableListOf<EnergyPeriod>()
        val fullEnergyPeriods = mutableListOf<EnergyPeriod>()

        val amountKwh = usageType.kWh
        // A user-set duration wins over the default. For example, 1.8 kWh over 90 minutes gives
        // 0.02 kWh per minute and ceil(1.5) = 2 hours needed. Any duration up to 60 minutes needs
        // 1 hour.
        val usageDurationMinutes = usageType.setDuration ?: usageType.defaultDurationInMinutes
        val usageDurationMinutesDouble = usageDurationMinutes.toDouble()
        val kWhPerMinute = amountKwh / usageDurationMinutesDouble
        val hoursNeeded =
                if (usageDurationMinutes > 60)
                    ceil(usageDurationMinutesDouble / 60)
                else
                    1.0

        // Find all periods and their CO2 consumption
        for (index in energyList24.indices) {
            // Only full windows are priced. With 24 entries and 2 hours needed, windows start at
            // indices 0 through 22.
            val endIndex = index + hoursNeeded.toInt()
            if (endIndex <= energyList24.size) {
                val energyPeriod =
                        calculateCO2Emission(
                                amountKwh,
                                usageDurationMinutesDouble,
                                kWhPerMinute,
                                energyList24.subList(index, endIndex)
                        )
                if (energyPeriod != null) {
                    fullEnergyPeriods.add(energyPeriod)
                }
            }
        }

        // Ascending CO2 order means the first accepted candidates are the cheapest. A candidate is
        // rejected if its start or end falls between the dates of an already chosen period, or if
        // it is the now-window.
        for (period in fullEnergyPeriods.sortedBy { it.CO2Usage }) {
            var hasSameHour = false
            run {
                topThreePeriods.forEach { topPeriod ->
                    if (period.startDate.isBetween(topPeriod.startDate, topPeriod.endDate) ||
                            period.endDate.isBetween(topPeriod.startDate, topPeriod.endDate)
                    ) {
                        hasSameHour = true
                    }
                }
            }
            if (!hasSameHour && !period.isNow()) {
                topThreePeriods.add(period)
            }
            //break when we have all three
            if (topThreePeriods.size == 3) {
                break
            }
        }

        // check for Now
        val nowPeriod = fullEnergyPeriods.find { it.isNow() } ?: return null

        return nowPeriod to topThreePeriods
    }

    /**
     * Total CO2 is the sum, over the hours of the window, of the kWh used in that hour times that
     * hour's co2Intensity.
     */
    private fun calculateCO2Emission(
            totalKwh: Double,
            minutes: Double,
            kwhPerMinute: Double,
            hoursToUse: List<GreenEnergyData>
    ): EnergyPeriod? {
        // makes list of kwh for each hour to use with respect to minutes

        val kwhList = mutableListOf<Double>()
        var totalMinutes = minutes.toInt()
        // For runs over 60 minutes, each hour takes up to 60 minutes of the remaining time. With
        // 90 minutes at 0.02 kWh per minute, the first hour gets 1.2 kWh and the second 0.6 kWh.
        if (minutes > 60) {
            hoursToUse.forEach {
                var mins = totalMinutes
                if (totalMinutes > 60) {
                    mins = 60
                }
                totalMinutes -= mins
                kwhList.add(mins * kwhPerMinute)
            }
        } else {
            // if 60 minutes or less, then only the total kwh is needed
            kwhList.add(totalKwh)
        }

        var startDate: Date? = null
        var endDate: Date? = null
        var CO2Usage: Double = 0.0

        hoursToUse.forEachIndexed { index, hour ->
            if (startDate == null) {
                startDate = hour.powerConsumptionBreakdown.start
            }
            endDate = hour.powerConsumptionBreakdown.end

            // Hours with no kWh share or no intensity add nothing, but they still extend startDate
            // and endDate.
            val currentKwhUsage = kwhList.getOrNull(index) ?: return@forEachIndexed


            val greenEnergyCO2Usage = currentKwhUsage * (hour.co2Intensity ?: return@forEachIndexed)
            CO2Usage += greenEnergyCO2Usage
        }

        // Null only when hoursToUse is empty, because every hour sets both dates.
        return EnergyPeriod(startDate ?: return null, endDate ?: return null, CO2Usage)
    }

    /**
     * The region comes from the Store selector, and the delivery id falls back to an empty string
     * when no delivery is selected. zip emits only once both requests succeed.
     */
    init {
        //Start by fetching the energy distribution
        Singles.zip(
                ConnectionManager.restServiceAdapt.getEnergyDistribution(
                    Selector.getRegion(Store.currentState()).value,
                    Store.currentState().selectedDelivery?.uniqueId ?: ""
                ),
                ConnectionManager.restServiceAdapt.getSuggestedPeriodsPage()
        )
                .subscribeBy(
                        onError = { },
                        onSuccess = {
                            // show the suggested periods, or the empty view when none were found
                            val (currentPeriod, periods) =
                                    findTopPeriods(it.first.distribution) ?: return@subscribeBy output.onNext(
                                            Output.ShowEmptyView(SaveCO2ChooseTimeEmptyViewData(it.second))
                                    )
                            if (periods.isNullOrEmpty()) return@subscribeBy output.onNext(
                                Output.ShowEmptyView(SaveCO2ChooseTimeEmptyViewData(it.second))
                            )
                            this.periods = periods.toList()
                            this.currentPeriod = currentPeriod
                            output.onNext(
                                    Output.SetupView(SaveCO2ChooseTimeViewData(currentPeriod, periods, it.second))
                            )
                        }
                )
    }

    /**
     * BackClick tracks the event and then routes back. ViewGreenEnergy switches to the SAVECO2 tab
     * without tracking.
     */
    override fun handleInput(input: IInput) {

        when (input) {
            is Input.BackClick -> {
                track(TrackingEvent.SaveCO2TPeriodsGoToOverview(usageType))
                routing.onNext(Routing.Back())
            }
            Input.ViewGreenEnergy -> {
                routing.onNext(Routing.TabNavigation(TabNavigationType.SAVECO2))
            }
            is Input.SeeMoreClicked -> {
                // The index comes from the rendered row. If currentPeriod is still null, the
                // method returns after this lookup without tracking or routing.
                val period = periods[input.index]
                val currentPeriod = currentPeriod ?: return
                // The tracked value is the current period's CO2 rounded to 2 decimals.
                track(TrackingEvent.SaveCO2TPeriodsDidSelect(usageType, currentPeriod.CO2Usage.roundTo(2)))
                routing.onNext(Routing.SaveCO2.Result(usageType, period, currentPeriod))
            }
        }
    }

    data class SaveCO2ChooseTimeViewData(
        val backButton: String,
        val title: String,
        val subtitle: String,
        val periods: List<SaveCO2ChooseTimePeriodViewData>,
        val footerTitle: String,
        val footerText: String,
        val footerButton: String,
    ) {
        /**
         * Builds the list screen from page texts. The "VALUE" placeholder in the title is replaced
         * with the formatted CO2 of the current period.
         */
        constructor(
            currentPeriod: EnergyPeriod,
            periods: List<EnergyPeriod>,
            suggestedPeriodsPageResponse: SuggestedPeriodsPageResponse,
        ) : this(
            backButton = suggestedPeriodsPageResponse.backButton,
            title = suggestedPeriodsPageResponse.title.replace("VALUE", currentPeriod.CO2Usage.formatCO2Usage()),
            subtitle = suggestedPeriodsPageResponse.body,
            periods = periods.map { SaveCO2ChooseTimePeriodViewData(currentPeriod, it, suggestedPeriodsPageResponse) },
            footerTitle = suggestedPeriodsPageResponse.subHeader,
            footerText = suggestedPeriodsPageResponse.subBody,
            footerButton = suggestedPeriodsPageResponse.goToEnergyDistributionButton.addArrow()
        )
    }

    data class SaveCO2ChooseTimePeriodViewData(
        val kwhUsage: String,
        val usageLabel: String,
        val timeLabel: String,
        val timeDuration: String,
        val buttonText: String,
        val percentageKwh: Int,
    ) {
        /**
         * Builds one row for a suggested period, comparing its CO2 with the current period's.
         */
        constructor(
            currentPeriod: EnergyPeriod,
            period: EnergyPeriod,
            suggestedPeriodsPageResponse: SuggestedPeriodsPageResponse,
        ) : this(
            kwhUsage = (period.CO2Usage).formatCO2Usage(),
            usageLabel = suggestedPeriodsPageResponse.unitLabel,
            timeLabel = suggestedPeriodsPageResponse.timeLabel,
            timeDuration = "${period.startDate.formatDateToHours()}-${period.endDate.formatDateToHours()}",
            buttonText = suggestedPeriodsPageResponse.selectedPeriodButton.addArrow(),
            percentageKwh = (period.CO2Usage / currentPeriod.CO2Usage * 100).toInt().coerceAtMost(100),
        )
    }

    data class SaveCO2ChooseTimeEmptyViewData(
        val backButton: String,
        val title: String,
        val button: String
    ) {
        /**
         * Fills the empty view with the no-data texts from the same page response.
         */
        constructor(suggestedPeriodsPageResponse: SuggestedPeriodsPageResponse) : this(
            backButton = suggestedPeriodsPageResponse.backButton,
            title = suggestedPeriodsPageResponse.errorNotDataText,
            button = suggestedPeriodsPageResponse.errorNoDataBtn,
        )
    }
}
