/*
 * Calls Setting.load directly on an AndroidFileIO built with a null argument, after writing raw
 * save files through the same FileIO. One test writes only the legacy file and checks the fields
 * read from it and that a backup file now exists; the other makes both the main save and its
 * backup unreadable and expects a new game.
 */
package jp.gr.java_conf.poponta009.tohokoikoimusume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;

import jp.gr.java_conf.poponta009.framework.FileIO;
import jp.gr.java_conf.poponta009.framework.impl.AndroidFileIO;
import jp.gr.java_conf.poponta009.tohokoikoimusume.tohocharcter.AndroidCard;

/** Setting.load's fallbacks: the legacy file, and nothing readable at all. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    FileIO io = new AndroidFileIO(null);

    private void write(String name, String text) throws Exception {
        try (OutputStream out = io.writeFile(name)) {
            out.write(text.getBytes());
        }
    }

    @Test
    public void aLegacyFileIsReadAndBackedUp() throws Exception {
        // The asserted values come from these lines: win 4, cardFlag[3] from the sixteen flags
        // where only index 3 is true, stage 5 after those flags, and circumference 1 from the last
        // line.
        StringBuilder legacy = new StringBuilder("true\nfalse\ntrue\n4\n2\n300\n0\n1\n0\n");
        for (int i = 0; i < 16; i++) {
            legacy.append(i == 3).append('\n');
        }
        legacy.append("0\n5\n");
        for (int i = 0; i < 32; i++) {
            legacy.append(i < 5).append('\n');
        }
        legacy.append("1\n");
        write(".koikoimusume_flags", legacy.toString());
        // Volume starts at 40 so the SILENT seen after loading shows that loading a legacy file
        // set it.
        Setting.volume = 40;
        AndroidCard.initial();
        assertEquals(Setting.NORMALSTART, Setting.load(io));
        assertEquals(4, Setting.win);
        assertEquals(5, Setting.stage);
        assertTrue(Setting.cardFlag[3]);
        assertEquals(1, Setting.circumference);
        assertEquals(Setting.SILENT, Setting.volume);
        assertTrue(io.existFile(Setting.BACKUP_KOIKOISHOJO));
    }

    @Test
    public void withBothFilesBrokenTheGameStartsAnew() throws Exception {
        write(Setting.KOIKOISHOJO, "true\nfalse\ntrue\nx\n");
        write(Setting.BACKUP_KOIKOISHOJO, "true\n");
        // Win starts at 9 so the 0 after the failed load shows that Setting was reset and not left
        // as it was.
        Setting.win = 9;
        assertEquals(Setting.NGSTART, Setting.load(io));
        assertEquals(0, Setting.win);
    }
}
