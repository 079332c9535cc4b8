/*
 * Turns a submitted year value and gender into profile updates on a GlobalScope coroutine, so the
 * work is not cancelled with the ViewModel. The age update runs before the gender is set.
 */
package com.brinetia.onboarding.viewModel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Calendar
import unnamed.AgeProvider
import unnamed.Gender
import unnamed.ProfileRepository
import unnamed.ProfileRepositoryImpl
import unnamed.ProfileStore
import unnamed.ProfileStoreImpl
import unnamed.ProfileUpdate

class DemographicsViewModel : ViewModel() {

    private val store : ProfileStore =
        ProfileStoreImpl()

    private val profileRepository : ProfileRepository =
        ProfileRepositoryImpl()
    val ageProvider : AgeProvider =
        AgeProvider()

    fun submitProfile(
        rawAge: Int,
        gender: Gender
    ) {

        GlobalScope.launch {

            val calendar =
                Calendar.getInstance()

            val currentYear =
                calendar.get(Calendar.YEAR)

            // This is the current calendar year minus rawAge: a rawAge 30 below the current year
            // yields 30, so rawAge is treated as a birth year.
            val age =
                currentYear - rawAge

            profileRepository
                .updateProfile(
                    ProfileUpdate(
                        1,
                        age
                    )
                )

            profileRepository
                .setGender(gender)
        }
    }
}
