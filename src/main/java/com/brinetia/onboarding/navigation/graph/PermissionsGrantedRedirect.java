/*
 * Passes the navController of the holder's user action and the string permissions/true to
 * NavBackStackEntry.m, with no logging.
 */
package com.brinetia.onboarding.navigation.graph;

import com.brinetia.onboarding.navigation.action.NavigationActionsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PermissionsGrantedRedirect extends Lambda implements Function0 {
    public final NavigationActionsHolder navigationAction;

    @Override
public final Unit invoke() {
    // Both getUserAction and its navController are read when invoked, so the current holder state
    // is used rather than a captured one.
    androidx.navigation.NavBackStackEntry.m(navigationAction.getUserAction().navController, "permissions/true");
    return Unit.INSTANCE;
}

    public PermissionsGrantedRedirect(NavigationActionsHolder navigationAction) {
        super(0);
        this.navigationAction = navigationAction;
    }
}
