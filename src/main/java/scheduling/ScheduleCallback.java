package scheduling;

public interface ScheduleCallback {
}
