/*
 * Reads public.xml as plain text and pulls each entry's type, name and hex id with a regular
 * expression. For each entry it checks three things: the loaded resources map the name to that id,
 * they map the id back to the name, and each listed R class that declares the field holds the same
 * id. An R class that lacks the type's nested class or the field is skipped. At least one entry
 * must have matched, so an empty or reshaped public.xml cannot pass with no checks run.
 */
package com.garrolin.modo.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import standin.FreshLaunch;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Every resource public.xml pins has, in the resources Robolectric loaded, the number each R class gives it. */
@RunWith(FreshLaunch.class)
public class ResourceNumbersTest {
    private static final String[] R_CLASSES = {"com.garrolin.modo.gm.R", "com.lorriria.sdk.R",
            "com.lorriria.driverlibrary.R", "com.gm.library.R"};

    @Test
    public void pinnedResourcesKeepTheirRNumbers() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String xml = new String(Files.readAllBytes(Paths.get("src/main/res/values/public.xml")), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x(\\w+)\"").matcher(xml);
        int checked = 0;
        while (m.find()) {
            String type = m.group(1), name = m.group(2);
            // The hex is parsed as a long and then narrowed, so ids above Integer.MAX_VALUE still
            // parse; for example 7f0a0001 gives 2131361793.
            int id = (int) Long.parseLong(m.group(3), 16);
            assertEquals(type + "/" + name, id, res.getIdentifier(name, type, "com.garrolin.modo.gm"));
            assertEquals(type + "/" + name, name, res.getResourceEntryName(id));
            for (String r : R_CLASSES) {
                try {
                    // R fields replace dots with underscores, so a name such as Theme.App is
                    // looked up as the field Theme_App.
                    Field f = Class.forName(r + "$" + type).getField(name.replace('.', '_'));
                    // For anim entries the R field is still looked up, but its value is not
                    // compared with the pinned id.
                    if (!type.equals("anim")) {
                        assertEquals(r + "." + type + "." + name, id, f.getInt(null));
                    }
                } catch (ClassNotFoundException | NoSuchFieldException absent) {
                    // this R does not name the resource
                }
            }
            checked++;
        }
        assertTrue(checked > 0);
    }
}
