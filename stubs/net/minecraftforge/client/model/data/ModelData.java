// Stand-in for net.minecraftforge.client.model.data.ModelData: plain replacement written from the mod's calls (no registry serves the original).
package net.minecraftforge.client.model.data;

/** Extra data a block model may be given when it is drawn; EMPTY carries none. */
public final class ModelData {
    public static final ModelData EMPTY = new ModelData();

    private ModelData() {
    }
}
