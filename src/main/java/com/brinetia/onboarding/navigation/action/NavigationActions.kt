package com.brinetia.onboarding.navigation.action

import android.content.Context
import androidx.navigation.NavHostController

/**
 * Class to wrap all the different navigation functions the user is able to trigger.
 *
 * @property navController The controller that will be used to generate the Nav actions.
 *
 * */
class NavigationActions(navController: NavHostController, context: Context) {


    /**
     * Built eagerly because every screen uses global actions; the others are lazy and only
     * allocated when first read.
     */
    val global = GlobalNavActions(navController, context)
    val entry by lazy { EntryNavActions(navController) }
    val login by lazy { LoginNavActions(navController) }
    val permission by lazy { PermissionNavActions(navController) }

}
