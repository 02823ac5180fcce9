// Stand-in for net.minecraftforge.client.event.InputEvent: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

/** Keyboard and mouse input, posted on the FORGE bus on the client. */
public class InputEvent extends Event {
    /** A key was pressed (GLFW_PRESS), held (GLFW_REPEAT) or released (GLFW_RELEASE); key is the GLFW key code. */
    public static class Key extends InputEvent {
        private final int key;
        private final int scanCode;
        private final int action;
        private final int modifiers;

        public Key(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.scanCode = scanCode;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }

        public int getModifiers() {
            return modifiers;
        }
    }

    /** A mouse button was pressed or released: Pre is posted before the game handles it, Post after. */
    public abstract static class MouseButton extends InputEvent {
        private final int button;
        private final int action;
        private final int modifiers;

        protected MouseButton(int button, int action, int modifiers) {
            this.button = button;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getAction() {
            return action;
        }

        public int getModifiers() {
            return modifiers;
        }

        /** Cancel to keep the game from handling the click. */
        public static class Pre extends MouseButton {
            public Pre(int button, int action, int modifiers) {
                super(button, action, modifiers);
            }

            @Override
            public boolean isCancelable() {
                return true;
            }
        }

        public static class Post extends MouseButton {
            public Post(int button, int action, int modifiers) {
                super(button, action, modifiers);
            }
        }
    }
}
