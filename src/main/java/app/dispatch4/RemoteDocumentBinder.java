/*
 * Writes one row per document path that passes the filter, binding the path's h() value and its
 * encoded parent path into a reused insert statement. Paths rejected by the filter are skipped
 * without touching the statement.
 */
package app.dispatch4;

import android.database.sqlite.SQLiteStatement;

import app.callbacks4.ResultAcceptor;

public final class RemoteDocumentBinder implements ResultAcceptor {
    public final com.google.firebase.firestore.local.c_2.a_2 filter;
    public final SQLiteStatement insertStatement;

    public RemoteDocumentBinder(com.google.firebase.firestore.local.c_2.a_2 filter, SQLiteStatement insertStatement) {
        this.filter = filter;
        this.insertStatement = insertStatement;
    }

    @Override // app.callbacks4.ResultAcceptor
    public final void accept(Object obj) {
        com.google.firebase.firestore.model.n_2 path = (com.google.firebase.firestore.model.n_2) obj;
        if (this.filter.a(path)) {
            String name = path.h();
            com.google.firebase.firestore.model.n_2 parentPath = (com.google.firebase.firestore.model.n_2) path.m();
            SQLiteStatement statement = this.insertStatement;
            // The statement is reused across calls, so clearing its bindings keeps earlier values
            // from carrying over.
            statement.clearBindings();
            // Indexes 1 and 2 must match the order of the placeholders in the statement's SQL.
            statement.bindString(1, name);
            statement.bindString(2, PathEncoder.encode(parentPath));
            statement.execute();
        }
    }
}
