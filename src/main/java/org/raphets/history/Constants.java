/*
 * Holds app-wide constants; MessageEvent is the EventBus message whose type tells subscribers what
 * changed.
 */
package org.raphets.history;

public class Constants {
    /**
     * EventBus event: type 1 is the switch of night mode.
     */
    public static class MessageEvent {
        public final int type;

        public MessageEvent(int type) {
            this.type = type;
        }
    }
}
