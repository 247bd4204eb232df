// Stand-in for Blaze3D's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /**
     * Holds pose matrices only; the real class also keeps normal matrices.
     */
    private final Deque<Matrix4f> poses = new ArrayDeque<>();

    public PoseStack() { poses.push(new Matrix4f()); }

    public void pushPose() { poses.push(new Matrix4f(poses.peek())); }

    public void popPose() { poses.pop(); }

    public void translate(double x, double y, double z) { poses.peek().translate((float) x, (float) y, (float) z); }

    public void mulPose(Quaternionf rotation) { poses.peek().rotate(rotation); }

    public void scale(float x, float y, float z) { poses.peek().scale(x, y, z); }

    public Matrix4f pose() { return poses.peek(); }
}
