/*
 * Writes events as UTF-8 JSON files under per-session directories, and lists stored report files
 * and session ids. persistEvent encodes an event, names it from a shared counter, writes it, then
 * trims the session's event files down to the configured maximum. listSortedFiles and
 * listSessionIdsDesc only read the contents of the directories held in fileDirs. readFile,
 * writeFile and deleteFiles are static helpers that keep no state.
 */
package report.store;

import ae.CallRequest;

import ah.IndexedComparator;

import android.util.Log;

import cg.EvalResult;
import cg.IndexedFilter;

import fg.EmptyResponseReporter;

import gg.ReportSerializer;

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
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Manages session event file persistence, retrieval, and cleanup.
 */
public final class SessionFileStore {

    public static final int maxSessionFiles = 15;

    public static final IndexedComparator fileComparator = new IndexedComparator(21);
    public static final IndexedFilter fileFilter = new IndexedFilter(2);
    public static final ReportSerializer serializer = new ReportSerializer();
    /**
     * This charset is used by both readFile and writeFile, so text round-trips with the same
     * encoding.
     */
    public static final Charset utf8 = Charset.forName("UTF-8");

    public final ModelConfig fileDirs;
    /**
     * There is one counter per store instance, shared by every session and starting at 0.
     * getAndIncrement gives each concurrent persistEvent call a distinct number.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);
    public final CallRequest settings;
    public final EvalResult idProvider;

    public SessionFileStore(ModelConfig fileDirs, CallRequest settings, EvalResult idProvider) {
        this.fileDirs = fileDirs;
        this.settings = settings;
        this.idProvider = idProvider;
    }

    /**
     * The boolean from delete is ignored, so a file that cannot be removed is skipped without
     * notice.
     */
    public static void deleteFiles(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (FileInputStream input = new FileInputStream(file)) {
            while (true) {
                int bytesRead = input.read(buffer);
                // read returns -1 at end of file. A return of 0 cannot occur with a non-empty
                // buffer, so in practice this check only ends the loop at end of file.
                if (bytesRead <= 0) break;
                output.write(buffer, 0, bytesRead);
            }
        }
        // Decoding happens once, after the whole file is read, so a multi-byte UTF-8 character
        // split across two 8192-byte chunks still decodes correctly.
        return new String(output.toByteArray(), utf8);
    }

    public static void writeFile(File file, String content) throws IOException {
        // FileOutputStream without append truncates an existing file. Closing the writer flushes
        // buffered text before the method returns.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), utf8)) {
            writer.write(content);
        }
    }

    /**
     * Lists all report files; the first two directories are sorted together,
     * the third is sorted on its own and appended.
     */
    public final ArrayList listSortedFiles() {
        ArrayList<File> result = new ArrayList<>();

        result.addAll(ModelConfig.toList(((File) fileDirs.fatalDir).listFiles()));
        result.addAll(ModelConfig.toList(((File) fileDirs.nonFatalDir).listFiles()));

        Collections.sort(result, fileComparator);

        List<File> anrFiles = ModelConfig.toList(((File) fileDirs.anrDir).listFiles());
        Collections.sort(anrFiles, fileComparator);
        // The ANR list is appended after the combined sort, so its files always come last,
        // whatever their comparator order.
        result.addAll(anrFiles);

        return result;
    }

    /**
     * Lists session IDs in descending order.
     */
    public final NavigableSet listSessionIdsDesc() {
        List<String> sessions = ModelConfig.toList(((File) fileDirs.sessionDir).list());
        // TreeSet drops duplicate names and orders them as plain strings. For example, ids "9" and
        // "10" come back in descending order as "9", "10".
        return new TreeSet(sessions).descendingSet();
    }

    /**
     * Persists an event to the session's directory.
     * Also enforces the per-session event limit by deleting events beyond it.
     */
    public final void persistEvent(EmptyResponseReporter event, String sessionId, boolean includeSuffix) {
        ModelConfig dirs = fileDirs;
        // The limit is read from settings on every call, so a changed setting applies to the next
        // persisted event.
        int maxEvents = settings.getSessionConfig().settingsData.maxEvents;

        String jsonContent = ReportSerializer.ENCODER.encode(event);
        // The counter is zero-padded to ten digits so that names sort in numeric order as strings.
        // Counter 42 gives "event0000000042_" with includeSuffix and "event0000000042" without it.
        String fileName = "event"
            + String.format(Locale.US, "%010d", eventCounter.getAndIncrement())
            + (includeSuffix ? "_" : "");

        try {
            writeFile(dirs.sessionFile(sessionId, fileName), jsonContent);
        } catch (IOException e) {
            // A failed write is only logged, and the method still goes on to trim the session's
            // files.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        // Enforce per-session event limit
        File sessionDir = new File((File) dirs.sessionDir, sessionId);
        sessionDir.mkdirs();
        List<File> eventFiles = ModelConfig.toList(sessionDir.listFiles(new IndexedFilter(3)));
        Collections.sort(eventFiles, new IndexedComparator(22));
        int excess = eventFiles.size();
        // Files are deleted from the front of the sorted list until the count is at most
        // maxEvents. With 12 files and maxEvents 10, the first two files in comparator order are
        // removed.
        for (File file : eventFiles) {
            if (excess <= maxEvents) break;
            ModelConfig.deleteFile(file);
            excess--;
        }
    }

}
