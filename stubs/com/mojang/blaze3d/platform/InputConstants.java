// Stand-in for com.mojang.blaze3d.platform.InputConstants: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

import org.lwjgl.glfw.GLFW;

public class InputConstants {
    private static final Map<Integer, String> KEY_NAMES = new HashMap<>();

    static {
        for (int c = GLFW.GLFW_KEY_A; c <= GLFW.GLFW_KEY_Z; c++) {
            KEY_NAMES.put(c, String.valueOf((char) Character.toLowerCase(c)));
        }
        for (int c = GLFW.GLFW_KEY_0; c <= GLFW.GLFW_KEY_9; c++) {
            KEY_NAMES.put(c, String.valueOf((char) c));
        }
        for (int i = 0; i <= 9; i++) {
            KEY_NAMES.put(GLFW.GLFW_KEY_KP_0 + i, "keypad." + i);
        }
        for (int i = 1; i <= 25; i++) {
            KEY_NAMES.put(GLFW.GLFW_KEY_F1 + i - 1, "f" + i);
        }
        KEY_NAMES.put(GLFW.GLFW_KEY_SPACE, "space");
        KEY_NAMES.put(GLFW.GLFW_KEY_LEFT_SHIFT, "left.shift");
        KEY_NAMES.put(GLFW.GLFW_KEY_RIGHT_SHIFT, "right.shift");
        KEY_NAMES.put(GLFW.GLFW_KEY_LEFT_CONTROL, "left.control");
        KEY_NAMES.put(GLFW.GLFW_KEY_RIGHT_CONTROL, "right.control");
        KEY_NAMES.put(GLFW.GLFW_KEY_LEFT_ALT, "left.alt");
        KEY_NAMES.put(GLFW.GLFW_KEY_RIGHT_ALT, "right.alt");
        KEY_NAMES.put(GLFW.GLFW_KEY_KP_ADD, "keypad.add");
        KEY_NAMES.put(GLFW.GLFW_KEY_KP_SUBTRACT, "keypad.subtract");
        KEY_NAMES.put(GLFW.GLFW_KEY_KP_MULTIPLY, "keypad.multiply");
        KEY_NAMES.put(GLFW.GLFW_KEY_KP_DIVIDE, "keypad.divide");
        KEY_NAMES.put(GLFW.GLFW_KEY_KP_ENTER, "keypad.enter");
        KEY_NAMES.put(GLFW.GLFW_KEY_KP_DECIMAL, "keypad.decimal");
        KEY_NAMES.put(GLFW.GLFW_KEY_ESCAPE, "escape");
        KEY_NAMES.put(GLFW.GLFW_KEY_ENTER, "enter");
        KEY_NAMES.put(GLFW.GLFW_KEY_TAB, "tab");
        KEY_NAMES.put(GLFW.GLFW_KEY_BACKSPACE, "backspace");
        KEY_NAMES.put(GLFW.GLFW_KEY_UP, "up");
        KEY_NAMES.put(GLFW.GLFW_KEY_DOWN, "down");
        KEY_NAMES.put(GLFW.GLFW_KEY_LEFT, "left");
        KEY_NAMES.put(GLFW.GLFW_KEY_RIGHT, "right");
        KEY_NAMES.put(GLFW.GLFW_KEY_GRAVE_ACCENT, "grave.accent");
        KEY_NAMES.put(GLFW.GLFW_KEY_MINUS, "minus");
        KEY_NAMES.put(GLFW.GLFW_KEY_EQUAL, "equal");
        KEY_NAMES.put(GLFW.GLFW_KEY_COMMA, "comma");
        KEY_NAMES.put(GLFW.GLFW_KEY_PERIOD, "period");
        KEY_NAMES.put(GLFW.GLFW_KEY_SLASH, "slash");
        KEY_NAMES.put(GLFW.GLFW_KEY_SEMICOLON, "semicolon");
        KEY_NAMES.put(GLFW.GLFW_KEY_APOSTROPHE, "apostrophe");
        KEY_NAMES.put(GLFW.GLFW_KEY_LEFT_BRACKET, "left.bracket");
        KEY_NAMES.put(GLFW.GLFW_KEY_RIGHT_BRACKET, "right.bracket");
        KEY_NAMES.put(GLFW.GLFW_KEY_BACKSLASH, "backslash");
    }

    private static final Map<String, Key> BY_NAME = new HashMap<>();

    /** The key of a GLFW keyboard code (`key.keyboard.<name>`). */
    public static Key keyboard(int keyCode) {
        return Type.KEYSYM.key(keyCode);
    }

    /** The key of a GLFW mouse button (`key.mouse.left|right|middle|<n>`). */
    public static Key mouse(int button) {
        return Type.MOUSE.key(button);
    }

    public enum Type {
        KEYSYM("key.keyboard"),
        MOUSE("key.mouse");

        private final String prefix;
        private final Map<Integer, Key> keys = new HashMap<>();

        Type(String prefix) {
            this.prefix = prefix;
        }

        // getOrCreate(int)
        public Key m_84895_(int value) {
            return key(value);
        }

        Key key(int value) {
            synchronized (keys) {
                return keys.computeIfAbsent(value, v -> {
                    Key key = new Key(prefix + "." + suffix(v), this, v);
                    synchronized (BY_NAME) {
                        BY_NAME.put(key.m_84874_(), key);
                    }
                    return key;
                });
            }
        }

        private String suffix(int value) {
            if (this == MOUSE) {
                return switch (value) {
                    case GLFW.GLFW_MOUSE_BUTTON_LEFT -> "left";
                    case GLFW.GLFW_MOUSE_BUTTON_RIGHT -> "right";
                    case GLFW.GLFW_MOUSE_BUTTON_MIDDLE -> "middle";
                    default -> String.valueOf(value + 1);
                };
            }
            // A keyboard code missing from KEY_NAMES gets its number as the suffix here. So -1
            // gives key.keyboard.-1, and keys such as insert, delete, home or caps lock also get
            // numbers. Minecraft's InputConstants names these keys, for example
            // key.keyboard.unknown and key.keyboard.insert.
            return KEY_NAMES.getOrDefault(value, String.valueOf(value));
        }
    }

    /**
     * Key defines no equals or hashCode in this stub, so keys compare by identity, and the cache
     * keeps one key per type and code. Minecraft's Key compares type and value.
     */
    public static final class Key {
        private final String name;
        private final Type type;
        private final int value;

        private Key(String name, Type type, int value) {
            this.name = name;
            this.type = type;
            this.value = value;
        }

        // getValue(): the GLFW key code or mouse button
        public int m_84873_() {
            return value;
        }

        // getName(): e.g. key.keyboard.c
        public String m_84874_() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
