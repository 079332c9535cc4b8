/*
 * Four possible outcomes of a dialog interaction, one per constant.
 */
package com.brinetia.brinetia.api.model.liveops

enum class DialogInteractionType {
    POSITIVE, NEGATIVE, CANCELED, DISMISSED
}
