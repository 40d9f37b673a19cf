// Stand-in for WorkManager's WorkSpec: a stored work item by id, and whether its constraints are met.
package workspec;

public class WorkSpecRecord {

    public final String id;
    public boolean constraintsMet;

    public WorkSpecRecord(String id, boolean constraintsMet) {
        this.id = id;
        this.constraintsMet = constraintsMet;
    }
}
