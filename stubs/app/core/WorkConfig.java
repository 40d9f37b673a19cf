// Stand-in for the WorkManager Configuration; passed along, no members are read.
package app.core;

public final class WorkConfig {
}
