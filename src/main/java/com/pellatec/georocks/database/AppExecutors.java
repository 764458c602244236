package com.pellatec.georocks.database;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs database work off the main thread. diskIO() is a single thread, so the tasks the screens
 * hand it run one after another in the order given.
 */
public class AppExecutors {
    private static volatile AppExecutors instance;
    private final Executor diskIO;

    private AppExecutors(Executor diskIO) {
        this.diskIO = diskIO;
    }

    public static AppExecutors getInstance() {
        if (instance == null) {
            synchronized (AppExecutors.class) {
                if (instance == null) {
                    instance = new AppExecutors(Executors.newSingleThreadExecutor());
                }
            }
        }
        return instance;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
