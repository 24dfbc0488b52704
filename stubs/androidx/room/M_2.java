package androidx.room;

/** Stand-in for Room's internal serial executor: a() schedules the next queued task. */
public class M_2 {
    public void a() {
    }
}
