/*
 * Holds a game's package id, the time it was first seen and a new flag. Static helpers look a
 * record up in a list by package id and build such a list from Games.
 */
package com.brinetia.brinetia.game;

import java.util.LinkedList;
import java.util.List;

/* Remembers a game's package id, when it was first seen and whether it is new */
public class SaveGame {

    public String pid;
    public long firstSeen;
    public boolean isNew;

    /**
     * firstSeen is the creation time in epoch milliseconds; isNew starts false.
     */
    public SaveGame(final String pid){
        this.pid = pid;
        firstSeen = System.currentTimeMillis();
    }

    /**
     * Matches with equals on pid. A null list gives false, and entries with a null pid never
     * match.
     */
    public static boolean contains(final List<SaveGame> games, final String pid){
        if(games == null){
            return false;
        }
        for(SaveGame game : games){
            if(game.pid != null && game.pid.equals(pid)){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first record whose pid equals the given one, or null for a null list or no
     * match.
     */
    public static SaveGame get(final List<SaveGame> games, final String pid){
        if(games == null){
            return null;
        }
        for(SaveGame game : games){
            if(game.pid != null && game.pid.equals(pid)){
                return game;
            }
        }
        return null;
    }

    /**
     * A null input gives an empty list. isNew is copied from each Game, and firstSeen is the
     * conversion time.
     */
    public static LinkedList<SaveGame> convert(final List<Game> games){
        final LinkedList<SaveGame> saveGames = new LinkedList<>();
        if(games == null){
            return saveGames;
        }
        for(Game game : games){
            final SaveGame saveGame = new SaveGame(game.packageNumber);
            saveGame.isNew = game.isNew;
            saveGames.add(saveGame);
        }
        return saveGames;
    }

}
