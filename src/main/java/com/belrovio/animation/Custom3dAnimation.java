/*
 * View animation that turns about one axis in 3D: each frame it interpolates the angle, builds the
 * rotation and depth offset with a Camera, and shifts the resulting matrix so the turn happens
 * about the given centre point.
 */
package com.belrovio.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 3D旋转动画：绕中心点(centerX, centerY)从fromDegrees转到toDegrees，depthZ为Z轴方向的距离
 */
public class Custom3dAnimation extends Animation {

    public static final int AXIS_X = 0;
    public static final int AXIS_Y = 1;
    public static final int AXIS_Z = 2;

    private final int axis;
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final Camera camera = new Camera();

    /**
     * @param axis 旋转轴：AXIS_X、AXIS_Y 或 AXIS_Z
     */
    public Custom3dAnimation(int axis, float fromDegrees, float toDegrees, float centerX, float centerY, float depthZ) {
        this.axis = axis;
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear between the two angles; e.g. 0 to 90 degrees at interpolatedTime 0.5 gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        // save and restore leave the shared camera unchanged between frames, so every frame starts
        // from no rotation.
        camera.save();
        camera.translate(0.0f, 0.0f, depthZ);
        if (axis == AXIS_X) {
            camera.rotateX(degrees);
        } else if (axis == AXIS_Y) {
            camera.rotateY(degrees);
        } else {
            // Any axis value other than AXIS_X or AXIS_Y rotates about Z.
            camera.rotateZ(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Pre-translating by minus the centre and post-translating back moves the pivot from the
        // view's top-left corner to (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
