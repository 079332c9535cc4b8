/*
 * Tracks a pid and oid pair with a timestamp and a count that starts at 2; reduceCount lowers the
 * count by one and refreshes the time.
 */
package com.brinetia.brinetia.timeplay;

public class ClickFail {
    public String pid;
    public String oid;
    public long time;
    public int count;

    public ClickFail(String pid, String oid) {
        this.pid = pid;
        this.oid = oid;
        this.time = System.currentTimeMillis();
        this.count = 2;
    }

    public void reduceCount() {
        count -= 1;
        time = System.currentTimeMillis();
    }
}
