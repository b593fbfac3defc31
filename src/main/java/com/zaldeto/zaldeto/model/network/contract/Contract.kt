/*
 * Describes one energy contract from the network: its type, status, product name, prices kept as
 * nullable text, optional start and end dates, product information lines and details button.
 */
package com.zaldeto.zaldeto.model.network.contract

import com.zaldeto.zaldeto.model.types.EnergyType
import java.util.Date

data class Contract(val contractExternalId: String,
                    val type: EnergyType,
                    val status: ContractStatus,
                    val pricePerUnitDkkInclVat: String?,
                    val subscriptionProductName: String,
                    val subscriptionProductPrice: String?,
                    val startDate: Date?,
                    val endDate: Date?,
                    val buttons: Buttons,
                    val productInformation: List<String>)
