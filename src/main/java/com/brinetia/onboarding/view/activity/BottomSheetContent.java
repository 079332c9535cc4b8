package com.brinetia.onboarding.view.activity;

import java.util.ArrayList;
import java.util.List;

import com.brinetia.onboarding.viewModel.OnboardingViewModel5;

import unnamed.AppServices;
import unnamed.AuthProvider;
import unnamed.OnboardingUiState;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.fvb;
import unnamed.k27;
import unnamed.kv8;
import unnamed.sfj;
import unnamed.tkh;
import unnamed.xl2;
import unnamed.xs2;

/**
 * Content of the signup bottom sheet. It lists the configured auth providers except Kakao and
 * passes on the loading, authenticating and expanded flags from the current UI state.
 */
@d6b
final class BottomSheetContent extends ci9<sfj> implements c37<xl2, xs2, Integer, sfj> {
    public final /* synthetic */ OnboardingViewModel5 viewModel;
    public final /* synthetic */ tkh uiState;
    public final /* synthetic */ k27 onBack;
    public final /* synthetic */ k27 onSkip;
    public final /* synthetic */ k27 onLater;

    public BottomSheetContent(
            OnboardingViewModel5 viewModelExt,
            k27 onBack,
            k27 onSkip,
            k27 onLater,
            fvb uiState) {
        super(3);
        this.viewModel = viewModelExt;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.onLater = onLater;
        this.uiState = uiState;
    }

    @Override
    public final Object E(Object p0, Object p1, Object p2) {
        xl2 scope = (xl2) p0;
        xs2 comp = (xs2) p1;
        int changed = ((Number) p2).intValue();

        kv8.f(scope, "$this$ModalBottomSheetLayout");

        // Same skip rule as the activity content, but the mask is 81. 16 & 81 is 16, so the body
        // may be skipped; 17 & 81 is 17, so it always draws.
        if ((changed & 81) == 16 && comp.A()) {
            comp.p();
        } else {
            c37 tri = androidx.compose.runtime.p0.a_5;

            Iterable authProvs = ((AppServices.Holder) null).getInstance().authConfig.getProviders();

            // Filter out Kakao
            List<AuthProvider> filtered = new ArrayList<>();
            for (Object el : authProvs) {
                if (!((AuthProvider) el == AuthProvider.KAKAO)) {
                    filtered.add((AuthProvider) el);
                }
            }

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

            tri = androidx.compose.runtime.p0.a_5;
        }
        return sfj.a;
    }
}
