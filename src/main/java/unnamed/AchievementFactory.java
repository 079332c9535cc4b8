/*
 * Binding factory whose get call null-checks its module through getClass, then returns a new
 * AchievementRepository on every call without using the module otherwise.
 */
package unnamed;

public final class AchievementFactory implements BindingFactory<com.brinetia.brinetia.api.repository.achievement.AchievementRepository> {

    public final MarkerRootHolder appModule;

    public AchievementFactory(MarkerRootHolder appModule) {
        this.appModule = appModule;
    }

    @Override
    public final Object get() {
        this.appModule.getClass();
        return new com.brinetia.brinetia.api.repository.achievement.AchievementRepository();
    }
}
