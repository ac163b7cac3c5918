// Stand-in for UC's Gism attribution SDK (not served): builds the events GismSDK.onEvent takes; an event is its
// name and parameters.
package com.gism.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Each builder fills one Event of a name and insertion-ordered parameters, printed as e.g.
 * register{success=true}; build returns that same object, so later setters still change it, while
 * RoleEventBuilder gives a new empty event each call.
 */
public class GismEventBuilder {

    public static RegisterEventBuilder onRegisterEvent() {
        return new RegisterEventBuilder();
    }

    public static PayEventBuilder onPayEvent() {
        return new PayEventBuilder();
    }

    public static RoleEventBuilder onRoleEVent() {
        return new RoleEventBuilder();
    }

    public static UpgradeEventBuilder onUpgradeEvent() {
        return new UpgradeEventBuilder();
    }

    public static class Event {
        final String name;
        final Map<String, Object> params = new LinkedHashMap<>();

        Event(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name + params;
        }
    }

    public static class RegisterEventBuilder {
        private final Event event = new Event("register");

        public RegisterEventBuilder isRegisterSuccess(boolean success) {
            event.params.put("success", success);
            return this;
        }

        public RegisterEventBuilder registerType(String type) {
            event.params.put("type", type);
            return this;
        }

        public Event build() {
            return event;
        }
    }

    public static class PayEventBuilder {
        private final Event event = new Event("pay");

        public PayEventBuilder isPaySuccess(boolean success) {
            event.params.put("success", success);
            return this;
        }

        public PayEventBuilder payAmount(float amount) {
            event.params.put("amount", amount);
            return this;
        }

        public PayEventBuilder contentName(String name) {
            event.params.put("content", name);
            return this;
        }

        public Event build() {
            return event;
        }
    }

    public static class RoleEventBuilder {
        public Event build() {
            return new Event("create_role");
        }
    }

    public static class UpgradeEventBuilder {
        private final Event event = new Event("upgrade");

        public UpgradeEventBuilder level(int level) {
            event.params.put("level", level);
            return this;
        }

        public Event build() {
            return event;
        }
    }
}
