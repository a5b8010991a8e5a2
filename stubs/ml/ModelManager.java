// Stand-in for the Facebook SDK's model manager (ml.ModelManager in the code): a model's task and its rule download, which fetches nothing.
package ml;

import loader.FileLoader;

public final class ModelManager {
    public static final class TaskHandler {
        public static final Companion Companion = new Companion();

        public String useCase;
        public int versionId;
        public String assetUri;

        public static final class Companion {
            public void download(String uri, String fileName, FileLoader.Listener listener) {
            }
        }
    }
}
