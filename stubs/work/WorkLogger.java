// Stand-in for the WorkManager Logger under a second name; app.core.Logger does the work.
package work;

import app.core.Logger;

public class WorkLogger extends Logger {
}
