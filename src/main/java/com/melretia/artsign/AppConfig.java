/*
 * Central constants: the API base URL, which the artsign.base_url system property can override,
 * broadcast action names used to close activities, paths of local HTML pages under the artsign
 * directory, push credentials and the push and debug switches.
 */
package com.melretia.artsign;

public class AppConfig {
    public static final String BASE_URL = System.getProperty("artsign.base_url", "https://api.sample-host.example/");

    public static String getUrl(String cmd) {
        // This is plain concatenation, so getUrl("login") gives the base URL, which ends in a
        // slash, followed by login.
        return BASE_URL + cmd;
    }
    public static final String R_BORD ="com.melretia.artsign.re";
    public static final String EXIT_BORD ="com.melretia.artsign.ext";
    public static final String EXIT_WEB_BORD ="com.melretia.artsign.webext";
    public static final String IMG_DIR = "artsign";
    public static final String MAJOR_URL = IMG_DIR+"/major.html";
    public static final String USER_URL = IMG_DIR+"/user.html";
    public static final String LICENSE_URL = IMG_DIR+"/sign_in.html";
    public static final String INDEX_URL = IMG_DIR+"/index.html";

    public static String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    public static String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";
    public static boolean PUSH = true;
    public static boolean DEBUG =false;
}
