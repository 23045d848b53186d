/*
 * Drives the app's first screens through Robolectric: the splash's timed animations and hand-off
 * to the intro, the intro's start button, the rule that reopens the intro after more than ten
 * seconds away from home, and the data-binding mapper's lookup of each layout's binding. Each test
 * builds real activities and advances the main looper with idle from AppTestCase. It then reads
 * the screens the app asked to start through nextStarted, which consumes each request it returns,
 * so a test drains old requests before checking what one step started.
 */
package com.velrania.videorecovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.quavidor.recovery.DataBinderMapperImpl;
import com.velrania.videorecovery.view.activity.AppIntroActivity;
import com.velrania.videorecovery.view.activity.HomeActivity;
import com.velrania.videorecovery.view.activity.LauncherActivity;
import com.video.recovery.restore.deleted.videos.deletedvideorecovery.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class AppFlowTest extends AppTestCase {

    @Test
    public void splashAnimatesItsViewsInThenOpensTheIntroWhenNoAdLoads() {
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // At 400 ms the logo is still hidden and nothing has been started, so both the animations
        // and the hand-off run as delayed main-thread work, not during setup.
        idle(400);
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.iv_logo).getVisibility());
        assertNull(nextStarted());

        // 3400 ms in all: every view has been shown by now, and since AppTestCase turns ad fill
        // off, the splash goes on to the intro.
        idle(3000);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.iv_logo).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_app_name).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.tv_slogan).getVisibility());
        Intent intro = nextStarted();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
        // The default of true means this passes only if the splash puts back=false on the intent
        // itself.
        assertFalse(intro.getBooleanExtra("back", true));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aTapOnTheSplashButtonOpensTheIntroAtOnce() {
        LauncherActivity splash = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // A click needs no idle: the intro start request is already there when startNext reads it,
        // unlike the timed path above.
        splash.findViewById(R.id.btn_start).performClick();
        startNext(AppIntroActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void introStartOpensHomeUnlessItWasReopenedWithBack() {
        AppIntroActivity intro = Robolectric.buildActivity(AppIntroActivity.class).setup().get();
        // The handler is called with a null view, so the test relies on it not touching its
        // argument.
        intro.onStartClick(null);
        // 100 ms of looper time is run before the start of home is read.
        idle(100);
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // With back set to true the intro was reopened from home, and Start then only finishes it
        // and starts nothing.
        Intent back = new Intent(app, AppIntroActivity.class).putExtra("back", true);
        AppIntroActivity reopened = Robolectric.buildActivity(AppIntroActivity.class, back).setup().get();
        reopened.onStartClick(null);
        idle(100);
        assertTrue(reopened.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void comingBackAfterMoreThanTenSecondsReopensTheIntro() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        while (nextStarted() != null) ;

        // The drain loop above empties any start requests left by home's setup, so the checks
        // below see only what a resume starts.
        home.pause().stop();
        // Exactly 10000 ms away is not enough, since the limit is strictly more than ten seconds,
        // so this resume starts nothing.
        idle(10000);
        home.restart().resume();
        assertNull(nextStarted());

        home.pause().stop();
        // At 10001 ms, one past the limit, the resume reopens the intro with back set to true.
        idle(10001);
        home.restart().resume();
        Intent intro = nextStarted();
        assertEquals(AppIntroActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getBooleanExtra("back", false));
    }

    @Test
    public void theMapperBuildsEachScreensBindingFromItsRootTag() {
        // These are parallel arrays: layouts[i] must give a binding whose simple class name is
        // bindings[i], so a new layout needs its name added at the same index.
        int[] layouts = {R.layout.activity_category, R.layout.activity_file_list, R.layout.activity_help_intro,
                R.layout.activity_home, R.layout.activity_recovery_result, R.layout.activity_restore_result,
                R.layout.activity_scan, R.layout.activity_splash, R.layout.view_image, R.layout.view_title};
        String[] bindings = {"ActivityCategoryBinding", "ActivityFileListBinding", "ActivityHelpIntroBinding",
                "ActivityHomeBinding", "ActivityRecoveryResultBinding", "ActivityRestoreResultBinding",
                "ActivityScanBinding", "ActivitySplashBinding", "ViewImageBinding", "ViewTitleBinding"};
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // The views are inflated with no parent from a created launcher activity, and each root
        // keeps the layout tag that the mapper checks.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(LauncherActivity.class).create().get());
        for (int i = 0; i < layouts.length; i++) {
            View root = inflater.inflate(layouts[i], null);
            assertEquals(bindings[i], mapper.getDataBinder(null, root, layouts[i]).getClass().getSimpleName());
        }
    }

    @Test
    public void theMapperRefusesWrongTagsAndUnknownLayouts() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(app);
        // A layout the mapper does not know gives null before the tag is ever looked at, since
        // this untagged view does not throw here.
        assertNull(mapper.getDataBinder(null, view, R.layout.adapter_file_item));
        try {
            // A known layout with an untagged view throws a RuntimeException with exactly this
            // message.
            mapper.getDataBinder(null, view, R.layout.activity_home);
            fail("a view with no tag was bound");
        } catch (RuntimeException expected) {
            assertEquals("view must have a tag", expected.getMessage());
        }
        // A tag that belongs to another layout is refused with an IllegalArgumentException that
        // names the requested layout.
        view.setTag("layout/activity_scan_0");
        try {
            mapper.getDataBinder(null, view, R.layout.activity_home);
            fail("a wrong tag was bound");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("The tag for activity_home is invalid"));
        }
        // The View[] overload gives null for this layout, both for an empty array and for one
        // holding a tagged view.
        assertNull(mapper.getDataBinder(null, new View[0], R.layout.activity_home));
        assertNull(mapper.getDataBinder(null, new View[]{view}, R.layout.activity_home));
    }
}
