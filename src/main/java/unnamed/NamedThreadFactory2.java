/*
 * Creates threads that all carry the single name given at construction, so that name does not tell
 * apart threads made by one factory.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final String threadName;

    public NamedThreadFactory2(String name) {
        this.threadName = name;
    }

    @Override
    public Thread newThread(Runnable r) {
        int state = TimeUtil.state;
        return new Thread(r, threadName);
    }
}
