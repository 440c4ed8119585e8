/*
 * An entity that shows a scrolling credits image together with a menu of five buttons: Exit,
 * Licenses, Support, Website and a social link. show() installs the menu as a non-modal child
 * scene, restarts a 40-second timer and starts the scroll modifier on the image. Clicks, the timer
 * and exit() all go through handleAction, where id 0 stops the scroll, parks the image at y -2000,
 * hides the credits and resets the main menu state. loadAssets must run before the constructor,
 * because the image sprite is built from the static creditsTexture.
 */
package com.game.menu;

import android.content.Context;

import com.melberel.turkeyseason.MusicController;
import com.melberel.turkeyseason.ShootActivity;

public final class CreditsMenu extends com.a.a.v.Entity implements com.a.a.af.MenuScene.OnMenuItemClickListener
{
    private com.a.a.af.MenuScene menu;
    private OptionButton exitButton;
    private OptionButton licensesButton;
    private OptionButton twitterButton;
    private OptionButton supportButton;
    private OptionButton websiteButton;

    private com.a.a.x.MoveModifier scrollAction;

    private com.a.a.aj.Sprite scroller;

    private com.a.a.s.Timer timer;

    private boolean firstFrame = true;

    private static com.a.a.av.TextureRegion creditsTexture;
    private static com.a.a.at.TextureAtlas creditsAtlas;

    public CreditsMenu(float offsetX, float offsetY, com.a.a.n.Camera camera)
    {
        super(0.0f, 0.0f);

        // Starts off screen at y -2000; handleAction(0) puts it back here.
        this.scroller = new com.a.a.aj.Sprite(0.0f, -2000.0f, creditsTexture);

        this.scrollAction = new com.a.a.x.MoveModifier(50.0f + offsetX, 50.0f + offsetX);

        this.websiteButton = new OptionButton(4, Assets.buttonFont, "Website", com.a.a.be.HorizontalAlign.LEFT);
        // Buttons sit at x 600 − 2·offsetX and stack 80 apart from y 20 + offsetY; with offsetX 10
        // and offsetY 0, Website is at (580, 20).
        this.websiteButton.setPosition(600.0f - offsetX * 2.0f, 20.0f + offsetY);

        this.supportButton = new OptionButton(3, Assets.buttonFont, "Support", com.a.a.be.HorizontalAlign.LEFT);
        this.supportButton.setPosition(600.0f - offsetX * 2.0f, 100.0f + offsetY);

        this.twitterButton = new OptionButton(5, Assets.buttonFont, "Twitter", com.a.a.be.HorizontalAlign.LEFT);
        this.twitterButton.setPosition(600.0f - offsetX * 2.0f, 180.0f + offsetY);

        this.licensesButton = new OptionButton(1, Assets.buttonFont, "Licenses", com.a.a.be.HorizontalAlign.LEFT);
        this.licensesButton.setPosition(600.0f - offsetX * 2.0f, 260.0f + offsetY);

        this.exitButton = new OptionButton(0, Assets.buttonFont, "Exit", com.a.a.be.HorizontalAlign.LEFT);
        // Exit sits lower and further right, and moves up as offsetY grows.
        this.exitButton.setPosition(650.0f - offsetX * 2.0f, 400.0f - offsetY);

        this.menu = new com.a.a.af.MenuScene(camera);
        this.menu.addMenuItem(this.exitButton);
        this.menu.addMenuItem(this.licensesButton);
        this.menu.addMenuItem(this.supportButton);
        this.menu.addMenuItem(this.websiteButton);
        this.menu.addMenuItem(this.twitterButton);
        this.menu.setOnItemClickListener(this);
        this.menu.setListListener(new EmptyListListener());
        this.menu.layoutItems();
        this.menu.finishSetup();

        this.attachChild(this.scroller);

        // Closes the credits automatically after 40 seconds.
        this.timer = new com.a.a.s.Timer(40.0f, new com.a.a.s.TimerCallback()
        {
            @Override
            public void onTimePassed(com.a.a.s.Timer source)
            {
                // Timing out closes the credits in the same way as pressing Exit.
                handleAction(0);
            }
        });
    }

    /**
     * Maps ids to actions: 0 closes, 1 and 2 open bundled text files, and 3 to 5 open web pages.
     * Unknown ids do nothing.
     */
    private void handleAction(int id)
    {
        switch (id)
        {
            case 0:
                // Unregistering the scroll here means the next show() registers it afresh instead
                // of stacking a second copy.
                this.scroller.unregisterModifier(this.scrollAction);
                this.scroller.setPosition(0.0f, -2000.0f);
                ShootActivity.hideCredits();
                MenuScreen.resetState();
                break;

            case 3:
                ShootActivity.openUrl("http://www.examplestudio.example/contact");
                break;

            case 1:
                ShootActivity.openTextFile("shared/txt/open_source_licenses.txt");
                break;

            case 2:
                ShootActivity.openTextFile("shared/txt/privacy.txt");
                break;

            case 4:
                ShootActivity.openUrl("http://www.examplestudio.example");
                break;

            case 5:
                ShootActivity.openUrl("http://twitter.com/#!/ExampleStudio");
                break;
        }
    }

    public static void loadAssets(Context context, com.a.a.m.Engine engine)
    {
        // A 512×1024 atlas holds the single credits image at its origin and is loaded into the
        // engine's texture manager right away.
        creditsAtlas = new com.a.a.at.TextureAtlas(512, 1024, com.a.a.at.TextureOptions.f);
        creditsTexture = com.a.a.av.TextureRegionFactory.createFromAsset(creditsAtlas, context, "shared/gfx/ui/credits.png", 0, 0);
        engine.getTextureManager().load(creditsAtlas);
    }

    public void show(com.a.a.ad.Scene scene)
    {
        scene.setChildSceneNonModal(this.menu);
        // The timer is reset on every show call and is attached only on the first frame.
        this.timer.reset();

        // firstFrame keeps the timer from being registered twice as an update handler across
        // repeated shows.
        if (this.firstFrame)
        {
            this.registerUpdateHandler(this.timer);
            this.firstFrame = false;
        }

        this.scroller.registerModifier(this.scrollAction);
        // The reset after registering restarts the scroll from its beginning on each show.
        this.scrollAction.reset();
    }

    @Override
    public boolean onMenuItemClicked(com.a.a.ah.MenuItem item)
    {
        this.handleAction(item.getID());

        // The click sound plays after the action, including after Exit has hidden the credits.
        MusicController.playEffect(Assets.clickSound);

        return true;
    }

    /**
     * Closes the credits through the same path as the Exit button.
     */
    public void exit()
    {
        this.handleAction(0);
    }
}
