/*
 * Reads the country, province and city tree from an asset JSON file with Gson; each call reads the
 * file again and returns a new list that the caller owns.
 */
package com.belderen.privateboard.utils;

import android.content.Context;

import com.belderen.privateboard.model.CityListEntity;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * 国家、省、市三级地区表，读自 assets/city.json
 */
public class CityDataLoader {
    private static final String FILE = "city.json";

    /**
     * 国家列表（含省、市）；文件读不出时为空列表
     */
    public List<CityListEntity.DataBean> loadCityList(Context context) {
        List<CityListEntity.DataBean> countries = new ArrayList<>();
        try {
            // The stream is read as UTF-8, and the reader is closed in finally even when parsing
            // throws.
            Reader reader = new InputStreamReader(context.getAssets().open(FILE), "UTF-8");
            try {
                CityListEntity table = new Gson().fromJson(reader, CityListEntity.class);
                if (table != null && table.getData() != null) {
                    countries.addAll(table.getData());
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            LogUtils.e("CityDataLoader", e.getMessage());
        }
        return countries;
    }
}
