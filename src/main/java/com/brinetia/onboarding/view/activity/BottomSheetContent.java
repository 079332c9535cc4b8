/*
 * Draws the content of the signup modal bottom sheet. When not skipped, it reads the configured
 * auth providers from the app services and drops KAKAO, keeping the others in order. It then
 * passes that list, the back, skip and later callbacks, and three flags from the observed UI state
 * to SignupScreens.SignupBottomSheetContent.
 */
package com.brinetia.onboarding.view.activity;

import java.util.ArrayList;
import java.util.List;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.AppServices;
import unnamed.AuthProvider;
import unnamed.OnboardingUiState;

final class BottomSheetContent extends Lambda implements Function3 {
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    /**
     * Held as a State and read during each composition, so the flags handed down follow its
     * current value.
     */
    public final /* synthetic */ State uiState;
    public final /* synthetic */ Function0 onBack;
    public final /* synthetic */ Function0 onSkip;
    public final /* synthetic */ Function0 onLater;

    public BottomSheetContent(
            OnboardingViewModel5 viewModelExt,
            Function0 onBack,
            Function0 onSkip,
            Function0 onLater,
            MutableState uiState) {
        super(3);
        this.viewModel = viewModelExt;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.onLater = onLater;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LazyItemScope scope = (LazyItemScope) p0;
        Composer comp = (Composer) p1;
        int changed = ((Number) p2).intValue();

        Intrinsics.checkNotNullParameter(scope, "$this$ModalBottomSheetLayout");

        // Skips only when the flags masked with 81 equal 16 and the composer allows skipping. For
        // example, 16 may skip, while 17 masks to 17 and always draws.
        if ((changed & 81) == 16 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            Function3 tri = androidx.compose.runtime.ComposerKt.a_5;

            Iterable authProvs = ((AppServices.Holder) null).getInstance().authConfig.getProviders();

            // Filter out Kakao
            List<AuthProvider> filtered = new ArrayList<>();
            // Each element is cast to AuthProvider, so any other element throws
            // ClassCastException. [GOOGLE, KAKAO, FACEBOOK] becomes [GOOGLE, FACEBOOK], duplicates
            // of other providers are kept, and an empty list stays empty.
            for (Object el : authProvs) {
                if (!((AuthProvider) el == AuthProvider.KAKAO)) {
                    filtered.add((AuthProvider) el);
                }
            }

            // The three flags come from separate reads of the same State, and the final 8 is
            // passed as it stands.
            SignupScreens.SignupBottomSheetContent(
                    filtered,
                    this.onBack,
                    this.onSkip,
                    this.onLater,
                    ((OnboardingUiState) this.uiState.getValue()).isLoading,
                    ((OnboardingUiState) this.uiState.getValue()).isAuthenticating,
                    ((OnboardingUiState) this.uiState.getValue()).isSheetExpanded,
                    comp,
                    8);

            tri = androidx.compose.runtime.ComposerKt.a_5;
        }
        return Unit.INSTANCE;
    }
}
