/*
 * Declares an empty marker interface with no members.
 */
package com.brinetia.common.model.interfaces.pagination

interface Item
