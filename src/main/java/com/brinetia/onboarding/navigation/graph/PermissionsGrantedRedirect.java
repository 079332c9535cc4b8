package com.brinetia.onboarding.navigation.graph;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import unnamed.ci9;
import unnamed.d6b;
import unnamed.k27;
import unnamed.sfj;

/**
 * Logs no event. It only passes the user action's navController and the fixed string
 * "permissions/true" on.
 */
@d6b
final class PermissionsGrantedRedirect extends ci9<sfj> implements k27<sfj> {
    public final NavigationActionsHolder navigationAction;

    @Override
public final sfj invoke() {
    androidx.navigation.f.m(navigationAction.getUserAction().navController, "permissions/true");
    return sfj.a;
}

    public PermissionsGrantedRedirect(NavigationActionsHolder navigationAction) {
        super(0);
        this.navigationAction = navigationAction;
    }
}
