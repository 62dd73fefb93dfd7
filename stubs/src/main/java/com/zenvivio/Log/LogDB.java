// Stand-in for the P2P SDK's LogDB, the store of connection reports waiting for upload. Kept in
// memory here: checkEventList hands the waiting reports to the callback, cleanEvent drops the
// uploaded ones.
package com.zenvivio.Log;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LogDB {
    public interface LogCB {
        void onRead(boolean done, List<LogPackage> packages);
    }

    private final List<LogPackage> events = new ArrayList<>();
    private LogCB cb;

    public LogDB(Context context) {
    }

    public void setCB(LogCB cb) {
        this.cb = cb;
    }

    public synchronized void insertEvent(LogPackage lp) {
        events.add(lp);
    }

    public void checkEventList() {
        List<LogPackage> copy;
        synchronized (this) {
            copy = new ArrayList<>(events);
        }
        if (cb != null) {
            cb.onRead(true, copy);
        }
    }

    public synchronized void cleanEvent(List<LogPackage> packages) {
        if (packages != null) {
            events.removeAll(packages);
        }
    }

    public synchronized void close() {
        events.clear();
    }
}
