package com.zenvevia.amp.lib.weather;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The daily forecast, read with Gson from the weather service's JSON
 * ({"list":[{"dt":..,"temp":{"min":..,"max":..},"weather":[{"icon":..}]}]}).
 */
public class ForecastTO {

    private List<ForecastInfo> list;

    public List<ForecastInfo> getForecastInfo() {
        return list;
    }

    /** One day of the forecast. */
    public static class ForecastInfo {
        /** Seconds since the epoch. */
        private long dt;
        private Temp temp;
        private List<WeatherTO.Condition> weather;

        static class Temp {
            double min;
            double max;
        }

        /** The short week day name, for example "Mon". */
        public String getFormattedWeekDay() {
            return new SimpleDateFormat("EEE", Locale.getDefault()).format(new Date(dt * 1000L));
        }

        public int getMinTemperature() {
            return temp == null ? 0 : (int) Math.round(temp.min);
        }

        public int getMaxTemperature() {
            return temp == null ? 0 : (int) Math.round(temp.max);
        }

        public String getIcon() {
            return weather == null || weather.isEmpty() ? "" : weather.get(0).icon;
        }
    }
}
