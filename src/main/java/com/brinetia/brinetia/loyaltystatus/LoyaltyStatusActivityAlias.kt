package com.brinetia.brinetia.loyaltystatus

// The loyalty status screen of this package is built by view.activity.loyalty.LoyaltyStatusActivity
// (same layout, same "loyalty_page_extra"); callers of this package reach it under its old name.
typealias LoyaltyStatusActivity = com.brinetia.brinetia.view.activity.loyalty.LoyaltyStatusActivity
