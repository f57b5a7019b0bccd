/*
 * Gives each request thread its own JDBC connection, kept in a thread-local and opened lazily
 * through IcamDbManager.openConnection. The connection is put in manual-commit mode on every
 * fetch. The inner ThreadLocal subclass also records, in a synchronized set, every thread that has
 * had a connection opened, so callers can check isCallMe before committing or closing. It keeps a
 * separate per-thread rollback flag as well. mataThread closes the connection and unregisters the
 * thread but leaves the thread-local value in place, so a later getConnection must notice the
 * closed connection and open a new one.
 */
package es.caltelix.icam.framework.negocios;

import es.caltelix.icam.framework.comunes.IcamLogger;
import es.caltelix.icam.framework.exceptions.IcamModelException;
import es.caltelix.icam.framework.modelo.IcamDbManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class ConnectionDispenserThread {

    private static ThreadLocalConnection threadLocalConn = new ThreadLocalConnection();

    private static class ThreadLocalConnection extends ThreadLocal {

        /**
         * Threads for which initialValue has run; an entry lives until removeCurrentThread is
         * called from that same thread.
         */
        Set threadsCalleds = Collections.synchronizedSet(new HashSet());

        /**
         * Per-thread Boolean rollback flag; an unset value reads as false in isRealitzaRollBack.
         */
        ThreadLocal realitzaRollBack = new ThreadLocal();

        public boolean isRealitzaRollBack() {
            return Boolean.TRUE.equals(realitzaRollBack.get());
        }

        public void setRealitzaRollBack(boolean realitzaRollBack) {
            this.realitzaRollBack.set(Boolean.valueOf(realitzaRollBack));
        }

        /**
         * ThreadLocal calls this on a thread's first get(), and initThread calls it directly;
         * either way the thread is registered before the connection is opened, and an open failure
         * is rethrown unchecked so get() can propagate it.
         */
        protected synchronized Object initialValue() {
            try {
                threadsCalleds.add(Thread.currentThread());
                return IcamDbManager.openConnection();
            }
            catch (IcamModelException e) {
                e.printStackTrace();
                icamLog.error("[ConnectionDispenser.initialValue] Error IcamModelException " + e.getMessage(), e);
                throw new RuntimeException(e);
            }
        }

        public boolean getCall() {
            return threadsCalleds.contains(Thread.currentThread());
        }

        public void removeCurrentThread() {
            threadsCalleds.remove(Thread.currentThread());
        }

        /**
         * Replaces the thread's value with a newly opened connection, bypassing get(), which would
         * return the stale closed one.
         */
        protected synchronized void initThread() {
            set(initialValue());
        }
    }

    public static Connection getConnection() {
        // On a thread's first call, get() itself opens the connection and registers the thread.
        Connection connect = (Connection)threadLocalConn.get();

        try {
            // A connection closed by mataThread is still the stored value, so it is detected here
            // and replaced; the rollback flag is reset to false for each new connection.
            if (connect == null || connect.isClosed()) {
                setRollBack(false);
                threadLocalConn.initThread();
                connect = (Connection)threadLocalConn.get();
            }
            // Applied on every fetch, so commit and rollback stay with the caller even if
            // something switched auto-commit back on.
            connect.setAutoCommit(false);

        }
        catch (SQLException e) {
            icamLog.error("[ConnectionDispenser.getConnection] Error SQLException " + e.getMessage(), e);
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        return connect;
    }

    public static boolean isCallMe() {
        return threadLocalConn.getCall();
    }

    /**
     * Closes the current thread's connection and unregisters the thread; a close failure is only
     * logged, and the thread then stays registered.
     */
    public static void mataThread() {
        Connection con = null;
        try {
            con = (Connection)threadLocalConn.get();
            IcamDbManager.closeConnection(con);
            con = null;
            threadLocalConn.removeCurrentThread();
        }
        catch (IcamModelException e) {
            icamLog.error("[ConnectionDispenser.mataConn] Error IcamModelException " + e.getMessage(), e);
            e.printStackTrace();
        }
    }

    public static void setRollBack(boolean realitza) {
        threadLocalConn.setRealitzaRollBack(realitza);
    }

    public static boolean getRollBack() {
        return threadLocalConn.isRealitzaRollBack();
    }

    public static IcamLogger icamLog = IcamLogger.getInstance(ControlTransaccionalFilter.class);
}
