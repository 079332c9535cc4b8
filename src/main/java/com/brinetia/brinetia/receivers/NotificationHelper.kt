package com.brinetia.brinetia.receivers

import com.brinetia.brinetia.io.PrefUtils

object NotificationHelper {
    //GET A RANDOM NUMBER FOR EACH NOTIFICATION TYPE
    //STORE THE NUMBER IF IT HASN'T BEEN SET ALREADY
    //IF THE NUMBER HAS BEEN SET, RETURN IT
    fun getRandomTime(uid: String, interval: Int, key: String): Long {

        //IF SET, RETURN IT
        val currentTime = PrefUtils.getLong("${uid}_${key}")
        // A stored 0 counts as unset, but it can never be returned after storing, since the
        // generated value is at least 1.
        if (currentTime != 0L)
            return currentTime

        //SET TIME INFO
        val randomTime = (Math.random() * interval).toLong() + 1
        PrefUtils.saveToPrefs("${uid}_$key", "$randomTime")
        return randomTime
    }
}
