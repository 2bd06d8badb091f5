/*
 * Covers the weather feature, both end to end and in parts. The main test starts WeatherServer
 * with a places file and maps the weather and forecast paths to the value it returns. It then lets
 * bound services really run, opens screen 11, and checks the current conditions, the five-day
 * rows, layout on a 1080 by 1920 window, the first alert dialog, that a repeated alert is skipped,
 * the severe-weather screen, and the stop of WeatherAlertService. The other tests call
 * WeatherHelper.findAlert on hand-built XML and the seen-alert check of
 * WeatherActivityWeatherHelper directly.
 */
package com.zenvevia.amp.lib.weather;

import static com.zenvevia.amp.lib.FeatureServers.answers;
import static com.zenvevia.amp.lib.FeatureServers.idle;
import static com.zenvevia.amp.lib.FeatureServers.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvevia.amp.lib.FeatureServers;
import com.zenvevia.amp.lib.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import stubs.weather.WeatherServer;

/** The weather screen, the severe-weather alerts it listens for, and the NDFD alert parse. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @After
    public void stop() {
        FeatureServers.stop();
        WeatherServer.stop();
        // Only the first test sets this property. Clearing it keeps later tests from binding real
        // services.
        System.clearProperty("robolectric.bindRealServices");
    }

    private static Intent alert(String details) {
        // Builds the broadcast the screen listens for, with data alert:Warning and phenomena
        // Flood, so two alerts built here differ only in their details.
        return new Intent(WeatherHelper.ACTION_WEATHER_ALERT, Uri.parse("alert:Warning"))
                .putExtra(WeatherHelper.EXTRA_PHENOMENA, "Flood").putExtra(WeatherHelper.EXTRA_DETAILS, details);
    }


    @Test
    public void weatherScreenStartsAlertsAndShowsEachNewAlertOnce() throws Exception {
        // the weather and NDFD hosts follow amp.server, which hands them on to the weather stand-in;
        // a service that is bound is created, as on a device
        int places = WeatherServer.start("src/test/resources/com/zenvevia/amp/lib/weather/places.json", 0);
        answers.put("/data/2.5/", places);
        answers.put("/forecasts/", places);
        System.setProperty("robolectric.bindRealServices", "true");
        FeatureServers.start("features.json");
        // Clears dialogs left by earlier tests so getLatestAlertDialog below sees only this
        // screen's.
        ShadowAlertDialog.reset();
        ActivityController<Activity> screen = FeatureServers.screen(11);
        Activity weather = screen.get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        // the current conditions and the five days of the item's place, each row with its texts
        TextView place = weather.findViewById(R.id.locationName);
        assertTrue(waitFor(() -> "Harbor City".equals(place.getText().toString())));
        assertEquals("Clear", ((TextView) weather.findViewById(R.id.currentWeather)).getText().toString());
        // The degree sign is stripped before parsing. The current temperature must lie within
        // today's range of 50 to 68, as shown in row one.
        int now = Integer.parseInt(((TextView) weather.findViewById(R.id.currentTemperature)).getText().toString().replace("\u00B0", ""));
        assertTrue(String.valueOf(now), now >= 50 && now <= 68);
        ViewGroup dayFive = weather.findViewById(R.id.dayFiveForecast);
        assertTrue(waitFor(() -> "53\u00B0/41\u00B0".equals(((TextView) dayFive.findViewById(R.id.highLowTemps)).getText().toString())));
        ViewGroup dayOne = weather.findViewById(R.id.dayOneForecast);
        TextView today = dayOne.findViewById(R.id.dayOfWeek);
        // Row one is labelled with today's short weekday in the default locale, so this check
        // follows the clock of the test run.
        assertEquals(new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date()), today.getText().toString());
        assertEquals("68\u00B0/50\u00B0", ((TextView) dayOne.findViewById(R.id.highLowTemps)).getText().toString());
        // Measures and lays out at exactly 1080 by 1920 so the positions below exist.
        weather.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        weather.getWindow().getDecorView().layout(0, 0, 1080, 1920);
        // the last row is drawn on the screen, not pushed below it
        TextView lastRow = dayFive.findViewById(R.id.dayOfWeek);
        int[] at = new int[2];
        lastRow.getLocationInWindow(at);
        // at[1] is the row's top in the window, and top plus height must not pass 1920.
        assertTrue(at[1] + "", lastRow.isShown() && lastRow.getHeight() > 0 && at[1] + lastRow.getHeight() <= 1920);
        // The first day's icon must have been set.
        assertTrue(((ImageView) dayOne.findViewById(R.id.icon)).getDrawable() != null);
        // the alert service that the screen binds polls the NDFD stand-in, and the screen shows its alert
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "Flood: Warning".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()))));
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // the same alert again shows nothing new
        ShadowAlertDialog.reset();
        // This alert has the same data, phenomena and details as the one already shown, so no new
        // dialog may appear.
        weather.sendBroadcast(alert("River over its banks"));
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Confirming the first dialog must start SevereWeatherActivity, with an intent that
        // carries the alert's details.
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
        // Started without an intent, the severe screen has no alert and shows No alerts.
        Activity none = Robolectric.buildActivity(SevereWeatherActivity.class).setup().get();
        assertEquals("No alerts", ((TextView) none.findViewById(R.id.alerts_calc_main)).getText().toString());
    }

    @Test
    public void findAlertTakesTheFirstHazardAndTheTextOfEachPage() throws Exception {
        answers.put("/hazard1", "<html><pre>Flood warning</pre> until <pre> 6 PM</pre></html>");
        FeatureServers.start("features.json");
        // The hazard URLs point at the served hazard1 page through the amp.server property.
        String base = System.getProperty("amp.server");
        String ndfd = "<dwml><data><parameters><hazards>"
                + "<hazard-conditions><hazard phenomena=\"Flood\" significance=\"Warning\"><hazardTextURL>" + base + "hazard1</hazardTextURL></hazard>"
                + "<hazard phenomena=\"Wind\" significance=\"Advisory\"><hazardTextURL>" + base + "hazard1</hazardTextURL></hazard>"
                + "</hazard-conditions></hazards></parameters></data></dwml>";
        // Both hazards link the same page. The result takes the first hazard's phenomena and
        // significance, so Wind and Advisory are ignored.
        Intent found = new WeatherHelper().findAlert(ndfd);
        assertEquals("alert:Warning", found.getDataString());
        assertEquals("Flood", found.getStringExtra(WeatherHelper.EXTRA_PHENOMENA));
        // a page shared by several hazards is read once
        assertEquals("Flood warning 6 PM", found.getStringExtra(WeatherHelper.EXTRA_DETAILS));
        // XML with no hazards gives null.
        assertNull(new WeatherHelper().findAlert("<dwml><data/></dwml>"));
        // The shared page is fetched only once even though two hazards link it.
        assertTrue(FeatureServers.requests.stream().filter(r -> r.startsWith("GET /hazard1")).count() == 1);
    }

    @Test
    public void aHazardPageWhosePreIsNotClosedStillGivesTheAlert() throws Exception {
        // Here the pre is ended only by the closing html tag.
        answers.put("/hazard2", "<html><pre>Flood warning</html>");
        FeatureServers.serve("features.json");
        String ndfd = "<dwml><data><parameters><hazards><hazard-conditions>"
                + "<hazard phenomena=\"Flood\" significance=\"Warning\"><hazardTextURL>" + System.getProperty("amp.server") + "hazard2</hazardTextURL></hazard>"
                + "</hazard-conditions></hazards></parameters></data></dwml>";
        // The alert is still found; only its data is checked.
        assertEquals("alert:Warning", new WeatherHelper().findAlert(ndfd).getDataString());
    }

    @Test
    public void theSameAlertWithChangedDetailsIsANewAlert() {
        // Records first as the last alert seen. An alert with the same data but longer details
        // must then count as new, so details are part of the comparison.
        WeatherFragment.WeatherActivityWeatherHelper seen = new WeatherFragment.WeatherActivityWeatherHelper();
        Intent first = alert("River over its banks");
        seen.setLastAlert(first.getData(), first.getStringExtra(WeatherHelper.EXTRA_DETAILS), first);
        assertTrue(seen.isNewWeatherAlert(alert("River over its banks, roads closed")));
    }
}
