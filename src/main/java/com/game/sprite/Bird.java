/*
 * Base for pooled, touchable bird sprites that share static assets, sounds, scene, tick counter
 * and random source across all instances. loadAssets must run before any bird is built, because
 * the constructor copies its texture and adds the bird to the instances list it creates. start
 * places a bird's body on a scene layer and registers it for touch; onTouched either ends the bird
 * or sends it into a jump arc, which onUpdate advances until it lands. Landing starts a settle
 * tween and a two-second timer that calls scheduleReset. scheduleReset posts finishTask to the
 * engine, which undoes start and hands the bird back through ShootGame.addToHunt.
 */
package com.game.sprite;

import android.content.Context;

import com.game.engine.audio.SoundClip;
import com.game.engine.audio.SoundLoader;
import com.game.engine.core.GameEngine;
import com.game.engine.ease.FallEase;
import com.game.engine.ease.RiseEase;
import com.game.engine.ease.SettleEase;
import com.game.engine.ease.SwingEase;
import com.almevia.effects.FeatherEffect;
import com.almevia.effects.PoofEffect;
import com.almevia.effects.SmokeEffect;
import com.game.engine.entity.BaseSprite;
import com.game.engine.image.ImageSheet;
import com.game.engine.input.TouchInput;
import com.game.engine.math.Geometry;
import com.game.engine.region.RegionFactory;
import com.game.engine.region.TiledRegion;
import com.game.engine.timer.DelayTimer;
import com.game.engine.timer.TimerCallback;
import com.game.engine.touch.TouchGroup;
import com.game.engine.touch.TouchTarget;
import com.game.engine.touch.TouchUtils;
import com.game.engine.tween.EasedTween;
import com.game.engine.tween.MoveTween;
import com.game.engine.tween.Tween;
import com.melberel.turkeyseason.PlayerStats;
import com.melberel.turkeyseason.ShootGame;
import com.melberel.turkeyseason.SpriteLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public abstract class Bird extends BaseSprite implements TouchTarget {

    public static SoundClip cookedSound;
    /**
     * Per-frame milliseconds; setAnimationState state 0 reads only the first entry, giving 100 /
     * 1000 = 0.1 s per bob leg.
     */
    protected static final long[] runDurations = new long[] { 100L, 100L, 100L, 100L };
    private static TiledRegion texture;
    /**
     * minTimeLimit, timeLimitSpan and timeLimitStep are computed once in loadAssets and shared by
     * buildSegments and currentSegment.
     */
    protected static float minTimeLimit;
    protected static float timeLimitSpan;
    private static float timeLimitStep;
    /**
     * State 1 of setAnimationState uses 2 * 90 / 1000 = 0.18 s per swing leg from the first entry.
     */
    protected static final long[] flyDurations = new long[] { 90L, 90L, 90L, 90L };
    protected static final int[] flyFrames = new int[] { 5, 6, 7, 6 };
    protected static final int[] runFrames = new int[] { 1, 2, 3, 4 };
    /**
     * Shared by every bird and overwritten by each start call, so finishTask, onTouched and
     * onUpdate all act on the scene most recently passed to start.
     */
    protected static com.a.a.ad.Scene scene;
    private static GameEngine engine;
    /**
     * Bumped once per start; each bird records the value before the bump in startTick.
     */
    protected static long tick = 0L;
    /**
     * Holds every bird ever constructed, active or not; resetActive walks it.
     */
    private static ArrayList instances;
    protected static Random random;
    protected static SoundClip whack0Sound;
    protected static SoundClip whack1Sound;
    protected static SoundClip running0Sound;
    protected static SoundClip running1Sound;
    protected static SoundClip cartwheel0Sound;
    protected static SoundClip cartwheel1Sound;
    protected static SoundClip flying0Sound;
    protected static SoundClip flying1Sound;
    protected static SoundClip jetpack0Sound;
    protected static SoundClip hit0Sound;
    protected static SoundClip hit1Sound;
    protected static SoundClip hit2Sound;
    protected static SoundClip hit3Sound;
    /**
     * Built in loadAssets from the four hit clips; onTouched picks one with random.nextInt(4).
     */
    protected static SoundClip[] hitSounds;
    /**
     * Group that carries the sprite; positions, touch targeting and hit effects all read the
     * body's coordinates rather than the sprite's own.
     */
    protected TouchGroup body;
    /**
     * Index of the scene layer that start adds the body to and finishTask removes it from.
     */
    protected int layer = 1;
    protected float startX;
    protected float startY;
    protected float endX;
    protected float endY;
    protected float baseDuration;
    /**
     * Divides the fall rate in onUpdate and drops by 50 per second during a jump; finishTask
     * restores the starting 25.
     */
    protected float verticalSpeed = 25.0f;
    protected long startTick = 0L;
    protected float frameRate = 24.0f;
    protected MoveTween riseTween;
    protected MoveTween fallTween;
    protected MoveTween pathTween;
    /**
     * One hundred prebuilt tweens, filled by buildSegments and chosen by currentSegment.
     */
    protected MoveTween[] segments;
    protected boolean jumping = false;
    /**
     * True until the bird is hit; scheduleReset banks the streak only while this is still true.
     */
    protected boolean hittable = true;
    /**
     * When false, a hit hides and resets the bird instead of possibly jumping.
     */
    protected boolean bounces = true;
    protected float jumpDrift = 0.0f;
    protected com.a.a.p.UpdateHandler motionHandler;
    protected com.a.a.p.UpdateHandler smokeFollower;
    protected com.a.a.s.Timer bonusTimer;
    protected SoundClip moveSound;
    protected FeatherEffect feathers;
    protected SmokeEffect smoke;
    /**
     * When true, start does not begin the rise and fall loop.
     */
    protected boolean locked = false;
    /**
     * Chooses which bob tween swapAnimations adds next; start seeds it as the inverse of reversed.
     */
    protected boolean flipped = false;
    protected boolean reversed = false;
    // The bird's own region copy, under the name each hunt mirrors the bird through.
    protected TiledRegion graphic;
    /**
     * The private constructor points this and animator at the same region object as graphic.
     */
    protected TiledRegion collider;
    protected TiledRegion animator;
    /**
     * True from the end of start until finishTask completes; finishTask and resetActive act only
     * on active birds.
     */
    private boolean active = false;
    /**
     * True only while landingTimer is registered with the scene, so finishTask unregisters it only
     * when needed.
     */
    private boolean grounded;
    private PoofEffect burst;
    private DelayTimer landingTimer;
    private Tween.Listener listener;
    private EasedTween landingTween;
    private Runnable finishTask;
    private static SoundClip hiscoreSound;

    /**
     * Needs loadAssets to have run, since texture and instances are set there.
     */
    public Bird() {
        this( texture.copy() );
        Bird.instances.add( this );
        this.body = new TouchGroup();
        this.body.attach( this );
        Bird.random = new Random();
        this.burst = new PoofEffect();
        this.feathers = new FeatherEffect();
        // After the bird lands, this fires once two seconds have passed and sends the bird back
        // through scheduleReset.
        this.landingTimer = new DelayTimer( 2.0f, new TimerCallback() {
            @Override
            public final void onElapsed( final DelayTimer pTimerHandler ) {
                Bird.this.scheduleReset();
            }
        } );
        // Each finished bob tween starts the opposite one, which makes riseTween and fallTween
        // loop.
        this.listener = new Tween.Listener() {
            @Override
            public final void onFinished() {
                Bird.this.swapAnimations();
            }
        };
        // Added to the bird each time it lands; reset first so it can be replayed on a reused
        // bird.
        this.landingTween = new EasedTween( SettleEase.getInstance() );
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        this.setBlend( GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA );
        // Runs when the engine processes the post from scheduleReset. A bird already inactive only
        // triggers TouchUtils.onStaleRelease, so a second post for the same bird does not tear it
        // down twice.
        this.finishTask = new Runnable() {
            @Override
            public final void run() {
                if ( !Bird.this.active ) {
                    TouchUtils.onStaleRelease();
                }
                else {
                    Bird.this.clearTweens();
                    Bird.scene.getLayer( Bird.this.layer ).removeChild( Bird.this.body );
                    Bird.scene.unregisterTouchArea( Bird.this );
                    // landingTimer is registered only on landing, so it is removed only when
                    // grounded says it was added.
                    if ( Bird.this.grounded ) {
                        Bird.this.grounded = false;
                        Bird.scene.unregisterUpdateHandler( Bird.this.landingTimer );
                    }
                    if ( Bird.this.motionHandler != null ) {
                        Bird.this.detachDecoration( Bird.this.motionHandler );
                    }
                    if ( Bird.this.smokeFollower != null ) {
                        Bird.this.detachDecoration( Bird.this.smokeFollower );
                    }
                    if ( Bird.this.smoke != null ) {
                        Bird.this.smoke.stop();
                    }
                    if ( Bird.this.bonusTimer != null ) {
                        Bird.this.unregisterUpdateHandler( Bird.this.bonusTimer );
                    }
                    // Restores the values a fresh bird starts with so the pooled instance can be
                    // started again.
                    Bird.this.body.setPosition( 0.0f, 0.0f );
                    Bird.this.verticalSpeed = 25.0f;
                    Bird.this.jumping = false;
                    Bird.this.hittable = true;
                    // Clearing active comes after the hand-back; the whole teardown runs while the
                    // bird still counts as active.
                    ShootGame.addToHunt( Bird.this );
                    Bird.this.active = false;
                }
            }
        };
    }

    /**
     * A single region object serves as the sprite texture and as graphic, collider and animator.
     */
    private Bird( final TiledRegion pTextureRegion ) {
        super( 0.0f, 0.0f, pTextureRegion, (byte) 0 );
        this.graphic = this.collider = this.animator = pTextureRegion;
    }

    public static void loadAssets( final Context pContext, final GameEngine pEngine, final ImageSheet assets ) {
        Bird.engine = pEngine;
        Bird.texture = RegionFactory.createTiled( assets, pContext, "shared/gfx/turkey.png", 0, 512, 4, 4 );
        // The texture manager loads the sheet right after the tiled region is cut from it, before
        // the region is shared with SpriteRegions.
        Bird.engine.getTextureManager().load( assets );
        SpriteRegions.setRegion( Bird.texture );
        PoofEffect.load( pContext, pEngine, assets );
        FeatherEffect.load( pContext, pEngine, assets );
        SmokeEffect.load( pContext, pEngine, assets );
        // If any load throws, the stack trace is printed and every sound after that one stays
        // unassigned; hitSounds is built either way.
        try {
            Bird.whack0Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/whack0.ogg" );
            Bird.whack1Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/whack1.ogg" );
            Bird.running0Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/running0.ogg" );
            Bird.running1Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/running1.ogg" );
            Bird.cartwheel0Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/cartwheel0.ogg" );
            Bird.cartwheel1Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/cartwheel1.ogg" );
            Bird.flying0Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/flying0.ogg" );
            Bird.flying1Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/flying1.ogg" );
            Bird.jetpack0Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/jetpack0.ogg" );
            Bird.cookedSound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/cooked.ogg" );
            Bird.hiscoreSound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/hiscore.ogg" );
            Bird.hit0Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/hit0.ogg" );
            Bird.hit1Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/hit1.ogg" );
            Bird.hit2Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/hit2.ogg" );
            Bird.hit3Sound = SoundLoader.fromAsset( pEngine.getSoundManager(), pContext, "shared/sound/turkey/hit3.ogg" );
        }
        catch ( IllegalStateException e ) {
            e.printStackTrace();
        }
        catch ( IOException e ) {
            e.printStackTrace();
        }
        Bird.hitSounds = new SoundClip[] { Bird.hit0Sound, Bird.hit1Sound, Bird.hit2Sound, Bird.hit3Sound };
        // timeLimitSpan runs from minTimeLimit to the far spawn factor plus the perception bonus.
        // timeLimitStep splits it into the 100 slots that buildSegments and currentSegment use; for
        // example, a span of 200 gives a step of 2.
        Bird.minTimeLimit = ShootGame.spawnFactor( 100 );
        Bird.timeLimitSpan = ShootGame.spawnFactor( 30 ) + PlayerStats.calcPerceptionBonus( 30 ) - Bird.minTimeLimit;
        Bird.timeLimitStep = Bird.timeLimitSpan / 100.0f;
        // Created here rather than at declaration, so constructing a bird before loadAssets has
        // nowhere to register.
        Bird.instances = new ArrayList( 200 );
    }

    /**
     * Hit test: within 64 units of the given centre, plus half the spread range.
     */
    public static boolean isWithinReach( final float pX, final float pY, final float pCenterX, final float pCenterY ) {
        final float distance = Geometry.distance( pX, pY, pCenterX, pCenterY );
        // With spreadRange 40, for example, a touch counts within 64 + 20 = 84 units of the
        // centre.
        return distance <= 64.0f + ShootGame.spreadRange / 2.0f;
    }

    public static void playHiscore() {
        SpriteLayout.playAt( Bird.hiscoreSound, 400.0f, 0.6f );
    }

    /**
     * Only schedules the resets; each bird stays active until its posted finishTask runs.
     */
    public static void resetActive() {
        final Iterator iterator = Bird.instances.iterator();
        while ( iterator.hasNext() ) {
            final Bird bird = (Bird)iterator.next();
            if ( bird.active ) {
                bird.scheduleReset();
            }
        }
    }

    /**
     * Touch release routes into the same deferred reset as every other exit.
     */
    @Override
    public final void release() {
        this.scheduleReset();
    }

    /**
     * Activates a pooled bird: shows it, adds its body to its layer, registers it for touch and
     * marks it active at (pX, pY).
     */
    protected final void start( final float pX, final float pY, final com.a.a.ad.Scene pScene ) {
        this.setAlpha( 1.0f );
        this.setShown( true );
        // The first bird started records 0 and leaves tick at 1.
        this.startTick = Bird.tick;
        Bird.scene = pScene;
        pScene.getLayer( this.layer ).addChild( this.body );
        this.body.setPosition( pX, pY );
        Bird.scene.registerTouchArea( this );
        ++Bird.tick;
        if ( this.moveSound != null ) {
            SpriteLayout.playAt( this.moveSound, pX, 1.0f );
        }
        // With reversed true, flipped starts false, so swapAnimations adds riseTween first and
        // sets flipped to true; the tween listener then keeps alternating.
        if ( this.riseTween != null && !this.locked ) {
            this.flipped = !this.reversed;
            this.swapAnimations();
        }
        // Gives the body this bird as its target only when the body reports it needs one.
        if ( this.body.needsTarget() ) {
            this.body.setTarget( this );
        }
        this.active = true;
    }

    /**
     * Starts the knock-back arc. Near either screen edge the bird drifts inward, at 1.5 times its
     * distance past the margin. At x = 100 the drift is (180 - 100) * 1.5 = 120 per second to the
     * right; at x = 600 it is (520 - 600) * 1.5 = -120. Between 180 and 520 there is no drift.
     */
    protected void jump( final float pX, final com.a.a.ad.Scene pScene ) {
        this.jumping = true;
        // Body motion stops first so the arc in onUpdate is the only thing moving the body.
        this.body.stopMotion();
        if ( pX > 520.0f ) {
            this.jumpDrift = ( 520.0f - pX ) * 1.5f;
        }
        else if ( pX < 180.0f ) {
            this.jumpDrift = ( 180.0f - pX ) * 1.5f;
        }
        else {
            this.jumpDrift = 0.0f;
        }
        SpriteLayout.playAt( Bird.cookedSound, pX, 1.0f );
    }

    @Override
    public void onSignal( final int pIndex ) {
    }

    /**
     * Prebuilds 100 tweens across the spawn span, one per timeLimitStep slot, so currentSegment can
     * index them without allocating.
     */
    protected final void buildSegments( final com.a.a.x.f.ModifierFinishListener pListener ) {
        this.segments = new MoveTween[100];
        for ( int index = 0; index < 100; ++index ) {
            // Index 0 gives minTimeLimit and index 99 gives minTimeLimit plus 99 percent of the
            // span; each duration is baseDuration times that limit, so baseDuration and the start
            // and end points must be set before this runs.
            final float timeLimit = Bird.minTimeLimit + Bird.timeLimitStep * index;
            this.segments[index] = new MoveTween( this.baseDuration * timeLimit, this.startX, this.endX, this.startY, this.endY, pListener );
        }
    }

    @Override
    public boolean contains( final float pX, final float pY ) {
        // The hit centre sits 64 units times the body's scale right of and below the combined body
        // and sprite position; at scale 1 that is 64 units each way.
        return Bird.isWithinReach( pX, pY, this.body.getX() + this.getX() + this.body.getScaleX() * 64.0f, this.body.getY() + this.getY() + this.body.getScaleY() * 64.0f );
    }

    @Override
    public final boolean onTouched( final TouchInput pEvent ) {
        if ( ShootGame.hasAmmo() ) {
            // First tap on a hittable bird outside the collect zone: counts streak and combo,
            // plays a random hit sound, spawns both effects and stops all motion.
            if ( pEvent.isDown() && this.hittable && !this.isInCollectZone() ) {
                ++ShootGame.streak;
                if ( this.moveSound != null ) {
                    this.moveSound.stop();
                }
                ShootGame.shotBonus = true;
                ++ShootGame.combo;
                this.body.halt();
                SpriteLayout.playAt( Bird.hitSounds[Bird.random.nextInt( 4 )], this.body.getX(), 1.0f );
                this.burst.spawn( this.body.getX(), this.body.getY(), Bird.scene );
                this.feathers.spawn( this.body.getX(), this.body.getY(), Bird.scene );
                this.body.clearTarget();
                this.haltAnimation();
                this.clearTweens();
                this.body.clearTweens();
                this.hittable = false;
                this.setTile( 15 );
                // Non-bouncing birds vanish and reset; a bouncing bird jumps on about one tap in
                // five (nextFloat below 0.2) and otherwise resets.
                if ( !this.bounces ) {
                    this.setShown( false );
                    this.scheduleReset();
                }
                else if ( Bird.random.nextFloat() < 0.2f ) {
                    this.jump( this.body.getX(), Bird.scene );
                }
                else {
                    this.scheduleReset();
                }
                this.showFloatingText();
            }
            else if ( pEvent.isDown() && !this.isInCollectZone() && this.isShown() ) {
                ++ShootGame.streak;
                ShootGame.shotBonus = true;
                this.burst.spawn( this.body.getX(), this.body.getY(), Bird.scene );
                this.jumping = false;
                this.setShown( false );
                ShootGame.addScore( this.body.getX(), this.body.getY(), 0, "Yum!" );
            }
        }
        return false;
    }

    /**
     * Both bob tweens are reset and the bird's tweens cleared before the chosen one is added, so
     * only one runs at a time; riseTween and fallTween must already be set.
     */
    protected final void swapAnimations() {
        if ( this.flipped ) {
            this.riseTween.reset();
            this.fallTween.reset();
            this.clearTweens();
            this.addTween( this.fallTween );
        }
        else {
            this.fallTween.reset();
            this.riseTween.reset();
            this.clearTweens();
            this.addTween( this.riseTween );
        }
        this.flipped = !this.flipped;
    }

    @Override
    protected final void onUpdate( final float pSecondsElapsed ) {
        super.onUpdate( pSecondsElapsed );
        if ( this.jumping ) {
            // Falls at 500 divided by half the vertical speed, floored at 1. At speed 25 that is
            // 500 / 12.5 = 40 units per second; speed reaches 2 after 0.46 s, and from then on the
            // divisor stays at 1, giving 500 units per second.
            this.body.setPosition( this.body.getX() + this.jumpDrift * pSecondsElapsed, this.body.getY() + 500.0f * pSecondsElapsed / Math.max( this.verticalSpeed * 0.5f, 1.0f ) );
            this.verticalSpeed -= 50.0f * pSecondsElapsed;
            // Past 360 the body is clamped to 360, the settle tween and two-second landing timer
            // start, and the jump ends.
            if ( this.body.getY() > 360.0f ) {
                this.grounded = true;
                this.body.setPosition( this.body.getX(), 360.0f );
                this.landingTween.reset();
                this.landingTimer.reset();
                this.addTween( this.landingTween );
                Bird.scene.registerUpdateHandler( this.landingTimer );
                this.jumping = false;
            }
        }
    }

    /**
     * State 0 is a small 4-unit hop, state 1 a 15-unit swing with each leg lasting twice
     * flyDurations[0], and state 2 a 400-unit rise and fall. Any other state leaves riseTween and
     * fallTween unchanged.
     */
    protected final void setAnimationState( final int pState ) {
        switch ( pState ) {
            case 0: {
                this.riseTween = new MoveTween( Bird.runDurations[0] / 1000.0f, 0.0f, 0.0f, 0.0f, -4.0f, this.listener, RiseEase.getInstance() );
                this.fallTween = new MoveTween( Bird.runDurations[0] / 1000.0f, 0.0f, 0.0f, -4.0f, 0.0f, this.listener, FallEase.getInstance() );
                this.reversed = true;
                break;
            }
            case 1: {
                this.riseTween = new MoveTween( 2.0f * Bird.flyDurations[0] / 1000.0f, 0.0f, 0.0f, 0.0f, -15.0f, this.listener, SwingEase.getInstance() );
                this.fallTween = new MoveTween( 2.0f * Bird.flyDurations[0] / 1000.0f, 0.0f, 0.0f, -15.0f, 0.0f, this.listener, SwingEase.getInstance() );
                this.reversed = false;
                break;
            }
            case 2: {
                // State 2 leaves reversed at whatever value it already had.
                this.riseTween = new MoveTween( 0.5f, 0.0f, 0.0f, 0.0f, -400.0f, this.listener, RiseEase.getInstance() );
                this.fallTween = new MoveTween( 0.5f, 0.0f, 0.0f, -400.0f, 0.0f, this.listener, FallEase.getInstance() );
                break;
            }
        }
    }

    /**
     * Teardown is posted to the engine instead of run inline; a bird reset while still hittable
     * was never hit, and its streak is banked.
     */
    public final void scheduleReset() {
        if ( this.hittable ) {
            ShootGame.bankStreak();
        }
        Bird.engine.post( this.finishTask );
    }

    /**
     * Default scoring for a hit: 1 point with empty text at the body position.
     */
    protected void showFloatingText() {
        ShootGame.addScore( this.body.getX(), this.body.getY(), 1, "" );
    }

    protected boolean isInCollectZone() {
        boolean inZone;
        // The zone needs x above 545, x + 128 below 745 (so x below 617) and y above 330; x = 600
        // with y = 340 is inside, x = 620 is not. Each call that finds the bird inside calls
        // TouchUtils.onCollectZone.
        if ( this.body.getX() > 545.0f && this.body.getX() + 128.0f < 745.0f && this.body.getY() > 330.0f ) {
            TouchUtils.onCollectZone();
            inZone = true;
        }
        else {
            inZone = false;
        }
        return inZone;
    }

    protected final MoveTween currentSegment() {
        // For example, with minTimeLimit 10, step 2 and timeLimit 31: (31 - 10) / 2 = 10.5 rounds
        // to 11, which goes through TouchUtils.clampIndex before indexing. buildSegments must have
        // run first.
        return this.segments[TouchUtils.clampIndex( Math.round( ( ShootGame.timeLimit - Bird.minTimeLimit ) / Bird.timeLimitStep ) )];
    }
}
