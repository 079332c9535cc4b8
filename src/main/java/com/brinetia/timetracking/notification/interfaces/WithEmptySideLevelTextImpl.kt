/*
 * Implements WithSideLevelText without overrides, so the side level text stays empty.
 */
package com.brinetia.timetracking.notification.interfaces

class WithEmptySideLevelTextImpl : WithSideLevelText
