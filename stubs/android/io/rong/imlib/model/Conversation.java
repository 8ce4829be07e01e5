/* Stand-in for RongCloud IM's conversation (io.rong.imlib.model.Conversation): its types; not rebuilt. */
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE("private"),
        GROUP("group");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
