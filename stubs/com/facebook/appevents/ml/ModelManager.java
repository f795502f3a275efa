// Stands in for the Facebook SDK's model manager (got: the model and file a task handler was handed).
package com.facebook.appevents.ml;

import java.io.File;

public final class ModelManager {
    public static final class TaskHandler {
        public static final Companion Companion = new Companion();
        public Object[] got;

        public static final class Companion {
            public void a(TaskHandler handler, Model model, File file) {
                handler.got = new Object[] {model, file};
            }
        }
    }
}
