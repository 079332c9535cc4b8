/*
 * Implements WithMainLevelText without overrides, so the main level text stays empty.
 */
package com.brinetia.timetracking.notification.interfaces

class WithEmptyMainLevelTextImpl : WithMainLevelText
