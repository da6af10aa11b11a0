package com.belderen.privateboard.db;

import de.greenrobot.daogenerator.b;
import de.greenrobot.daogenerator.d;
import de.greenrobot.daogenerator.j;

public class MyDaoGenerator {

    /**
     * Declares the RecommendSecondClassifyListBean entity and its properties on the schema.
     */
    private static void addEntity(j schema) {
        //定义实体
        d recommendSecondClass = schema.a("RecommendSecondClassifyListBean");
        //定义类和表中的属性
        recommendSecondClass.i("secondClassifyName").a().f();
        recommendSecondClass.i("secondClassifyId");
        recommendSecondClass.i("secondClassifyIntro");
        recommendSecondClass.i("secondClassifyPic");
        recommendSecondClass.i("secondClassifyTrait");
        recommendSecondClass.i("firstClassifyName");
        recommendSecondClass.i("firstClassifyId");
        recommendSecondClass.a("isSelected");
    }

    public static void main(String[] args) throws Exception {
        //定义生成数据表的版本，以及包名
        j schema = new j(10, "tempdb");
        addEntity(schema);
        //直接在AS的工程目录中生成
        try {
            // The output path is relative to the working directory, so main must be run from the
            // directory that contains ShiDongHui_Android. Failures are only printed, and main
            // still returns normally.
            new b().a(schema, "../ShiDongHui_Android/app/");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
