/*
 * Registers itself on the root logger when built and keeps the newest records in a bounded
 * in-memory list, which publish, logEntries and clearLogEntries share under one lock. It also
 * gathers every file in the log directory, either joined into one temp file or zipped into a
 * single pending bundle whose temp-file name serves as its id. Levels are read and set on loggers
 * by name.
 */
package com.hp.sdn.adm.log;

import com.hp.sdn.log.LogEntry;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.*;
import java.util.zip.*;

/**
 * Serves LogService over java.util.logging, for a team of this one node.
 */
public class LogManager extends Handler implements LogService {
    private final LinkedList<LogEntry> entries = new LinkedList<>();
    private final File logDir;
    private final int capacity;
    private File teamLogs;

    public LogManager(File logDir, int capacity) {
        this.logDir = logDir;
        this.capacity = capacity;
        Logger.getLogger("").addHandler(this);
    }

    public synchronized void publish(LogRecord record) {
        // Once full, the oldest entry is dropped first, so with capacity 1 only the latest record
        // remains.
        if (entries.size() == capacity)
            entries.removeFirst();
        entries.add(new LogEntry(record));
    }

    public void flush() {
    }

    public void close() {
    }

    public File collectLogs() throws IOException {
        File file = File.createTempFile("logs", ".log");
        try (var out = new FileOutputStream(file)) {
            // Files are appended one after another in listFiles order, which is unspecified.
            for (File log : logDir.listFiles())
                Files.copy(log.toPath(), out);
        }
        return file;
    }

    public File collectTeamLogs() throws IOException {
        return retrieveTeamLogs(requestTeamLogs());
    }

    public String requestTeamLogs() throws IOException {
        // Only one bundle is kept, so a new request deletes the previous one and its id stops
        // resolving.
        if (teamLogs != null)
            teamLogs.delete();
        teamLogs = File.createTempFile("teamLogs", ".zip");
        try (var zip = new ZipOutputStream(new FileOutputStream(teamLogs))) {
            for (File log : logDir.listFiles()) {
                zip.putNextEntry(new ZipEntry(log.getName()));
                Files.copy(log.toPath(), zip);
            }
        }
        return teamLogs.getName();
    }

    public File retrieveTeamLogs(String id) {
        // Gives null when no bundle exists yet or the id names an older one.
        return teamLogs != null && teamLogs.getName().equals(id)
                ? teamLogs : null;
    }

    public synchronized List<LogEntry> logEntries() {
        // The copy lets callers iterate while publish keeps running.
        return new ArrayList<>(entries);
    }

    public synchronized void clearLogEntries() {
        entries.clear();
    }

    public int logEntriesCapacity() {
        return capacity;
    }

    public String getLogLevel(String loggerName) {
        // Null when the logger has no level of its own.
        return Objects.toString(Logger.getLogger(loggerName).getLevel(), null);
    }

    public String modifyLogLevel(String loggerName, String level) {
        String previous = getLogLevel(loggerName);
        // Level.parse throws IllegalArgumentException on an unknown name, and then no level is
        // changed.
        Logger.getLogger(loggerName).setLevel(Level.parse(level));
        return previous;
    }
}
