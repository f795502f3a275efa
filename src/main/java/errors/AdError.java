package errors;

public class AdError {
    public final String message;

    public AdError(String message) {
        this.message = message;
    }
}
