/*
 * Holds the current weather read from the service's JSON and fills in what is missing: without a
 * main block the temperature is 0, and with a null or empty condition list the condition and icon
 * are empty strings; otherwise the first condition is used.
 */
package com.zenvevia.amp.lib.weather;

import java.util.List;

/**
 * The current weather, read with Gson from the weather service's JSON
 * ({"name":..,"main":{"temp":..},"weather":[{"main":..,"icon":..}]}).
 */
public class WeatherTO {

    private String name;
    private Main main;
    private List<Condition> weather;

    static class Main {
        double temp;
    }

    static class Condition {
        String main;
        String icon;
    }

    public String getName() {
        return name;
    }

    public int getCurrentTemperature() {
        // Math.round rounds halves up, so 21.5 gives 22 and -2.5 gives -2.
        return main == null ? 0 : (int) Math.round(main.temp);
    }

    public String getCurrentWeather() {
        return weather == null || weather.isEmpty() ? "" : weather.get(0).main;
    }

    public String getIcon() {
        return weather == null || weather.isEmpty() ? "" : weather.get(0).icon;
    }
}
