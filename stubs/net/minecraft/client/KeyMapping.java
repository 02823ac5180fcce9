// Stand-in for net.minecraft.client.KeyMapping: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping implements Comparable<KeyMapping> {
    /** Every mapping ever constructed, in creation order (the host routes key events through it). */
    private static final List<KeyMapping> ALL = new ArrayList<>();

    private final String name;
    private final String category;
    private final InputConstants.Key defaultKey;
    private InputConstants.Key key;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, int keyCode, String category) {
        this(name, InputConstants.Type.KEYSYM, keyCode, category);
    }

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.category = category;
        this.defaultKey = type.m_84895_(keyCode);
        this.key = this.defaultKey;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** All constructed mappings (a snapshot). */
    public static List<KeyMapping> all() {
        synchronized (ALL) {
            return Collections.unmodifiableList(new ArrayList<>(ALL));
        }
    }

    /** The mappings currently bound to the key. */
    public static List<KeyMapping> boundTo(InputConstants.Key key) {
        List<KeyMapping> bound = new ArrayList<>();
        for (KeyMapping mapping : all()) {
            if (mapping.key == key) {
                bound.add(mapping);
            }
        }
        return bound;
    }

    // click(Key): a press of the key counts one click on each mapping bound to it
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : boundTo(key)) {
            mapping.clickCount++;
        }
    }

    // set(Key, boolean): the down state of each mapping bound to the key
    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : boundTo(key)) {
            mapping.m_7249_(down);
        }
    }

    // releaseAll()
    public static void m_90829_() {
        for (KeyMapping mapping : all()) {
            mapping.m_90866_();
        }
    }

    // isDown()
    public boolean m_90857_() {
        return isDown;
    }

    // setDown(boolean)
    public void m_7249_(boolean down) {
        this.isDown = down;
    }

    // release()
    private void m_90866_() {
        clickCount = 0;
        isDown = false;
    }

    // getDefaultKey()
    public InputConstants.Key m_90861_() {
        return defaultKey;
    }

    // Forge: getKey(), the key it is bound to now
    public InputConstants.Key getKey() {
        return key;
    }

    @Override
    public int compareTo(KeyMapping other) {
        int byCategory = category.compareTo(other.category);
        return byCategory != 0 ? byCategory : name.compareTo(other.name);
    }

    @Override
    public String toString() {
        return name + "=" + key.m_84874_() + (isDown ? " (down)" : "");
    }
}
