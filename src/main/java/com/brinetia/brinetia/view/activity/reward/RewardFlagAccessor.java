/*
 * Reads and writes RewardDetails.flag through a property reference. The receiver is accepted as
 * any Object and is cast to RewardDetails only when get or set runs.
 */
package com.brinetia.brinetia.view.activity.reward;

import kotlin.jvm.internal.MutablePropertyReference0;

final class RewardFlagAccessor extends MutablePropertyReference0 {
    public RewardFlagAccessor(Object obj) {
        super(obj);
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
