/*
 * Returns the persisted login A/B group, treating a stored 0 as unset and then saving a random
 * group from 1 to 100.
 */
package com.brinetia.brinetia.app

import com.brinetia.brinetia.util.storage.PrefUtils
import java.util.Random

internal object LoginAbGroupProvider : () -> Int {
    override fun invoke(): Int {
        var group = PrefUtils.getInt("login_ab_group")
        if (group == 0) {
            group = Random().nextInt(100) + 1
            PrefUtils.saveInt("login_ab_group", group)
        }
        return group
    }
}
