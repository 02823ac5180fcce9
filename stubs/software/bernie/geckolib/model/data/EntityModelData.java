// Stand-in for software.bernie.geckolib.model.data.EntityModelData: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.model.data;

/** Per-frame entity pose data: head yaw relative to the body and head pitch, in degrees (negated, as bones rotate). */
public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
