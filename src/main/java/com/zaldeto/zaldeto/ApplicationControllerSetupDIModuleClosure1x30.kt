/*
 * Builds the Room AppDatabase file named "database" from a Context resolved in the Koin scope. It
 * registers three converter instances on the builder before build.
 */
package com.zaldeto.zaldeto

import androidx.room.Room

import com.zaldeto.zaldeto.database.AppDatabase
import com.zaldeto.zaldeto.database.util.DateConverter
import com.zaldeto.zaldeto.database.util.EnergyActivityTypeConverter
import com.zaldeto.zaldeto.database.util.IntListConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ApplicationControllerSetupDIModuleClosure1x30: (Scope, ParametersHolder) -> AppDatabase {

    override fun invoke(p1: Scope, p2: ParametersHolder): AppDatabase =
        Room.databaseBuilder(
            p1.get(),
            AppDatabase::class.java,
            "database"
        )
            .addTypeConverter(DateConverter())
            .addTypeConverter(EnergyActivityTypeConverter())
            .addTypeConverter(IntListConverter(p1.get()))
            .build()
}
