package errors;

public final class ErrorReporter {
    public static void report(Throwable error) {
        android.util.Log.e("ErrorReporter", String.valueOf(error), error);
    }
}
