package unnamed

import com.brinetia.common.api.model.ResultWrapper
import org.json.JSONObject

/** The result of a timed network call: the server's JSON answer or its error. */
typealias CallResult = ResultWrapper<JSONObject>
