// Stand-in for net.minecraft.client.Options: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client;

import java.util.Arrays;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

/**
 * Holds only key mappings, while Minecraft's Options also keeps, loads and saves every other game
 * setting.
 */
public class Options {
    private static final String MOVEMENT = "key.categories.movement";
    private static final String GAMEPLAY = "key.categories.gameplay";
    private static final String INVENTORY = "key.categories.inventory";
    private static final String MULTIPLAYER = "key.categories.multiplayer";

    // keyUp, keyLeft, keyDown, keyRight, keyJump, keyShift, keySprint
    public final KeyMapping f_92085_ = new KeyMapping("key.forward", GLFW.GLFW_KEY_W, MOVEMENT);
    public final KeyMapping f_92086_ = new KeyMapping("key.left", GLFW.GLFW_KEY_A, MOVEMENT);
    public final KeyMapping f_92087_ = new KeyMapping("key.back", GLFW.GLFW_KEY_S, MOVEMENT);
    public final KeyMapping f_92088_ = new KeyMapping("key.right", GLFW.GLFW_KEY_D, MOVEMENT);
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", GLFW.GLFW_KEY_SPACE, MOVEMENT);
    public final KeyMapping f_92090_ = new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, MOVEMENT);
    public final KeyMapping f_92091_ = new KeyMapping("key.sprint", GLFW.GLFW_KEY_LEFT_CONTROL, MOVEMENT);
    // keyInventory, keySwapOffhand, keyDrop
    public final KeyMapping f_92092_ = new KeyMapping("key.inventory", GLFW.GLFW_KEY_E, INVENTORY);
    public final KeyMapping f_92093_ = new KeyMapping("key.swapOffhand", GLFW.GLFW_KEY_F, INVENTORY);
    public final KeyMapping f_92094_ = new KeyMapping("key.drop", GLFW.GLFW_KEY_Q, INVENTORY);
    // keyUse, keyAttack, keyPickItem (mouse buttons)
    public final KeyMapping f_92095_ = new KeyMapping("key.use", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY);
    public final KeyMapping f_92096_ = new KeyMapping("key.attack", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_LEFT, GAMEPLAY);
    public final KeyMapping f_92097_ = new KeyMapping("key.pickItem", InputConstants.Type.MOUSE, GLFW.GLFW_MOUSE_BUTTON_MIDDLE, GAMEPLAY);
    // keyChat
    public final KeyMapping f_92098_ = new KeyMapping("key.chat", GLFW.GLFW_KEY_T, MULTIPLAYER);

    // keyMappings: every mapping of the options screen; RegisterKeyMappingsEvent appends the mod's
    public KeyMapping[] f_92059_ = {f_92085_, f_92086_, f_92087_, f_92088_, f_92089_, f_92090_, f_92091_,
            f_92092_, f_92093_, f_92094_, f_92095_, f_92096_, f_92097_, f_92098_};

    /** Adds a mapping to keyMappings (what RegisterKeyMappingsEvent.register does). */
    public void addKeyMapping(KeyMapping mapping) {
        // Unlike Forge's RegisterKeyMappingsEvent.register, which appends without checking, a
        // mapping already in the array is skipped here.
        if (Arrays.asList(f_92059_).contains(mapping)) {
            return;
        }
        KeyMapping[] grown = Arrays.copyOf(f_92059_, f_92059_.length + 1);
        grown[grown.length - 1] = mapping;
        f_92059_ = grown;
    }
}
