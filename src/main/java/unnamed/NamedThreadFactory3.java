package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String namePrefix;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, namePrefix);
        // Every thread gets the same name and the highest priority.
        thread.setPriority(Thread.MAX_PRIORITY);
        return thread;
    }

    public NamedThreadFactory3(String namePrefix) {
        this.namePrefix = namePrefix;
    }
}
