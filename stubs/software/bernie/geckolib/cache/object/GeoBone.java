// Stand-in for software.bernie.geckolib.cache.object.GeoBone: plain replacement written from the mod's calls (no registry serves the original).
package software.bernie.geckolib.cache.object;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/** A bone of a baked model; it keeps the pose set on it until the next frame resets it. */
public class GeoBone implements CoreGeoBone {
    private final String name;
    private float rotX, rotY, rotZ;
    private float posX, posY, posZ;
    private float scaleX = 1, scaleY = 1, scaleZ = 1;
    private boolean hidden;

    /**
     * Built from a name alone, unlike GeckoLib's GeoBone, which also takes a parent bone plus
     * mirror, inflate and render flags.
     */
    public GeoBone(String name) {
        this.name = name;
    }

    /** Back to the rest pose, before the next frame's animations apply. */
    public void resetPose() {
        // The rest pose here is zero rotation and position with unit scale, and hidden is left as
        // it was; GeckoLib's bones start from the pose in their geo file.
        this.rotX = this.rotY = this.rotZ = 0;
        this.posX = this.posY = this.posZ = 0;
        this.scaleX = this.scaleY = this.scaleZ = 1;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public float getRotX() {
        return this.rotX;
    }

    @Override
    public float getRotY() {
        return this.rotY;
    }

    @Override
    public float getRotZ() {
        return this.rotZ;
    }

    @Override
    public void setRotX(float value) {
        this.rotX = value;
    }

    @Override
    public void setRotY(float value) {
        this.rotY = value;
    }

    @Override
    public void setRotZ(float value) {
        this.rotZ = value;
    }

    @Override
    public float getPosX() {
        return this.posX;
    }

    @Override
    public float getPosY() {
        return this.posY;
    }

    @Override
    public float getPosZ() {
        return this.posZ;
    }

    @Override
    public void setPosX(float value) {
        this.posX = value;
    }

    @Override
    public void setPosY(float value) {
        this.posY = value;
    }

    @Override
    public void setPosZ(float value) {
        this.posZ = value;
    }

    @Override
    public float getScaleX() {
        return this.scaleX;
    }

    @Override
    public float getScaleY() {
        return this.scaleY;
    }

    @Override
    public float getScaleZ() {
        return this.scaleZ;
    }

    @Override
    public void setScaleX(float value) {
        this.scaleX = value;
    }

    @Override
    public void setScaleY(float value) {
        this.scaleY = value;
    }

    @Override
    public void setScaleZ(float value) {
        this.scaleZ = value;
    }

    @Override
    public boolean isHidden() {
        return this.hidden;
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    @Override
    public String toString() {
        return "GeoBone[" + this.name + " rot=" + this.rotX + "," + this.rotY + "," + this.rotZ + "]";
    }
}
