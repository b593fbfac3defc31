/*
 * Builds an in-memory Room AppDatabase with the three type converters the entities need, then
 * round-trips reminders, form submissions and MobilePay receipts through their DAOs. Each test
 * gets a fresh database from the field initializer. The @After hook closes it and stops Koin. Test
 * bodies run inside runBlocking.
 */
package com.zaldeto.zaldeto.database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.zaldeto.zaldeto.database.entities.LocalNotificationItem
import com.zaldeto.zaldeto.database.entities.MobilePayConfirmationPage
import com.zaldeto.zaldeto.database.entities.StoreFormSubmissionItem
import com.zaldeto.zaldeto.database.util.DateConverter
import com.zaldeto.zaldeto.database.util.EnergyActivityTypeConverter
import com.zaldeto.zaldeto.database.util.IntListConverter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.util.Date

// The reminders, MobilePay receipts and form submissions kept in Room, with the converters the app gives it
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * In memory, so nothing is left after the test; the Int-list converter is built on a Gson
     * instance.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .addTypeConverter(DateConverter())
        .addTypeConverter(EnergyActivityTypeConverter())
        .addTypeConverter(IntListConverter(Gson()))
        .build()

    @After
    fun close() {
        database.close()
        // Stops the current Koin context so the next test can start its own.
        stopKoin()
    }

    @Test
    fun remindersKeepTheirDateAndAreDeletedById() = runBlocking {
        val dao = database.localNotification()
        // A fixed millisecond instant. assertEquals compares Date values, so the date converter
        // has to give back the same millisecond.
        val date = Date(1_700_000_000_000)
        // insert returns the new row id as a Long, and delete takes it as an Int.
        val id = dao.insert(LocalNotificationItem(title = "Vaskemaskine", date = date)).toInt()
        assertEquals(date, dao.getAll().single().date)
        dao.delete(id)
        assertTrue(dao.getAll().isEmpty())
    }

    @Test
    fun formSubmissionsKeepTheirFieldsAndMobilePayReceiptsAreCleared() = runBlocking {
        // Only the list of field numbers is checked after reading the row back.
        database.storeFormSubmission().insert(StoreFormSubmissionItem(1L, 7, listOf(3, 5)))
        assertEquals(listOf(3, 5), database.storeFormSubmission().getAll().single().fieldsSubmitted)

        val receipts = database.mobilePayConfirmationPage()
        receipts.insert(MobilePayConfirmationPage(title = "Tak", description = "MobilePay er valgt", backLabel = "Tilbage"))
        assertEquals("Tak", receipts.get().single().title)
        // After deleteAll, get returns an empty list, not null.
        receipts.deleteAll()
        assertTrue(receipts.get().isEmpty())
    }
}
