// Stand-in for the event transport's event.
package transport;

public final class EventPayload {
    public final Object body;
    public final String decoration;

    public EventPayload(Object body, String decoration) {
        this.body = body;
        this.decoration = decoration;
    }
}
