// Stand-in for software.bernie.geckolib.core.object.Color: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.core.object;

/** An ARGB colour packed in one int. */
public class Color {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    private final int argb;

    public Color(int argb) {
        this.argb = argb;
    }

    public static Color ofRGBA(float red, float green, float blue, float alpha) {
        return new Color(channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue));
    }

    private static int channel(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }

    public int getColor() {
        return this.argb;
    }

    public int getAlpha() {
        return this.argb >>> 24;
    }

    public int getRed() {
        return this.argb >> 16 & 0xFF;
    }

    public int getGreen() {
        return this.argb >> 8 & 0xFF;
    }

    public int getBlue() {
        return this.argb & 0xFF;
    }

    public float getAlphaFloat() {
        return getAlpha() / 255f;
    }

    public float getRedFloat() {
        return getRed() / 255f;
    }

    public float getGreenFloat() {
        return getGreen() / 255f;
    }

    public float getBlueFloat() {
        return getBlue() / 255f;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof Color other && other.argb == this.argb;
    }

    @Override
    public int hashCode() {
        return this.argb;
    }

    @Override
    public String toString() {
        return String.format("%08x", this.argb);
    }
}
