package unnamed

import com.amazonaws.auth.CognitoCredentialsProvider
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisFirehoseRecorder
import com.amazonaws.mobileconnectors.kinesis.kinesisrecorder.KinesisRecorderConfig
import com.amazonaws.regions.Regions
import java.io.File

/**
 * A [KinesisFirehoseRecorder] that uses a default [KinesisRecorderConfig].
 */
class KinesisFirehoseFileRecorder(
    directory: File?,
    firehoseRegion: Regions,
    credentialsProvider: CognitoCredentialsProvider?,
) : KinesisFirehoseRecorder(
    directory,
    firehoseRegion,
    credentialsProvider,
    KinesisRecorderConfig(),
)
