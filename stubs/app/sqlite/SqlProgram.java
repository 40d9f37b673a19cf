// Stand-in for androidx sqlite SupportSQLiteProgram: the statement a query binds its arguments to.
package app.sqlite;

public interface SqlProgram {
}
