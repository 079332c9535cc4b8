/*
 * Nests five empty Game subclasses that differ from each other only by their class.
 */
package com.brinetia.brinetia.model.models.game

import com.brinetia.common.model.models.game.Game

class GameType {

    class PinnedGame: Game()

    class KeepPlayingScroller: Game()

    class DiscoverWeeklyScroller: Game()

    class MyMixlistItem: Game()

    class DiscoverWeeklyCounter: Game()

}
