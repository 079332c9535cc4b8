package com.brinetia.brinetia.utils

/**
 * Activities that should listen to unit changes should implement this interface
 */
public interface UnitAwareActivity {
    /**
     * Default bodies are empty, so implementers override only the updates they need.
     */
    public fun onUpdateUnits(credits : Int) {}
    public fun onUpdateGems(gems : Int) {}
}
