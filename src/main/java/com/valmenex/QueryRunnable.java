/*
 * Runs one of two static QueryInterceptorDatabase calls later as a Runnable, passing the stored
 * database, query and program; mode 0 selects m, and any other value selects a.
 */
package com.valmenex;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class QueryRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final QueryInterceptorProgram program;
    public final SupportSQLiteQuery query;
    /**
     * Only 0 is distinct; 1 or any other value runs the same branch, which calls a.
     */
    public final int mode;

    public QueryRunnable(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program, int mode) {
        this.mode = mode;
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        QueryInterceptorDatabase database = this.database;
        QueryInterceptorProgram program = this.program;
        SupportSQLiteQuery query = this.query;
        switch (mode) {
            case 0:
                QueryInterceptorDatabase.m(database, query, program);
                return;
            default:
                QueryInterceptorDatabase.a(database, query, program);
                return;
        }
    }
}
