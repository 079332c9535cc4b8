/*
 * Implements WithTypeText without overrides, so the type text stays empty.
 */
package com.brinetia.timetracking.notification.interfaces

class WithEmptyTypeTextImpl : WithTypeText
