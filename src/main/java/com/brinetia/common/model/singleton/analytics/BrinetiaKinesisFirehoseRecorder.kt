package com.brinetia.common.model.singleton.analytics

import com.amazonaws.auth.AWSCredentialsProvider
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig
import com.amazonaws.regions.Regions
import java.io.File

/**
 * Kinesis firehose recorder with a default recorder configuration.
 * @param directory filesystem cache location for kinesis to store json being sent
 * @param region aws region where kinesis is
 * @param credentialsProvider aws credential provider
 */
@Suppress("DEPRECATION")
class BrinetiaKinesisFirehoseRecorder(
    directory: File,
    region: Regions,
    credentialsProvider: AWSCredentialsProvider
) : KinesisFirehoseRecorder(directory, region, credentialsProvider, KinesisRecorderConfig())
