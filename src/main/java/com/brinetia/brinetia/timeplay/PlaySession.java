/*
 * Measures one named play session on the SystemClock elapsed-realtime clock. The constructor
 * stamps the start, and setEndTime stamps the end only once. An end time of 0 means the session is
 * still running.
 */
package com.brinetia.brinetia.timeplay;

import android.os.SystemClock;

public class PlaySession {
    private String name;
    private long startTime;
    private long endTime;

    public PlaySession(PlaySession playSession) {
        name = playSession.getName();
        startTime = playSession.getStartTime();
        endTime = playSession.getEndTime();
    }

    public PlaySession(String gameName) {
        name = gameName;
        startTime = SystemClock.elapsedRealtime();
        endTime = 0;
    }

    private long getEndTime() {
        return endTime;
    }
    private long getStartTime() {
        return startTime;
    }


    public String getName() {
        return name;
    }

    public long getTimeElapsed() {
        long end = endTime;

        // While the session is open, the current clock reading is used as the end, so the elapsed
        // time keeps growing: started at 5000 and read at 8000 gives 3000.
        if (end == 0)
            end = SystemClock.elapsedRealtime();

        return end - startTime;
    }

    public boolean isFinished() {
        return endTime != 0;
    }

    /**
     * If the session has not already ended, marks the end of the session with the current
     * elapsed realtime.
     */
    public void setEndTime() {
        if (endTime != 0)
            return;

        endTime = SystemClock.elapsedRealtime();
    }

    public PlayTime toPlayTime() {
        return new PlayTime(this);
    }
}
