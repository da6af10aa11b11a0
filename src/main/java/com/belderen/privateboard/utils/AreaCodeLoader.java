/*
 * Reads the country calling-code table from an asset JSON file with Gson and builds a new list,
 * owned by the caller, on every call. getInstance lazily creates one shared loader, and load is
 * another name for loadAreaCodes.
 */
package com.belderen.privateboard.utils;

import android.content.Context;

import com.belderen.privateboard.model.AreaCodeEnTity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

/**
 * 国际电话区号表，读自 assets/area_code.json
 */
public class AreaCodeLoader {
    private static final String FILE = "area_code.json";
    private static AreaCodeLoader instance;

    public static AreaCodeLoader getInstance() {
        if (instance == null) {
            instance = new AreaCodeLoader();
        }
        return instance;
    }

    /**
     * 区号列表；文件读不出时为空列表
     */
    public ArrayList<AreaCodeEnTity.DataBean> loadAreaCodes(Context context) {
        ArrayList<AreaCodeEnTity.DataBean> codes = new ArrayList<>();
        try {
            // The stream is read as UTF-8 and is closed in the finally block even if parsing
            // throws.
            Reader reader = new InputStreamReader(context.getAssets().open(FILE), "UTF-8");
            try {
                AreaCodeEnTity table = new Gson().fromJson(reader, AreaCodeEnTity.class);
                // A file that parses to nothing or lacks data yields the empty list rather than
                // null.
                if (table != null && table.getData() != null) {
                    codes.addAll(table.getData());
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            LogUtils.e("AreaCodeLoader", e.getMessage());
        }
        return codes;
    }

    public ArrayList<AreaCodeEnTity.DataBean> load(Context context) {
        return loadAreaCodes(context);
    }
}
