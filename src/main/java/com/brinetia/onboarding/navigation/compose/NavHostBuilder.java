/*
 * Supplies the builder block for a NavHost. When the host passes its NavGraphBuilder, the block
 * forwards it, together with the captured view model and navigation actions holder, to
 * navGraphContent.
 */
package com.brinetia.onboarding.navigation.compose;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import androidx.navigation.NavGraphBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingViewModel;

final class NavHostBuilder extends Lambda implements Function1 {
    public final Function3 navGraphContent;
    public final OnboardingViewModel viewModel;
    public final NavigationActionsHolder navigationAction;

    @Override
    public final Object invoke(Object graphBuilder) {
        return U((NavGraphBuilder) graphBuilder);
    }

    public final Unit U(NavGraphBuilder graphBuilder) {
        NavGraphBuilder NavHost = graphBuilder;
        // Throws if the builder is null; the message names the receiver of the NavHost builder
        // block.
        Intrinsics.checkNotNullParameter(NavHost, "$this$NavHost");
        // The order builder, view model, holder must match what navGraphContent expects, since the
        // raw Function3 lets the compiler check no argument types.
        navGraphContent.invoke(NavHost, viewModel, navigationAction);
        return Unit.INSTANCE;
    }

    public NavHostBuilder(Function3 navGraphContent, OnboardingViewModel viewModel, NavigationActionsHolder navigationAction) {
        super(1);
        this.navGraphContent = navGraphContent;
        this.viewModel = viewModel;
        this.navigationAction = navigationAction;
    }
}
