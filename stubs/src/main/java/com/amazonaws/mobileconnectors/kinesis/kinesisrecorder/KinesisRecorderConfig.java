// Stand-in for com.amazonaws:aws-android-sdk-kinesis (KinesisRecorderConfig), which the registry
// does not serve. Only what the app calls: the default configuration.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

public class KinesisRecorderConfig {
    public KinesisRecorderConfig() {
    }
}
