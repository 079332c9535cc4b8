/*
 * Holds a badge's user, id, name and image links as a serializable value. The four-argument
 * constructor leaves pbgid and completedUrl null and units zero; the seven-argument one fills them
 * all.
 */
package com.brinetia.brinetia.badges;

import java.io.Serializable;

public class BadgeBundle implements Serializable {

    // Web-Server Data
    public String uid;
    public String pid;
    public String pbgid; // Backend Badge
    public String name;
    public String imgUrl;
    public String completedUrl;

    public int units;

    /**
     * Starts false, and neither constructor changes it.
     */
    public Boolean hasNext = false;

    // Badge Bundle Constructor
    public BadgeBundle(String uid, String pid, String name, String imgUrl) {
        this.uid = uid;
        this.pid = pid;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public BadgeBundle(String uid, String pid, String name, String pbgid, String imgUrl, int units, String completedUrl) {
        this.uid = uid;
        this.pid = pid;
        this.name = name;
        this.pbgid = pbgid;
        this.imgUrl = imgUrl;
        this.units = units;
        this.completedUrl = completedUrl;
    }
}
