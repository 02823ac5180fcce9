// Stand-in for net.minecraft.client.model.geom.builders.CubeDefinition: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.ModelPart;

/** One box of a part: origin, size, growth, texture offset and mirroring. */
public final class CubeDefinition {
    private final float originX;
    private final float originY;
    private final float originZ;
    private final float sizeX;
    private final float sizeY;
    private final float sizeZ;
    private final CubeDeformation grow;
    private final int texU;
    private final int texV;
    private final boolean mirror;

    CubeDefinition(int texU, int texV, float originX, float originY, float originZ, float sizeX, float sizeY, float sizeZ,
                   CubeDeformation grow, boolean mirror) {
        this.texU = texU;
        this.texV = texV;
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.sizeZ = sizeZ;
        this.grow = grow;
        this.mirror = mirror;
    }

    // bake(texWidth, texHeight)
    public ModelPart.Cube m_171455_(int texWidth, int texHeight) {
        return new ModelPart.Cube(texU, texV, originX, originY, originZ, sizeX, sizeY, sizeZ,
                grow.f_171459_, grow.f_171460_, grow.f_171461_, mirror, texWidth, texHeight);
    }
}
