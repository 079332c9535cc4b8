package com.brinetia.brinetia.viewModel.viewModels.liveops

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brinetia.brinetia.app.App
import kotlinx.coroutines.launch
import androidx.annotation.Keep
import unnamed.liveDataWithTimeout
import unnamed.KakaoPromotionResult
import unnamed.PromotionState
import unnamed.KakaoPromotionSource

@Keep
class KakaoPromotionViewModel : ViewModel() {

    /**
     * Must be assigned before any method runs; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var kakaoPromotionRepository: KakaoPromotionSource

    init {
        App.notificationRegistry?.register(instance = this)
    }

    // Eligible only when the promotion is ready and not paused.
    suspend fun isEligible(): Boolean {
        // The not-interested flag decides the outcome: when set, isReady is discarded and false is
        // returned.
        return kakaoPromotionRepository.canShowFlow().let {
            kakaoPromotionRepository.configReady().takeUnless { _ -> it } ?: false
        }
    }

    fun startPromotionCheck() {
        viewModelScope.launch {
            kakaoPromotionRepository.run { if (getPromotion() != null) activate() else deactivate() }
        }
    }

    /** Returns once the user's promotion is known, so that what is read after it sees it. */
    suspend fun startPromotionSync() {
        kakaoPromotionRepository.run { if (getPromotion() != null) activate() else deactivate() }
    }

    fun promotionState(): LiveData<PromotionState> {
        // Eligibility is checked once per LiveData collection; a later change in pause or
        // readiness is not re-emitted.
        return liveDataWithTimeout {
            if (isEligible()) {
                emit(
                    PromotionState.Eligible(
                        state = kakaoPromotionRepository.state
                    )
                )
            } else {
                emit(
                    PromotionState.Ineligible
                )
            }
        }
    }

    fun promotionData(): LiveData<KakaoPromotionResult?> {
        return liveDataWithTimeout {
            val promotionData = try {
                val isReady = kakaoPromotionRepository.configReady()
                val isActive = kakaoPromotionRepository.isActive()
                // A dialog already shown counts as an error flag: true blocks preparation.
                val hasErrored = kakaoPromotionRepository.needsToShowDialog()
                // Only prepare the promotion when it is ready, not active and without error.
                isReady.takeUnless { !it || isActive || hasErrored }
                    ?.run {
                        // prepare runs only when the promotion is ready, inactive and error free;
                        // otherwise the value stays null.
                        KakaoPromotionResult(kakaoPromotionRepository.state)
                    }
            } catch(throwable: Throwable) {
                throwable.printStackTrace()
                // On any failure nothing is emitted, so observers keep their previous value
                // instead of receiving null.
                return@liveDataWithTimeout
            }
            promotionData?.let {
                // The dialog is marked shown only after a successful prepare, before the data is emitted.
                kakaoPromotionRepository.markDialogShowed()
            }
            emit(promotionData)
        }
    }
}
