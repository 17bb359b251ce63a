package backend;

import java.util.Map;

/**
 * One path of the backend stand-in: reads the request's form fields and the data, and returns what
 * becomes the answer's "content" (or throws Fail for a non-success status).
 */
public interface Handler {
    Object handle(Map<String, String> params, Data data) throws Fail;

    /** A success answer that carries its own message and no content. */
    final class Said {
        public final String message;

        public Said(String message) {
            this.message = message;
        }
    }
}
