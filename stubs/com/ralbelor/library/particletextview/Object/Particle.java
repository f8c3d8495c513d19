// Stand-in for ParticleTextView's Particle: only holds its path of (x, y) points.
package com.ralbelor.library.particletextview.Object;

public class Particle {
    private Double[][] path;

    public void setPath(Double[][] path) {
        this.path = path;
    }

    public Double[][] getPath() {
        return path;
    }
}
