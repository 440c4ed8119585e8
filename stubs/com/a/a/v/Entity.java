package com.a.a.v;

import com.game.engine.modifier.Modifier;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Engine stand-in: the entity, the base of everything in a scene (groups, layers, sprites, text,
 * scenes). It keeps position, scale, rotation and their centres, alpha, colour, blend function,
 * visibility and its children. Once a frame it runs its update handlers, then its modifiers
 * (finished ones are removed), then its children's frame. Nothing is drawn.
 * Every {@link com.a.a.v.IEntity} (and Renderable, engine Entity) is one of these.
 */
public class Entity implements com.game.core.graphics.Renderable, com.game.engine.entity.Entity {
    private float x;
    private float y;
    private float scale = 1.0f;
    private float scaleCenterX;
    private float scaleCenterY;
    private float rotation;
    private float rotationCenterX;
    private float rotationCenterY;
    private float alpha = 1.0f;
    private float red = 1.0f;
    private float green = 1.0f;
    private float blue = 1.0f;
    private int blendSource = 1;
    private int blendDestination = 771;
    private boolean visible = true;
    private Entity parent;
    // Copy-on-write: a frame walks a snapshot without copying the lists; they change far less often.
    private final CopyOnWriteArrayList<Entity> children = new CopyOnWriteArrayList<Entity>();
    private final CopyOnWriteArrayList<Modifier> modifiers = new CopyOnWriteArrayList<Modifier>();
    private final CopyOnWriteArrayList<com.a.a.p.UpdateHandler> updateHandlers = new CopyOnWriteArrayList<com.a.a.p.UpdateHandler>();

    public Entity() {
    }

    public Entity(final float pX, final float pY) {
        this.x = pX;
        this.y = pY;
    }

    // Position

    public void setPosition(final float pX, final float pY) {
        this.x = pX;
        this.y = pY;
    }

    public float getX() {
        return this.x;
    }

    public float getY() {
        return this.y;
    }

    // Scale and rotation

    public void setScale(final float pScale) {
        this.scale = pScale;
    }

    public float getScale() {
        return this.scale;
    }

    public void setScaleCenter(final float pX, final float pY) {
        this.scaleCenterX = pX;
        this.scaleCenterY = pY;
    }

    public void setRotation(final float pRotation) {
        this.rotation = pRotation;
    }

    public float getRotation() {
        return this.rotation;
    }

    public void setRotationCenter(final float pX, final float pY) {
        this.rotationCenterX = pX;
        this.rotationCenterY = pY;
    }

    // Colour, alpha, blend function, visibility

    public void setAlpha(final float pAlpha) {
        this.alpha = pAlpha;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.red = pRed;
        this.green = pGreen;
        this.blue = pBlue;
    }

    public void setBlendFunction(final int pSource, final int pDestination) {
        this.blendSource = pSource;
        this.blendDestination = pDestination;
    }

    public void setVisible(final boolean pVisible) {
        this.visible = pVisible;
    }

    public boolean isVisible() {
        return this.visible;
    }

    public void setShown(final boolean pVisible) {
        setVisible(pVisible);
    }

    // Size (an entity has none; shapes and text override these)

    public float getWidth() {
        return 0;
    }

    public float getHeight() {
        return 0;
    }

    // Children

    /** Every IEntity is an entity; a child attached elsewhere is moved here. */
    public void attachChild(final com.a.a.v.IEntity pChild) {
        final Entity child = (Entity) pChild;
        if (child.parent != null) {
            child.parent.detachChild(child);
        }
        child.parent = this;
        this.children.add(child);
    }

    /** Detaches this entity from its parent, if it has one. */
    public void detachSelf() {
        if (this.parent != null) {
            this.parent.detachChild(this);
        }
    }

    public boolean detachChild(final com.a.a.v.IEntity pChild) {
        final Entity child = (Entity) pChild;
        if (!this.children.remove(child)) {
            return false;
        }
        child.parent = null;
        return true;
    }

    public Entity getParent() {
        return this.parent;
    }

    public void addEntity(final com.a.a.v.IEntity pChild) {
        attachChild(pChild);
    }

    public void removeEntity(final com.a.a.v.IEntity pChild) {
        detachChild(pChild);
    }

    public void addChild(final com.a.a.v.IEntity pChild) {
        attachChild(pChild);
    }

    public void removeChild(final com.a.a.v.IEntity pChild) {
        detachChild(pChild);
    }

    public void add(final com.a.a.v.IEntity pChild) {
        attachChild(pChild);
    }

    public void remove(final com.a.a.v.IEntity pChild) {
        detachChild(pChild);
    }

    public void attach(final com.a.a.v.IEntity pChild) {
        attachChild(pChild);
    }

    // Modifiers

    public void registerModifier(final Modifier pModifier) {
        this.modifiers.add(pModifier);
    }

    public boolean unregisterModifier(final Modifier pModifier) {
        return this.modifiers.remove(pModifier);
    }

    public void clearModifiers() {
        this.modifiers.clear();
    }

    // Update handlers (timers are update handlers too)

    public void registerUpdateHandler(final com.a.a.p.UpdateHandler pUpdateHandler) {
        this.updateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(final com.a.a.p.UpdateHandler pUpdateHandler) {
        return this.updateHandlers.remove(pUpdateHandler);
    }

    // Coordinates

    /** Maps a point given in this entity's own coordinates to the scene's. */
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        final float[] point = new float[] { pX, pY };
        for (Entity entity = this; entity != null; entity = entity.parent) {
            entity.toParent(point);
        }
        return point;
    }

    /** Maps a point given in scene coordinates to this entity's own. */
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] point;
        if (this.parent == null) {
            point = new float[] { pX, pY };
        } else {
            point = this.parent.convertSceneToLocalCoordinates(pX, pY);
        }
        fromParent(point);
        return point;
    }

    private void toParent(final float[] pPoint) {
        float px = this.scaleCenterX + (pPoint[0] - this.scaleCenterX) * this.scale;
        float py = this.scaleCenterY + (pPoint[1] - this.scaleCenterY) * this.scale;
        if (this.rotation != 0) {
            final double radians = Math.toRadians(this.rotation);
            final float cos = (float) Math.cos(radians);
            final float sin = (float) Math.sin(radians);
            final float dx = px - this.rotationCenterX;
            final float dy = py - this.rotationCenterY;
            px = this.rotationCenterX + dx * cos - dy * sin;
            py = this.rotationCenterY + dx * sin + dy * cos;
        }
        pPoint[0] = px + this.x;
        pPoint[1] = py + this.y;
    }

    private void fromParent(final float[] pPoint) {
        float px = pPoint[0] - this.x;
        float py = pPoint[1] - this.y;
        if (this.rotation != 0) {
            final double radians = Math.toRadians(-this.rotation);
            final float cos = (float) Math.cos(radians);
            final float sin = (float) Math.sin(radians);
            final float dx = px - this.rotationCenterX;
            final float dy = py - this.rotationCenterY;
            px = this.rotationCenterX + dx * cos - dy * sin;
            py = this.rotationCenterY + dx * sin + dy * cos;
        }
        if (this.scale != 0) {
            px = this.scaleCenterX + (px - this.scaleCenterX) / this.scale;
            py = this.scaleCenterY + (py - this.scaleCenterY) / this.scale;
        }
        pPoint[0] = px;
        pPoint[1] = py;
    }

    // Frame

    /**
     * Once a frame: update handlers, then modifiers (finished ones removed), then the children.
     * Handlers, modifiers and children removed during the frame are skipped.
     */
    protected void onUpdate(final float pSecondsElapsed) {
        for (final com.a.a.p.UpdateHandler handler : this.updateHandlers) {
            if (this.updateHandlers.contains(handler)) {
                handler.onUpdate(pSecondsElapsed);
            }
        }
        for (final Modifier modifier : this.modifiers) {
            if (this.modifiers.contains(modifier)) {
                modifier.onUpdate(this, pSecondsElapsed);
            }
        }
        this.modifiers.removeIf(Modifier::isFinished);
        for (final Entity child : this.children) {
            if (child.parent == this) {
                child.onUpdate(pSecondsElapsed);
            }
        }
    }

    /** Reset hook: restarts the registered modifiers and update handlers. */
    public void resetEntity() {
        for (final Modifier modifier : this.modifiers) {
            modifier.reset();
        }
        for (final com.a.a.p.UpdateHandler handler : this.updateHandlers) {
            handler.reset();
        }
    }
}
