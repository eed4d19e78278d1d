/*
 * Appends log lines to a file on one background looper thread. A lazily created singleton starts
 * the thread, blocks until the thread's handler exists, then posts an open request. Each later
 * write is posted as a message, so file I/O runs off the caller's thread in the order the messages
 * were posted. The handler maps message codes 0, 1 and 2 to open, write-line and quit on that
 * thread. Opening appends to the existing file, or recreates it empty once it has grown past 5 MB.
 */
package com.bokecc.sdk.mobile.push.logging;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;

class PushLogger {

    private LogWriterThread writer;
    /**
     * Volatile is required for the double-checked locking in getInstance, so another thread never
     * sees a reference to a half-constructed logger.
     */
    private static volatile PushLogger instance;

    private PushLogger() {
        writer = new LogWriterThread("com.bokecc.loggerWriter");
        writer.start();
        // The handler is only assigned inside run on the new thread, so waiting here is what keeps
        // getHandler from returning null on the next line.
        writer.awaitReady();
        writer.getHandler().requestOpen();
    }

    /**
     * The first null check avoids locking once the instance exists, and the second, under the
     * class lock, stops two racing threads from each building a logger and a writer thread.
     */
    public static PushLogger getInstance() {
        if (instance == null) {
            synchronized (PushLogger.class) {
                if (instance == null) {
                    instance = new PushLogger();
                }
            }
        }
        return instance;
    }

    /**
     * Opening is asynchronous, so just after construction this can return false until the queued
     * open message has run. It also stays false when opening failed and left the writers null.
     */
    boolean isReady() {
        if (writer == null) {
            return false;
        }
        if (!writer.ready) {
            return false;
        }
        if (writer.fileWriter == null) {
            return false;
        }
        if (writer.bufferedWriter == null) {
            return false;
        }
        return true;
    }

    /**
     * Posts another open, which closes the current writer and reopens the file, so the 5 MB size
     * check is applied again.
     */
    public void open() {
        writer.getHandler().requestOpen();
    }

    /**
     * After the loop has ended, closeFile has cleared the handler, so the null check makes later
     * writes be dropped without error.
     */
    void write(String log) {
        LogHandler handler = writer.getHandler();
        if (handler != null) {
            handler.requestWrite(log);
        }
    }

    private static class LogHandler extends Handler {

        /**
         * The thread is referenced weakly, and once it has been collected, handleMessage ignores
         * every message.
         */
        private WeakReference<LogWriterThread> thread;

        LogHandler(LogWriterThread thread) {
            this.thread = new WeakReference<>(thread);
        }

        @Override
        public void handleMessage(Message msg) {
            LogWriterThread thread = this.thread.get();
            if (thread == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    thread.openFile();
                    break;
                case 1:
                    thread.writeLine((String)msg.obj);
                    break;
                case 2:
                    thread.quitLooper();
                    break;
            }
        }

        void requestOpen() {
            sendMessage(obtainMessage(0));
        }

        void requestWrite(String log) {
            // The two int arguments are unused. The log text travels in the message's obj field
            // and is cast back in handleMessage.
            sendMessage(obtainMessage(1, 0, 0, log));
        }
    }

    private static class LogWriterThread extends Thread {

        private LogHandler handler;
        private FileWriter fileWriter;
        private BufferedWriter bufferedWriter;
        private final Object lock = new Object();
        private boolean ready = false;

        LogWriterThread(String name) {
            super(name);
        }

        @Override
        public void run() {
            // The looper must be prepared before the handler is created, because a no-argument
            // Handler binds to the current thread's looper.
            Looper.prepare();
            handler = new LogHandler(this);
            // ready is set under the same lock awaitReady waits on, and notify wakes the
            // constructor that is blocked there.
            synchronized (lock) {
                ready = true;
                lock.notify();
            }
            // loop blocks until the looper is quit, and only then are the file closed and ready
            // cleared.
            Looper.loop();
            closeFile();
            ready = false;
        }

        private void openFile() {
            try {
                // An earlier writer is closed first, so a repeated open does not leave the
                // previous file handle open.
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                    bufferedWriter = null;
                    fileWriter = null;
                }
                File dir = new File(LogConfig.getInstance().getLogDirPath());
                if (!dir.exists()) {
                    // mkdir creates only the last directory level. If the directory still does not
                    // exist, the method returns with the writers null, and writeLine then skips
                    // every line.
                    dir.mkdir();
                }
                if (!dir.exists()) {
                    return;
                }
                File file = new File(dir, "bokecc_push.log");
                if (file.exists()) {
                    long length = file.length();
                    // The limit is 1024 * 1024 * 5 = 5,242,880 bytes. A 6 MB file is deleted and
                    // recreated empty, while a 4 MB file is kept and appended to.
                    if (length > 1024 * 1024 * 5) {
                        file.delete();
                        file.createNewFile();
                    }
                } else {
                    file.createNewFile();
                }
                fileWriter = new FileWriter(file, true);
                bufferedWriter = new BufferedWriter(fileWriter);
            } catch (IOException e) {
                e.printStackTrace();
                // Clearing fileWriter makes isReady report false after a failed open.
                fileWriter = null;
            }
        }

        private void quitLooper() {
            Looper looper = Looper.myLooper();
            if (looper != null) {
                looper.quit();
            }
        }

        void closeFile() {
            // Clearing the handler first stops write from posting new messages. Only fileWriter is
            // closed, but writeLine flushes the buffered writer after every line, so no buffered
            // text is waiting.
            handler = null;
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        void awaitReady() {
            synchronized (lock) {
                // The wait sits in a loop so that a spurious wakeup re-checks ready. Interrupts
                // are swallowed and the wait simply continues.
                while (!ready) {
                    try {
                        lock.wait();
                    } catch (InterruptedException ignored) {
                    }
                }
            }
        }

        LogHandler getHandler() {
            return handler;
        }

        private void writeLine(String log) {
            try {
                // When no file is open this does nothing. Flushing after each line puts the text
                // in the file even if closeFile never runs.
                if (bufferedWriter != null) {
                    bufferedWriter.write(log);
                    bufferedWriter.newLine();
                    bufferedWriter.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
