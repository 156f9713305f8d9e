package com.hp.sdn.log;

import java.util.logging.LogRecord;

/** One in-memory log entry: the record that was logged. */
public record LogEntry(LogRecord record) {
}
