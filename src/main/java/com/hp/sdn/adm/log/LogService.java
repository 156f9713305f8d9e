package com.hp.sdn.adm.log;

import com.hp.sdn.log.LogEntry;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Provides log related service
 */
public interface LogService {
    /**
     * Generates a file containing all logs messages and returns the location.
     * File is created in the temp directory for the duration of the request
     * only to download.
     */
    public File collectLogs() throws IOException;

    /**
     * Generates a zip file containing all logs collected from the team and 
     * returns the location.  Try to stop or destroy previous collection request 
     * (collectTeamLogs()) if exists.
     * File is created in the temp directory for the duration of the request 
     * only to download.
     */
    public File collectTeamLogs() throws IOException;
    
    /**
     * Requests current team to collect log files from each node and bundle into 
     * zip file.
     * 
     * @return      a generated request ID.
     */
    public String requestTeamLogs() throws IOException;
    
    /**
     * Retrieves the zip file for log collection by given request ID.
     * 
     * @param id    request ID for log collection
     * @return      the zip file, null if the ID does not exist in the current
     *              request
     */
    public File retrieveTeamLogs(String id);
    
    /**
     * Returns contents of in-memory log entries.
     * 
     * @return list of log entries.
     */
    public List<LogEntry> logEntries();
    
    /**
     * Clears contents of in-memory log entries.
     */
    public void clearLogEntries();
    
    /**
     * Returns capacity of in-memory log entries.
     * 
     * @return log entries capacity.
     */
    public int logEntriesCapacity();
    
    /**
     * Returns log level for a given logger name.
     * 
     * @param loggerName    name of logger
     */
    public String getLogLevel(String loggerName);
    
    /**
     * Modify a logger's log level.
     * 
     * @param loggerName    name of logger
     * @param level         requested log level
     * @return              previous log level before modification
     */
    public String modifyLogLevel(String loggerName, String level);
}
