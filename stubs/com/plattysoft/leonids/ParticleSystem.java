// Stand-in for the Leonids particle library's ParticleSystem (not served here; see README).
package com.plattysoft.leonids;

import android.app.Activity;
import android.view.View;

/** A particle effect that draws nothing: only the chain the screens call. */
public class ParticleSystem {

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
    }

    public ParticleSystem setSpeedRange(float speedMin, float speedMax) {
        return this;
    }

    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        return this;
    }

    public ParticleSystem setRotationSpeed(float rotationSpeed) {
        return this;
    }

    public ParticleSystem setAcceleration(float acceleration, int angle) {
        return this;
    }

    public void emit(View emitter, int particlesPerSecond) {
    }

    public void oneShot(View anchor, int numParticles) {
    }
}
