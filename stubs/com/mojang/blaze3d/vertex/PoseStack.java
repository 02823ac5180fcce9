// Stand-in for com.mojang.blaze3d.vertex.PoseStack: plain replacement written from the mod's calls (no registry serves the original).
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.addLast(new Pose(new Matrix4f(), new Matrix3f()));
    }

    // translate(double, double, double)
    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    // translate(float, float, float)
    public void m_252880_(float x, float y, float z) {
        // Unlike Minecraft, which renormalises the normal matrix by the inverse cube root of the
        // scale product, a non-uniform scale here only divides each normal axis.
        stack.getLast().pose.translate(x, y, z);
    }

    // scale(float, float, float)
    public void m_85841_(float x, float y, float z) {
        Pose pose = stack.getLast();
        pose.pose.scale(x, y, z);
        if (x == y && y == z) {
            if (x < 0.0F) {
                pose.normal.scale(-1.0F);
            }
        } else if (x != 0.0F && y != 0.0F && z != 0.0F) {
            pose.normal.scale(1.0F / x, 1.0F / y, 1.0F / z);
        }
    }

    // mulPose(Quaternionf)
    public void m_252781_(Quaternionf rotation) {
        Pose pose = stack.getLast();
        pose.pose.rotate(rotation);
        pose.normal.rotate(rotation);
    }

    // pushPose()
    public void m_85836_() {
        Pose last = stack.getLast();
        stack.addLast(new Pose(new Matrix4f(last.pose), new Matrix3f(last.normal)));
    }

    // popPose()
    public void m_85849_() {
        // Popping the last pose throws here, while Minecraft's popPose removes it and leaves the
        // stack empty.
        if (stack.size() <= 1) {
            throw new IllegalStateException("PoseStack underflow: popPose without pushPose");
        }
        stack.removeLast();
    }

    // last()
    public Pose m_85850_() {
        return stack.getLast();
    }

    public static class Pose {
        final Matrix4f pose;
        final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        // pose()
        public Matrix4f m_252922_() {
            return pose;
        }

        // normal()
        public Matrix3f m_252943_() {
            return normal;
        }
    }
}
