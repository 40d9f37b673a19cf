// Stand-in for androidx work Data: typed key-value input and output of work.
package app.core;

public class WorkData {
    public static final String TAG = Logger.tagWithPrefix("Data");
}
