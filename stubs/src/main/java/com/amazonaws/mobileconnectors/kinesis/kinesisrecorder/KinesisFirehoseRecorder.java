// Stand-in for com.amazonaws:aws-android-sdk-kinesis (KinesisFirehoseRecorder), which the registry
// does not serve. Only what the app calls: records are kept in memory per stream, and
// submitAllRecords hands them to no service (there is none here) and clears them.
package com.amazonaws.mobileconnectors.kinesis.kinesisrecorder;

import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KinesisFirehoseRecorder {
    private final List<String[]> records = new ArrayList<>();

    public KinesisFirehoseRecorder(File directory, Regions region, AWSCredentialsProvider credentialsProvider,
                                   KinesisRecorderConfig config) {
    }

    public synchronized void saveRecord(String data, String streamName) {
        records.add(new String[]{streamName, data});
    }

    public synchronized void submitAllRecords() {
        records.clear();
    }
}
