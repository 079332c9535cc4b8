package com.brinetia.onboarding.viewModel

import com.brinetia.common.model.models.user.Gender
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignupViewModelTest {

    @Test
    fun demographicsBelowTheMinimumAgeOrWithoutGenderAreRefused() {
        val viewModel = SignupViewModel()
        val minimum = viewModel.minimumAgeRequirement

        assertFalse(viewModel.areDemographicsComplete(minimum - 1, Gender.FEMALE))
        assertFalse(viewModel.areDemographicsComplete(minimum + 5, Gender.UNDEFINED))
        assertTrue(viewModel.areDemographicsComplete(minimum, Gender.FEMALE))
    }
}
