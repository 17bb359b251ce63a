/*
 * Holds the backend base address, read once at class load, and builds full image URLs from the
 * paths found in answers.
 */
package com.garsano.fangchanzhichuang.general.marco;

/**
 * Where the app finds its backend. The address is a setting (system property "fcz.base_url");
 * by default it is the backend stand-in on this machine.
 */
public class ApiConfig {

    public static String BASE_URL = System.getProperty("fcz.base_url", "http://localhost:8686/");

    /**
     * Full addresses stay as they are; a relative path is taken under BASE_URL.
     */
    public static String getImageUrl(String path) {
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Example: "/img/a.jpg" becomes BASE_URL + "img/a.jpg"; the leading slash is dropped
        // because the default address already ends with one.
        return BASE_URL + (path.startsWith("/") ? path.substring(1) : path);
    }
}
