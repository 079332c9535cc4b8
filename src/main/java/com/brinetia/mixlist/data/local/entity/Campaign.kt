package com.brinetia.mixlist.data.local.entity

/**
@property id             -> unique id of campaign
@property startTimestamp -> start timestamp of campaign
@property endTimestamp   -> end timestamp of campaign */

data class Campaign (
    val id: String,
    val type: String?,
    val modifier: Double?,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val pid: String?,
    val campTitle: String?,
    val campExplanation: String?,
    val sortValue: Float?
)
