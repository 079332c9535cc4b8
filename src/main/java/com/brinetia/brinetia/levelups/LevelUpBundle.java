/*
 * Holds the data for one level-up screen and is serialized inside a LevelUpList intent extra. Each
 * constructor fixes the type and fills only the fields that screen uses, setting the other strings
 * and counts to empty or 0.
 */
package com.brinetia.brinetia.levelups;

import java.io.Serializable;

public class LevelUpBundle implements Serializable {

    /**
     * Values of type, matched by LevelUp's switch.
     */
    public static final int GAME = 0;
    public static final int PLAYER = 1;
    public static final int AVATAR = 2;

    public int economyVersion;
    public int level;
    public int units;
    public int gxpRateBonus;
    public int pxp;
    public String name;
    public String description;
    public String url;

    /**
     * Set only by the constructors.
     */
    int type;

    public LevelUpBundle(int economyVersion, int level, int units, int pxp, String name) {

        this.type = GAME;

        this.economyVersion = economyVersion;
        this.level = level;
        this.units = units;
        this.pxp = pxp;
        this.name = name;

        this.description = "";
        this.url = "";
    }

    public LevelUpBundle(int economyVersion, int level, int units, int gxpRateBonus) {

        this.type = PLAYER;

        this.economyVersion = economyVersion;
        this.level = level;
        this.units = units;
        this.gxpRateBonus = gxpRateBonus;
        // Player screens show gxpRateBonus instead of pxp.
        this.pxp = 0;

        this.name = "";
        this.description = "";
        this.url = "";
    }

    /**
     * economyVersion and gxpRateBonus keep their default 0.
     */
    public LevelUpBundle(String name, String description, String imageUrl) {

        this.type = AVATAR;

        this.name = name;
        this.description = description;
        this.url = imageUrl;

        this.level = 0;
        this.units = 0;
        this.pxp = 0;
    }

}
