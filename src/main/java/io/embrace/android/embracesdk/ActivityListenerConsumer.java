/*
 * Lets one callback object notify every activity listener it is given: the fixed type decides
 * whether each listener passed to accept hears that an activity opened or closed, or is handed to
 * the service's own listener notification. The stored object is cast to Activity or
 * EmbraceActivityService to match that choice, so it must be built with the right kind of object.
 */
package io.embrace.android.embracesdk;

import android.app.Activity;
import android.content.ComponentCallbacks2;

import java9.util.function.Consumer;

import unnamed.ConsumerUtils;

/**
 * A {@link Consumer} which notifies an {@link ActivityListener}
 * based on the specified Activity or {@link EmbraceActivityService}.
 */
public final class ActivityListenerConsumer implements Consumer {

    /**
     * 0 means opened, 1 means closed, and any other value routes to the service notification.
     */
    public final int type;
    public final ComponentCallbacks2 activity;

    public ActivityListenerConsumer(ComponentCallbacks2 activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void accept(Object listener) {
        switch (type) {
            case 0:
                EmbraceActivityService.notifyActivityOpened((Activity) activity, (ActivityListener) listener);
                break;
            case 1:
                EmbraceActivityService.notifyActivityClosed((Activity) activity, (ActivityListener) listener);
                break;
            default:
                EmbraceActivityService.notifyServiceListener((EmbraceActivityService) activity, (ActivityListener) listener);
                break;
        }
    }

    @Override
    public Consumer andThen(Consumer after) {
        return ConsumerUtils.andThen(this, after);
    }
}
