package backend;

/**
 * A non-success answer of the backend stand-in: its status and message go into the envelope.
 */
public class Fail extends Exception {
    public final int status;

    public Fail(int status, String message) {
        super(message);
        this.status = status;
    }
}
