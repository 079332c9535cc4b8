/*
 * Callback contract with one method to dispatch an event to a handler and one to handle a result,
 * given a direction and a listener list.
 */
package unnamed;

import java.util.ArrayList;

public interface EventListener {

	void dispatchEvent(ParamsResolver event, Object handler);

	void handleResult(EventTarget event, int direction, ArrayList listeners, EventTarget result);
}
