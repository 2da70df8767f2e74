package com.melretia.artsign.utils;

import com.google.gson.Gson;

/**
 * The older version's JSON helper: the Gson that Personalization stores the login (Auth) with.
 */
public class Api {
    private static final Gson GSON = new Gson();

    public static Gson apiGson() {
        return GSON;
    }
}
