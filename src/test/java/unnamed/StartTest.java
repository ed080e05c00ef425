package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.User;

import org.junit.Test;

public class StartTest {
    @Test
    public void startShowsTheCanvasWithTheVersionRow() {
        User.start();
        assertSame(AppState.canvas, User.current());
        a row = (a) AppState.canvas.getItem(0);
        assertEquals(VersionInfo.getVersion(), row.elementAt(1));
    }
}
