/*
 * Holds constant strings used as analytics event names, for callers to pass when they log events.
 * Values from BRINETIA_ERROR through USAGE_ACCESS_ACCEPTED match their constant names exactly.
 * From SERVICE_CATCH on, each value starts with an underscore and differs from its constant name.
 */
package com.brinetia.common.model.singleton.analytics

/**
 * Some constants for analytics event names.
 */
object AnalyticsEvents {
    const val BRINETIA_ERROR                = "BRINETIA_ERROR"
    const val BRINETIA_ERROR_DIALOG         = "BRINETIA_ERROR_DIALOG"
    const val ON_RECEIVE_ERROR              = "ON_RECEIVE_ERROR"
    const val ROUTE_FAILED                  = "ROUTE_FAILED"
    const val DEEPLINK_SET_PINNED_GAME      = "DEEPLINK_SET_PINNED_GAME"
    const val PARENT_CONSENT_AGE_ZERO       = "PARENT_CONSENT_AGE_ZERO"
    const val INVALID_NOTIFICATION          = "INVALID_NOTIFICATION"
    const val FEATURES_LOADED               = "FEATURES_LOADED"
    const val FEATURES_LOADED_SIGNUP        = "FEATURES_LOADED_SIGNUP"
    const val DATA_STORE_ERROR_PRELOAD      = "DATA_STORE_ERROR_PRELOAD"
    const val DATA_STORE_ERROR_RUNTIME      = "DATA_STORE_ERROR_RUNTIME"

    /**
     * KinesisFirehose.SubmitRecords logs this event when submitAllRecords throws, putting the
     * exception text under the "exception" key.
     */
    const val SUBMIT_ALL_EXCEPTION          = "SUBMIT_ALL_EXCEPTION"
    const val BRINETIA_PUSH_SENT            = "BRINETIA_PUSH_SENT"
    const val BRINETIA_PUSH_OPENED          = "BRINETIA_PUSH_OPENED"
    const val BRINETIA_PUSH_DISMISSED       = "BRINETIA_PUSH_DISMISSED"

    const val DIDNT_SEND_NOTIFICATION       = "DIDNT_SEND_NOTIFICATION"
    const val PINNED_ROTATE_GAME            = "PINNED_ROTATE_GAME"
    const val OVERLAY_SCROLL_PUSH_SENT      = "OVERLAY_SCROLL_PUSH_SENT"
    const val USAGE_SCROLL_PUSH_SENT        = "USAGE_SCROLL_PUSH_SENT"
    const val USAGE_SCROLL_PUSH_CLICK       = "USAGE_SCROLL_PUSH_CLICK"
    const val USAGE_STEP_PUSH_SENT          = "USAGE_STEP_PUSH_SENT"

    const val OVERLAY_ACCEPTED              = "OVERLAY_ACCEPTED"
    const val OVERLAY_CLICK                 = "OVERLAY_CLICK"
    const val OVERLAY_OPEN_ERROR            = "OVERLAY_OPEN_ERROR"
    const val USAGE_ACCESS_ACCEPTED         = "USAGE_ACCESS_ACCEPTED"

    /**
     * From here on, the value is not the constant's name. For example, SERVICE_CATCH is "_CATCH"
     * and LIFECYCLE_CREATE is "_CREATE", so searching logged data for the constant name will not
     * find these events.
     */
    const val SERVICE_CATCH                 = "_CATCH"
    const val SERVICE_START                 = "_START"
    const val LIFECYCLE_CREATE              = "_CREATE"
    const val LIFECYCLE_PAUSE               = "_PAUSE"
    const val LIFECYCLE_RESUME              = "_RESUME"
    const val LIFECYCLE_DESTROY             = "_DESTROY"

    /**
     * The three dialog button values share the "_DIALOG_" start and differ only in the last word,
     * so a new button constant needs its own distinct last word.
     */
    const val DIALOG_POSITIVE_BUTTON        = "_DIALOG_POSITIVE"
    const val DIALOG_NEGATIVE_BUTTON        = "_DIALOG_NEGATIVE"
    const val DIALOG_X_BUTTON               = "_DIALOG_X"

    /**
     * The exception values end in "_EX". For example, "_DIALOG_SHOW_EX" here and "_DIALOG_SHOW"
     * below share a start, so exact matches are needed to tell them apart.
     */
    const val SHOW_DIALOG_EXCEPTION         = "_DIALOG_SHOW_EX"
    const val DISMISS_DIALOG_EXCEPTION      = "_DIALOG_DISMISS_EX"
    const val CANCEL_DIALOG_EXCEPTION       = "_DIALOG_CANCEL_EX"

    const val SHOW_DIALOG                   = "_DIALOG_SHOW"
    const val DISMISS_DIALOG                = "_DIALOG_DISMISS"
    const val CANCEL_DIALOG                 = "_DIALOG_CANCEL"
}
