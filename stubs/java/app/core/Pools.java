// Stand-in for Room db-framework's FrameworkSQLiteProgram as the tree names it (served, but package-private there): only the members this app calls.
package app.core;

import android.database.sqlite.SQLiteProgram;

/** Binds the tree's statement values (`ValueWriter`) onto the SQLite program it wraps. */
public class Pools implements ValueWriter {
    private final SQLiteProgram program;

    public Pools(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void writeBytes(int i, byte[] bytes) {
        program.bindBlob(i, bytes);
    }

    @Override
    public void writeDouble(int i, double d) {
        program.bindDouble(i, d);
    }

    @Override
    public void writeLong(int i, long j) {
        program.bindLong(i, j);
    }

    @Override
    public void writeNull(int i) {
        program.bindNull(i);
    }

    @Override
    public void writeString(int i, String str) {
        program.bindString(i, str);
    }

    @Override
    public void close() {
        program.close();
    }
}
