package com.belderen.privateboard.db;

import de.greenrobot.daogenerator.DaoGenerator;
import de.greenrobot.daogenerator.Entity;
import de.greenrobot.daogenerator.Schema;

public class MyDaoGenerator {

    /**
     * Declares the RecommendSecondClassifyListBean entity and its properties on the schema.
     */
    private static void addEntity(Schema schema) {
        //定义实体
        Entity recommendSecondClass = schema.addEntity("RecommendSecondClassifyListBean");
        //定义类和表中的属性
        recommendSecondClass.addStringProperty("secondClassifyName").primaryKey().notNull();
        recommendSecondClass.addStringProperty("secondClassifyId");
        recommendSecondClass.addStringProperty("secondClassifyIntro");
        recommendSecondClass.addStringProperty("secondClassifyPic");
        recommendSecondClass.addStringProperty("secondClassifyTrait");
        recommendSecondClass.addStringProperty("firstClassifyName");
        recommendSecondClass.addStringProperty("firstClassifyId");
        recommendSecondClass.addBooleanProperty("isSelected");
    }

    public static void main(String[] args) throws Exception {
        //定义生成数据表的版本，以及包名
        Schema schema = new Schema(10, "tempdb");
        addEntity(schema);
        //直接在AS的工程目录中生成
        try {
            // The output path is relative to the working directory, so main must be run from a
            // directory whose parent holds ShiDongHui_Android/app (the generator does not create
            // it). Failures are only printed, and main still returns normally.
            new DaoGenerator().generateAll(schema, "../ShiDongHui_Android/app/");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
