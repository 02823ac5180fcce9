/*
 * Builds the mod's key mappings and indexes the jutsu keys by a short name taken from each key's
 * name string with "key.keyboard." removed. The constructor creates four jutsu keys and passes
 * them through RegisterKey, which records each under that name with an optional sound, chat
 * component and display name; the other three mappings are public fields that the constructor does
 * not register. Lookups then go by that short name, or by key code through getKeyCombinationName.
 */
package com.quavetec.hyrz.client.keybinds;

import com.quavetec.hyrz.client.sound.ModSounds;
import com.quavetec.hyrz.publicpool.ComponentPool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;

public class KeyMaps {
    public boolean keyIsDown = false;
    private HashMap<String, KeyMapping> keymaps = new HashMap<String, KeyMapping>(4);
    //for jutsu
    private HashMap<String, SoundEvent> keySoundEvents = new HashMap<String, SoundEvent>(4);
    private HashMap<String, Component> keyComponents = new HashMap<String, Component>(4);
    private HashMap<String, String> keyShowName = new HashMap<String, String>(4);
    private HashMap<KeyMapping, String> keyCombinationName = new HashMap<KeyMapping, String>(4);
    /**
     * Holds registered keys in call order; registering the same key twice adds it twice here while
     * each map keeps one entry.
     */
    private ArrayList<KeyMapping> keys = new ArrayList<>(4);

    /**
     * Returns the live list, so changes made by a caller also affect keyIsRegister.
     */
    public ArrayList<KeyMapping> getKeyList() {
        return keys;
    }

    //创建按键
    public final KeyMapping openNinjaDataScreenKey;
    public final KeyMapping addXieLunYanLevel;
    public final KeyMapping removeXieLunYanLevel;
    public final KeyMapping ninjaJump;

    public KeyMaps() {
        String type = "llpswhyrz.keytype.class";
        //忍术按键
        KeyMapping JUTSU_C_KEY = new KeyMapping("llpswhyrz.jutsu.key.cChakra", 67, type);
        KeyMapping JUTSU_V_KEY = new KeyMapping("llpswhyrz.jutsu.key.vChakra", 86, type);
        KeyMapping JUTSU_B_KEY = new KeyMapping("llpswhyrz.jutsu.key.bChakra", 66, type);
        KeyMapping JUTSU_Z_KEY = new KeyMapping("llpswhyrz.jutsu.key.zChakra", 90, type);
        //打开数据界面
        openNinjaDataScreenKey = new KeyMapping("llpswhyrz.jutsu.key.openninjadatascreen", 71, type);
        //添加轮眼等级
        addXieLunYanLevel = new KeyMapping("llpswhyrz.jutsu.key.addxielunyanlevel", 334, type);
        //减少轮眼等级
        removeXieLunYanLevel = new KeyMapping("llpswhyrz.jutsu.key.removexielunyanlevel", 333, type);
        //忍者跳跃
        ninjaJump = new KeyMapping("llpswhyrz.jutsu.key.ninjajump", 88, type);


        RegisterKey(JUTSU_C_KEY, ModSounds.SEAL_A.get(), ComponentPool.cComponent, "REPLYCHAKRA");
        RegisterKey(JUTSU_V_KEY, ModSounds.SEAL_B.get(), ComponentPool.vComponent, "yV");
        RegisterKey(JUTSU_B_KEY, ModSounds.SEAL_C.get(), ComponentPool.bComponent, "WATERWALK");
        RegisterKey(JUTSU_Z_KEY, ModSounds.SEAL_C.get(), ComponentPool.zComponent, "yZ");

    }


    public void RegisterKey(KeyMapping key, SoundEvent sound, Component say, String showName) {
        //注册一个key
        if (key == null) return;
        // For example a name of key.keyboard.c becomes c; replaceAll treats the pattern as a
        // regular expression.
        String keyName = key.m_90861_()
                .m_84874_()
                .replaceAll("key.keyboard.", "");
        keymaps.put(keyName, key);
        keys.add(key);
        keyCombinationName.put(key, keyName);
        // A null argument leaves no entry, so the matching getter returns null for this name.
        if (say != null) keyComponents.put(keyName, say);
        if (sound != null) keySoundEvents.put(keyName, sound);
        if (showName != null) keyShowName.put(keyName, showName);

    }

    public String getKeyCombinationName(int keyCode) {
        // Linear scan over a HashMap, so if two keys share a code, which name is returned is not
        // fixed; null when none matches.
        for (Map.Entry<KeyMapping, String> entry : keyCombinationName.entrySet()) {
            KeyMapping keyMapping = entry.getKey();
            if (keyMapping == null) return null;
            int entryKeyCode = keyMapping.getKey()
                    .m_84873_();
            if (entryKeyCode == keyCode) {
                return entry.getValue();
            }
        }
        return null;
    }

    public SoundEvent getSoundEvent(String key) {
        if (keySoundEvents.containsKey(key)) return keySoundEvents.get(key);
        return null;
    }

    public Component getComponent(String key) {
        if (keyComponents.containsKey(key)) return keyComponents.get(key);
        return null;
    }

    public String getShowName(String key) {
        if (keyShowName.containsKey(key)) return keyShowName.get(key);
        return null;
    }

    //对所有按键提供全局限定
    //简化检测是否按下操作
    public boolean keyIsRegister(String key) {
        // Null or empty input is false; otherwise each listed key's name, stripped as in
        // RegisterKey, is compared before falling back to the names stored in keymaps.
        if (key == null || key.equals("")) return false;
        for (int i = 0; i < keys.size(); i++) {
            KeyMapping keyMapping = keys.get(i);
            if (keyMapping == null) continue;
            if (keyMapping.getKey()
                    .m_84874_()
                    .replaceAll("key.keyboard.", "")
                    .equals(key)) return true;
        }
        return keymaps.containsKey(key);
    }

}
