package callbacks;

/** A value built only when get is called, such as a log message's text. */
public interface Callback {
    Object get();
}
