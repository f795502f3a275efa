package scheduling;

public interface ScheduleCallback {
    /** Called once the event is scheduled, with null, or with the error that stopped it. */
    void onSchedule(Exception error);
}
