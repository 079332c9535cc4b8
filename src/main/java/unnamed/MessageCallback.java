/*
 * Receives named events, either on their own or together with event data.
 */
package unnamed;

public interface MessageCallback {
    public void onEvent(String name);

    public void onEventWith(String name, EventData data);
}
