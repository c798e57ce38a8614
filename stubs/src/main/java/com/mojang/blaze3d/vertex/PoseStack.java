// Stand-in for Mojang's PoseStack: a stack of poses, each a scale and a translation.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    /**
     * Each pose is only a scale and an offset, whereas Mojang's keeps a pose matrix and a normal
     * matrix.
     */
    private final Deque<double[]> poses = new ArrayDeque<>();

    public PoseStack() { poses.add(new double[]{1, 1, 1, 0, 0, 0}); }

    public void pushPose() { poses.addLast(poses.getLast().clone()); }

    public void popPose() { poses.removeLast(); }

    public void m_85841_(float x, float y, float z) {
        double[] p = poses.getLast();
        p[0] *= x; p[1] *= y; p[2] *= z;
    }

    public void translate(double x, double y, double z) {
        double[] p = poses.getLast();
        p[3] += p[0] * x; p[4] += p[1] * y; p[5] += p[2] * z;
    }

    public float scaleX() { return (float) poses.getLast()[0]; }
    public float scaleY() { return (float) poses.getLast()[1]; }
    public float scaleZ() { return (float) poses.getLast()[2]; }
    public double[] translation() { double[] p = poses.getLast(); return new double[]{p[3], p[4], p[5]}; }
}
