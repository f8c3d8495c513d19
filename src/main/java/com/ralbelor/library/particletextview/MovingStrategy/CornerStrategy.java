/*
 * Gives each particle a four-point path. It starts just outside a randomly chosen screen corner,
 * moves to its target, then to the screen centre, and then back to the target.
 */
package com.ralbelor.library.particletextview.MovingStrategy;

import com.ralbelor.library.particletextview.Object.Particle;

public class CornerStrategy extends MovingStrategy {
    @Override
    public void setMovingPath(Particle particle,
                              int widthScreen,
                              int heightScreen,
                              double[] targetPosition) {

        // start slightly outside a random corner, go to target, then centre, then back to target
        Double[][] path = new Double[4][2];

        // Chooses the left or right edge with equal chance.
        path[0][0] = (Math.random() < 0.5 ? 0 : widthScreen) * 1.0;
        if (path[0][0] == 0.0) {
            // Pushes the start outward by up to a tenth of the width. For a width of 1000, x falls
            // in (-100, 0] or [1000, 1100).
            path[0][0] -= (Math.random() * widthScreen / 10);
        } else {
            path[0][0] += (Math.random() * widthScreen / 10);
        }
        path[0][1] = (Math.random() < 0.5 ? 0 : heightScreen) * 1.0;
        if (path[0][1] == 0.0) {
            path[0][1] -= (Math.random() * heightScreen / 10);
        } else {
            path[0][1] += (Math.random() * heightScreen / 10);
        }
        path[1][0] = targetPosition[0];
        path[1][1] = targetPosition[1];
        // The integer division runs before the conversion, so a width of 1001 gives 500.0.
        path[2][0] = widthScreen / 2 * 1.0;
        path[2][1] = heightScreen / 2 * 1.0;
        path[3][0] = targetPosition[0];
        path[3][1] = targetPosition[1];
        particle.setPath(path);
    }
}
