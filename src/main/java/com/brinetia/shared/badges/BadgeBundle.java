/*
 * Groups badges for one user and one pid under a name and an image, with an optional parent badge
 * id, a unit count and an image URL for the completed state.
 */
package com.brinetia.shared.badges;

import java.io.Serializable;

public class BadgeBundle implements Serializable {

    public String uid, pid, name, pbgid;
    public String imgUrl;
    public int units;
    public String completedUrl;

    /**
     * Short form: pbgid and completedUrl stay null and units stays 0.
     */
    public BadgeBundle(String uid, String pid, String name, String imgUrl) {
        this.uid = uid;
        this.pid = pid;
        this.name = name;
        this.imgUrl = imgUrl;
    }

    public BadgeBundle(String uid, String pid, String name, String pbgid,
                       String imgUrl, int units, String completedUrl) {

        this.uid = uid;
        this.pid = pid;
        this.name = name;
        this.pbgid = pbgid;
        this.imgUrl = imgUrl;
        this.units = units;
        this.completedUrl = completedUrl;
    }

}
