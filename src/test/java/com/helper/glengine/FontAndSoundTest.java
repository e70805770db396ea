/*
 * Covers the bitmap font loader, the sound pool engine's load-complete handling and
 * FontFallbackHelper's widget calls. The font tests read a font file built in memory and packed
 * into a temporary zip, which a wrapped context serves as its assets. The sound test calls the
 * pool's load listener by hand through the Robolectric shadow and checks which loads become engine
 * events after a frame.
 */
package com.helper.glengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.media.SoundPool;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ButtonBarLayout;

import hu.almevio.freecell.Engine;
import hu.almevio.freecell.FreeCellActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


/** Bitmap fonts, the sound pool and FontFallbackHelper's widget wrappers. */
@RunWith(RobolectricTestRunner.class)
public class FontAndSoundTest {
    @Rule public Engine engine = new Engine();
    @Rule public TemporaryFolder temp = new TemporaryFolder();

    /** A context whose assets hold Fonts/a.fnt: a 2x2 texture of 1x1 cells, 8 bits, 'A' 7 wide. */
    private ContextWrapper fontContext(FreeCellActivity activity) throws IOException {
        // Two leading bytes, four 4-byte ints, two single bytes, a 256-entry width table and 4
        // spare bytes make 280 bytes; the ints are little-endian.
        ByteBuffer font = ByteBuffer.allocate(2 + 16 + 2 + 256 + 4).order(ByteOrder.LITTLE_ENDIAN);
        font.put((byte) 0xBF).put((byte) 0xF2).putInt(2).putInt(2).putInt(1).putInt(1).put((byte) 8).put((byte) 32);
        // An absolute put leaves the position alone; 'A' is 65 and the header takes 20 bytes, so
        // its width sits at 20 + 65 = 85.
        font.put(2 + 16 + 2 + 'A', (byte) 7);
        File apk = temp.newFile();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // Entries under assets/ in the zip are served by an AssetManager given this path under
            // names such as Fonts/a.fnt.
            zip.putNextEntry(new ZipEntry("assets/Fonts/a.fnt"));
            zip.write(font.array());
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        // Only getAssets is overridden, so the loader reads the built font while every other call
        // reaches the activity.
        return new ContextWrapper(activity) {
            @Override public AssetManager getAssets() { return assets; }
        };
    }

    @Test
    public void loadFontReadsTheHeaderAndWidths() throws Exception {
        FreeCellActivity activity = Engine.launch().get();
        COpenGLBitmapFont font = new COpenGLBitmapFont(fontContext(activity));
        assertTrue(font.LoadFont("Fonts/a.fnt"));
        // colCount 2 equals the texture width 2 over the cell width 1; the other values are the
        // header fields in order and A's width 7.
        assertEquals(List.of(2, 2, 1, 2, 8, 32, 7), List.of(font.fntTexWidth, font.fntTexHeight, font.fntCellWidth,
                font.colCount, font.BPP, font.firstCharOffset, font.charWidth['A']));
        COpenGLBitmapFont alt = new COpenGLBitmapFont(fontContext(activity));
        assertTrue(alt.LoadFontAlt("Fonts/a.fnt"));
        assertEquals(7, alt.charWidth['A']);

        // This uses the activity's own assets; silent.ogg is not a font, which LoadFont reports as
        // false and LoadFontAlt as an IOException.
        COpenGLBitmapFont bad = new COpenGLBitmapFont(activity);
        assertFalse(bad.LoadFont("Audio/silent.ogg"));
        assertThrows(IOException.class, () -> bad.LoadFontAlt("Audio/silent.ogg"));
    }

    @Test
    public void soundPoolStartsTheSilentLoopAndReportsOtherLoads() {
        FreeCellActivity activity = Engine.launch().get();
        CSoundPoolAudioEngine sound = new CSoundPoolAudioEngine(4, true);
        Engine.listen(activity, "SoundPool::OnLoadComplete");
        SoundPool pool = sound.GetSoundPool();
        // The shadow keeps the pool's load listener in a field named listener; reading it lets the
        // test report loads itself.
        SoundPool.OnLoadCompleteListener loaded = ReflectionHelpers.getField(shadowOf(pool), "listener");
        int silent = CSoundPoolAudioEngine.getSilentSoundID(sound);
        engine.clear();
        // A failed load (status 1) of the silent sound leaves the loop off and is passed on as an
        // event; a successful one turns the loop on and sends no event.
        loaded.onLoadComplete(pool, silent, 1);
        assertFalse(sound.SilentLoopIsEnabled());
        loaded.onLoadComplete(pool, silent, 0);
        assertTrue(sound.SilentLoopIsEnabled());
        // Any other sound ID is reported even on success, and the frame delivers the queued events
        // in order.
        loaded.onLoadComplete(pool, silent + 7, 0);
        Engine.frame(activity);
        assertEquals(List.of("SendEvent(SoundPool::OnLoadComplete, [" + silent + ", 1])",
                "SendEvent(SoundPool::OnLoadComplete, [" + (silent + 7) + ", 0])"), engine.lines());
    }

    @Test
    public void fontFallbackHelperDrivesItsWidgets() {
        FreeCellActivity activity = Engine.launch().get();
        // An empty attribute array and null arguments are expected to pass without throwing.
        FontFallbackHelper.saveStyleableData(new ButtonBarLayout(activity, null), activity, new int[0], null, null);
        PopupWindow popup = new PopupWindow();
        FontFallbackHelper.setClippedToScreen(popup);
        FontFallbackHelper.setNotTouchModal(popup);
        assertTrue(popup.isClippedToScreen());
        assertFalse(popup.isTouchModal());
    }
}
