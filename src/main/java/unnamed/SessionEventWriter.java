/*
 * Writes each session event as a UTF-8 JSON file in that session's directory, then prunes that
 * directory down to the configured number of event files. An atomic counter shared by all calls on
 * one writer numbers the events, and its ten-digit zero padding keeps names in numeric order when
 * they are compared as text. The static helpers read, write and delete files, and listAllFiles
 * gathers report files from three directories in a fixed order.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Persists session events to files and prunes the oldest event files of a session.
 */
public class  SessionEventWriter {

  public static final int maxEventCount = 15;
  public static final MultiComparator fileAgeComparator = new MultiComparator(8);
  public static final com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform serializer =
      new com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform();
  public static final IndexedFileFilter fileFilter = new IndexedFileFilter(5);
  public static final Charset utf8Charset = Charset.forName("UTF-8");

  /**
   * Starts at 0 for each writer, so numbering restarts with each new instance; getAndIncrement
   * gives every call a distinct number, even across threads.
   */
  public final AtomicInteger eventCounter = new AtomicInteger(0);
  public final SettingsProvider settingsProvider;
  public final CrashFileStore fileStore;

  public SessionEventWriter(CrashFileStore fileStore,
      com.google.firebase.crashlytics.internal.settings.SettingsController settingsProvider) {
    this.fileStore = fileStore;
    this.settingsProvider = settingsProvider;
  }

  /**
   * The result of File.delete is ignored, so a file that can't be deleted stays in place without
   * any error.
   */
  public static void deleteFiles(List<File> files) {
    for (File file : files) {
      file.delete();
    }
  }

  /**
   * Reads in 8 KB chunks until read reports no more bytes, then decodes everything at once as
   * UTF-8, so a multi-byte character split across two chunks still decodes correctly.
   */
  public static String readFile(File f) throws IOException {
    String contents;
    final byte[] buffer = new byte[8192];

    final ByteArrayOutputStream content = new ByteArrayOutputStream();
    try (FileInputStream fis = new FileInputStream(f)) {
      int bytesRead;
      while ((bytesRead = fis.read(buffer)) > 0) {
        content.write(buffer, 0, bytesRead);
      }
      contents = new String(content.toByteArray(), utf8Charset);
    }
    return contents;
  }

  /**
   * Replaces any existing content; try-with-resources closes the writer, flushing the data, even
   * when write throws.
   */
  public static void writeFile(File file, String data) throws IOException {
    try (OutputStreamWriter writer =
        new OutputStreamWriter(new FileOutputStream(file), utf8Charset)) {
      writer.write(data);
    }
  }

  /**
   * Files from the priority and native directories are sorted together and come first, followed by
   * the separately sorted files from the reports directory, so every prepared file precedes every
   * incomplete one whatever their ages.
   */
  public final ArrayList<File> listAllFiles() {
    ArrayList<File> preparedFiles = new ArrayList<>();
    preparedFiles.addAll(CrashFileStore.toFileList(fileStore.priorityReportsDir.listFiles()));
    preparedFiles.addAll(CrashFileStore.toFileList(fileStore.nativeReportsDir.listFiles()));

    Collections.sort(preparedFiles, fileAgeComparator);

    List<File> incompleteFiles = CrashFileStore.toFileList(fileStore.reportsDir.listFiles());
    Collections.sort(incompleteFiles, fileAgeComparator);

    preparedFiles.addAll(incompleteFiles);
    return preparedFiles;
  }

  /**
   * Writes the given event associated with the given session.
   */
  public final void persistEvent(
      com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event reportEvent, String sessionId, boolean
      isResumable) {
    // The limit is read from settings on every call, so a changed setting applies to the next
    // event written.
    final int eventsToKeep = settingsProvider.getSettings().sessionSettings.maxEvents;
    final String eventJson =
        serializer.eventToJson(reportEvent);
    int eventNumber = eventCounter.getAndIncrement();

    // Example: event number 42 is formatted in the US locale as 0000000042, and an underscore is
    // added after it when isResumable is true.
    String eventName = CommonCalls.concat("event",
        String.format(Locale.US, "%010d", eventNumber), isResumable ? "_" : "");

    try {
      writeFile(fileStore.getSessionFile(sessionId, eventName), eventJson);
    } catch (IOException e) {
      // A write failure is logged and not rethrown, so pruning still runs and the caller never
      // sees the error.
      CrashLogger.instance.e("Could not persist event for session " + sessionId, e);
    }
    final CrashFileStore eventFileBase = fileStore;
    final File eventDir =
        new File(eventFileBase.sessionsDir, sessionId);
    // Creates the session directory if needed so that it can be listed.
    eventDir.mkdirs();
    List<File> eventFiles = CrashFileStore.toFileList(eventDir.listFiles(new IndexedFileFilter(4)));
    Collections.sort(eventFiles,
        new MultiComparator(7));
    int eventCount = eventFiles.size();
    // Deletes from the start of the sorted list until at most eventsToKeep files remain, e.g. 18
    // files with a limit of 15 lose the first three; a list already within the limit loses none.
    for (File eventFile : eventFiles) {
      if (eventCount <= eventsToKeep) {
        break;
      }
      CrashFileStore.deleteFile(eventFile);
      eventCount--;
    }
  }
}
