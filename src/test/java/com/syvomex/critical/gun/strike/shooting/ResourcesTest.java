/*
 * Checks generated R and BuildConfig constants against build files: each target/R.txt line must
 * match the hex value of the R field it names, and the AndroidManifest.xml must carry the
 * BuildConfig package and version attributes.
 */
package com.syvomex.critical.gun.strike.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class ResourcesTest {
  @Test
  public void linkedIdsAreRs() throws Exception {
    var lines = Files.readAllLines(Path.of("target/R.txt"));
    int fields = 0;
    for (Class<?> type : R.class.getClasses()) fields += type.getFields().length;
    for (String line : lines) {
      String[] p = line.split(" ");
      // Tokens 1 and 2 name the inner class and field, and token 3 is the expected hex.
      int id = Class.forName(R.class.getName() + "$" + p[1]).getField(p[2]).getInt(null);
      assertEquals(line, p[3], "0x" + Integer.toHexString(id));
    }
    assertEquals(fields, lines.size());
  }

  @Test
  public void manifestIsBuildConfigs() throws Exception {
    String manifest = Files.readString(Path.of("src/main/AndroidManifest.xml"));
    for (String attribute : new String[] {"package=\"" + BuildConfig.APPLICATION_ID,
        "versionCode=\"" + BuildConfig.VERSION_CODE, "versionName=\"" + BuildConfig.VERSION_NAME}) {
      // Appending the closing quote forces an exact value, so versionCode 1 fails against a
      // manifest saying 12.
      assertTrue(attribute, manifest.contains(attribute + '"'));
    }
  }
}
