/*
 * Supplies the login A/B group for AppState's lazy value: it reads the stored integer and, when
 * that is 0, picks and saves a value from 1 to 100.
 */
package com.brinetia.brinetia.app

import java.util.Random
import com.brinetia.brinetia.util.storage.PrefUtils

internal object LoginAbGroupInitializer : () -> Int {
        override fun invoke(): Int {
            var group = PrefUtils.getInt("login_ab_group")
            if (group == 0) {
                group = Random().nextInt(100) + 1
                PrefUtils.saveInt("login_ab_group", group)
            }
            return group
        }
    }
