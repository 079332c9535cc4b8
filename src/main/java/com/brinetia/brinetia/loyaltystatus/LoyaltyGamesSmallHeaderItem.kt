/*
 * Data-free row that selects the small installs header, with type code 2.
 */
package com.brinetia.brinetia.loyaltystatus

class LoyaltyGamesSmallHeaderItem : LoyaltyGamesItem(2)
