package com.zenvevia.amp.lib.weather;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

/** J40: the weather screen, the severe-weather alerts it listens for, and the NDFD alert parse. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @After
    public void stop() {
        FeatureServers.stop();
    }

    private static Intent alert(String details) {
        return new Intent(WeatherHelper.ACTION_WEATHER_ALERT, Uri.parse("alert:Warning"))
                .putExtra(WeatherHelper.EXTRA_PHENOMENA, "Flood").putExtra(WeatherHelper.EXTRA_DETAILS, details);
    }

    @Test
    public void weatherScreenStartsAlertsAndShowsEachNewAlertOnce() throws Exception {
        FeatureServers.start("features.json");
        ActivityController<Activity> screen = FeatureServers.screen(11);
        Activity weather = screen.get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        ShadowAlertDialog.reset();
        weather.sendBroadcast(alert("River over its banks"));
        idle();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Flood: Warning", shadowOf(shown).getMessage().toString());
        // the same alert again shows nothing new
        ShadowAlertDialog.reset();
        weather.sendBroadcast(alert("River over its banks"));
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent next = shadowOf(weather).getNextStartedActivity();
        assertEquals(SevereWeatherActivity.class.getName(), next.getComponent().getClassName());
        Activity severe = Robolectric.buildActivity(SevereWeatherActivity.class, next).setup().get();
        assertEquals("River over its banks", ((TextView) severe.findViewById(R.id.alerts_calc_main)).getText().toString());
        // with DisplayWeatherAlertPrompts, leaving the screen stops the alert service it asked for
        // (its host activity turns the binding itself down)
        screen.pause().stop();
        assertEquals(WeatherAlertService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        Activity none = Robolectric.buildActivity(SevereWeatherActivity.class).setup().get();
        assertEquals("No alerts", ((TextView) none.findViewById(R.id.alerts_calc_main)).getText().toString());
    }

    @Test
    public void findAlertTakesTheFirstHazardAndTheTextOfEachPage() throws Exception {
        answers.put("/hazard1", "<html><pre>Flood warning</pre> until <pre> 6 PM</pre></html>");
        FeatureServers.start("features.json");
        String base = System.getProperty("amp.server");
        String ndfd = "<dwml><data><parameters><hazards>"
                + "<hazard-conditions><hazard phenomena=\"Flood\" significance=\"Warning\"><hazardTextURL>" + base + "hazard1</hazardTextURL></hazard>"
                + "<hazard phenomena=\"Wind\" significance=\"Advisory\"><hazardTextURL>" + base + "hazard1</hazardTextURL></hazard>"
                + "</hazard-conditions></hazards></parameters></data></dwml>";
        Intent found = new WeatherHelper().findAlert(ndfd);
        assertEquals("alert:Warning", found.getDataString());
        assertEquals("Flood", found.getStringExtra(WeatherHelper.EXTRA_PHENOMENA));
        // a page shared by several hazards is read once
        assertEquals("Flood warning 6 PM", found.getStringExtra(WeatherHelper.EXTRA_DETAILS));
        assertNull(new WeatherHelper().findAlert("<dwml><data/></dwml>"));
        assertTrue(FeatureServers.requests.stream().filter(r -> r.startsWith("GET /hazard1")).count() == 1);
    }
}
