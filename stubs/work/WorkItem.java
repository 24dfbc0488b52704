package work;

/** Stand-in for a unit of work that a TaskScheduler runs. */
public class WorkItem {
}
