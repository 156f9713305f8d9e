/*
 * Tests a manager over src/test/logs that holds one entry and receives "test" logger records
 * through the root handler.
 */
package com.hp.sdn.adm.log;

import java.io.File;
import java.nio.file.Files;
import java.util.logging.Logger;
import java.util.zip.ZipFile;

public class LogManagerTest {
    private final Logger logger = Logger.getLogger("test");
    private final LogManager logs = new LogManager(new File("src/test/logs"), 1);

    public void testCollectsLogs() throws Exception {
        assert Files.readString(logs.collectLogs().toPath()).equals("a\n");
        String id = logs.requestTeamLogs();
        assert new ZipFile(logs.retrieveTeamLogs(id)).getEntry("a.log") != null;
        // This makes a new bundle, deleting the one named by id.
        logs.collectTeamLogs();
        assert logs.retrieveTeamLogs(id) == null;
    }

    public void testKeepsLatestEntriesAtLevel() {
        // The "test" logger starts with no level of its own.
        assert logs.modifyLogLevel("test", "WARNING") == null;
        logger.warning("a");
        logger.warning("b");
        // INFO is below WARNING, so this record never arrives, leaving only "b".
        logger.info("c");
        assert logs.logEntries().get(0).record().getMessage().equals("b");
        assert logs.getLogLevel("test").equals("WARNING");
        logs.clearLogEntries();
        assert logs.logEntries().isEmpty();
    }
}
