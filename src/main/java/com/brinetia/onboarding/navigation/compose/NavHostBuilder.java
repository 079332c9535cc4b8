package com.brinetia.onboarding.navigation.compose;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.OnboardingViewModel;
import unnamed.c37;
import unnamed.ci9;
import unnamed.d6b;
import unnamed.kv8;
import unnamed.m27;
import unnamed.sfj;
import unnamed.txb;

/**
 * Passes the graph builder on to navGraphContent, together with the view model and navigation
 * actions captured at construction.
 */
@d6b
final class NavHostBuilder extends ci9<sfj> implements m27<txb, sfj> {
    public final c37 navGraphContent;
    public final OnboardingViewModel viewModel;
    public final NavigationActionsHolder navigationAction;

    @Override
    public final sfj U(txb graphBuilder) {
        txb NavHost = graphBuilder;
        kv8.f(NavHost, "$this$NavHost");
        // The arguments must stay in this order: graph builder, view model, navigation actions.
        navGraphContent.E(NavHost, viewModel, navigationAction);
        return sfj.a;
    }

    public NavHostBuilder(c37 navGraphContent, OnboardingViewModel viewModel, NavigationActionsHolder navigationAction) {
        super(1);
        this.navGraphContent = navGraphContent;
        this.viewModel = viewModel;
        this.navigationAction = navigationAction;
    }
}
