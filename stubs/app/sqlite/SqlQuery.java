// Stand-in for androidx sqlite SupportSQLiteQuery: the SQL text and the binding of its arguments.
package app.sqlite;

public interface SqlQuery {
    String getSql();

    void bindTo(SqlProgram program);
}
