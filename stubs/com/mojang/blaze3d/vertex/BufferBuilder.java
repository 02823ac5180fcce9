// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.blaze3d.vertex;

import org.joml.Vector3f;

/** Collects the vertices of one render type: draws nothing, counts them and keeps their bounds. */
public class BufferBuilder implements VertexConsumer {
    private final String name;
    private int vertices;
    private final Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
    private final Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
    private float lastAlpha = 1.0F;
    private int lastLight;

    public BufferBuilder(String name) {
        this.name = name;
    }

    /**
     * Only counts the vertex; the game's BufferBuilder writes it into its byte buffer.
     */
    @Override
    public void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
                        int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
        vertices++;
        min.min(new Vector3f(x, y, z));
        max.max(new Vector3f(x, y, z));
        lastAlpha = alpha;
        lastLight = packedLight;
    }

    public String name() {
        return name;
    }

    public float lastAlpha() {
        return lastAlpha;
    }

    public int lastLight() {
        return lastLight;
    }

    /** Ends the batch: logs the count and starts again empty. Returns the count. */
    public int end() {
        int count = vertices;
        if (count > 0) {
            System.out.printf("[render] batch %s vertices=%d alpha=%.2f%n", name, count, lastAlpha);
        }
        vertices = 0;
        min.set(Float.POSITIVE_INFINITY);
        max.set(Float.NEGATIVE_INFINITY);
        return count;
    }
}
