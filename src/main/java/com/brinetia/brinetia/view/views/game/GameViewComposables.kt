package com.brinetia.brinetia.view.views.game

import unnamed.ComposableLambdaUtils

object GameViewComposables
{
    // Built once with the object and shared by every view that sets it as content.
    val content = ComposableLambdaUtils.createComposableLambda(-26756213, GameViewContent, false)
}
