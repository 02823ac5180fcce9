// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    // vertex(x, y, z, red, green, blue, alpha, u, v, overlay, light, normalX, normalY, normalZ): one whole vertex
    void m_5954_(float x, float y, float z, float red, float green, float blue, float alpha, float u, float v,
                 int packedOverlay, int packedLight, float normalX, float normalY, float normalZ);

    /** Vertex given in model space, transformed by the pose on top of a PoseStack. */
    default void vertex(PoseStack.Pose pose, float x, float y, float z, float red, float green, float blue, float alpha,
                        float u, float v, int packedOverlay, int packedLight, float normalX, float normalY, float normalZ) {
        Matrix4f matrix = pose.m_252922_();
        Matrix3f normalMatrix = pose.m_252943_();
        Vector4f position = matrix.transform(new Vector4f(x, y, z, 1.0F));
        Vector3f normal = normalMatrix.transform(new Vector3f(normalX, normalY, normalZ));
        if (normal.lengthSquared() > 0.0F) {
            normal.normalize();
        }
        m_5954_(position.x(), position.y(), position.z(), red, green, blue, alpha, u, v, packedOverlay, packedLight,
                normal.x(), normal.y(), normal.z());
    }
}
