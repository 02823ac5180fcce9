// Stand-in for net.minecraft.sounds.SoundSource: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.sounds;

/** The volume slider a sound belongs to. */
public enum SoundSource {
    MASTER,
    MUSIC,
    RECORDS,
    WEATHER,
    BLOCKS,
    HOSTILE,
    NEUTRAL,
    PLAYERS,
    AMBIENT,
    VOICE;
}
