/*
 * Runs MyDaoGenerator's main in a child JVM whose working directory is a temporary folder, then
 * checks the entity, DAO and DaoMaster sources written into a tempdb folder under the app folder
 * beside it. The DAO source is searched for its table definition: a text primary key and an
 * integer column.
 */
package com.belderen.privateboard.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class MyDaoGeneratorTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void mainWritesTheEntityAndDaoSources() throws Exception {
        File app = new File(tmp.getRoot(), "ShiDongHui_Android/app");
        // The app folder must exist before main runs; it sits beside the working folder, where
        // main's relative output path reaches it.
        assertTrue(app.mkdirs());
        File work = tmp.newFolder("work");
        // main writes relative to the working directory, so it runs in a JVM of its own started there
        Process process = new ProcessBuilder(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), MyDaoGenerator.class.getName())
                .directory(work).redirectErrorStream(true)
                .redirectOutput(new File(tmp.getRoot(), "generator.log")).start();
        // The child must exit with status 0; its output and errors are kept in generator.log in
        // the temporary root.
        assertEquals(0, process.waitFor());

        File out = new File(app, "tempdb");
        String dao = new String(Files.readAllBytes(new File(out, "RecommendSecondClassifyListBeanDao.java").toPath()), "UTF-8");
        // The table SQL sits inside a Java string in the generated source, so each column name is
        // followed by a backslash and a quote; the expected text matches that escaping.
        assertTrue(dao.contains("SECOND_CLASSIFY_NAME\\\" TEXT PRIMARY KEY NOT NULL"));
        assertTrue(dao.contains("IS_SELECTED\\\" INTEGER"));
        assertTrue(new File(out, "RecommendSecondClassifyListBean.java").isFile());
        assertTrue(new File(out, "DaoMaster.java").isFile());
    }
}
