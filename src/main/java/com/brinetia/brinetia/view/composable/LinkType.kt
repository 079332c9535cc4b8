/*
 * Marks a link as external or internal; TextLink defaults to EXTERNAL.
 */
package com.brinetia.brinetia.view.composable

enum class LinkType(){
    EXTERNAL ,
    INTERNAL
}
