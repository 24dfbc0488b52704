package scheduling;

import work.WorkItem;

/** Stand-in for the work library's scheduler: runs the item it is given. */
public interface TaskScheduler {
    void execute(WorkItem item);
}
