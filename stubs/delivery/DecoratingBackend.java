// Stand-in for the event transport's backend that decorates events.
package delivery;

import transport.EventPayload;

public class DecoratingBackend {
    private final String name;

    public DecoratingBackend(String name) {
        this.name = name;
    }

    public EventPayload decorate(EventPayload event) {
        return new EventPayload(event.body, name);
    }
}
