/*
 * A bound, mutable property reference to the flag field of one RewardDetails. get returns the
 * field, and set casts the new value to Boolean before storing it, so a non-Boolean value throws
 * ClassCastException.
 */
package com.brinetia.brinetia.view.activity.reward;

import kotlin.jvm.internal.MutablePropertyReference0;

final class RewardDetailsFlag extends MutablePropertyReference0 {
    public RewardDetailsFlag(RewardDetails rewardDetails) {
        super(rewardDetails);
    }

    @Override
    public final Object get() {
        return ((RewardDetails) this.receiver).flag;
    }

    @Override
    public final void set(Object obj) {
        ((RewardDetails) this.receiver).flag = (Boolean) obj;
    }
}
