/*
 * Handles a successful pagination load. It joins the fetched prices with the page already on
 * screen, widens the minimum and maximum, and stores the merged response and the cursor for the
 * direction travelled on the view model. It then emits DataFetched, NoMoreResults and
 * Loading(false) in that order. The input must be a HandlePagination, since it is cast to one at
 * each use.
 */
package com.zaldeto.zaldeto.screens.price

import com.zaldeto.zaldeto.base.BaseViewModel
import com.zaldeto.zaldeto.model.network.price.PricePageResponse
import com.zaldeto.zaldeto.screens.consumption.ConsumptionViewModel.PaginationType

import io.reactivex.rxjava3.functions.Consumer

class PriceViewModelHandleInputClosure(
    private val currentPricePage: PricePageResponse,
    private val input: BaseViewModel.IInput,
    private val viewModel: PriceViewModel
) : Consumer<PricePageResponse> {
    override fun accept(pricePage: PricePageResponse) {
        // Boundary candidates from the current page: its first item is kept for Next and its last
        // item for Previous.
        var newListStartItemTime = currentPricePage.prices.first().startDate
        val currentListStartTime = currentPricePage.prices.last().startDate
        var joinedList = mutableListOf<PricePageResponse.PriceType>()
        // Previous puts the current page before the fetched prices; Next puts it after them.
        joinedList.addAll(pricePage.prices)
        when ((input as PriceViewModel.Input.HandlePagination).paginationType) {
            PaginationType.Previous -> {
                joinedList.addAll(0, currentPricePage.prices)
            }
            PaginationType.Next -> joinedList.addAll(currentPricePage.prices)
        }
        pricePage.prices = joinedList
        pricePage.currentHourIndex = null
        // Keeps the wider range: an old maximum of 3.1 against a new 2.4 keeps 3.1.
        if (currentPricePage.maximumPrice > pricePage.maximumPrice) {
            pricePage.maximumPrice = currentPricePage.maximumPrice
        }
        if (currentPricePage.minimumPrice < pricePage.minimumPrice) {
            pricePage.minimumPrice = currentPricePage.minimumPrice
        }
        viewModel.pricePageResponse = pricePage

        // Only the cursor for the direction travelled is replaced; the other keeps its earlier
        // value.
        when ((input as PriceViewModel.Input.HandlePagination).paginationType) {
            is PaginationType.Next -> viewModel.nextPagination = pricePage.nextPage
            is PaginationType.Previous -> viewModel.previousPagination = pricePage.previousPage
        }

        // No scroll index is passed; the boundary index below is sent with DataFetched instead.
        val priceViewData = PriceViewData(
            response = pricePage,
            showTransport = viewModel.showTransport,
            isSelectedIndex = viewModel.selectedAggregationType.index,
            null,
            textManager = viewModel.textManager
        )
        viewModel.priceViewData = priceViewData
        newListStartItemTime = when ((input as PriceViewModel.Input.HandlePagination).paginationType) {
            PaginationType.Next -> newListStartItemTime
            PaginationType.Previous -> currentListStartTime
        }
        // Index of the previously shown boundary item in the joined list, or 0 if it is not found
        val selectedIndex = pricePage.prices.indexOfFirst { price ->
            price.startDate == newListStartItemTime
        }.takeIf { it >= 0 } ?: 0
        viewModel.output.onNext(PriceViewModel.Output.DataFetched(
            viewData = priceViewData,
            initial = false,
            currentPosition = selectedIndex
        ))
        viewModel.output.onNext(PriceViewModel.Output.NoMoreResults(
            viewModel.previousPagination?.start.isNullOrEmpty() && viewModel.previousPagination?.end.isNullOrEmpty(),
            viewModel.nextPagination?.start.isNullOrEmpty() && viewModel.nextPagination?.end.isNullOrEmpty()
        ))
        viewModel.output.onNext(PriceViewModel.Output.Loading(loading = false))
    }
}
