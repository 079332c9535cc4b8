/*
 * A Category subclass whose fields are all parsed from an empty JSON object.
 */
package com.brinetia.brinetia.model.models.game

import org.json.JSONObject

class CategoryTitle : Category(JSONObject())
