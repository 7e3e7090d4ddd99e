// Stand-in for the Play task result: the store answers at once, so a result is complete when made.
package task;

import java.util.function.Consumer;

public class PendingResult {
    private final boolean succeeded;
    private final Object value;

    public PendingResult(boolean succeeded, Object value) {
        this.succeeded = succeeded;
        this.value = value;
    }

    public boolean succeeded() {
        return succeeded;
    }

    public Object getValue() {
        return value;
    }

    /** The result is complete, so the listener runs at once. */
    public void whenComplete(Consumer<PendingResult> listener) {
        listener.accept(this);
    }
}
