/*
 * Groups five empty subclasses of Game as classes nested in GameVariants.
 */
package unnamed

import com.brinetia.common.model.models.game.Game

class GameVariants {
    class GameVariantA : Game()
    class GameVariantB : Game()
    class GameVariantC : Game()
    class GameVariantD : Game()
    class GameVariantE : Game()
}
