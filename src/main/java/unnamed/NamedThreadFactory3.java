package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String namePrefix;

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, namePrefix);
        // Every thread gets the same name and priority 10, the Java maximum.
        thread.setPriority(10);
        return thread;
    }

    public NamedThreadFactory3(String namePrefix) {
        this.namePrefix = namePrefix;
    }
}
