package com.a.a.y;

/**
 * Engine stand-in: a particle, a sprite of its system's texture region. Each frame it ages and
 * moves by its velocity ({@link #getVelocity()}); once it has lived its life time (when one was
 * given) its system removes it.
 */
public class Particle extends com.a.a.aj.Sprite {
    /** The particle's velocity, in units per second. */
    public final class Velocity {
        private float velocityX;
        private float velocityY;

        private Velocity() {
        }

        public float getVelocityX() {
            return this.velocityX;
        }

        public float getVelocityY() {
            return this.velocityY;
        }

        public void setVelocity(final float pVelocityX, final float pVelocityY) {
            this.velocityX = pVelocityX;
            this.velocityY = pVelocityY;
        }
    }

    private final Velocity velocity = new Velocity();
    private float age;
    /** Seconds the particle lives; 0 or less means until its system is reset. */
    private float lifeTime;

    Particle(final float pX, final float pY, final com.a.a.av.TextureRegion pTextureRegion) {
        super(pX, pY, pTextureRegion);
    }

    public Velocity getVelocity() {
        return this.velocity;
    }

    /** Seconds since the particle was spawned. */
    public float getAge() {
        return this.age;
    }

    public void setLifeTime(final float pLifeTime) {
        this.lifeTime = pLifeTime;
    }

    public boolean isExpired() {
        return this.lifeTime > 0 && this.age >= this.lifeTime;
    }

    @Override
    protected void onUpdate(final float pSecondsElapsed) {
        super.onUpdate(pSecondsElapsed);
        this.age += pSecondsElapsed;
        setPosition(getX() + this.velocity.getVelocityX() * pSecondsElapsed, getY() + this.velocity.getVelocityY() * pSecondsElapsed);
    }
}
