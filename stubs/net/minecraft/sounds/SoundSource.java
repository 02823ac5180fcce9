// Stand-in for net.minecraft.sounds.SoundSource: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.sounds;

/** The volume slider a sound belongs to. */
public enum SoundSource {
    MASTER("master"),
    MUSIC("music"),
    RECORDS("record"),
    WEATHER("weather"),
    BLOCKS("block"),
    HOSTILE("hostile"),
    NEUTRAL("neutral"),
    PLAYERS("player"),
    AMBIENT("ambient"),
    VOICE("voice");

    private final String name;

    SoundSource(String name) {
        this.name = name;
    }

    /** getName */
    public String m_12676_() {
        return this.name;
    }
}
