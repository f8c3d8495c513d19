// Stand-in for ParticleTextView's MovingStrategy: sets the path a particle travels.
package com.ralbelor.library.particletextview.MovingStrategy;

import com.ralbelor.library.particletextview.Object.Particle;

public abstract class MovingStrategy {
    public abstract void setMovingPath(Particle particle, int widthScreen, int heightScreen,
                                       double[] targetPosition);
}
