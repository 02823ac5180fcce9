// Stand-in for com.mojang.math.Axis: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: gives the quaternion of a rotation about it. */
@FunctionalInterface
public interface Axis {
    /** XP */
    Axis f_252529_ = a -> new Quaternionf().rotationX(a);
    /** YP */
    Axis f_252436_ = a -> new Quaternionf().rotationY(a);
    /** ZP */
    Axis f_252403_ = a -> new Quaternionf().rotationZ(a);

    /** rotation: about this axis by an angle in radians */
    Quaternionf m_252961_(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return this.m_252961_(degrees * ((float) Math.PI / 180F));
    }
}
