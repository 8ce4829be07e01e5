package com.evneto.tool.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads JSON files shipped in assets.
 */
public class GetJsonDataUtil {

    /**
     * Returns the whole assets file as UTF-8 text, line breaks included, or "" when it cannot be
     * read.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        AssetManager assets = context.getAssets();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(assets.open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append('\n');
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
