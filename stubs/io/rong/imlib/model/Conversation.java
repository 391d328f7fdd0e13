// Stand-in for RongCloud IMLib's Conversation: only the conversation type is used.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType {
        PRIVATE("private");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        /** The path segment used in conversation URIs. */
        public String getName() {
            return name;
        }

        public static ConversationType fromName(String name) {
            for (ConversationType t : values()) {
                if (t.name.equals(name)) return t;
            }
            return PRIVATE;
        }
    }
}
