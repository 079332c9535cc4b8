package com.brinetia.brinetia.viewModel.interfaces.game

import android.content.Context

import com.brinetia.common.model.models.game.Game

interface OnGameClickListener {

    fun onGameClick(context: Context, game: Game)

}
