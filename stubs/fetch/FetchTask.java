// Stand-in for the Facebook SDK's model fetch (fetch.FetchTask in the code): a waiting task's source, file and next step.
package fetch;

import java.io.File;

public final class FetchTask {
    public static final class Slave {
        public FetchSource source;
        public File file;
        public Runnable onReady;
    }
}
