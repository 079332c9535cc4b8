/*
 * Leveled logging with a lazily created shared logger whose default LogcatLogger forwards to
 * android.util.Log. getInstance builds LogcatLogger(3) on the first call and returns that object
 * until instance is reassigned; createTag builds short prefixed tags. Each LogcatLogger method
 * logs only when level is at or below a fixed threshold: verbose 2, debug 3, info 4, warning 5,
 * error 6. When throwables are given, only the first is passed to Log.
 */
package unnamed;

import android.util.Log;

public abstract class Logger3 {
    /**
     * Public and mutable, so any code may swap in another logger before or after the first
     * getInstance call.
     */
    public static Logger3 instance;

    public abstract void debug(String tag, String message, Throwable... throwables);

    public abstract void error(String tag, String message, Throwable... throwables);

    public abstract void info(String tag, String message, Throwable... throwables);

    public abstract void verbose(String tag, Throwable... throwables);

    public abstract void warning(String tag, String message, Throwable... throwables);

    /**
     * The synchronized method and the inner block both lock Logger3.class, so the null check and
     * creation cannot interleave across threads.
     */
    public static synchronized Logger3 getInstance() {
        Logger3 logger3;
        synchronized (Logger3.class) {
            if (instance == null) {
                // Level 3 lets debug and higher through while verbose calls are dropped.
                instance = new LogcatLogger(3);
            }
            logger3 = instance;
        }
        return logger3;
    }

    /**
     * Prefix plus at most 20 characters of tag, 23 in all, matching the builder capacity; e.g. a
     * 25-character tag keeps its first 20 characters.
     */
    public static String createTag(String tag) {
        int length = tag.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            sb.append(tag.substring(0, 20));
        } else {
            sb.append(tag);
        }
        return sb.toString();
    }

    public static class LogcatLogger extends Logger3 {
        /**
         * Minimum priority that gets logged; public and mutable, so it can change after
         * construction.
         */
        public int level;

        public LogcatLogger(int level) {
            this.level = level;
        }

        @Override
        public final void debug(String tag, String message, Throwable... throwables) {
            if (this.level <= 3) {
                // Any throwables after the first are dropped.
                if (throwables.length >= 1) {
                    Log.d(tag, message, throwables[0]);
                } else {
                    Log.d(tag, message);
                }
            }
        }

        // Always logs the fixed force-stop rescheduling message.
        @Override
        public final void verbose(String tag, Throwable... throwables) {
            if (this.level <= 2) {
                if (throwables.length >= 1) {
                    Log.v(tag, "Rescheduling alarm that keeps track of force-stops.", throwables[0]);
                } else {
                    Log.v(tag, "Rescheduling alarm that keeps track of force-stops.");
                }
            }
        }

        @Override
        public final void info(String tag, String message, Throwable... throwables) {
            if (this.level <= 4) {
                if (throwables.length >= 1) {
                    Log.i(tag, message, throwables[0]);
                } else {
                    Log.i(tag, message);
                }
            }
        }

        @Override
        public final void warning(String tag, String message, Throwable... throwables) {
            if (this.level <= 5) {
                if (throwables.length >= 1) {
                    Log.w(tag, message, throwables[0]);
                } else {
                    Log.w(tag, message);
                }
            }
        }

        @Override
        public final void error(String tag, String message, Throwable... throwables) {
            if (this.level <= 6) {
                if (throwables.length >= 1) {
                    Log.e(tag, message, throwables[0]);
                } else {
                    Log.e(tag, message);
                }
            }
        }
    }
}
