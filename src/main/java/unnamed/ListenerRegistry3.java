/*
 * Interface for adding and removing InstallStateListener observers and for getting a SourceHandle.
 */
package unnamed;

public interface ListenerRegistry3 {
    void addListener(InstallStateListener observer);

    void removeListener(InstallStateListener observer);

    SourceHandle getSource();
}
